/*
 * Stand-in for the app-configuration value object of the outside app-security library:
 * the values MotorApplication sets, kept as they are.
 */
package ai.syrovio.app.security.shouldnotobfuscated.dto;

public class f_2 {
    private String packageName;
    private String appName;
    private String channelLicenseKey;
    private int clientId;
    private int channelId;
    private String password;
    private String mainAppVersionCode;
    private String appVersionName;

    public void setPackageName(String packageName) { this.packageName = packageName; }
    public void setAppName(String appName) { this.appName = appName; }
    public void setChannelLicenseKey(String channelLicenseKey) { this.channelLicenseKey = channelLicenseKey; }
    public void setClientId(int clientId) { this.clientId = clientId; }
    public void setChannelId(int channelId) { this.channelId = channelId; }
    public void setPassword(String password) { this.password = password; }
    public void setMainAppVersionCode(String mainAppVersionCode) { this.mainAppVersionCode = mainAppVersionCode; }
    public void setAppVersionName(String appVersionName) { this.appVersionName = appVersionName; }
}
