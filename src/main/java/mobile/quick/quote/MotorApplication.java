/*
 * Configures the app once per process: it loads a native library, reads configuration strings from
 * its native methods into an f_2 object, and registers that with AppContextHolder.INSTANCE after
 * init. It then starts a splash through a new AppContextHolder and assigns a freshly generated
 * random device id on every process start.
 */
package mobile.quick.quote;

import android.app.Application;

import com.libertymotorapp.R;

import java.util.UUID;

import ai.syrovio.app.security.shouldnotobfuscated.dto.f_2;
import security.AppContextHolder;

public class MotorApplication extends Application {

    /**
     * Implemented in the library loaded by the static block, which runs when the class is
     * initialized, so these resolve before onCreate calls them.
     */
    public native String appName();
    public native String appPackageName();
    public native String channelLicenseKey();
    public native String clientId();
    public native String channelId();
    public native String password();

    static {
        System.loadLibrary("libertymotorapp");
    }
    @Override
    public void onCreate() {
        super.onCreate();
        AppContextHolder.INSTANCE.init(this);
        f_2 appConfigDto = new f_2();
        appConfigDto.setPackageName(appPackageName());
        appConfigDto.setAppName(appName());
        appConfigDto.setChannelLicenseKey(channelLicenseKey());
        // clientId and channelId must return decimal integers; otherwise parseInt throws
        // NumberFormatException and application startup fails.
        appConfigDto.setClientId(Integer.parseInt(clientId()));
        appConfigDto.setChannelId(Integer.parseInt(channelId()));
        appConfigDto.setPassword(password());
        appConfigDto.setMainAppVersionCode(String.valueOf(153));
        appConfigDto.setAppVersionName("79.6.7");

        AppContextHolder.INSTANCE.setAppConfig(appConfigDto);
        AppContextHolder appContextHolder = new AppContextHolder(this);
        appContextHolder.startSplash("SplashScreen", R.layout.alert_layout_logo, R.drawable.ic_launcher, 0, "release", 1, "prod", "2025-02-28 15:06:56");
        AppContextHolder.INSTANCE.setDeviceId(UUID.randomUUID().toString());
    }
}
