package mobile.quick.quote.utils;

import android.content.Context;

import app.util.AppHelper;

public class Utility {

    /**
     * Returns the app's versionName, or null if the package info cannot be read. The quote PDF
     * generators put it after the timestamp in the file name and quote number.
     */
    public static String getVersionName(Context context) {
        return AppHelper.getVersionName(context);
    }

    /**
     * Rounds an amount to whole rupees, halves away from zero, for the quote PDF: 1234.5 gives
     * 1235 and 1234.4 gives 1234.
     */
    public static long roundForPdf(double value) {
        return AppHelper.roundHalfUp(value);
    }
}
