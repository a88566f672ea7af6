/*
 * Holds fixed values shared across the app: a download folder path, mail server settings, two date
 * strings, a build flag, three fractional multipliers, ten integer thresholds, two small integers
 * and the shared preferences file name.
 */
package mobile.quick.quote.utils;

import android.os.Environment;

public class Constants {

    public static final String SOAP_ACTION = "";
    /**
     * Evaluated once, when the class is first loaded, and ends with a slash, so callers can append
     * a file name directly.
     */
    public static final String ROOT_DIRECTORY = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/QuickQuote/";
    public static final String LVGI_EXCHANGE_USERNAME =  "mailbox@company.example";
    public static final String LVGI_EXCHANGE_PASSWORD =  "YOUR_EXCHANGE_PASSWORD";
    public static final String LVGI_EXCHANGE_SERVER =  "https://outlook.office365.com/EWS/Exchange.asmx";
    public static final String START_DATE = "01/01/2024";
    public static final String SYNC_DATE = "01/12/2021";
    public static final boolean isUATVerion = false;
    public static final double GAPVALUEPRECENTAGEFORNEW = 0.95; //95%

    /**
     * The thresholds rise in steps of 10 up to RANGE_FOUR, then in steps of 5 up to RANGE_TEN.
     */
    public static final int RANGE_ONE = 20;
    public static final int RANGE_TWO = 30;
    public static final int RANGE_THREE = 40;
    public static final int RANGE_FOUR = 50;
    public static final int RANGE_FIVE = 55;
    public static final int RANGE_SIX = 60;
    public static final int RANGE_SEVEN = 65;
    public static final int RANGE_EIGHT = 70;
    public static final int RANGE_NINE = 75;
    public static final int RANGE_TEN = 80;

    public static final int BELOW_SIX = 5;
    public static final int BET_SIX_NINE = 15;

    //SHARED PREFERENCES
    public static final String MY_PREFS_NAME = "MyPrefsFile";

    /**
     * These two fractions sit below the 0.95 above, giving three multipliers in total.
     */
    public static final double GAP_VALUE_PRECENTAGE_FOR_MORE_THAN_SIX_MONTH = 0.80;
    public static final double GAP_VALUE_PRECENTAGE_FOR_MORE_THAN_ONE_MONTH =  0.70;
}
