package mobile.quick.quote.model;

import java.util.List;

/**
 * Premium calculation response model. Holds the premium, discount and rate amounts
 * per year and per cover, along with simple getters for them.
 */
public class PremiumCalculationResponse {

    /**
     * The Yr1, Yr2 and Yr3 suffixes give one field per year for each amount. Every amount here is
     * a primitive double that starts at 0.0, so an amount never assigned reads the same as a
     * computed zero. The fields are protected and only getters are shown, so outside this package
     * only subclasses, or tools that set fields directly, can assign them.
     */
    protected double discountCoversPremiumYr1;
    protected double discountCoversPremiumYr2;
    protected double discountCoversPremiumYr3;

    /**
     * The "Tuition" spelling here and the "Tution" spelling in the fields below belong to separate
     * members. A search or rename on one spelling misses the other, and each getter repeats its
     * own field's spelling exactly.
     */
    protected double drivingTuitionTPPremiumYr1;
    protected double drivingTuitionTPPremiumYr2;
    protected double drivingTuitionTPPremiumYr3;

    protected double drivingTuitionTPRateYr1;
    protected double drivingTuitionTPRateYr2;
    protected double drivingTuitionTPRateYr3;
    protected double drivingTuitionTPValueYr1;

    protected double drivingTuitionTPValueYr2;
    protected double drivingTuitionTPValueYr3;
    protected double drivingTutionODPremiumRateYr1;

    protected double drivingTutionODPremiumRateYr2;
    protected double drivingTutionODPremiumRateYr3;
    protected double drivingTutionODPremiumValueYr1;
    protected double drivingTutionODPremiumValueYr2;
    protected double drivingTutionODPremiumValueYr3;

    /**
     * Only Yr1 and Yr2 exist for this amount, unlike the three-year groups around it. Code that
     * builds member names from a year number must not expect a Yr3 form here.
     */
    protected double drivingTutionPremiumYr1;
    protected double drivingTutionPremiumYr2;
    /**
     * This is a single value with no year split, like tpRate, trailerTPRate, trailerODRate and
     * c2OdFixedRate. One value covers every year of the quote.
     */
    protected double tppdRate;

    protected double voluntaryExcessDiscountRateYr1;
    protected double voluntaryExcessDiscountRateYr2;

    protected double voluntaryExcessDiscountRateYr3;
    protected double voluntaryExcessDiscountValueYr1;
    protected double voluntaryExcessDiscountValueYr2;
    protected double voluntaryExcessDiscountValueYr3;

    protected double voluntaryExcessDiscountYr1;
    protected double voluntaryExcessDiscountYr2;

    protected double voluntaryExcessDiscountYr3;
    /**
     * These two have no year suffix, unlike the per-year voluntary excess fields beside them.
     */
    protected double voluntaryExcessMaxDiscount;

    protected double voluntaryExcessDiscountRate;
    protected double totalODCalcPremiumYr1;

    protected double totalODCalcPremiumYr2;
    protected double totalODCalcPremiumYr3;
    protected double basicODCalcPremiumYr1;

    protected double basicODCalcPremiumYr2;
    protected double basicODCalcPremiumYr3;
    /**
     * Only a Yr1 form of this quick-quote total is declared. The year-split totalODPremium fields
     * below are separate members.
     */
    protected double totalODPremiumQuickQuoteYr1;

    protected double c2OdFixedRate;
    protected double totalODPremiumYr1;
    protected double totalODPremiumYr2;

    protected double totalODPremiumYr3;
    protected double tpRate;
    protected double trailerTPRate;

    protected double trailerPremiumRateYr1;
    protected double trailerPremiumRateYr2;
    protected double trailerPremiumRateYr3;
    protected double trailerPremiumValueYr1;

    protected double trailerPremiumValueYr2;
    protected double trailerPremiumValueYr3;
    protected double trailerTPPremiumYr1;

    protected double trailerTPPremiumYr2;
    protected double trailerTPPremiumYr3;
    protected double trailerODRate;

    protected double trailerAccPremiumYr1;
    protected double trailerAccPremiumYr2;

    protected double trailerAccPremiumYr3;
    protected double vehicleConfinedToOwnPremisesTPDiscountYr1;
    protected double vehicleConfinedToOwnPremisesTPDiscountYr2;

    protected double vehicleConfinedToOwnPremisesTPDiscountYr3;
    protected double vehicleConfinedToOwnPremisesTPRateYr1;
    protected double vehicleConfinedToOwnPremisesTPRateYr2;
    protected double vehicleConfinedToOwnPremisesTPRateYr3;
    protected double vehicleConfinedToOwnPremisesTPValueYr1;

    protected double vehicleConfinedToOwnPremisesTPValueYr2;
    protected double vehicleConfinedToOwnPremisesTPValueYr3;

    protected double vehicleConfinedToOwnPremisesDiscountRateYr1;
    protected double vehicleConfinedToOwnPremisesDiscountRateYr2;
    protected double vehicleConfinedToOwnPremisesDiscountRateYr3;
    protected double vehicleConfinedToOwnPremisesDiscountValueYr1;
    protected double vehicleConfinedToOwnPremisesDiscountValueYr2;
    protected double vehicleConfinedToOwnPremisesDiscountValueYr3;
    protected double vehicleConfinedToOwnPremisesDiscountYr1;
    protected double vehicleConfinedToOwnPremisesDiscountYr2;
    protected double vehicleConfinedToOwnPremisesDiscountYr3;

    protected double vehicleConfinedToSiteDiscountRateYr1;

    protected double vehicleConfinedToSiteDiscountRateYr2;
    protected double vehicleConfinedToSiteDiscountRateYr3;
    protected double vehicleConfinedToSiteDiscountValueYr1;
    protected double vehicleConfinedToSiteDiscountValueYr2;
    protected double vehicleConfinedToSiteDiscountValueYr3;

    protected double vehicleConfinedToSiteDiscountYr1;
    protected double vehicleConfinedToSiteDiscountYr2;

    protected double vehicleConfinedToSiteDiscountYr3;
    protected double vintageCarDiscountRateYr1;
    protected double vintageCarDiscountRateYr2;

    protected double vintageCarDiscountRateYr3;
    protected double vintageCarDiscountValueYr1;
    protected double vintageCarDiscountValueYr2;
    protected double vintageCarDiscountValueYr3;

    protected double vintageCarDiscountYr1;
    protected double vintageCarDiscountYr2;

    protected double vintageCarDiscountYr3;
    protected double vintageCarTPDiscountYr1;

    protected double vintageCarTPDiscountYr2;
    protected double vintageCarTPDiscountYr3;
    protected double vintageCarTPRateYr1;

    protected double vintageCarTPRateYr2;
    protected double vintageCarTPRateYr3;
    protected double vintageCarTPValueYr1;

    protected double vintageCarTPValueYr2;
    protected double vintageCarTPValueYr3;
    protected double totalDrivingTutionPremium;

    protected double totalGeoExtensionPremium;
    protected double totalGeoExtensionTPPremium;
    protected double totalIndemnityToHirerPremium;
    protected double totalIndemnityToHirerTPPremium;

    protected double totalElectricalAccPremium;
    protected double totalNonElectricalAccPremium;
    protected double totalLegalLiabToPaidDriverTPPremium;
    protected double totalLegalLiabToEmployeeTPPremium;
    protected double totalLegalLiabToNonFarePayingTPPremium;

    protected double totalTrailerTPPremium;
    protected double totalFibreGlassPremium;
    protected double totalLegalLiabToPassengersTPPremium;
    protected double totalLegalLiabToFarePayingTPPremium;

    protected double totalSideCarDiscount;
    protected double totalImportedVehiclePremium;
    protected double totalLegalLiabToPassengersExcludingEmployeesTPPremium;
    protected double totalLegalLiabToUnnamedPassengersTPPremium;
    protected double totalExtensionRallyCoverPremium;

    protected double totalExtensionForRacingPremium;
    protected double totalExtensionForRacingTPPremium;

    protected double totalExternalBiFuelKitAccPremium;
    protected double totalInbuiltBiFuelKitAccPremium;
    protected double totalImt23Premium;
    protected double totalLegalLiabToSoldiersTPPremium;
    protected double totalLossOfAccPremium;
    protected double totalOverturningLoadingPremium;
    protected double totalPaCoverToNamedPassengerTPPremium;
    protected double totalPaCoverToOwnerDriverTPPremium;
    protected double totalPaCoverToPaidDriverTPPremium;
    protected double totalPaCoverToPillionPassengerTPPremium;
    protected double totalPaCoverToUnnamedPassengerTPPremium;
    protected double totalSideCarPremium;
    protected double totalSurchargePremium;
    protected double totalTheftCoveragePremium;

    protected double totalSpeciallyDesignedVehicleDiscount;
    protected double totalMultiYearNcbDeltaRatePremium;
    protected double totalNetODPremium;
    protected double totalTPPremiumYr1;
    protected double totalTPPremiumYr2;

    protected double totalTPPremiumYr3;
    /**
     * Each name here carries two indices, the digit after "Premium" and the Yr digit.
     * totalODPremium1Yr2 and totalODPremium2Yr1 are different fields, so swapping the two digits
     * reads another value without any compile error.
     */
    protected double totalODPremium1Yr1;
    protected double totalODPremium1Yr2;
    protected double totalODPremium1Yr3;

    protected double totalODPremium2Yr1;
    protected double totalODPremium2Yr2;
    protected double totalODPremium2Yr3;

    /**
     * The same two-index scheme applies to this group of nine. totalODCalcPremium3Yr1 and
     * totalODCalcPremium1Yr3 are distinct.
     */
    protected double totalODCalcPremium1Yr1;
    protected double totalODCalcPremium1Yr2;
    protected double totalODCalcPremium1Yr3;
    protected double totalODCalcPremium2Yr1;
    protected double totalODCalcPremium2Yr2;
    protected double totalODCalcPremium2Yr3;
    protected double totalODCalcPremium3Yr1;
    protected double totalODCalcPremium3Yr2;
    protected double totalODCalcPremium3Yr3;

    protected double basicODPremiumRateYr1;
    protected double basicODPremiumValueYr1;

    protected double basicODPremiumRateYr2;
    protected double basicODPremiumValueYr2;
    protected double basicODPremiumRateYr3;
    protected double basicODPremiumValueYr3;
    protected double totalTrailerAccPremium;

    protected double commercialVehicleTPRateYr1;
    protected double commercialVehicleTPRateYr2;
    protected double commercialVehicleTPRateYr3;
    protected double commercialVehicleTPValueYr1;
    protected double commercialVehicleTPValueYr2;

    protected double commercialVehicleTPValueYr3;
    protected double commercialVehicleTPPremiumYr1;
    protected double commercialVehicleTPPremiumYr2;
    protected double commercialVehicleTPPremiumYr3;

    protected double commercialVehiclePremiumRateYr1;
    protected double commercialVehiclePremiumRateYr2;
    protected double commercialVehiclePremiumRateYr3;
    protected double commercialVehiclePremiumValueYr1;
    protected double commercialVehiclePremiumValueYr2;

    protected double commercialVehiclePremiumValueYr3;
    protected double commercialVehiclePremiumYr1;
    protected double commercialVehiclePremiumYr2;
    protected double commercialVehiclePremiumYr3;
    protected double totalVoluntaryExcessDiscount;

    /**
     * This is the only int among the numeric fields, and it defaults to 0. Mixing it with the
     * double fields in arithmetic promotes it to double, while assigning a double result back to
     * it needs an explicit cast that drops the fraction.
     */
    protected int unnamedDriverCover;
    protected double automobileAssociationMemberDiscountRateYr1;
    protected double automobileAssociationMemberDiscountRateYr2;
    protected double automobileAssociationMemberDiscountRateYr3;
    protected double automobileAssociationMemberDiscountValueYr1;

    protected double automobileAssociationMemberDiscountValueYr2;
    protected double automobileAssociationMemberDiscountValueYr3;
    protected double automobileAssociationMemberDiscountYr1;
    protected double automobileAssociationMemberDiscountYr2;
    protected double automobileAssociationMemberDiscountYr3;

    protected double antiTheftDeviceDiscountRateYr1;
    protected double antiTheftDeviceDiscountRateYr2;
    protected double antiTheftDeviceDiscountRateYr3;
    protected double antiTheftDeviceDiscountValueYr1;
    protected double antiTheftDeviceDiscountValueYr2;
    protected double antiTheftDeviceDiscountValueYr3;

    protected double antiTheftDeviceDiscountYr1;
    protected double antiTheftDeviceDiscountYr2;
    protected double antiTheftDeviceDiscountYr3;

    /**
     * This field stays null until something assigns it. Code reading it must handle null as well
     * as an empty list.
     */
    protected List<AddonCoverDtls> addonCoverRsLst;

    protected double chargerLiabilityProtectionCoverPremiumValue;
    protected double consumablePremiumValue;

    protected double damageToChargerPremiumValue;
    protected double damageToPropertyPremiumValue;
    protected double depricationPremiumValue;
    protected double tyreProtectionPremiumValue;

    protected double towig_expense;

    protected double basicTPPremiumYr1;
    protected double basicTPPremiumYr2;
    protected double basicTPPremiumYr3;

    protected double basicTPPDCoverDiscountYr1;
    protected double basicTPPDCoverDiscountYr2;
    protected double basicTPPDCoverDiscountYr3;

    /**
     * This returns the field itself, so a caller that adds or removes entries changes the list
     * held by this response. It returns null when the field was never assigned.
     */
    public List<AddonCoverDtls> getAddonCoverRsLst() {
        return addonCoverRsLst;
    }

    public double getAntiTheftDeviceDiscountRateYr1() {
        return antiTheftDeviceDiscountRateYr1;
    }

    public double getAntiTheftDeviceDiscountRateYr2() {
        return antiTheftDeviceDiscountRateYr2;
    }

    public double getAntiTheftDeviceDiscountRateYr3() {
        return antiTheftDeviceDiscountRateYr3;
    }

    public double getAntiTheftDeviceDiscountValueYr1() {
        return antiTheftDeviceDiscountValueYr1;
    }

    public double getAntiTheftDeviceDiscountValueYr2() {
        return antiTheftDeviceDiscountValueYr2;
    }

    public double getAntiTheftDeviceDiscountValueYr3() {
        return antiTheftDeviceDiscountValueYr3;
    }

    public double getAntiTheftDeviceDiscountYr1() {
        return antiTheftDeviceDiscountYr1;
    }

    public double getAntiTheftDeviceDiscountYr2() {
        return antiTheftDeviceDiscountYr2;
    }

    public double getAntiTheftDeviceDiscountYr3() {
        return antiTheftDeviceDiscountYr3;
    }

    public double getAutomobileAssociationMemberDiscountRateYr1() {
        return automobileAssociationMemberDiscountRateYr1;
    }

    public double getAutomobileAssociationMemberDiscountRateYr2() {
        return automobileAssociationMemberDiscountRateYr2;
    }

    public double getAutomobileAssociationMemberDiscountRateYr3() {
        return automobileAssociationMemberDiscountRateYr3;
    }

    public double getAutomobileAssociationMemberDiscountValueYr1() {
        return automobileAssociationMemberDiscountValueYr1;
    }

    public double getAutomobileAssociationMemberDiscountValueYr2() {
        return automobileAssociationMemberDiscountValueYr2;
    }

    public double getAutomobileAssociationMemberDiscountValueYr3() {
        return automobileAssociationMemberDiscountValueYr3;
    }

    public double getAutomobileAssociationMemberDiscountYr1() {
        return automobileAssociationMemberDiscountYr1;
    }

    public double getAutomobileAssociationMemberDiscountYr2() {
        return automobileAssociationMemberDiscountYr2;
    }

    public double getAutomobileAssociationMemberDiscountYr3() {
        return automobileAssociationMemberDiscountYr3;
    }

    public double getBasicODCalcPremiumYr1() {
        return basicODCalcPremiumYr1;
    }

    public double getBasicODCalcPremiumYr2() {
        return basicODCalcPremiumYr2;
    }

    public double getBasicODCalcPremiumYr3() {
        return basicODCalcPremiumYr3;
    }

    public double getBasicODPremiumRateYr1() {
        return basicODPremiumRateYr1;
    }

    public double getBasicODPremiumRateYr2() {
        return basicODPremiumRateYr2;
    }

    public double getBasicODPremiumRateYr3() {
        return basicODPremiumRateYr3;
    }

    public double getBasicODPremiumValueYr1() {
        return basicODPremiumValueYr1;
    }

    public double getBasicODPremiumValueYr2() {
        return basicODPremiumValueYr2;
    }

    public double getBasicODPremiumValueYr3() {
        return basicODPremiumValueYr3;
    }

    public double getBasicTPPDCoverDiscountYr1() {
        return basicTPPDCoverDiscountYr1;
    }

    public double getBasicTPPDCoverDiscountYr2() {
        return basicTPPDCoverDiscountYr2;
    }

    public double getBasicTPPDCoverDiscountYr3() {
        return basicTPPDCoverDiscountYr3;
    }

    public double getBasicTPPremiumYr1() {
        return basicTPPremiumYr1;
    }

    public double getBasicTPPremiumYr2() {
        return basicTPPremiumYr2;
    }

    public double getBasicTPPremiumYr3() {
        return basicTPPremiumYr3;
    }

    public double getC2OdFixedRate() {
        return c2OdFixedRate;
    }

    /**
     * This reads a field declared further down. Java resolves fields the same way whatever their
     * order, so moving declarations does not change what the getter returns. Under JavaBeans
     * naming rules the property stays "CGST", because the first two letters after "get" are both
     * capitals.
     */
    public double getCGST() {
        return CGST;
    }

    public double getCessPremium() {
        return cessPremium;
    }

    public double getCessRate() {
        return cessRate;
    }

    public double getChargerLiabilityProtectionCoverPremiumValue() {
        return chargerLiabilityProtectionCoverPremiumValue;
    }

    public double getCngtpPremiumYr1() {
        return cngtpPremiumYr1;
    }

    public double getCngtpPremiumYr2() {
        return cngtpPremiumYr2;
    }

    public double getCngtpPremiumYr3() {
        return cngtpPremiumYr3;
    }

    public double getCommercialVehiclePremiumRateYr1() {
        return commercialVehiclePremiumRateYr1;
    }

    public double getCommercialVehiclePremiumRateYr2() {
        return commercialVehiclePremiumRateYr2;
    }

    public double getCommercialVehiclePremiumRateYr3() {
        return commercialVehiclePremiumRateYr3;
    }

    public double getCommercialVehiclePremiumValueYr1() {
        return commercialVehiclePremiumValueYr1;
    }

    public double getCommercialVehiclePremiumValueYr2() {
        return commercialVehiclePremiumValueYr2;
    }

    public double getCommercialVehiclePremiumValueYr3() {
        return commercialVehiclePremiumValueYr3;
    }

    public double getCommercialVehiclePremiumYr1() {
        return commercialVehiclePremiumYr1;
    }

    public double getCommercialVehiclePremiumYr2() {
        return commercialVehiclePremiumYr2;
    }

    public double getCommercialVehiclePremiumYr3() {
        return commercialVehiclePremiumYr3;
    }

    public double getCommercialVehicleTPPremiumYr1() {
        return commercialVehicleTPPremiumYr1;
    }

    public double getCommercialVehicleTPPremiumYr2() {
        return commercialVehicleTPPremiumYr2;
    }

    public double getCommercialVehicleTPPremiumYr3() {
        return commercialVehicleTPPremiumYr3;
    }

    public double getCommercialVehicleTPRateYr1() {
        return commercialVehicleTPRateYr1;
    }

    public double getCommercialVehicleTPRateYr2() {
        return commercialVehicleTPRateYr2;
    }

    public double getCommercialVehicleTPRateYr3() {
        return commercialVehicleTPRateYr3;
    }

    public double getCommercialVehicleTPValueYr1() {
        return commercialVehicleTPValueYr1;
    }

    public double getCommercialVehicleTPValueYr2() {
        return commercialVehicleTPValueYr2;
    }

    public double getCommercialVehicleTPValueYr3() {
        return commercialVehicleTPValueYr3;
    }

    public double getConsumablePremiumValue() {
        return consumablePremiumValue;
    }

    public double getDamageToChargerPremiumValue() {
        return damageToChargerPremiumValue;
    }

    public double getDamageToPropertyPremiumValue() {
        return damageToPropertyPremiumValue;
    }

    public double getDepricationPremiumValue() {
        return depricationPremiumValue;
    }

    public double getDiscountCoversPremiumYr1() {
        return discountCoversPremiumYr1;
    }

    public double getDiscountCoversPremiumYr2() {
        return discountCoversPremiumYr2;
    }

    public double getDiscountCoversPremiumYr3() {
        return discountCoversPremiumYr3;
    }

    public double getDrivingTuitionTPPremiumYr1() {
        return drivingTuitionTPPremiumYr1;
    }

    public double getDrivingTuitionTPPremiumYr2() {
        return drivingTuitionTPPremiumYr2;
    }

    public double getDrivingTuitionTPPremiumYr3() {
        return drivingTuitionTPPremiumYr3;
    }

    public double getDrivingTuitionTPRateYr1() {
        return drivingTuitionTPRateYr1;
    }

    public double getDrivingTuitionTPRateYr2() {
        return drivingTuitionTPRateYr2;
    }

    public double getDrivingTuitionTPRateYr3() {
        return drivingTuitionTPRateYr3;
    }

    public double getDrivingTuitionTPValueYr1() {
        return drivingTuitionTPValueYr1;
    }

    public double getDrivingTuitionTPValueYr2() {
        return drivingTuitionTPValueYr2;
    }

    public double getDrivingTuitionTPValueYr3() {
        return drivingTuitionTPValueYr3;
    }

    public double getDrivingTutionODPremiumRateYr1() {
        return drivingTutionODPremiumRateYr1;
    }

    public double getDrivingTutionODPremiumRateYr2() {
        return drivingTutionODPremiumRateYr2;
    }

    public double getDrivingTutionODPremiumRateYr3() {
        return drivingTutionODPremiumRateYr3;
    }

    public double getDrivingTutionODPremiumValueYr1() {
        return drivingTutionODPremiumValueYr1;
    }

    public double getDrivingTutionODPremiumValueYr2() {
        return drivingTutionODPremiumValueYr2;
    }

    public double getDrivingTutionODPremiumValueYr3() {
        return drivingTutionODPremiumValueYr3;
    }

    public double getDrivingTutionPremiumYr1() {
        return drivingTutionPremiumYr1;
    }

    public double getDrivingTutionPremiumYr2() {
        return drivingTutionPremiumYr2;
    }

    /**
     * These fields are declared after the getters that read them. The order matters to Java only
     * for field initializers, and none are used here.
     */
    protected double CGST;
    protected double cessPremium;
    protected double cessRate;
    protected double totalNcbPremium;

    /**
     * The cngtp amounts follow the same Yr1 to Yr3 split as the groups above and default to 0.0
     * until assigned.
     */
    protected double cngtpPremiumYr1;
    protected double cngtpPremiumYr2;
    protected double cngtpPremiumYr3;

    protected double totalHighTonnageLoadingPremium;
    protected double totalPremiumPayable;
    protected double totalMotorizedThreeWheeledVehicleDiscount;
    protected double totalVintageCarDiscount;
    protected double totalVintageCarTPDiscount;
    protected double totalVehicleConfinedToOwnPremisesDiscount;
    protected double totalVehicleConfinedToOwnPremisesTPDiscount;
    protected double totalVehicleConfinedToSiteDiscount;

    /**
     * The totalOfTotal fields have no year suffix. The 1, 2 and 3 endings pair by name with the
     * numbered totalODCalcPremium and totalODPremium groups above.
     */
    protected double totalOfTotalODCalcPremium;
    protected double totalOfTotalODCalcPremium1;
    protected double totalOfTotalODCalcPremium2;
    protected double totalOfTotalODCalcPremium3;

    protected double totalOfTotalODPremium;
    protected double totalOfTotalODPremium1;
    protected double totalOfTotalODPremium2;
    protected double totalOfTotalAddOnCoverPremium;
    protected double totalOfSubTotalTP1;
    protected double totalOfSubTotalTP2;

    protected double totalOfTotalAdditionalCoversTPPremium;
    protected double totalOfTotalBasicTP;

    protected double totalOfTotalTPPremium;
    protected double totalPostDeductionOfDiscount;
    protected double totalPremiumAfterTPPDCoverDiscount;

}
