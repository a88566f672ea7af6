package mobile.quick.quote.notification;

/**
 * Interface for storing Application's Constants
 */
public interface ApplicationConstants {
	/**
	 * Interface fields are implicitly public static final constants.
	 */
	String MSG_KEY = "m";
	String GOOGLE_PROJ_ID = "YOUR_GOOGLE_PROJECT_NUMBER";
	/** The app server's address: the setting "lvm.app.server.host", 203.0.113.10 unless set. */
	String APP_SERVER_HOST = System.getProperty("lvm.app.server.host", "203.0.113.10");
	String APP_SERVER_URL ="http://" + APP_SERVER_HOST + ":83/LVMPolicydata.asmx/RegIdAdd";
}
