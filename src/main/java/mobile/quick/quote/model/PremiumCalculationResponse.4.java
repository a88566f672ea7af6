package mobile.quick.quote.model;

// Backing fields and getters for the legal liability, loss of accessories, motorised three-wheeler, NCB,
// net premium, overturning, personal accident, side car, specially designed vehicle and sub-total figures.
public class PremiumCalculationResponse {

    /**
     * All fields are protected doubles with no setters in this class, so only subclasses or
     * classes in mobile.quick.quote.model can write them. A field never assigned reads as 0.0, so
     * an uncomputed cover looks the same as a computed zero premium.
     */
    protected double paCoverToPillionPassengerTPPremiumYr1;
    protected double paCoverToPillionPassengerTPPremiumYr2;
    /**
     * The Yr1, Yr2 and Yr3 suffixes give each figure one field per year column. Each year is
     * stored and read on its own, and this class never derives one year from another.
     */
    protected double multiYearNcbDeltaRatePremiumYr1;
    protected double multiYearNcbDeltaRatePremiumYr2;
    protected double multiYearNcbDeltaRatePremiumYr3;
    /**
     * This rate has no year suffix, so one value is shared by every year column rather than set
     * per year.
     */
    protected double odRate;
    protected double nonElectricalAccPremiumRateYr1;
    protected double nonElectricalAccPremiumRateYr2;
    protected double nonElectricalAccPremiumRateYr3;
    protected double nonElectricalAccPremiumValueYr1;
    protected double nonElectricalAccPremiumValueYr2;
    protected double nonElectricalAccPremiumValueYr3;
    protected double nonElectricalAccPremiumYr1;
    protected double nonElectricalAccPremiumYr2;
    protected double nonElectricalAccPremiumYr3;
    /**
     * Each cover comes as a Rate, a Value and a plain figure per year. This class stores the three
     * side by side and enforces no formula linking them, so changing one field leaves the others
     * as they were.
     */
    protected double lossOfAccPremiumRateYr1;
    protected double lossOfAccPremiumRateYr2;
    protected double lossOfAccPremiumRateYr3;
    protected double lossOfAccPremiumValueYr1;
    protected double lossOfAccPremiumValueYr2;
    protected double lossOfAccPremiumValueYr3;
    protected double lossOfAccPremiumYr1;
    protected double lossOfAccPremiumYr2;
    protected double lossOfAccPremiumYr3;
    /**
     * This field and the add-on values below have no year suffix. They hold a single figure that
     * is not split across year columns.
     */
    protected double lossOfPersonalBelongingPremiumValue;

    protected double overturningLoadingPremiumRateYr1;
    protected double overturningLoadingPremiumRateYr2;
    protected double overturningLoadingPremiumRateYr3;
    protected double overturningLoadingPremiumValueYr1;
    protected double overturningLoadingPremiumValueYr2;
    protected double overturningLoadingPremiumValueYr3;
    protected double overturningLoadingPremiumYr1;
    protected double overturningLoadingPremiumYr2;
    protected double overturningLoadingPremiumYr3;
    /**
     * Discount fields carry no sign rule here. Whether a discount is held as a positive amount to
     * subtract or as a negative amount is up to whoever writes the field, and readers must use the
     * same convention.
     */
    protected double motorizedThreeWheeledVehicleDiscountRateYr1;
    protected double motorizedThreeWheeledVehicleDiscountRateYr2;
    protected double motorizedThreeWheeledVehicleDiscountRateYr3;
    protected double motorizedThreeWheeledVehicleDiscountValueYr1;
    protected double motorizedThreeWheeledVehicleDiscountValueYr2;
    protected double motorizedThreeWheeledVehicleDiscountValueYr3;
    protected double motorizedThreeWheeledVehicleDiscountYr1;
    protected double motorizedThreeWheeledVehicleDiscountYr2;
    protected double motorizedThreeWheeledVehicleDiscountYr3;
    protected double paCoverToOwnerDriverTPPremiumYr1;
    protected double paCoverToOwnerDriverTPPremiumYr2;
    protected double paCoverToOwnerDriverTPPremiumYr3;
    protected double paCoverToNamedPassengerTPPremiumYr1;
    protected double paCoverToNamedPassengerTPPremiumYr2;
    protected double paCoverToNamedPassengerTPPremiumYr3;
    protected double legalLiabToUnnamedPassengersTPPremiumYr1;
    protected double legalLiabToUnnamedPassengersTPPremiumYr2;
    protected double legalLiabToUnnamedPassengersTPPremiumYr3;
    protected double legalLiabToPassengersTPPremiumYr2;
    protected double legalLiabToPassengersTPPremiumYr3;
    protected double legalLiabToSoldiersTPPremiumYr1;
    protected double legalLiabToSoldiersTPPremiumYr2;
    protected double legalLiabToSoldiersTPPremiumYr3;
    protected double legalLiabToUnnamedPassengersRatePerPassengerYr1;
    protected double legalLiabToUnnamedPassengersRatePerPassengerYr2;
    protected double legalLiabToUnnamedPassengersRatePerPassengerYr3;
    /**
     * Per the field name, these rates are quoted per 10000 of CSI. The class stores the rate as
     * given and does no scaling itself.
     */
    protected double paCoverToNamedPassengerRatePer10000CSIYr1;
    protected double paCoverToNamedPassengerRatePer10000CSIYr2;
    protected double paCoverToNamedPassengerRatePer10000CSIYr3;
    protected double paCoverToPaidDriverRatePer10000CSIYr1;
    protected double paCoverToPaidDriverRatePer10000CSIYr2;
    protected double paCoverToPaidDriverRatePer10000CSIYr3;
    protected double paCoverToPaidDriverTPPremiumYr1;
    protected double paCoverToPaidDriverTPPremiumYr2;
    protected double paCoverToPaidDriverTPPremiumYr3;
    /**
     * The quick-quote OD and NCB figures exist only for Yr1 and are kept apart from
     * netODPremiumYr1 and ncbPremiumYr1. Nothing here keeps the two pairs equal.
     */
    protected double netODPremiumQuickQuoteYr1;
    protected double netODPremiumYr1;
    protected double netODPremiumYr2;
    protected double netODPremiumYr3;
    protected double ncbPremiumQuickQuoteYr1;
    protected double ncbPremiumYr1;
    protected double ncbPremiumYr2;
    protected double ncbPremiumYr3;
    /**
     * The yearly net premiums and netPremium are separate fields. Nothing in this class makes
     * netPremium equal to their sum or to any single year, so each must be set explicitly.
     */
    protected double netPremiumYr1;
    protected double netPremiumYr2;
    protected double netPremiumYr3;
    protected double libertyAssurePremiumValue;
    protected double libertyBatterySecurePremiumValue;
    protected double passenerAssistPremiumValue;
    /**
     * A netPremium of 0.0 may mean it was never assigned, because 0.0 is the default value of a
     * double field.
     */
    protected double netPremium;



    /**
     * The getters are plain JavaBeans accessors that return the stored value unchanged.
     * Introspection derives each property name from the getter name, so renaming a getter renames
     * the property its callers see.
     */
    public double getLegalLiabToPassengersTPPremiumYr2() {
        return legalLiabToPassengersTPPremiumYr2;
    }

    public double getLegalLiabToPassengersTPPremiumYr3() {
        return legalLiabToPassengersTPPremiumYr3;
    }

    public double getLegalLiabToSoldiersTPPremiumYr1() {
        return legalLiabToSoldiersTPPremiumYr1;
    }

    public double getLegalLiabToSoldiersTPPremiumYr2() {
        return legalLiabToSoldiersTPPremiumYr2;
    }

    public double getLegalLiabToSoldiersTPPremiumYr3() {
        return legalLiabToSoldiersTPPremiumYr3;
    }

    public double getLegalLiabToUnnamedPassengersRatePerPassengerYr1() {
        return legalLiabToUnnamedPassengersRatePerPassengerYr1;
    }

    public double getLegalLiabToUnnamedPassengersRatePerPassengerYr2() {
        return legalLiabToUnnamedPassengersRatePerPassengerYr2;
    }

    public double getLegalLiabToUnnamedPassengersRatePerPassengerYr3() {
        return legalLiabToUnnamedPassengersRatePerPassengerYr3;
    }

    public double getLegalLiabToUnnamedPassengersTPPremiumYr1() {
        return legalLiabToUnnamedPassengersTPPremiumYr1;
    }

    public double getLegalLiabToUnnamedPassengersTPPremiumYr2() {
        return legalLiabToUnnamedPassengersTPPremiumYr2;
    }

    public double getLegalLiabToUnnamedPassengersTPPremiumYr3() {
        return legalLiabToUnnamedPassengersTPPremiumYr3;
    }

    public double getLibertyAssurePremiumValue() {
        return libertyAssurePremiumValue;
    }

    public double getLibertyBatterySecurePremiumValue() {
        return libertyBatterySecurePremiumValue;
    }

    public double getLossOfAccPremiumRateYr1() {
        return lossOfAccPremiumRateYr1;
    }

    public double getLossOfAccPremiumRateYr2() {
        return lossOfAccPremiumRateYr2;
    }

    public double getLossOfAccPremiumRateYr3() {
        return lossOfAccPremiumRateYr3;
    }

    public double getLossOfAccPremiumValueYr1() {
        return lossOfAccPremiumValueYr1;
    }

    public double getLossOfAccPremiumValueYr2() {
        return lossOfAccPremiumValueYr2;
    }

    public double getLossOfAccPremiumValueYr3() {
        return lossOfAccPremiumValueYr3;
    }

    public double getLossOfAccPremiumYr1() {
        return lossOfAccPremiumYr1;
    }

    public double getLossOfAccPremiumYr2() {
        return lossOfAccPremiumYr2;
    }

    public double getLossOfAccPremiumYr3() {
        return lossOfAccPremiumYr3;
    }

    public double getLossOfPersonalBelongingPremiumValue() {
        return lossOfPersonalBelongingPremiumValue;
    }

    public double getMotorizedThreeWheeledVehicleDiscountRateYr1() {
        return motorizedThreeWheeledVehicleDiscountRateYr1;
    }

    public double getMotorizedThreeWheeledVehicleDiscountRateYr2() {
        return motorizedThreeWheeledVehicleDiscountRateYr2;
    }

    public double getMotorizedThreeWheeledVehicleDiscountRateYr3() {
        return motorizedThreeWheeledVehicleDiscountRateYr3;
    }

    public double getMotorizedThreeWheeledVehicleDiscountValueYr1() {
        return motorizedThreeWheeledVehicleDiscountValueYr1;
    }

    public double getMotorizedThreeWheeledVehicleDiscountValueYr2() {
        return motorizedThreeWheeledVehicleDiscountValueYr2;
    }

    public double getMotorizedThreeWheeledVehicleDiscountValueYr3() {
        return motorizedThreeWheeledVehicleDiscountValueYr3;
    }

    public double getMotorizedThreeWheeledVehicleDiscountYr1() {
        return motorizedThreeWheeledVehicleDiscountYr1;
    }

    public double getMotorizedThreeWheeledVehicleDiscountYr2() {
        return motorizedThreeWheeledVehicleDiscountYr2;
    }

    public double getMotorizedThreeWheeledVehicleDiscountYr3() {
        return motorizedThreeWheeledVehicleDiscountYr3;
    }

    public double getMultiYearNcbDeltaRatePremiumYr1() {
        return multiYearNcbDeltaRatePremiumYr1;
    }

    public double getMultiYearNcbDeltaRatePremiumYr2() {
        return multiYearNcbDeltaRatePremiumYr2;
    }

    public double getMultiYearNcbDeltaRatePremiumYr3() {
        return multiYearNcbDeltaRatePremiumYr3;
    }

    public double getNcbPremiumQuickQuoteYr1() {
        return ncbPremiumQuickQuoteYr1;
    }

    public double getNcbPremiumYr1() {
        return ncbPremiumYr1;
    }

    public double getNcbPremiumYr2() {
        return ncbPremiumYr2;
    }

    public double getNcbPremiumYr3() {
        return ncbPremiumYr3;
    }

    public double getNetODPremiumQuickQuoteYr1() {
        return netODPremiumQuickQuoteYr1;
    }

    public double getNetODPremiumYr1() {
        return netODPremiumYr1;
    }

    public double getNetODPremiumYr2() {
        return netODPremiumYr2;
    }

    public double getNetODPremiumYr3() {
        return netODPremiumYr3;
    }

    /**
     * This returns the single netPremium field, not a total worked out from netPremiumYr1 to
     * netPremiumYr3.
     */
    public double getNetPremium() {
        return netPremium;
    }

    public double getNetPremiumYr1() {
        return netPremiumYr1;
    }

    public double getNetPremiumYr2() {
        return netPremiumYr2;
    }

    public double getNetPremiumYr3() {
        return netPremiumYr3;
    }

    public double getNonElectricalAccPremiumRateYr1() {
        return nonElectricalAccPremiumRateYr1;
    }

    public double getNonElectricalAccPremiumRateYr2() {
        return nonElectricalAccPremiumRateYr2;
    }

    public double getNonElectricalAccPremiumRateYr3() {
        return nonElectricalAccPremiumRateYr3;
    }

    public double getNonElectricalAccPremiumValueYr1() {
        return nonElectricalAccPremiumValueYr1;
    }

    public double getNonElectricalAccPremiumValueYr2() {
        return nonElectricalAccPremiumValueYr2;
    }

    public double getNonElectricalAccPremiumValueYr3() {
        return nonElectricalAccPremiumValueYr3;
    }

    public double getNonElectricalAccPremiumYr1() {
        return nonElectricalAccPremiumYr1;
    }

    public double getNonElectricalAccPremiumYr2() {
        return nonElectricalAccPremiumYr2;
    }

    public double getNonElectricalAccPremiumYr3() {
        return nonElectricalAccPremiumYr3;
    }

    /**
     * Under java.beans.Introspector this getter yields the property "odRate". The property name
     * follows the getter, not any capitalisation of OD used in other field names.
     */
    public double getOdRate() {
        return odRate;
    }

    public double getOverturningLoadingPremiumRateYr1() {
        return overturningLoadingPremiumRateYr1;
    }

    public double getOverturningLoadingPremiumRateYr2() {
        return overturningLoadingPremiumRateYr2;
    }

    public double getOverturningLoadingPremiumRateYr3() {
        return overturningLoadingPremiumRateYr3;
    }

    public double getOverturningLoadingPremiumValueYr1() {
        return overturningLoadingPremiumValueYr1;
    }

    public double getOverturningLoadingPremiumValueYr2() {
        return overturningLoadingPremiumValueYr2;
    }

    public double getOverturningLoadingPremiumValueYr3() {
        return overturningLoadingPremiumValueYr3;
    }

    public double getOverturningLoadingPremiumYr1() {
        return overturningLoadingPremiumYr1;
    }

    public double getOverturningLoadingPremiumYr2() {
        return overturningLoadingPremiumYr2;
    }

    public double getOverturningLoadingPremiumYr3() {
        return overturningLoadingPremiumYr3;
    }

    public double getPaCoverToNamedPassengerRatePer10000CSIYr1() {
        return paCoverToNamedPassengerRatePer10000CSIYr1;
    }

    public double getPaCoverToNamedPassengerRatePer10000CSIYr2() {
        return paCoverToNamedPassengerRatePer10000CSIYr2;
    }

    public double getPaCoverToNamedPassengerRatePer10000CSIYr3() {
        return paCoverToNamedPassengerRatePer10000CSIYr3;
    }

    public double getPaCoverToNamedPassengerTPPremiumYr1() {
        return paCoverToNamedPassengerTPPremiumYr1;
    }

    public double getPaCoverToNamedPassengerTPPremiumYr2() {
        return paCoverToNamedPassengerTPPremiumYr2;
    }

    public double getPaCoverToNamedPassengerTPPremiumYr3() {
        return paCoverToNamedPassengerTPPremiumYr3;
    }

    public double getPaCoverToOwnerDriverTPPremiumYr1() {
        return paCoverToOwnerDriverTPPremiumYr1;
    }

    public double getPaCoverToOwnerDriverTPPremiumYr2() {
        return paCoverToOwnerDriverTPPremiumYr2;
    }

    public double getPaCoverToOwnerDriverTPPremiumYr3() {
        return paCoverToOwnerDriverTPPremiumYr3;
    }

    public double getPaCoverToPaidDriverRatePer10000CSIYr1() {
        return paCoverToPaidDriverRatePer10000CSIYr1;
    }

    public double getPaCoverToPaidDriverRatePer10000CSIYr2() {
        return paCoverToPaidDriverRatePer10000CSIYr2;
    }

    public double getPaCoverToPaidDriverRatePer10000CSIYr3() {
        return paCoverToPaidDriverRatePer10000CSIYr3;
    }

    public double getPaCoverToPaidDriverTPPremiumYr1() {
        return paCoverToPaidDriverTPPremiumYr1;
    }

    public double getPaCoverToPaidDriverTPPremiumYr2() {
        return paCoverToPaidDriverTPPremiumYr2;
    }

    public double getPaCoverToPaidDriverTPPremiumYr3() {
        return paCoverToPaidDriverTPPremiumYr3;
    }

    public double getPaCoverToPillionPassengerTPPremiumYr1() {
        return paCoverToPillionPassengerTPPremiumYr1;
    }

    public double getPaCoverToPillionPassengerTPPremiumYr2() {
        return paCoverToPillionPassengerTPPremiumYr2;
    }

    public double getPaCoverToPillionPassengerTPPremiumYr3() {
        return paCoverToPillionPassengerTPPremiumYr3;
    }

    public double getPaCoverToUnnamedAndPillionPassengerRatePer10000CSIYr1() {
        return paCoverToUnnamedAndPillionPassengerRatePer10000CSIYr1;
    }

    public double getPaCoverToUnnamedAndPillionPassengerRatePer10000CSIYr2() {
        return paCoverToUnnamedAndPillionPassengerRatePer10000CSIYr2;
    }

    public double getPaCoverToUnnamedAndPillionPassengerRatePer10000CSIYr3() {
        return paCoverToUnnamedAndPillionPassengerRatePer10000CSIYr3;
    }

    public double getPaCoverToUnnamedPassengerRatePer10000CSIYr1() {
        return paCoverToUnnamedPassengerRatePer10000CSIYr1;
    }

    public double getPaCoverToUnnamedPassengerRatePer10000CSIYr2() {
        return paCoverToUnnamedPassengerRatePer10000CSIYr2;
    }

    public double getPaCoverToUnnamedPassengerRatePer10000CSIYr3() {
        return paCoverToUnnamedPassengerRatePer10000CSIYr3;
    }

    public double getPaCoverToUnnamedPassengerTPPremiumYr1() {
        return paCoverToUnnamedPassengerTPPremiumYr1;
    }

    public double getPaCoverToUnnamedPassengerTPPremiumYr2() {
        return paCoverToUnnamedPassengerTPPremiumYr2;
    }

    public double getPaCoverToUnnamedPassengerTPPremiumYr3() {
        return paCoverToUnnamedPassengerTPPremiumYr3;
    }

    /**
     * The property name follows the getter's spelling exactly. Correcting the spelling in only the
     * getter or only the field would separate the property name from the field it reads.
     */
    public double getPassenerAssistPremiumValue() {
        return passenerAssistPremiumValue;
    }

    public double getPostDeductionOfDiscountYr1() {
        return postDeductionOfDiscountYr1;
    }

    public double getPostDeductionOfDiscountYr2() {
        return postDeductionOfDiscountYr2;
    }

    public double getPostDeductionOfDiscountYr3() {
        return postDeductionOfDiscountYr3;
    }

    public double getPremiumAfterTPPDCoverDiscountYr1() {
        return premiumAfterTPPDCoverDiscountYr1;
    }

    public double getPremiumAfterTPPDCoverDiscountYr2() {
        return premiumAfterTPPDCoverDiscountYr2;
    }

    public double getPremiumAfterTPPDCoverDiscountYr3() {
        return premiumAfterTPPDCoverDiscountYr3;
    }

    public double getRateFirstDay() {
        return rateFirstDay;
    }

    public double getRateSuccDay() {
        return rateSuccDay;
    }

    public double getReinstallationOfWallMountedChargerPremiumValue() {
        return reinstallationOfWallMountedChargerPremiumValue;
    }

    public String getRequestId() {
        return requestId;
    }

    public double getRoadsideAssistancePremiumValue() {
        return roadsideAssistancePremiumValue;
    }

    public String getRulesFired() {
        return rulesFired;
    }

    /**
     * Because the first two letters of the name are capitals, java.beans.Introspector keeps the
     * property name as "SGST" rather than lowering its first letter. Renaming the getter to
     * getSgst would turn the property into "sgst".
     */
    public double getSGST() {
        return SGST;
    }

    /**
     * The serviceTax amount and serviceTaxRate are returned separately. This class does not
     * recompute the amount from the rate, so the two can disagree if only one is updated.
     */
    public double getServiceTax() {
        return serviceTax;
    }

    public double getServiceTaxRate() {
        return serviceTaxRate;
    }

    public double getShortPeriodRate() {
        return shortPeriodRate;
    }

    public double getSideCarDiscountRateYr1() {
        return sideCarDiscountRateYr1;
    }

    public double getSideCarDiscountRateYr2() {
        return sideCarDiscountRateYr2;
    }

    public double getSideCarDiscountRateYr3() {
        return sideCarDiscountRateYr3;
    }

    public double getSideCarDiscountValueYr1() {
        return sideCarDiscountValueYr1;
    }

    public double getSideCarDiscountValueYr2() {
        return sideCarDiscountValueYr2;
    }

    public double getSideCarDiscountValueYr3() {
        return sideCarDiscountValueYr3;
    }

    public double getSideCarDiscountYr1() {
        return sideCarDiscountYr1;
    }

    public double getSideCarDiscountYr2() {
        return sideCarDiscountYr2;
    }

    public double getSideCarDiscountYr3() {
        return sideCarDiscountYr3;
    }

    public double getSideCarPremiumRateYr1() {
        return sideCarPremiumRateYr1;
    }

    public double getSideCarPremiumRateYr2() {
        return sideCarPremiumRateYr2;
    }

    public double getSideCarPremiumRateYr3() {
        return sideCarPremiumRateYr3;
    }

    public double getSideCarPremiumValueYr1() {
        return sideCarPremiumValueYr1;
    }

    public double getSideCarPremiumValueYr2() {
        return sideCarPremiumValueYr2;
    }

    public double getSideCarPremiumValueYr3() {
        return sideCarPremiumValueYr3;
    }

    public double getSideCarPremiumYr1() {
        return sideCarPremiumYr1;
    }

    public double getSideCarPremiumYr2() {
        return sideCarPremiumYr2;
    }

    public double getSideCarPremiumYr3() {
        return sideCarPremiumYr3;
    }

    public double getSpeciallyDesignedVehicleDiscountRateYr1() {
        return speciallyDesignedVehicleDiscountRateYr1;
    }

    public double getSpeciallyDesignedVehicleDiscountRateYr2() {
        return speciallyDesignedVehicleDiscountRateYr2;
    }

    public double getSpeciallyDesignedVehicleDiscountRateYr3() {
        return speciallyDesignedVehicleDiscountRateYr3;
    }

    public double getSpeciallyDesignedVehicleDiscountValueYr1() {
        return speciallyDesignedVehicleDiscountValueYr1;
    }

    public double getSpeciallyDesignedVehicleDiscountValueYr2() {
        return speciallyDesignedVehicleDiscountValueYr2;
    }

    public double getSpeciallyDesignedVehicleDiscountValueYr3() {
        return speciallyDesignedVehicleDiscountValueYr3;
    }

    public double getSpeciallyDesignedVehicleDiscountYr1() {
        return speciallyDesignedVehicleDiscountYr1;
    }

    public double getSpeciallyDesignedVehicleDiscountYr2() {
        return speciallyDesignedVehicleDiscountYr2;
    }

    public double getSpeciallyDesignedVehicleDiscountYr3() {
        return speciallyDesignedVehicleDiscountYr3;
    }

    /**
     * The TP1 and TP2 subtotals are independent stored figures per year. This class does not
     * derive either one from the third-party premium fields above.
     */
    public double getSubTotalTP1Yr1() {
        return subTotalTP1Yr1;
    }

    public double getSubTotalTP1Yr2() {
        return subTotalTP1Yr2;
    }

    public double getSubTotalTP1Yr3() {
        return subTotalTP1Yr3;
    }

    public double getSubTotalTP2Yr1() {
        return subTotalTP2Yr1;
    }

    public double getSubTotalTP2Yr2() {
        return subTotalTP2Yr2;
    }

    public double getSubTotalTP2Yr3() {
        return subTotalTP2Yr3;
    }
}
