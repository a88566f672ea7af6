/*
 * Carries the add-on cover details of a quote in parallel numbered slots: rate type, value, rate
 * and decline status each come in four variants (unsuffixed, 1, 2, 3), while premiums come only as
 * 1 to 3 plus a total. The only constructor takes the first premium and the cover name; everything
 * else starts as 0.0 or null and is filled through setters. Getters return exactly what was last
 * stored, with no derivation between fields.
 */
package mobile.quick.quote.model;

public class AddonCoverDtls {
	/**
	 * Fields are protected, so subclasses and classes in this package can read and write them
	 * directly without going through the setters.
	 */
	protected String addOnCoverRateType;
	protected String addOnCoverRateType1;
	protected String addOnCoverRateType2;
	protected String addOnCoverRateType3;
	protected double addonCoverValue;
	protected double addonCoverValue1;
	protected double addonCoverValue2;
	protected double addonCoverValue3;
	protected double addonCoverRate;
	protected double addonCoverRate1;
	protected double addonCoverRate2;
	protected double addonCoverRate3;
	protected double addOnCoverPremium1;
	protected double addOnCoverPremium2;
	protected double addOnCoverPremium3;
	/**
	 * Not computed here: nothing in this class adds premiums 1 to 3 into it, so it holds only what
	 * setTotalAddOnCoverPremium last stored, or 0.0 if that was never called.
	 */
	protected double totalAddOnCoverPremium;
	/**
	 * The four status strings start null until set; no check or default is applied to them in this
	 * class.
	 */
	protected String statusDecline;
	protected String statusDecline1;
	protected String statusDecline2;
	protected String statusDecline3;
	/**
	 * A single cover name for the whole object, set by the constructor, even though the other
	 * details come in several numbered slots.
	 */
	protected String coverName;
	public double getAddOnCoverPremium1() {
		return addOnCoverPremium1;
	}
	public double getAddOnCoverPremium2() {
		return addOnCoverPremium2;
	}
	public double getAddOnCoverPremium3() {
		return addOnCoverPremium3;
	}
	public String getAddOnCoverRateType() {
		return addOnCoverRateType;
	}
	public String getAddOnCoverRateType1() {
		return addOnCoverRateType1;
	}
	public String getAddOnCoverRateType2() {
		return addOnCoverRateType2;
	}
	public String getAddOnCoverRateType3() {
		return addOnCoverRateType3;
	}
	public double getAddonCoverRate() {
		return addonCoverRate;
	}
	public double getAddonCoverRate1() {
		return addonCoverRate1;
	}
	public double getAddonCoverRate2() {
		return addonCoverRate2;
	}
	public double getAddonCoverRate3() {
		return addonCoverRate3;
	}
	public double getAddonCoverValue() {
		return addonCoverValue;
	}
	public double getAddonCoverValue1() {
		return addonCoverValue1;
	}
	public double getAddonCoverValue2() {
		return addonCoverValue2;
	}
	public double getAddonCoverValue3() {
		return addonCoverValue3;
	}
	public String getCoverName() {
		return coverName;
	}
	public String getStatusDecline() {
		return statusDecline;
	}
	public String getStatusDecline1() {
		return statusDecline1;
	}
	public String getStatusDecline2() {
		return statusDecline2;
	}
	public String getStatusDecline3() {
		return statusDecline3;
	}
	public double getTotalAddOnCoverPremium() {
		return totalAddOnCoverPremium;
	}
	public void setAddOnCoverPremium1(double addOnCoverPremium1) {
		this.addOnCoverPremium1 = addOnCoverPremium1;
	}
	public void setAddOnCoverPremium2(double addOnCoverPremium2) {
		this.addOnCoverPremium2 = addOnCoverPremium2;
	}
	public void setAddOnCoverPremium3(double addOnCoverPremium3) {
		this.addOnCoverPremium3 = addOnCoverPremium3;
	}
	public void setAddOnCoverRateType(String addOnCoverRateType) {
		this.addOnCoverRateType = addOnCoverRateType;
	}
	public void setAddOnCoverRateType1(String addOnCoverRateType1) {
		this.addOnCoverRateType1 = addOnCoverRateType1;
	}
	public void setAddOnCoverRateType2(String addOnCoverRateType2) {
		this.addOnCoverRateType2 = addOnCoverRateType2;
	}
	public void setAddOnCoverRateType3(String addOnCoverRateType3) {
		this.addOnCoverRateType3 = addOnCoverRateType3;
	}
	public void setAddonCoverRate(double addonCoverRate) {
		this.addonCoverRate = addonCoverRate;
	}
	public void setAddonCoverRate1(double addonCoverRate1) {
		this.addonCoverRate1 = addonCoverRate1;
	}
	public void setAddonCoverRate2(double addonCoverRate2) {
		this.addonCoverRate2 = addonCoverRate2;
	}
	public void setAddonCoverRate3(double addonCoverRate3) {
		this.addonCoverRate3 = addonCoverRate3;
	}
	public void setAddonCoverValue(double addonCoverValue) {
		this.addonCoverValue = addonCoverValue;
	}
	public void setAddonCoverValue1(double addonCoverValue1) {
		this.addonCoverValue1 = addonCoverValue1;
	}
	public void setAddonCoverValue2(double addonCoverValue2) {
		this.addonCoverValue2 = addonCoverValue2;
	}
	public void setAddonCoverValue3(double addonCoverValue3) {
		this.addonCoverValue3 = addonCoverValue3;
	}
	
	public void setCoverName(String coverName) {
		this.coverName = coverName;
	}
	public void setStatusDecline(String statusDecline) {
		this.statusDecline = statusDecline;
	}
	public void setStatusDecline1(String statusDecline1) {
		this.statusDecline1 = statusDecline1;
	}
	public void setStatusDecline2(String statusDecline2) {
		this.statusDecline2 = statusDecline2;
	}
	public void setStatusDecline3(String statusDecline3) {
		this.statusDecline3 = statusDecline3;
	}
	public void setTotalAddOnCoverPremium(double totalAddOnCoverPremium) {
		this.totalAddOnCoverPremium = totalAddOnCoverPremium;
	}
	/**
	 * Does not set premiums 2 and 3, the total, or any rate, value, type or status. For example,
	 * new AddonCoverDtls(250.0, name) leaves getTotalAddOnCoverPremium() at 0.0, not 250.0.
	 */
	public AddonCoverDtls(double addOnCoverPremium1, String coverName) {
		super();
		this.addOnCoverPremium1 = addOnCoverPremium1;
		this.coverName = coverName;
	}
	
	@Override
	public String toString() {
		return "AddonCoverDtls [addOnCoverPremium1=" + addOnCoverPremium1
				+ ", coverName=" + coverName + "]";
	}
	
	
}
