/*
 * Reports whether the app is running for the first time. isFirst reads an "is_first" flag from
 * private preferences, which defaults to true; on that first true read it stores false with a
 * synchronous commit, so later calls return false.
 */
package mobile.quick.quote;

import android.content.Context;
import android.content.SharedPreferences;

public class IsFirstCheck {

    private final static String MY_PREFERENCES = "check_is_first";

    public static boolean isFirst(Context context) {
        final SharedPreferences reader = context.getSharedPreferences(MY_PREFERENCES,Context.MODE_PRIVATE);
        final boolean check = reader.getBoolean("is_first", true);
        if (check) {
            SharedPreferences.Editor editor = reader.edit();
            editor.putBoolean("is_first",false);
            editor.commit();
        }
        return check;
    }
}
