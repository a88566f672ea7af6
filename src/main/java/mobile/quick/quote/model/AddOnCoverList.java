/*
 * Holds one add-on cover line: a name, up to five rates, a cover value, a premium, a rate type and
 * a decline status. There is no no-argument constructor, so objects are built through one of three
 * overloads taking six, eight or ten arguments. Rates that the chosen overload does not take stay
 * 0.0 until their setters are called. After that, every field can be read or replaced through its
 * getter and setter.
 */
package mobile.quick.quote.model;

public class AddOnCoverList {
	 
    private String coverName;
    private double coverRate;
    private double coverRate2;
    private double coverRate3;
    private double coverRate4;
    private double coverRate5;
    private double coverValue;
    private double addOnCoverPremium1;
    private String  statusDecline;
    private String addOnCoverRateType1;
 
    /**
     * Six-argument form: coverRate2 to coverRate5 keep the default 0.0, so anyone reading them
     * gets zero unless a setter has been called first.
     */
    public AddOnCoverList(String coverName, double coverRate,double coverValue,double addOnCoverPremium1,String addOnCoverRateType1,String statusDecline) {
        this.coverName = coverName;
        this.coverRate = coverRate;
        this.coverValue = coverValue;
        this.addOnCoverPremium1 = addOnCoverPremium1;
        this.addOnCoverRateType1=addOnCoverRateType1;
        this.statusDecline=statusDecline;
    }
    public double getAddOnCoverPremium1() {
		return addOnCoverPremium1;
	}
	  public String getCoverName() {
		return coverName;
	}
	public double getCoverRate() {
		return coverRate;
	}
	
	public double getCoverRate2() {
		return coverRate2;
	}
	public double getCoverRate3() {
		return coverRate3;
	}
	public double getCoverRate4() {
		return coverRate4;
	}
	public double getCoverRate5() {
		return coverRate5;
	}
	
	public double getCoverValue() {
		return coverValue;
	}
	public String getStatusDecline() {
		return statusDecline;
	}
	/**
	 * Lower-case 'a' after 'get'; the matching setter is setaddOnCoverRateType1, and callers have
	 * to use these exact names.
	 */
	public String getaddOnCoverRateType1() {
		return addOnCoverRateType1;
	}


	public void setAddOnCoverPremium1(double addOnCoverPremium1) {
		this.addOnCoverPremium1 = addOnCoverPremium1;
	}
	public void setCoverName(String coverName) {
		this.coverName = coverName;
	}

	public void setCoverRate(double coverRate) {
		this.coverRate = coverRate;
	}
	
	public void setCoverRate2(double coverRate2) {
		this.coverRate2 = coverRate2;
	}
	public void setCoverRate3(double coverRate3) {
		this.coverRate3 = coverRate3;
	}
	public void setCoverRate4(double coverRate4) {
		this.coverRate4 = coverRate4;
	}
	public void setCoverRate5(double coverRate5) {
		this.coverRate5 = coverRate5;
	}

	public void setCoverValue(double coverValue) {
		this.coverValue = coverValue;
	}
	 
	public void setStatusDecline(String statusDecline) {
		this.statusDecline = statusDecline;
	}

	public void setaddOnCoverRateType1(String addOnCoverRateType1) {
		this.addOnCoverRateType1 = addOnCoverRateType1;
	}
	@Override
	public String toString() {
		return "<" + coverName + ", "
				+ coverRate + ", " + coverValue  +  ">";
	}
	
	/**
	 * Eight-argument form: the same first six parameters as the short constructor, then coverRate2
	 * and coverRate3; coverRate4 and coverRate5 stay 0.0.
	 */
	public AddOnCoverList(String coverName, double coverRate,double coverValue,double addOnCoverPremium1,String addOnCoverRateType1,String statusDecline,double coverRate2,double coverRate3) {
        this.coverName = coverName;
        this.coverRate = coverRate;
        this.coverValue = coverValue;
        this.addOnCoverPremium1 = addOnCoverPremium1;
        this.addOnCoverRateType1=addOnCoverRateType1;
        this.statusDecline=statusDecline;
        this.coverRate2=coverRate2;
        this.coverRate3=coverRate3;
    }
	/**
	 * Ten-argument form sets every field; the extra rates follow the shared first six parameters
	 * in the order 2, 3, 4, 5.
	 */
	public AddOnCoverList(String coverName, double coverRate,double coverValue,double addOnCoverPremium1,String addOnCoverRateType1,String statusDecline,double coverRate2,double coverRate3,double coverRate4,double coverRate5) {
        this.coverName = coverName;
        this.coverRate = coverRate;
        this.coverValue = coverValue;
        this.addOnCoverPremium1 = addOnCoverPremium1;
        this.addOnCoverRateType1=addOnCoverRateType1;
        this.statusDecline=statusDecline;
        this.coverRate2=coverRate2;
        this.coverRate3=coverRate3;
        this.coverRate4=coverRate4;
        this.coverRate5=coverRate5;
    }
	
}
