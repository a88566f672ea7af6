package dialogs;

import android.content.Context;

import app.util.AppHelper;

/**
 * A message with an OK button that closes it (AppHelper.showAlertDialog).
 */
public class MessageDialog {

    public static void show(Context context, String message) {
        AppHelper.showAlertDialog(context, message);
    }
}
