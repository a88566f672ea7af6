package mobile.quick.quote.model;

import java.util.List;

/**
 * Response carrying premium, discount and rate figures for up to three policy years; a field
 * ending in Yr1, Yr2 or Yr3 holds the same component for that year, so adding a year means adding
 * fields and accessors for every group.
 */
public class PremiumCalculationResponse {
    /**
     * Every double here starts at 0.0, so a component that is never set reads as zero rather than
     * as absent, and callers cannot tell "not applicable" from "zero".
     */
    protected double antiTheftDeviceDiscountYr1, automobileAssociationMemberDiscountYr1, vintageCarDiscountYr1, cngtpPremiumYr1, voluntaryExcessDiscountYr1,
            voluntaryExcessDiscountRate, basicTPPDCoverDiscountYr1, commercialVehiclePremiumYr1,
            vehicleConfinedToOwnPremisesTPValueYr1, basicODPremiumValueYr1, basicODCalcPremiumYr1, vehicleConfinedToSiteDiscountYr1, basicTPPremiumYr1;

    protected double antiTheftDeviceDiscountYr2, automobileAssociationMemberDiscountYr2, vintageCarDiscountYr2, cngtpPremiumYr2, voluntaryExcessDiscountYr2,
            basicTPPDCoverDiscountYr2, commercialVehiclePremiumYr2,
            vehicleConfinedToOwnPremisesTPValueYr2, basicODPremiumValueYr2, basicODCalcPremiumYr2, vehicleConfinedToSiteDiscountYr2, basicTPPremiumYr2;

    protected double antiTheftDeviceDiscountYr3, automobileAssociationMemberDiscountYr3, vintageCarDiscountYr3, cngtpPremiumYr3, voluntaryExcessDiscountYr3,
            basicTPPDCoverDiscountYr3,
            vehicleConfinedToOwnPremisesTPValueYr3, basicODPremiumValueYr3, basicODCalcPremiumYr3, vehicleConfinedToSiteDiscountYr3, basicTPPremiumYr3;

    /**
     * Rate, Value and plain Discount fields for one component are stored independently; the
     * setters only assign, so nothing here keeps them consistent and whoever sets one must set the
     * matching ones.
     */
    protected double vintageCarDiscountRateYr1, vehicleConfinedToSiteDiscountRateYr1, voluntaryExcessDiscountRateYr1;

    protected double vintageCarDiscountRateYr2, vehicleConfinedToSiteDiscountRateYr2, voluntaryExcessDiscountRateYr2;

    protected double vintageCarDiscountRateYr3, vehicleConfinedToSiteDiscountRateYr3, voluntaryExcessDiscountRateYr3;

    /**
     * voluntaryExcessMaxDiscount is a single figure with no year suffix, unlike the per-year
     * voluntary excess rates below it.
     */
    protected double antiTheftDeviceDiscountRateYr1, automobileAssociationMemberDiscountRateYr1, voluntaryExcessMaxDiscount;

    // 2nd year Discount variable
    protected double antiTheftDeviceDiscountRateYr2, automobileAssociationMemberDiscountRateYr2;

    // 3rd year Discount variable
    protected double antiTheftDeviceDiscountRateYr3, automobileAssociationMemberDiscountRateYr3;

    /**
     * The Value fields are separate from the similarly named fields without "Value" declared
     * above; reading one does not give the other.
     */
    protected double antiTheftDeviceDiscountValueYr1, antiTheftDeviceDiscountValueYr2, antiTheftDeviceDiscountValueYr3;
    protected double automobileAssociationMemberDiscountValueYr1, automobileAssociationMemberDiscountValueYr2, automobileAssociationMemberDiscountValueYr3;
    protected double vehicleConfinedToSiteDiscountValueYr1, vehicleConfinedToSiteDiscountValueYr2, vehicleConfinedToSiteDiscountValueYr3;
    protected double vintageCarDiscountValueYr1, vintageCarDiscountValueYr2, vintageCarDiscountValueYr3;
    protected double voluntaryExcessDiscountValueYr1, voluntaryExcessDiscountValueYr2, voluntaryExcessDiscountValueYr3;
    protected double commercialVehiclePremiumRateYr1, commercialVehiclePremiumRateYr2, commercialVehiclePremiumRateYr3;
    protected double basicODPremiumRateYr1, basicODPremiumRateYr2, basicODPremiumRateYr3;
    protected double commercialVehiclePremiumValueYr1, commercialVehiclePremiumValueYr2, commercialVehiclePremiumValueYr3;
    /**
     * These four have no year suffix, so one figure is shared across all policy years.
     */
    protected double c2OdFixedRate, cessPremium, CGST, cessRate;
    protected double vintageCarTPDiscountYr1, vintageCarTPDiscountYr2, vintageCarTPDiscountYr3;
    protected double vintageCarTPRateYr1, vintageCarTPRateYr2, vintageCarTPRateYr3;
    protected double vintageCarTPValueYr1, vintageCarTPValueYr2, vintageCarTPValueYr3;


    /**
     * Amounts are doubles, so sums of them can differ from the exact decimal by a tiny rounding
     * error; compare with a tolerance or round before showing them.
     */
    protected double emi_protection;
    protected double towig_expense;
    /**
     * The only whole-number amount in this class; fractional values cannot be stored here.
     */
    protected int paidDriverCoverAmount;
    protected double chargerLiabilityProtectionCoverPremiumValue;
    /**
     * Stays null until setAddonCoverRsLst is called, so readers must handle null as well as an
     * empty list.
     */
    protected List<AddonCoverDtls> addonCoverRsLst;


    public void setChargerLiabilityProtectionCoverPremiumValue(double chargerLiabilityProtectionCoverPremiumValue) {
        this.chargerLiabilityProtectionCoverPremiumValue = chargerLiabilityProtectionCoverPremiumValue;
    }

    public void setDepricationPremiumValue(double depricationPremiumValue) {
        this.depricationPremiumValue = depricationPremiumValue;
    }

    /**
     * Fields that have a getter but no setter in this class can still be assigned directly by
     * subclasses and same-package code, because they are protected.
     */
    public double getVehicleConfinedToOwnPremisesTPValueYr1() {
        return vehicleConfinedToOwnPremisesTPValueYr1;
    }

    public double getVehicleConfinedToOwnPremisesTPValueYr2() {
        return vehicleConfinedToOwnPremisesTPValueYr2;
    }

    public double getVehicleConfinedToOwnPremisesTPValueYr3() {
        return vehicleConfinedToOwnPremisesTPValueYr3;
    }

    public void setConsumablePremiumValue(double consumablePremiumValue) {
        this.consumablePremiumValue = consumablePremiumValue;
    }

    public double getVehicleConfinedToSiteDiscountRateYr1() {
        return vehicleConfinedToSiteDiscountRateYr1;
    }

    public double getVehicleConfinedToSiteDiscountRateYr2() {
        return vehicleConfinedToSiteDiscountRateYr2;
    }

    public double getVehicleConfinedToSiteDiscountRateYr3() {
        return vehicleConfinedToSiteDiscountRateYr3;
    }

    public double getVehicleConfinedToSiteDiscountValueYr1() {
        return vehicleConfinedToSiteDiscountValueYr1;
    }

    public double getVehicleConfinedToSiteDiscountValueYr2() {
        return vehicleConfinedToSiteDiscountValueYr2;
    }

    public double getVehicleConfinedToSiteDiscountValueYr3() {
        return vehicleConfinedToSiteDiscountValueYr3;
    }

    public double getVehicleConfinedToSiteDiscountYr1() {
        return vehicleConfinedToSiteDiscountYr1;
    }

    public double getVehicleConfinedToSiteDiscountYr2() {
        return vehicleConfinedToSiteDiscountYr2;
    }

    public double getVehicleConfinedToSiteDiscountYr3() {
        return vehicleConfinedToSiteDiscountYr3;
    }

    public double getVintageCarDiscountRateYr1() {
        return vintageCarDiscountRateYr1;
    }

    public double getVintageCarDiscountRateYr2() {
        return vintageCarDiscountRateYr2;
    }

    public double getVintageCarDiscountRateYr3() {
        return vintageCarDiscountRateYr3;
    }

    public double getVintageCarDiscountValueYr1() {
        return vintageCarDiscountValueYr1;
    }

    public double getVintageCarDiscountValueYr2() {
        return vintageCarDiscountValueYr2;
    }

    public double getVintageCarDiscountValueYr3() {
        return vintageCarDiscountValueYr3;
    }

    public double getVintageCarDiscountYr1() {
        return vintageCarDiscountYr1;
    }

    public double getVintageCarDiscountYr2() {
        return vintageCarDiscountYr2;
    }

    public double getVintageCarDiscountYr3() {
        return vintageCarDiscountYr3;
    }

    public double getVintageCarTPDiscountYr1() {
        return vintageCarTPDiscountYr1;
    }

    public double getVintageCarTPDiscountYr2() {
        return vintageCarTPDiscountYr2;
    }

    public double getVintageCarTPDiscountYr3() {
        return vintageCarTPDiscountYr3;
    }

    public double getVintageCarTPRateYr1() {
        return vintageCarTPRateYr1;
    }

    public double getVintageCarTPRateYr2() {
        return vintageCarTPRateYr2;
    }

    public double getVintageCarTPRateYr3() {
        return vintageCarTPRateYr3;
    }

    public double getVintageCarTPValueYr1() {
        return vintageCarTPValueYr1;
    }

    public double getVintageCarTPValueYr2() {
        return vintageCarTPValueYr2;
    }

    public double getVintageCarTPValueYr3() {
        return vintageCarTPValueYr3;
    }

    /**
     * voluntaryExcessDiscountRate has no year suffix and is held apart from the Yr1 to Yr3 rates
     * that follow; setting one does not change the others.
     */
    public double getVoluntaryExcessDiscountRate() {
        return voluntaryExcessDiscountRate;
    }

    public double getVoluntaryExcessDiscountRateYr1() {
        return voluntaryExcessDiscountRateYr1;
    }

    public double getVoluntaryExcessDiscountRateYr2() {
        return voluntaryExcessDiscountRateYr2;
    }

    public double getVoluntaryExcessDiscountRateYr3() {
        return voluntaryExcessDiscountRateYr3;
    }

    public double getVoluntaryExcessDiscountValueYr1() {
        return voluntaryExcessDiscountValueYr1;
    }

    public double getVoluntaryExcessDiscountValueYr2() {
        return voluntaryExcessDiscountValueYr2;
    }

    public double getVoluntaryExcessDiscountValueYr3() {
        return voluntaryExcessDiscountValueYr3;
    }

    public double getVoluntaryExcessDiscountYr1() {
        return voluntaryExcessDiscountYr1;
    }

    public double getVoluntaryExcessDiscountYr2() {
        return voluntaryExcessDiscountYr2;
    }

    public double getVoluntaryExcessDiscountYr3() {
        return voluntaryExcessDiscountYr3;
    }

    /**
     * Returns the stored figure as set; this class does not apply it as a limit to any discount it
     * holds.
     */
    public double getVoluntaryExcessMaxDiscount() {
        return voluntaryExcessMaxDiscount;
    }

    /**
     * Accessor names in this part do not follow the getXxx pattern used elsewhere, so tools that
     * derive property names from getters will expose different names for these three.
     */
    public double get_emi_protection() {
        return emi_protection;
    }
    /**
     * The getter name and the field it returns, towig_expense, are spelled differently; search for
     * both when tracing where this value is written.
     */
    public double get_towing_expense() {
        return towig_expense;
    }

    /**
     * Returns the int field unchanged; callers needing a double must widen it themselves.
     */
    public int getpaidDriverCoverAmount(){
        return paidDriverCoverAmount;
    }

    /**
     * Stores the caller's list reference directly, so later changes the caller makes to that list
     * show up in this response, and the reverse.
     */
    public void setAddonCoverRsLst(List<AddonCoverDtls> addonCoverRsLst) {
        this.addonCoverRsLst = addonCoverRsLst;
    }

    /**
     * The per-year setters only assign; they accept negative, NaN or infinite values without
     * checking.
     */
    public void setAntiTheftDeviceDiscountRateYr1(double antiTheftDeviceDiscountRateYr1) {
        this.antiTheftDeviceDiscountRateYr1 = antiTheftDeviceDiscountRateYr1;
    }

    public void setAntiTheftDeviceDiscountRateYr2(double antiTheftDeviceDiscountRateYr2) {
        this.antiTheftDeviceDiscountRateYr2 = antiTheftDeviceDiscountRateYr2;
    }

    public void setAntiTheftDeviceDiscountRateYr3(double antiTheftDeviceDiscountRateYr3) {
        this.antiTheftDeviceDiscountRateYr3 = antiTheftDeviceDiscountRateYr3;
    }

    public void setAntiTheftDeviceDiscountValueYr1(double antiTheftDeviceDiscountValueYr1) {
        this.antiTheftDeviceDiscountValueYr1 = antiTheftDeviceDiscountValueYr1;
    }

    public void setAntiTheftDeviceDiscountValueYr2(double antiTheftDeviceDiscountValueYr2) {
        this.antiTheftDeviceDiscountValueYr2 = antiTheftDeviceDiscountValueYr2;
    }

    public void setAntiTheftDeviceDiscountValueYr3(double antiTheftDeviceDiscountValueYr3) {
        this.antiTheftDeviceDiscountValueYr3 = antiTheftDeviceDiscountValueYr3;
    }

    public void setAntiTheftDeviceDiscountYr1(double antiTheftDeviceDiscountYr1) {
        this.antiTheftDeviceDiscountYr1 = antiTheftDeviceDiscountYr1;
    }

    public void setAntiTheftDeviceDiscountYr2(double antiTheftDeviceDiscountYr2) {
        this.antiTheftDeviceDiscountYr2 = antiTheftDeviceDiscountYr2;
    }

    public void setAntiTheftDeviceDiscountYr3(double antiTheftDeviceDiscountYr3) {
        this.antiTheftDeviceDiscountYr3 = antiTheftDeviceDiscountYr3;
    }

    public void setAutomobileAssociationMemberDiscountRateYr1(double automobileAssociationMemberDiscountRateYr1) {
        this.automobileAssociationMemberDiscountRateYr1 = automobileAssociationMemberDiscountRateYr1;
    }

    public void setAutomobileAssociationMemberDiscountRateYr2(double automobileAssociationMemberDiscountRateYr2) {
        this.automobileAssociationMemberDiscountRateYr2 = automobileAssociationMemberDiscountRateYr2;
    }

    public void setAutomobileAssociationMemberDiscountRateYr3(double automobileAssociationMemberDiscountRateYr3) {
        this.automobileAssociationMemberDiscountRateYr3 = automobileAssociationMemberDiscountRateYr3;
    }

    public void setAutomobileAssociationMemberDiscountValueYr1(double automobileAssociationMemberDiscountValueYr1) {
        this.automobileAssociationMemberDiscountValueYr1 = automobileAssociationMemberDiscountValueYr1;
    }

    public void setAutomobileAssociationMemberDiscountValueYr2(double automobileAssociationMemberDiscountValueYr2) {
        this.automobileAssociationMemberDiscountValueYr2 = automobileAssociationMemberDiscountValueYr2;
    }

    public void setAutomobileAssociationMemberDiscountValueYr3(double automobileAssociationMemberDiscountValueYr3) {
        this.automobileAssociationMemberDiscountValueYr3 = automobileAssociationMemberDiscountValueYr3;
    }

    public void setAutomobileAssociationMemberDiscountYr1(double automobileAssociationMemberDiscountYr1) {
        this.automobileAssociationMemberDiscountYr1 = automobileAssociationMemberDiscountYr1;
    }

    public void setAutomobileAssociationMemberDiscountYr2(double automobileAssociationMemberDiscountYr2) {
        this.automobileAssociationMemberDiscountYr2 = automobileAssociationMemberDiscountYr2;
    }

    public void setAutomobileAssociationMemberDiscountYr3(double automobileAssociationMemberDiscountYr3) {
        this.automobileAssociationMemberDiscountYr3 = automobileAssociationMemberDiscountYr3;
    }

    public void setBasicODCalcPremiumYr1(double basicODCalcPremiumYr1) {
        this.basicODCalcPremiumYr1 = basicODCalcPremiumYr1;
    }

    public void setBasicODCalcPremiumYr2(double basicODCalcPremiumYr2) {
        this.basicODCalcPremiumYr2 = basicODCalcPremiumYr2;
    }

    public void setBasicODCalcPremiumYr3(double basicODCalcPremiumYr3) {
        this.basicODCalcPremiumYr3 = basicODCalcPremiumYr3;
    }

    public void setBasicODPremiumRateYr1(double basicODPremiumRateYr1) {
        this.basicODPremiumRateYr1 = basicODPremiumRateYr1;
    }

    public void setBasicODPremiumRateYr2(double basicODPremiumRateYr2) {
        this.basicODPremiumRateYr2 = basicODPremiumRateYr2;
    }

    public void setBasicODPremiumRateYr3(double basicODPremiumRateYr3) {
        this.basicODPremiumRateYr3 = basicODPremiumRateYr3;
    }

    public void setBasicODPremiumValueYr1(double basicODPremiumValueYr1) {
        this.basicODPremiumValueYr1 = basicODPremiumValueYr1;
    }

    public void setBasicODPremiumValueYr2(double basicODPremiumValueYr2) {
        this.basicODPremiumValueYr2 = basicODPremiumValueYr2;
    }

    public void setBasicODPremiumValueYr3(double basicODPremiumValueYr3) {
        this.basicODPremiumValueYr3 = basicODPremiumValueYr3;
    }

    public void setBasicTPPDCoverDiscountYr1(double basicTPPDCoverDiscountYr1) {
        this.basicTPPDCoverDiscountYr1 = basicTPPDCoverDiscountYr1;
    }

    public void setBasicTPPDCoverDiscountYr2(double basicTPPDCoverDiscountYr2) {
        this.basicTPPDCoverDiscountYr2 = basicTPPDCoverDiscountYr2;
    }

    public void setBasicTPPDCoverDiscountYr3(double basicTPPDCoverDiscountYr3) {
        this.basicTPPDCoverDiscountYr3 = basicTPPDCoverDiscountYr3;
    }

    public void setBasicTPPremiumYr1(double basicTPPremiumYr1) {
        this.basicTPPremiumYr1 = basicTPPremiumYr1;
    }

    public void setBasicTPPremiumYr2(double basicTPPremiumYr2) {
        this.basicTPPremiumYr2 = basicTPPremiumYr2;
    }

    public void setBasicTPPremiumYr3(double basicTPPremiumYr3) {
        this.basicTPPremiumYr3 = basicTPPremiumYr3;
    }

    public void setC2OdFixedRate(double c2OdFixedRate) {
        this.c2OdFixedRate = c2OdFixedRate;
    }

    /**
     * The field keeps the upper-case name CGST, so its setter is setCGST rather than setCgst.
     */
    public void setCGST(double CGST) {
        this.CGST = CGST;
    }

    public void setCessPremium(double cessPremium) {
        this.cessPremium = cessPremium;
    }

    public void setCessRate(double cessRate) {
        this.cessRate = cessRate;
    }

    /**
     * Each cngtp setter updates only its own year; the other years keep whatever they held.
     */
    public void setCngtpPremiumYr1(double cngtpPremiumYr1) {
        this.cngtpPremiumYr1 = cngtpPremiumYr1;
    }

    public void setCngtpPremiumYr2(double cngtpPremiumYr2) {
        this.cngtpPremiumYr2 = cngtpPremiumYr2;
    }

    public void setCngtpPremiumYr3(double cngtpPremiumYr3) {
        this.cngtpPremiumYr3 = cngtpPremiumYr3;
    }

    /**
     * The Rate, Value and plain Premium setters for commercial vehicles are separate; setting a
     * rate does not compute or update the matching value or premium.
     */
    public void setCommercialVehiclePremiumRateYr1(double commercialVehiclePremiumRateYr1) {
        this.commercialVehiclePremiumRateYr1 = commercialVehiclePremiumRateYr1;
    }

    public void setCommercialVehiclePremiumRateYr2(double commercialVehiclePremiumRateYr2) {
        this.commercialVehiclePremiumRateYr2 = commercialVehiclePremiumRateYr2;
    }

    public void setCommercialVehiclePremiumRateYr3(double commercialVehiclePremiumRateYr3) {
        this.commercialVehiclePremiumRateYr3 = commercialVehiclePremiumRateYr3;
    }

    public void setCommercialVehiclePremiumValueYr1(double commercialVehiclePremiumValueYr1) {
        this.commercialVehiclePremiumValueYr1 = commercialVehiclePremiumValueYr1;
    }

    public void setCommercialVehiclePremiumValueYr2(double commercialVehiclePremiumValueYr2) {
        this.commercialVehiclePremiumValueYr2 = commercialVehiclePremiumValueYr2;
    }

    public void setCommercialVehiclePremiumValueYr3(double commercialVehiclePremiumValueYr3) {
        this.commercialVehiclePremiumValueYr3 = commercialVehiclePremiumValueYr3;
    }

    public void setCommercialVehiclePremiumYr1(double commercialVehiclePremiumYr1) {
        this.commercialVehiclePremiumYr1 = commercialVehiclePremiumYr1;
    }

    public void setCommercialVehiclePremiumYr2(double commercialVehiclePremiumYr2) {
        this.commercialVehiclePremiumYr2 = commercialVehiclePremiumYr2;
    }

    public void setCommercialVehiclePremiumYr3(double commercialVehiclePremiumYr3) {
        this.commercialVehiclePremiumYr3 = commercialVehiclePremiumYr3;
    }

    /**
     * The TP premium, rate and value setters for commercial vehicles each write one year only, in
     * the same pattern as the other per-year setters.
     */
    public void setCommercialVehicleTPPremiumYr1(double commercialVehicleTPPremiumYr1) {
        this.commercialVehicleTPPremiumYr1 = commercialVehicleTPPremiumYr1;
    }

    public void setCommercialVehicleTPPremiumYr2(double commercialVehicleTPPremiumYr2) {
        this.commercialVehicleTPPremiumYr2 = commercialVehicleTPPremiumYr2;
    }

    public void setCommercialVehicleTPPremiumYr3(double commercialVehicleTPPremiumYr3) {
        this.commercialVehicleTPPremiumYr3 = commercialVehicleTPPremiumYr3;
    }

    public void setCommercialVehicleTPRateYr1(double commercialVehicleTPRateYr1) {
        this.commercialVehicleTPRateYr1 = commercialVehicleTPRateYr1;
    }

    public void setCommercialVehicleTPRateYr2(double commercialVehicleTPRateYr2) {
        this.commercialVehicleTPRateYr2 = commercialVehicleTPRateYr2;
    }

    public void setCommercialVehicleTPRateYr3(double commercialVehicleTPRateYr3) {
        this.commercialVehicleTPRateYr3 = commercialVehicleTPRateYr3;
    }

    public void setCommercialVehicleTPValueYr1(double commercialVehicleTPValueYr1) {
        this.commercialVehicleTPValueYr1 = commercialVehicleTPValueYr1;
    }

    public void setCommercialVehicleTPValueYr2(double commercialVehicleTPValueYr2) {
        this.commercialVehicleTPValueYr2 = commercialVehicleTPValueYr2;
    }

    public void setCommercialVehicleTPValueYr3(double commercialVehicleTPValueYr3) {
        this.commercialVehicleTPValueYr3 = commercialVehicleTPValueYr3;
    }

    public void setDamageToChargerPremiumValue(double damageToChargerPremiumValue) {
        this.damageToChargerPremiumValue = damageToChargerPremiumValue;
    }

    public void setDamageToPropertyPremiumValue(double damageToPropertyPremiumValue) {
        this.damageToPropertyPremiumValue = damageToPropertyPremiumValue;
    }
}
