/*
 * Holds six string values for one SMS request: a mobile number, a lead ID, a flag, a valid-hour
 * value and two URLs. The class declares no constructor, so every field starts null until its
 * setter is called.
 */
package mobile.quick.quote.model;

public class SendSms {
	String mobileNumber;
	String leadID;
	String flag;
	String  validHour;
	String sURL;
	String fURL;
	public String getFlag() {
		return flag;
	}
	public String getLeadID() {
		return leadID;
	}
	public String getMobileNumber() {
		return mobileNumber;
	}
	public String getValidHour() {
		return validHour;
	}
	public String getfURL() {
		return fURL;
	}
	public String getsURL() {
		return sURL;
	}


	public void setFlag(String flag) {
		this.flag = flag;
	}
	public void setLeadID(String leadID) {
		this.leadID = leadID;
	}
	public void setMobileNumber(String mobileNumber) {
		this.mobileNumber = mobileNumber;
	}
	public void setValidHour(String validHour) {
		this.validHour = validHour;
	}
	public void setfURL(String fURL) {
		this.fURL = fURL;
	}
	public void setsURL(String sURL) {
		this.sURL = sURL;
	}


}
