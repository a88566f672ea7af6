package mobile.quick.quote.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class Utility {

    /**
     * Returns the app's versionName, or null if the package info cannot be read. The quote PDF
     * generators put it after the timestamp in the file name and quote number.
     */
    public static String getVersionName(Context context) {
        PackageInfo pInfo = null;
        String versionName = null;
        try {
            pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (pInfo != null) {
            versionName = pInfo.versionName;
        }
        return versionName;
    }

    /**
     * Rounds an amount to whole rupees, halves away from zero, for the quote PDF: 1234.5 gives
     * 1235 and 1234.4 gives 1234.
     */
    public static long roundForPdf(double value) {
        return BigDecimal.valueOf(value).setScale(0, RoundingMode.HALF_UP).longValue();
    }
}
