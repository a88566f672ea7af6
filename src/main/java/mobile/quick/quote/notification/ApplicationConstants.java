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
	String APP_SERVER_URL ="http://203.0.113.10:83/LVMPolicydata.asmx/RegIdAdd";
}
