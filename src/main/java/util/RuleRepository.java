package util;

import android.content.Context;

import app.util.AppHelper;

/**
 * Shows a message with an OK button that closes it (AppHelper.showAlertDialog).
 */
public class RuleRepository {

    public static void showMessage(Context context, String message) {
        AppHelper.showAlertDialog(context, message);
    }
}
