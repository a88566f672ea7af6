/*
 * Holds the absolute path of a QuickQuote folder under public Downloads, ending in a slash.
 */
package app.util;

import android.os.Environment;

public class AppPaths {

    public static final String quickQuoteDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()+"/QuickQuote/";

}
