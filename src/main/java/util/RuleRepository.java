package util;

import android.content.Context;

import dialogs.MessageDialog;

/**
 * Shows a message to the user (the same dialog as MessageDialog).
 */
public class RuleRepository {

    public static void showMessage(Context context, String message) {
        MessageDialog.show(context, message);
    }
}
