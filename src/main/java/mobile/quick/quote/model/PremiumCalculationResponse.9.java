package mobile.quick.quote.model;

// Premium, discount, tax and cover fields of the premium calculation result, with their setters.
public class PremiumCalculationResponse {
    /**
     * Every field is protected, so classes in this package and subclasses can write them directly
     * without going through a setter. A String field stays null and a double field stays 0.0 until
     * it is set. A premium that was never set therefore reads the same as one set to zero.
     */
    protected String requestId;
    protected String rulesFired;

    /**
     * Fields ending Yr1, Yr2 and Yr3 hold one value for each suffix, and each setter writes only
     * one of them. Filling all three takes three calls per quantity, and any suffix left out stays
     * 0.0.
     */
    protected double subTotalTP1Yr1;
    protected double subTotalTP2Yr1;
    protected double subTotalTP1Yr2;
    protected double subTotalTP2Yr2;
    protected double subTotalTP1Yr3;
    protected double subTotalTP2Yr3;

    /**
     * Each cover in this block has a Rate, a Value and a bare-named field for each year, and each
     * is set independently. Nothing here keeps the three consistent. A caller that changes one
     * must set the related ones itself.
     */
    protected double theftCoveragePremiumRateYr1;
    protected double theftCoveragePremiumRateYr2;
    protected double theftCoveragePremiumRateYr3;
    protected double theftCoveragePremiumValueYr1;
    protected double theftCoveragePremiumValueYr2;
    protected double theftCoveragePremiumValueYr3;
    protected double theftCoveragePremiumYr1;
    protected double theftCoveragePremiumYr2;
    protected double theftCoveragePremiumYr3;

    protected double sideCarPremiumRateYr1;
    protected double sideCarPremiumRateYr2;
    protected double sideCarPremiumRateYr3;
    protected double sideCarPremiumValueYr1;
    protected double sideCarPremiumValueYr2;
    protected double sideCarPremiumValueYr3;
    protected double sideCarPremiumYr1;
    protected double sideCarPremiumYr2;
    protected double sideCarPremiumYr3;
    /**
     * Side car discounts are stored apart from side car premiums, and this class never nets one
     * against the other.
     */
    protected double sideCarDiscountRateYr1;
    protected double sideCarDiscountRateYr2;
    protected double sideCarDiscountRateYr3;
    protected double sideCarDiscountValueYr1;
    protected double sideCarDiscountValueYr2;
    protected double sideCarDiscountValueYr3;
    protected double sideCarDiscountYr1;
    protected double sideCarDiscountYr2;
    protected double sideCarDiscountYr3;

    protected double totalAdditionalCoversTPPremiumYr1;
    protected double totalAdditionalCoversTPPremiumYr2;
    protected double totalAdditionalCoversTPPremiumYr3;
    /**
     * These three rates are single values, not split by year like most fields here.
     */
    protected double shortPeriodRate;
    protected double rateFirstDay;
    protected double rateSuccDay;

    protected double speciallyDesignedVehicleDiscountRateYr1;
    protected double speciallyDesignedVehicleDiscountRateYr2;
    protected double speciallyDesignedVehicleDiscountRateYr3;
    protected double speciallyDesignedVehicleDiscountValueYr1;
    protected double speciallyDesignedVehicleDiscountValueYr2;
    protected double speciallyDesignedVehicleDiscountValueYr3;
    protected double speciallyDesignedVehicleDiscountYr1;
    protected double speciallyDesignedVehicleDiscountYr2;
    protected double speciallyDesignedVehicleDiscountYr3;

    /**
     * The tax and cess fields hold one value for the whole result, not one per year. Rates and
     * amounts are set separately, so an amount is never recomputed when its rate changes. For
     * example, calling setServiceTaxRate(18) leaves serviceTax at whatever it held before.
     */
    protected double serviceTaxRate;
    protected double totalBasicODCalcPremium;

    protected double SGST;
    protected double serviceTax;
    protected double swachhBharatCess;
    protected double swachhBharatRate;

    protected double paCoverToPaidDriverTPPremiumYr2;
    protected double paCoverToPaidDriverTPPremiumYr3;
    protected double paCoverToPillionPassengerTPPremiumYr1;
    protected double paCoverToPillionPassengerTPPremiumYr2;
    protected double paCoverToPillionPassengerTPPremiumYr3;
    /**
     * The Per10000CSI rates sit beside the TPPremium amounts below, but this class derives neither
     * from the other. Each must be set on its own.
     */
    protected double paCoverToUnnamedAndPillionPassengerRatePer10000CSIYr1;
    protected double paCoverToUnnamedAndPillionPassengerRatePer10000CSIYr2;
    protected double paCoverToUnnamedAndPillionPassengerRatePer10000CSIYr3;
    protected double paCoverToUnnamedPassengerRatePer10000CSIYr1;
    protected double paCoverToUnnamedPassengerRatePer10000CSIYr2;
    protected double paCoverToUnnamedPassengerRatePer10000CSIYr3;
    protected double paCoverToUnnamedPassengerTPPremiumYr1;
    protected double paCoverToUnnamedPassengerTPPremiumYr2;
    protected double paCoverToUnnamedPassengerTPPremiumYr3;

    protected double passenerAssistPremiumValue;
    protected double reinstallationOfWallMountedChargerPremiumValue;
    protected double roadsideAssistancePremiumValue;

    /**
     * Amounts are held as double, so decimal values are binary approximations. For example, 0.1 +
     * 0.2 gives 0.30000000000000004, and comparing two totals with == can fail even when the
     * decimal sums match.
     */
    protected double postDeductionOfDiscountYr1;
    protected double postDeductionOfDiscountYr2;
    protected double postDeductionOfDiscountYr3;
    protected double premiumAfterTPPDCoverDiscountYr1;
    protected double premiumAfterTPPDCoverDiscountYr2;
    protected double premiumAfterTPPDCoverDiscountYr3;
    protected double surchargePremiumYr1;
    protected double surchargePremiumYr2;
    protected double surchargePremiumYr3;
    protected double totalAddOnCoverPremiumYr1;
    protected double totalAddOnCoverPremiumYr2;
    protected double totalAddOnCoverPremiumYr3;
    /**
     * Unlike the year-suffixed totals above, these two discount totals are single values.
     */
    protected double totalAntiTheftDeviceDiscount;
    protected double totalAutomobileAssociationMemberDiscount;

    /**
     * Each setter stores the given double unchanged, with no range check, so negative values, NaN
     * and infinities are all kept. None of the setters is synchronized. An instance written from
     * more than one thread needs outside coordination.
     */
    public void setSideCarDiscountRateYr1(double sideCarDiscountRateYr1) {
		this.sideCarDiscountRateYr1 = sideCarDiscountRateYr1;
	}

	public void setSideCarDiscountRateYr2(double sideCarDiscountRateYr2) {
		this.sideCarDiscountRateYr2 = sideCarDiscountRateYr2;
	}

	public void setSideCarDiscountRateYr3(double sideCarDiscountRateYr3) {
		this.sideCarDiscountRateYr3 = sideCarDiscountRateYr3;
	}

	public void setSideCarDiscountValueYr1(double sideCarDiscountValueYr1) {
		this.sideCarDiscountValueYr1 = sideCarDiscountValueYr1;
	}

	public void setSideCarDiscountValueYr2(double sideCarDiscountValueYr2) {
		this.sideCarDiscountValueYr2 = sideCarDiscountValueYr2;
	}

	public void setSideCarDiscountValueYr3(double sideCarDiscountValueYr3) {
		this.sideCarDiscountValueYr3 = sideCarDiscountValueYr3;
	}

	public void setSideCarDiscountYr1(double sideCarDiscountYr1) {
		this.sideCarDiscountYr1 = sideCarDiscountYr1;
	}

	public void setSideCarDiscountYr2(double sideCarDiscountYr2) {
		this.sideCarDiscountYr2 = sideCarDiscountYr2;
	}

	public void setSideCarDiscountYr3(double sideCarDiscountYr3) {
		this.sideCarDiscountYr3 = sideCarDiscountYr3;
	}

	public void setSideCarPremiumRateYr1(double sideCarPremiumRateYr1) {
		this.sideCarPremiumRateYr1 = sideCarPremiumRateYr1;
	}

	public void setSideCarPremiumRateYr2(double sideCarPremiumRateYr2) {
		this.sideCarPremiumRateYr2 = sideCarPremiumRateYr2;
	}

	public void setSideCarPremiumRateYr3(double sideCarPremiumRateYr3) {
		this.sideCarPremiumRateYr3 = sideCarPremiumRateYr3;
	}

	public void setSideCarPremiumValueYr1(double sideCarPremiumValueYr1) {
		this.sideCarPremiumValueYr1 = sideCarPremiumValueYr1;
	}

	public void setSideCarPremiumValueYr2(double sideCarPremiumValueYr2) {
		this.sideCarPremiumValueYr2 = sideCarPremiumValueYr2;
	}

	public void setSideCarPremiumValueYr3(double sideCarPremiumValueYr3) {
		this.sideCarPremiumValueYr3 = sideCarPremiumValueYr3;
	}

	public void setSideCarPremiumYr1(double sideCarPremiumYr1) {
		this.sideCarPremiumYr1 = sideCarPremiumYr1;
	}

	public void setSideCarPremiumYr2(double sideCarPremiumYr2) {
		this.sideCarPremiumYr2 = sideCarPremiumYr2;
	}

	public void setSideCarPremiumYr3(double sideCarPremiumYr3) {
		this.sideCarPremiumYr3 = sideCarPremiumYr3;
	}

	public void setPaCoverToPaidDriverTPPremiumYr2(
			double paCoverToPaidDriverTPPremiumYr2) {
		this.paCoverToPaidDriverTPPremiumYr2 = paCoverToPaidDriverTPPremiumYr2;
	}

	public void setPaCoverToPaidDriverTPPremiumYr3(
			double paCoverToPaidDriverTPPremiumYr3) {
		this.paCoverToPaidDriverTPPremiumYr3 = paCoverToPaidDriverTPPremiumYr3;
	}

	public void setPaCoverToPillionPassengerTPPremiumYr1(
			double paCoverToPillionPassengerTPPremiumYr1) {
		this.paCoverToPillionPassengerTPPremiumYr1 = paCoverToPillionPassengerTPPremiumYr1;
	}

	public void setPaCoverToPillionPassengerTPPremiumYr2(
			double paCoverToPillionPassengerTPPremiumYr2) {
		this.paCoverToPillionPassengerTPPremiumYr2 = paCoverToPillionPassengerTPPremiumYr2;
	}

	public void setPaCoverToPillionPassengerTPPremiumYr3(
			double paCoverToPillionPassengerTPPremiumYr3) {
		this.paCoverToPillionPassengerTPPremiumYr3 = paCoverToPillionPassengerTPPremiumYr3;
	}

	 public void setTotalBasicODCalcPremium(double totalBasicODCalcPremium) {this.totalBasicODCalcPremium = totalBasicODCalcPremium;}


    public void setPaCoverToUnnamedPassengerTPPremiumYr1(
			double paCoverToUnnamedPassengerTPPremiumYr1) {
		this.paCoverToUnnamedPassengerTPPremiumYr1 = paCoverToUnnamedPassengerTPPremiumYr1;
	}

    public void setPaCoverToUnnamedPassengerTPPremiumYr2(
    		double paCoverToUnnamedPassengerTPPremiumYr2) {
    	this.paCoverToUnnamedPassengerTPPremiumYr2 = paCoverToUnnamedPassengerTPPremiumYr2;
    }

    public void setPaCoverToUnnamedPassengerTPPremiumYr3(
    		double paCoverToUnnamedPassengerTPPremiumYr3) {
    	this.paCoverToUnnamedPassengerTPPremiumYr3 = paCoverToUnnamedPassengerTPPremiumYr3;
    }
    
    
    public void setPaCoverToUnnamedAndPillionPassengerRatePer10000CSIYr1(
			double paCoverToUnnamedAndPillionPassengerRatePer10000CSIYr1) {
		this.paCoverToUnnamedAndPillionPassengerRatePer10000CSIYr1 = paCoverToUnnamedAndPillionPassengerRatePer10000CSIYr1;
	}

	public void setPaCoverToUnnamedAndPillionPassengerRatePer10000CSIYr2(
			double paCoverToUnnamedAndPillionPassengerRatePer10000CSIYr2) {
		this.paCoverToUnnamedAndPillionPassengerRatePer10000CSIYr2 = paCoverToUnnamedAndPillionPassengerRatePer10000CSIYr2;
	}

	public void setPaCoverToUnnamedAndPillionPassengerRatePer10000CSIYr3(
			double paCoverToUnnamedAndPillionPassengerRatePer10000CSIYr3) {
		this.paCoverToUnnamedAndPillionPassengerRatePer10000CSIYr3 = paCoverToUnnamedAndPillionPassengerRatePer10000CSIYr3;
	}

	public void setPaCoverToUnnamedPassengerRatePer10000CSIYr1(
			double paCoverToUnnamedPassengerRatePer10000CSIYr1) {
		this.paCoverToUnnamedPassengerRatePer10000CSIYr1 = paCoverToUnnamedPassengerRatePer10000CSIYr1;
	}

	public void setPaCoverToUnnamedPassengerRatePer10000CSIYr2(
			double paCoverToUnnamedPassengerRatePer10000CSIYr2) {
		this.paCoverToUnnamedPassengerRatePer10000CSIYr2 = paCoverToUnnamedPassengerRatePer10000CSIYr2;
	}

	public void setPaCoverToUnnamedPassengerRatePer10000CSIYr3(
			double paCoverToUnnamedPassengerRatePer10000CSIYr3) {
		this.paCoverToUnnamedPassengerRatePer10000CSIYr3 = paCoverToUnnamedPassengerRatePer10000CSIYr3;
	}

	public void setPassenerAssistPremiumValue(double passenerAssistPremiumValue) {
		this.passenerAssistPremiumValue = passenerAssistPremiumValue;
	}

	public void setPostDeductionOfDiscountYr1(double postDeductionOfDiscountYr1) {
		this.postDeductionOfDiscountYr1 = postDeductionOfDiscountYr1;
	}

	public void setPostDeductionOfDiscountYr2(double postDeductionOfDiscountYr2) {
		this.postDeductionOfDiscountYr2 = postDeductionOfDiscountYr2;
	}

	public void setPostDeductionOfDiscountYr3(double postDeductionOfDiscountYr3) {
		this.postDeductionOfDiscountYr3 = postDeductionOfDiscountYr3;
	}

	public void setPremiumAfterTPPDCoverDiscountYr1(double premiumAfterTPPDCoverDiscountYr1) {
		this.premiumAfterTPPDCoverDiscountYr1 = premiumAfterTPPDCoverDiscountYr1;
	}

	public void setPremiumAfterTPPDCoverDiscountYr2(double premiumAfterTPPDCoverDiscountYr2) {
		this.premiumAfterTPPDCoverDiscountYr2 = premiumAfterTPPDCoverDiscountYr2;
	}

	public void setPremiumAfterTPPDCoverDiscountYr3(double premiumAfterTPPDCoverDiscountYr3) {
		this.premiumAfterTPPDCoverDiscountYr3 = premiumAfterTPPDCoverDiscountYr3;
	}

	public void setRateFirstDay(double rateFirstDay) {
		this.rateFirstDay = rateFirstDay;
	}

	public void setRateSuccDay(double rateSuccDay) {
		this.rateSuccDay = rateSuccDay;
	}

	public void setReinstallationOfWallMountedChargerPremiumValue(double reinstallationOfWallMountedChargerPremiumValue) {
		this.reinstallationOfWallMountedChargerPremiumValue = reinstallationOfWallMountedChargerPremiumValue;
	}

	/**
	 * The reference is stored as given, and a null argument is kept as null.
	 */
	public void setRequestId(String requestId) {
		this.requestId = requestId;
	}

	public void setRoadsideAssistancePremiumValue(double roadsideAssistancePremiumValue) {
		this.roadsideAssistancePremiumValue = roadsideAssistancePremiumValue;
	}

	/**
	 * The reference is stored as given, and a null argument is kept as null. Until this is called
	 * the field is null, not an empty string.
	 */
	public void setRulesFired(String rulesFired) {
		this.rulesFired = rulesFired;
	}

	/**
	 * The parameter is lower-case sgst so that the bare name SGST still refers to the field.
	 * Renaming the parameter to SGST would shadow the field and make this line a self-assignment,
	 * leaving the stored tax at its old value.
	 */
	public void setSGST(double sgst) {
		SGST = sgst;
	}

	public void setServiceTax(double serviceTax) {
		this.serviceTax = serviceTax;
	}

	public void setServiceTaxRate(double serviceTaxRate) {
		this.serviceTaxRate = serviceTaxRate;
	}

	public void setShortPeriodRate(double shortPeriodRate) {
		this.shortPeriodRate = shortPeriodRate;
	}

	public void setSpeciallyDesignedVehicleDiscountRateYr1(double speciallyDesignedVehicleDiscountRateYr1) {
		this.speciallyDesignedVehicleDiscountRateYr1 = speciallyDesignedVehicleDiscountRateYr1;
	}

	public void setSpeciallyDesignedVehicleDiscountRateYr2(double speciallyDesignedVehicleDiscountRateYr2) {
		this.speciallyDesignedVehicleDiscountRateYr2 = speciallyDesignedVehicleDiscountRateYr2;
	}

	public void setSpeciallyDesignedVehicleDiscountRateYr3(double speciallyDesignedVehicleDiscountRateYr3) {
		this.speciallyDesignedVehicleDiscountRateYr3 = speciallyDesignedVehicleDiscountRateYr3;
	}

	public void setSpeciallyDesignedVehicleDiscountValueYr1(double speciallyDesignedVehicleDiscountValueYr1) {
		this.speciallyDesignedVehicleDiscountValueYr1 = speciallyDesignedVehicleDiscountValueYr1;
	}

	public void setSpeciallyDesignedVehicleDiscountValueYr2(double speciallyDesignedVehicleDiscountValueYr2) {
		this.speciallyDesignedVehicleDiscountValueYr2 = speciallyDesignedVehicleDiscountValueYr2;
	}

	public void setSpeciallyDesignedVehicleDiscountValueYr3(double speciallyDesignedVehicleDiscountValueYr3) {
		this.speciallyDesignedVehicleDiscountValueYr3 = speciallyDesignedVehicleDiscountValueYr3;
	}

	public void setSpeciallyDesignedVehicleDiscountYr1(double speciallyDesignedVehicleDiscountYr1) {
		this.speciallyDesignedVehicleDiscountYr1 = speciallyDesignedVehicleDiscountYr1;
	}

	public void setSpeciallyDesignedVehicleDiscountYr2(double speciallyDesignedVehicleDiscountYr2) {
		this.speciallyDesignedVehicleDiscountYr2 = speciallyDesignedVehicleDiscountYr2;
	}

	public void setSpeciallyDesignedVehicleDiscountYr3(double speciallyDesignedVehicleDiscountYr3) {
		this.speciallyDesignedVehicleDiscountYr3 = speciallyDesignedVehicleDiscountYr3;
	}

	public void setSubTotalTP1Yr1(double subTotalTP1Yr1) {
		this.subTotalTP1Yr1 = subTotalTP1Yr1;
	}

	public void setSubTotalTP1Yr2(double subTotalTP1Yr2) {
		this.subTotalTP1Yr2 = subTotalTP1Yr2;
	}

	public void setSubTotalTP1Yr3(double subTotalTP1Yr3) {
		this.subTotalTP1Yr3 = subTotalTP1Yr3;
	}

	public void setSubTotalTP2Yr1(double subTotalTP2Yr1) {
		this.subTotalTP2Yr1 = subTotalTP2Yr1;
	}

	public void setSubTotalTP2Yr2(double subTotalTP2Yr2) {
		this.subTotalTP2Yr2 = subTotalTP2Yr2;
	}

	public void setSubTotalTP2Yr3(double subTotalTP2Yr3) {
		this.subTotalTP2Yr3 = subTotalTP2Yr3;
	}

	public void setSurchargePremiumYr1(double surchargePremiumYr1) {
		this.surchargePremiumYr1 = surchargePremiumYr1;
	}

	public void setSurchargePremiumYr2(double surchargePremiumYr2) {
		this.surchargePremiumYr2 = surchargePremiumYr2;
	}

	public void setSurchargePremiumYr3(double surchargePremiumYr3) {
		this.surchargePremiumYr3 = surchargePremiumYr3;
	}

	public void setSwachhBharatCess(double swachhBharatCess) {
		this.swachhBharatCess = swachhBharatCess;
	}

	public void setSwachhBharatRate(double swachhBharatRate) {
		this.swachhBharatRate = swachhBharatRate;
	}

	public void setTheftCoveragePremiumRateYr1(double theftCoveragePremiumRateYr1) {
		this.theftCoveragePremiumRateYr1 = theftCoveragePremiumRateYr1;
	}

	public void setTheftCoveragePremiumRateYr2(double theftCoveragePremiumRateYr2) {
		this.theftCoveragePremiumRateYr2 = theftCoveragePremiumRateYr2;
	}

	public void setTheftCoveragePremiumRateYr3(double theftCoveragePremiumRateYr3) {
		this.theftCoveragePremiumRateYr3 = theftCoveragePremiumRateYr3;
	}

	public void setTheftCoveragePremiumValueYr1(double theftCoveragePremiumValueYr1) {
		this.theftCoveragePremiumValueYr1 = theftCoveragePremiumValueYr1;
	}

	public void setTheftCoveragePremiumValueYr2(double theftCoveragePremiumValueYr2) {
		this.theftCoveragePremiumValueYr2 = theftCoveragePremiumValueYr2;
	}

	public void setTheftCoveragePremiumValueYr3(double theftCoveragePremiumValueYr3) {
		this.theftCoveragePremiumValueYr3 = theftCoveragePremiumValueYr3;
	}

	public void setTheftCoveragePremiumYr1(double theftCoveragePremiumYr1) {
		this.theftCoveragePremiumYr1 = theftCoveragePremiumYr1;
	}

	public void setTheftCoveragePremiumYr2(double theftCoveragePremiumYr2) {
		this.theftCoveragePremiumYr2 = theftCoveragePremiumYr2;
	}

	public void setTheftCoveragePremiumYr3(double theftCoveragePremiumYr3) {
		this.theftCoveragePremiumYr3 = theftCoveragePremiumYr3;
	}

	public void setTotalAddOnCoverPremiumYr1(double totalAddOnCoverPremiumYr1) {
		this.totalAddOnCoverPremiumYr1 = totalAddOnCoverPremiumYr1;
	}

	public void setTotalAddOnCoverPremiumYr2(double totalAddOnCoverPremiumYr2) {
		this.totalAddOnCoverPremiumYr2 = totalAddOnCoverPremiumYr2;
	}

	public void setTotalAddOnCoverPremiumYr3(double totalAddOnCoverPremiumYr3) {
		this.totalAddOnCoverPremiumYr3 = totalAddOnCoverPremiumYr3;
	}

	public void setTotalAdditionalCoversTPPremiumYr1(double totalAdditionalCoversTPPremiumYr1) {
		this.totalAdditionalCoversTPPremiumYr1 = totalAdditionalCoversTPPremiumYr1;
	}

	public void setTotalAdditionalCoversTPPremiumYr2(double totalAdditionalCoversTPPremiumYr2) {
		this.totalAdditionalCoversTPPremiumYr2 = totalAdditionalCoversTPPremiumYr2;
	}

	public void setTotalAdditionalCoversTPPremiumYr3(double totalAdditionalCoversTPPremiumYr3) {
		this.totalAdditionalCoversTPPremiumYr3 = totalAdditionalCoversTPPremiumYr3;
	}

	public void setTotalAntiTheftDeviceDiscount(double totalAntiTheftDeviceDiscount) {
		this.totalAntiTheftDeviceDiscount = totalAntiTheftDeviceDiscount;
	}

	public void setTotalAutomobileAssociationMemberDiscount(double totalAutomobileAssociationMemberDiscount) {
		this.totalAutomobileAssociationMemberDiscount = totalAutomobileAssociationMemberDiscount;
	}
    
}
