package mobile.quick.quote.model;

// Holds the fields for many premium and discount totals,
// along with the setters that store a value into each one.
public class PremiumCalculationResponse {

    /**
     * Every total is a primitive double, so a field whose setter is never called reads 0.0. That
     * value cannot be told apart from a total that was really computed as zero.
     */
    protected double totalTheftCoveragePremium;
    /**
     * The fields are protected, so subclasses and classes in this package can assign them
     * directly. The setters do nothing beyond assignment, so both routes give the same result.
     */
    protected double totalNonElectricalAccPremium;
    protected double totalElectricalAccPremium;
    /**
     * The net OD total is stored only, and is not computed from the accessory, NCB or loading
     * fields around it.
     */
    protected double totalNetODPremium;
    /**
     * The NCB total carries no sign rule, just like the discount fields.
     */
    protected double totalNcbPremium;
    protected double totalTrailerAccPremium;
    protected double totalLossOfAccPremium;
    /**
     * This field is independent of totalNcbPremium on line 12. Setting one leaves the other at its
     * last value.
     */
    protected double totalMultiYearNcbDeltaRatePremium;
    protected double totalInbuiltBiFuelKitAccPremium;
    protected double totalExternalBiFuelKitAccPremium;
    /**
     * The quick quote year 1 OD total is a different field from totalODPremiumYr1 on line 21.
     * Writing either one leaves the other at its earlier value.
     */
    protected double totalODPremiumQuickQuoteYr1;
    protected double totalTPPremiumYr1;
    protected double totalBasicTPYr1;
    protected double totalODPremiumYr1;
    protected double totalCNGTPPremium;
    protected double totalGeoExtensionPremium;
    /**
     * The trailer TP total is separate from totalTrailerAccPremium on line 13.
     */
    protected double totalTrailerTPPremium;
    protected double totalExtensionForRacingPremium;
    protected double totalPaCoverToOwnerDriverTPPremium;
    protected double totalExtensionRallyCoverPremium;
    protected double totalPaCoverToPaidDriverTPPremium;
    protected double totalPaCoverToUnnamedPassengerTPPremium;
    /**
     * Despite its name, this field holds the value passed in, and nothing here marks it as a
     * deduction.
     */
    protected double totalDiscountCoversPremium;
    protected double totalPaCoverToNamedPassengerTPPremium;
    protected double totalDrivingTuitionTPPremium;
    protected double totalIndemnityToHirerPremium;
    protected double totalSurchargePremium;
    protected double totalImt23Premium;
    protected double totalImportedVehiclePremium;
    protected double totalSideCarPremium;
    protected double totalFibreGlassPremium;
    protected double totalOverturningLoadingPremium;
    /**
     * The geo extension TP total is separate from totalGeoExtensionPremium on line 23.
     */
    protected double totalGeoExtensionTPPremium;
    protected double totalHighTonnageLoadingPremium;
    protected double totalCommercialVehiclePremium;
    protected double totalPaCoverToPillionPassengerTPPremium;
    /**
     * Discount fields carry no sign rule. Whether a discount is stored as a positive amount or a
     * negative one is the caller's choice, and any sum built from these fields must use the same
     * choice.
     */
    protected double totalMotorizedThreeWheeledVehicleDiscount;
    protected double totalSpeciallyDesignedVehicleDiscount;
    /**
     * The commercial vehicle TP total is separate from totalCommercialVehiclePremium on line 42.
     */
    protected double totalCommercialVehicleTPPremium;

    /**
     * The TP fields from here on share their wording with other fields: racing on line 25, hirer
     * on line 33, and basic TP on lines 20 and 64 to 65. Each pair stays independent, and setting
     * one leaves its partner unchanged.
     */
    protected double totalExtensionForRacingTPPremium;
    /**
     * totalDrivingTutionPremium and totalDrivingTuitionTPPremium on line 32 are two separate
     * fields. Each setter writes only its own, so a reader of one never sees a value stored in the
     * other.
     */
    protected double totalDrivingTutionPremium;
    protected double totalIndemnityToHirerTPPremium;
    /**
     * The basic TP total is separate from totalOfTotalBasicTP on line 89 and from the per-year
     * basic TP fields.
     */
    protected double totalBasicTPPremium;
    protected double totalBasicTPPDCoverDiscount;
    /**
     * The side car discount is separate from totalSideCarPremium on line 37. Each holds its own
     * value, with no netting between them.
     */
    protected double totalSideCarDiscount;
    protected double totalLegalLiabToEmployeeTPPremium;
    protected double totalLegalLiabToUnnamedPassengersTPPremium;
    /**
     * totalPremiumPayable is never recalculated here. A caller that changes any component total
     * must also set this field, or the two disagree.
     */
    protected double totalPremiumPayable;
    /**
     * The Yr1, Yr2 and Yr3 suffixes form one field per year. Each year is set on its own, so a
     * single-year quote leaves the Yr2 and Yr3 fields at 0.0.
     */
    protected double totalODCalcPremiumYr1;
    protected double totalODCalcPremiumYr2;
    protected double totalODCalcPremiumYr3;
    protected double totalTPPremiumYr2;
    protected double totalTPPremiumYr3;
    protected double totalODPremiumYr2;
    protected double totalODPremiumYr3;
    protected double totalBasicTPYr2;
    protected double totalBasicTPYr3;
    /**
     * This total after discounts is stored separately from totalPremiumPayable on line 56. Nothing
     * keeps the two fields in step.
     */
    protected double totalPostDeductionOfDiscount;
    /**
     * This total is stored only and is not computed from totalBasicTPPDCoverDiscount on line 52.
     */
    protected double totalPremiumAfterTPPDCoverDiscount;
    protected double totalLegalLiabToFarePayingTPPremium;
    protected double totalLegalLiabToNonFarePayingTPPremium;
    protected double totalLegalLiabToPaidDriverTPPremium;
    protected double totalLegalLiabToPassengersTPPremium;
    protected double totalLegalLiabToSoldiersTPPremium;
    /**
     * The digits 1, 2 and 3 after Premium form separate numbered sets, each with its own per-year
     * fields. For example, totalODCalcPremium1Yr2 and totalODCalcPremium2Yr2 never share a value.
     */
    protected double totalODCalcPremium1Yr1;
    protected double totalODPremium1Yr1;
    protected double totalODCalcPremium1Yr2;
    protected double totalODCalcPremium1Yr3;
    protected double totalODPremium1Yr2;
    protected double totalODPremium1Yr3;
    protected double totalODCalcPremium2Yr1;
    protected double totalODPremium2Yr1;
    protected double totalODCalcPremium2Yr2;
    protected double totalODCalcPremium2Yr3;
    protected double totalODPremium2Yr2;
    protected double totalODPremium2Yr3;
    protected double totalODCalcPremium3Yr1;
    protected double totalODCalcPremium3Yr2;
    protected double totalODCalcPremium3Yr3;
    /**
     * This passenger liability total is distinct from the passengers total on line 71 and the
     * unnamed passengers total on line 55.
     */
    protected double totalLegalLiabToPassengersExcludingEmployeesTPPremium;
    /**
     * The totalOf fields are stored, not derived. For example, setting totalODPremium1Yr1 to 100,
     * Yr2 to 90 and Yr3 to 80 leaves totalOfTotalODPremium1 at whatever was last passed to its
     * setter. It holds 270 only if the caller sets 270.
     */
    protected double totalOfTotalBasicTP;
    protected double totalOfTotalODPremium1;
    protected double totalOfTotalODPremium2;
    protected double totalOfTotalODCalcPremium1;
    protected double totalOfTotalODCalcPremium2;
    protected double totalOfTotalODCalcPremium3;
    protected double totalOfTotalODPremium;
    protected double totalOfTotalTPPremium;
    protected double totalOfTotalODCalcPremium;
    protected double totalOfSubTotalTP1;
    protected double totalOfSubTotalTP2;
    protected double totalOfTotalAddOnCoverPremium;
    protected double totalOfTotalAdditionalCoversTPPremium;

    /**
     * Each setter stores its argument unchanged, with no check. Negative amounts, NaN and
     * infinities are all accepted, and a NaN in any component turns every sum that includes it
     * into NaN.
     */
    public void setTotalBasicTPPDCoverDiscount(double totalBasicTPPDCoverDiscount) {
        this.totalBasicTPPDCoverDiscount = totalBasicTPPDCoverDiscount;
    }

    public void setTotalBasicTPPremium(double totalBasicTPPremium) {
        this.totalBasicTPPremium = totalBasicTPPremium;
    }

    public void setTotalBasicTPYr1(double totalBasicTPYr1) {
        this.totalBasicTPYr1 = totalBasicTPYr1;
    }

    public void setTotalBasicTPYr2(double totalBasicTPYr2) {
        this.totalBasicTPYr2 = totalBasicTPYr2;
    }

    public void setTotalBasicTPYr3(double totalBasicTPYr3) {
        this.totalBasicTPYr3 = totalBasicTPYr3;
    }

    public void setTotalCNGTPPremium(double totalCNGTPPremium) {
        this.totalCNGTPPremium = totalCNGTPPremium;
    }

    public void setTotalCommercialVehiclePremium(double totalCommercialVehiclePremium) {
        this.totalCommercialVehiclePremium = totalCommercialVehiclePremium;
    }

    public void setTotalCommercialVehicleTPPremium(double totalCommercialVehicleTPPremium) {
        this.totalCommercialVehicleTPPremium = totalCommercialVehicleTPPremium;
    }

    public void setTotalDiscountCoversPremium(double totalDiscountCoversPremium) {
        this.totalDiscountCoversPremium = totalDiscountCoversPremium;
    }

    /**
     * This setter writes only totalDrivingTuitionTPPremium. Any value stored with
     * setTotalDrivingTutionPremium stays as it was.
     */
    public void setTotalDrivingTuitionTPPremium(double totalDrivingTuitionTPPremium) {
        this.totalDrivingTuitionTPPremium = totalDrivingTuitionTPPremium;
    }

    /**
     * This setter writes only totalDrivingTutionPremium, never the TP field spelled Tuition.
     */
    public void setTotalDrivingTutionPremium(double totalDrivingTutionPremium) {
        this.totalDrivingTutionPremium = totalDrivingTutionPremium;
    }

    public void setTotalElectricalAccPremium(double totalElectricalAccPremium) {
        this.totalElectricalAccPremium = totalElectricalAccPremium;
    }

    public void setTotalExtensionForRacingPremium(double totalExtensionForRacingPremium) {
        this.totalExtensionForRacingPremium = totalExtensionForRacingPremium;
    }

    public void setTotalExtensionForRacingTPPremium(double totalExtensionForRacingTPPremium) {
        this.totalExtensionForRacingTPPremium = totalExtensionForRacingTPPremium;
    }

    public void setTotalExtensionRallyCoverPremium(double totalExtensionRallyCoverPremium) {
        this.totalExtensionRallyCoverPremium = totalExtensionRallyCoverPremium;
    }

    public void setTotalExternalBiFuelKitAccPremium(double totalExternalBiFuelKitAccPremium) {
        this.totalExternalBiFuelKitAccPremium = totalExternalBiFuelKitAccPremium;
    }

    public void setTotalFibreGlassPremium(double totalFibreGlassPremium) {
        this.totalFibreGlassPremium = totalFibreGlassPremium;
    }

    public void setTotalGeoExtensionPremium(double totalGeoExtensionPremium) {
        this.totalGeoExtensionPremium = totalGeoExtensionPremium;
    }

    public void setTotalGeoExtensionTPPremium(double totalGeoExtensionTPPremium) {
        this.totalGeoExtensionTPPremium = totalGeoExtensionTPPremium;
    }

    public void setTotalHighTonnageLoadingPremium(double totalHighTonnageLoadingPremium) {
        this.totalHighTonnageLoadingPremium = totalHighTonnageLoadingPremium;
    }

    public void setTotalImportedVehiclePremium(double totalImportedVehiclePremium) {
        this.totalImportedVehiclePremium = totalImportedVehiclePremium;
    }

    public void setTotalImt23Premium(double totalImt23Premium) {
        this.totalImt23Premium = totalImt23Premium;
    }

    public void setTotalInbuiltBiFuelKitAccPremium(double totalInbuiltBiFuelKitAccPremium) {
        this.totalInbuiltBiFuelKitAccPremium = totalInbuiltBiFuelKitAccPremium;
    }

    public void setTotalIndemnityToHirerPremium(double totalIndemnityToHirerPremium) {
        this.totalIndemnityToHirerPremium = totalIndemnityToHirerPremium;
    }

    public void setTotalIndemnityToHirerTPPremium(double totalIndemnityToHirerTPPremium) {
        this.totalIndemnityToHirerTPPremium = totalIndemnityToHirerTPPremium;
    }

    public void setTotalLegalLiabToEmployeeTPPremium(double totalLegalLiabToEmployeeTPPremium) {
        this.totalLegalLiabToEmployeeTPPremium = totalLegalLiabToEmployeeTPPremium;
    }

    public void setTotalLegalLiabToFarePayingTPPremium(double totalLegalLiabToFarePayingTPPremium) {
        this.totalLegalLiabToFarePayingTPPremium = totalLegalLiabToFarePayingTPPremium;
    }

    public void setTotalLegalLiabToNonFarePayingTPPremium(double totalLegalLiabToNonFarePayingTPPremium) {
        this.totalLegalLiabToNonFarePayingTPPremium = totalLegalLiabToNonFarePayingTPPremium;
    }

    public void setTotalLegalLiabToPaidDriverTPPremium(double totalLegalLiabToPaidDriverTPPremium) {
        this.totalLegalLiabToPaidDriverTPPremium = totalLegalLiabToPaidDriverTPPremium;
    }

    public void setTotalLegalLiabToPassengersExcludingEmployeesTPPremium(double totalLegalLiabToPassengersExcludingEmployeesTPPremium) {
        this.totalLegalLiabToPassengersExcludingEmployeesTPPremium = totalLegalLiabToPassengersExcludingEmployeesTPPremium;
    }

    public void setTotalLegalLiabToPassengersTPPremium(double totalLegalLiabToPassengersTPPremium) {
        this.totalLegalLiabToPassengersTPPremium = totalLegalLiabToPassengersTPPremium;
    }

    public void setTotalLegalLiabToSoldiersTPPremium(double totalLegalLiabToSoldiersTPPremium) {
        this.totalLegalLiabToSoldiersTPPremium = totalLegalLiabToSoldiersTPPremium;
    }

    public void setTotalLegalLiabToUnnamedPassengersTPPremium(double totalLegalLiabToUnnamedPassengersTPPremium) {
        this.totalLegalLiabToUnnamedPassengersTPPremium = totalLegalLiabToUnnamedPassengersTPPremium;
    }

    public void setTotalLossOfAccPremium(double totalLossOfAccPremium) {
        this.totalLossOfAccPremium = totalLossOfAccPremium;
    }

    public void setTotalMotorizedThreeWheeledVehicleDiscount(double totalMotorizedThreeWheeledVehicleDiscount) {
        this.totalMotorizedThreeWheeledVehicleDiscount = totalMotorizedThreeWheeledVehicleDiscount;
    }

    public void setTotalMultiYearNcbDeltaRatePremium(double totalMultiYearNcbDeltaRatePremium) {
        this.totalMultiYearNcbDeltaRatePremium = totalMultiYearNcbDeltaRatePremium;
    }

    public void setTotalNcbPremium(double totalNcbPremium) {
        this.totalNcbPremium = totalNcbPremium;
    }

    public void setTotalNetODPremium(double totalNetODPremium) {
        this.totalNetODPremium = totalNetODPremium;
    }

    public void setTotalNonElectricalAccPremium(double totalNonElectricalAccPremium) {
        this.totalNonElectricalAccPremium = totalNonElectricalAccPremium;
    }

    public void setTotalODCalcPremium1Yr1(double totalODCalcPremium1Yr1) {
        this.totalODCalcPremium1Yr1 = totalODCalcPremium1Yr1;
    }

    public void setTotalODCalcPremium1Yr2(double totalODCalcPremium1Yr2) {
        this.totalODCalcPremium1Yr2 = totalODCalcPremium1Yr2;
    }

    public void setTotalODCalcPremium1Yr3(double totalODCalcPremium1Yr3) {
        this.totalODCalcPremium1Yr3 = totalODCalcPremium1Yr3;
    }

    public void setTotalODCalcPremium2Yr1(double totalODCalcPremium2Yr1) {
        this.totalODCalcPremium2Yr1 = totalODCalcPremium2Yr1;
    }

    public void setTotalODCalcPremium2Yr2(double totalODCalcPremium2Yr2) {
        this.totalODCalcPremium2Yr2 = totalODCalcPremium2Yr2;
    }

    public void setTotalODCalcPremium2Yr3(double totalODCalcPremium2Yr3) {
        this.totalODCalcPremium2Yr3 = totalODCalcPremium2Yr3;
    }

    public void setTotalODCalcPremium3Yr1(double totalODCalcPremium3Yr1) {
        this.totalODCalcPremium3Yr1 = totalODCalcPremium3Yr1;
    }

    public void setTotalODCalcPremium3Yr2(double totalODCalcPremium3Yr2) {
        this.totalODCalcPremium3Yr2 = totalODCalcPremium3Yr2;
    }

    public void setTotalODCalcPremium3Yr3(double totalODCalcPremium3Yr3) {
        this.totalODCalcPremium3Yr3 = totalODCalcPremium3Yr3;
    }

    public void setTotalODCalcPremiumYr1(double totalODCalcPremiumYr1) {
        this.totalODCalcPremiumYr1 = totalODCalcPremiumYr1;
    }

    public void setTotalODCalcPremiumYr2(double totalODCalcPremiumYr2) {
        this.totalODCalcPremiumYr2 = totalODCalcPremiumYr2;
    }

    public void setTotalODCalcPremiumYr3(double totalODCalcPremiumYr3) {
        this.totalODCalcPremiumYr3 = totalODCalcPremiumYr3;
    }

    public void setTotalODPremium1Yr1(double totalODPremium1Yr1) {
        this.totalODPremium1Yr1 = totalODPremium1Yr1;
    }

    public void setTotalODPremium1Yr2(double totalODPremium1Yr2) {
        this.totalODPremium1Yr2 = totalODPremium1Yr2;
    }

    public void setTotalODPremium1Yr3(double totalODPremium1Yr3) {
        this.totalODPremium1Yr3 = totalODPremium1Yr3;
    }

    public void setTotalODPremium2Yr1(double totalODPremium2Yr1) {
        this.totalODPremium2Yr1 = totalODPremium2Yr1;
    }

    public void setTotalODPremium2Yr2(double totalODPremium2Yr2) {
        this.totalODPremium2Yr2 = totalODPremium2Yr2;
    }

    public void setTotalODPremium2Yr3(double totalODPremium2Yr3) {
        this.totalODPremium2Yr3 = totalODPremium2Yr3;
    }

    /**
     * This setter is separate from setTotalODPremiumYr1, so the quick quote figure and the year 1
     * figure can differ.
     */
    public void setTotalODPremiumQuickQuoteYr1(double totalODPremiumQuickQuoteYr1) {
        this.totalODPremiumQuickQuoteYr1 = totalODPremiumQuickQuoteYr1;
    }

    public void setTotalODPremiumYr1(double totalODPremiumYr1) {
        this.totalODPremiumYr1 = totalODPremiumYr1;
    }

    public void setTotalODPremiumYr2(double totalODPremiumYr2) {
        this.totalODPremiumYr2 = totalODPremiumYr2;
    }

    public void setTotalODPremiumYr3(double totalODPremiumYr3) {
        this.totalODPremiumYr3 = totalODPremiumYr3;
    }

    /**
     * The two TP subtotals are stored one at a time. Neither is derived from the other or from the
     * TP component fields.
     */
    public void setTotalOfSubTotalTP1(double totalOfSubTotalTP1) {
        this.totalOfSubTotalTP1 = totalOfSubTotalTP1;
    }

    public void setTotalOfSubTotalTP2(double totalOfSubTotalTP2) {
        this.totalOfSubTotalTP2 = totalOfSubTotalTP2;
    }

    public void setTotalOfTotalAddOnCoverPremium(double totalOfTotalAddOnCoverPremium) {
        this.totalOfTotalAddOnCoverPremium = totalOfTotalAddOnCoverPremium;
    }

    public void setTotalOfTotalAdditionalCoversTPPremium(double totalOfTotalAdditionalCoversTPPremium) {
        this.totalOfTotalAdditionalCoversTPPremium = totalOfTotalAdditionalCoversTPPremium;
    }

    /**
     * This stores the aggregate as given. The three basic TP year fields set on lines 111 to 120
     * are not summed into it.
     */
    public void setTotalOfTotalBasicTP(double totalOfTotalBasicTP) {
        this.totalOfTotalBasicTP = totalOfTotalBasicTP;
    }

    /**
     * This aggregate is independent of totalOfTotalODCalcPremium1, 2 and 3, which have their own
     * setters.
     */
    public void setTotalOfTotalODCalcPremium(double totalOfTotalODCalcPremium) {
        this.totalOfTotalODCalcPremium = totalOfTotalODCalcPremium;
    }

    public void setTotalOfTotalODCalcPremium1(double totalOfTotalODCalcPremium1) {
        this.totalOfTotalODCalcPremium1 = totalOfTotalODCalcPremium1;
    }

    public void setTotalOfTotalODCalcPremium2(double totalOfTotalODCalcPremium2) {
        this.totalOfTotalODCalcPremium2 = totalOfTotalODCalcPremium2;
    }

    public void setTotalOfTotalODCalcPremium3(double totalOfTotalODCalcPremium3) {
        this.totalOfTotalODCalcPremium3 = totalOfTotalODCalcPremium3;
    }

    /**
     * Setting this aggregate does not touch totalOfTotalODPremium1 or totalOfTotalODPremium2, and
     * setting those does not touch this one.
     */
    public void setTotalOfTotalODPremium(double totalOfTotalODPremium) {
        this.totalOfTotalODPremium = totalOfTotalODPremium;
    }

    public void setTotalOfTotalODPremium1(double totalOfTotalODPremium1) {
        this.totalOfTotalODPremium1 = totalOfTotalODPremium1;
    }

    public void setTotalOfTotalODPremium2(double totalOfTotalODPremium2) {
        this.totalOfTotalODPremium2 = totalOfTotalODPremium2;
    }

    /**
     * This aggregate is not derived from totalTPPremiumYr1 to Yr3 or from the subtotal fields on
     * lines 98 to 99.
     */
    public void setTotalOfTotalTPPremium(double totalOfTotalTPPremium) {
        this.totalOfTotalTPPremium = totalOfTotalTPPremium;
    }

    public void setTotalOverturningLoadingPremium(double totalOverturningLoadingPremium) {
        this.totalOverturningLoadingPremium = totalOverturningLoadingPremium;
    }

    public void setTotalPaCoverToNamedPassengerTPPremium(double totalPaCoverToNamedPassengerTPPremium) {
        this.totalPaCoverToNamedPassengerTPPremium = totalPaCoverToNamedPassengerTPPremium;
    }

    public void setTotalPaCoverToOwnerDriverTPPremium(double totalPaCoverToOwnerDriverTPPremium) {
        this.totalPaCoverToOwnerDriverTPPremium = totalPaCoverToOwnerDriverTPPremium;
    }

    public void setTotalPaCoverToPaidDriverTPPremium(double totalPaCoverToPaidDriverTPPremium) {
        this.totalPaCoverToPaidDriverTPPremium = totalPaCoverToPaidDriverTPPremium;
    }

    public void setTotalPaCoverToPillionPassengerTPPremium(double totalPaCoverToPillionPassengerTPPremium) {
        this.totalPaCoverToPillionPassengerTPPremium = totalPaCoverToPillionPassengerTPPremium;
    }

    public void setTotalPaCoverToUnnamedPassengerTPPremium(double totalPaCoverToUnnamedPassengerTPPremium) {
        this.totalPaCoverToUnnamedPassengerTPPremium = totalPaCoverToUnnamedPassengerTPPremium;
    }

    public void setTotalPostDeductionOfDiscount(double totalPostDeductionOfDiscount) {
        this.totalPostDeductionOfDiscount = totalPostDeductionOfDiscount;
    }

    public void setTotalPremiumAfterTPPDCoverDiscount(double totalPremiumAfterTPPDCoverDiscount) {
        this.totalPremiumAfterTPPDCoverDiscount = totalPremiumAfterTPPDCoverDiscount;
    }

    /**
     * Doubles cannot hold most decimal fractions exactly. For example, 0.1 + 0.2 gives
     * 0.30000000000000004, so comparing a component sum with the stored payable using == can fail.
     * Rounding to the currency's smallest unit first avoids this.
     */
    public void setTotalPremiumPayable(double totalPremiumPayable) {
        this.totalPremiumPayable = totalPremiumPayable;
    }

    public void setTotalSideCarDiscount(double totalSideCarDiscount) {
        this.totalSideCarDiscount = totalSideCarDiscount;
    }

    public void setTotalSideCarPremium(double totalSideCarPremium) {
        this.totalSideCarPremium = totalSideCarPremium;
    }

    public void setTotalSpeciallyDesignedVehicleDiscount(double totalSpeciallyDesignedVehicleDiscount) {
        this.totalSpeciallyDesignedVehicleDiscount = totalSpeciallyDesignedVehicleDiscount;
    }

    public void setTotalSurchargePremium(double totalSurchargePremium) {
        this.totalSurchargePremium = totalSurchargePremium;
    }

    public void setTotalTPPremiumYr1(double totalTPPremiumYr1) {
        this.totalTPPremiumYr1 = totalTPPremiumYr1;
    }

    public void setTotalTPPremiumYr2(double totalTPPremiumYr2) {
        this.totalTPPremiumYr2 = totalTPPremiumYr2;
    }

    public void setTotalTPPremiumYr3(double totalTPPremiumYr3) {
        this.totalTPPremiumYr3 = totalTPPremiumYr3;
    }

    public void setTotalTheftCoveragePremium(double totalTheftCoveragePremium) {
        this.totalTheftCoveragePremium = totalTheftCoveragePremium;
    }

    public void setTotalTrailerAccPremium(double totalTrailerAccPremium) {
        this.totalTrailerAccPremium = totalTrailerAccPremium;
    }

    public void setTotalTrailerTPPremium(double totalTrailerTPPremium) {
        this.totalTrailerTPPremium = totalTrailerTPPremium;
    }
}
