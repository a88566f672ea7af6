/*
 * Stand-in for the entry point of the outside app-security library (not served anywhere).
 * It only keeps what MotorApplication hands it and lets the host open the launcher activity;
 * it validates no licence and makes no key.
 */
package security;

import android.content.Context;

import ai.syrovio.app.security.shouldnotobfuscated.dto.f_2;

public class AppContextHolder {

    public static final AppContextHolder INSTANCE = new AppContextHolder(null);

    private Context context;
    private f_2 appConfig;
    private String deviceId;

    public AppContextHolder(Context context) {
        this.context = context;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setAppConfig(f_2 appConfig) {
        this.appConfig = appConfig;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /** Does nothing: the host starts the launcher from the manifest. */
    public void startSplash(String activityName, int layout, int icon, int theme, String buildType,
                            int environment, String flavour, String buildTime) {
    }
}
