package mobile.quick.quote.model;

import java.util.List;

/*
 * Response model holding the premium, discount, rate, tax and error values of a quote.
 */
public class PremiumCalculationResponse {

	/**
	 * Every field is protected, so subclasses and classes in the same package read and write it
	 * directly; nothing here checks the values it receives. Until a value is assigned, the double
	 * and int fields hold 0 and the String and List fields hold null.
	 */
	protected String              imdCode;
    /**
     * Most amounts come as three fields ending Yr1, Yr2 and Yr3. Each one is set and read
     * separately, so code that handles one year has to handle the matching suffix for the other
     * two, or those years keep their default of 0.0.
     */
    protected double              sideCarPremiumYr1;
    protected double              sideCarPremiumYr2;
    protected double              sideCarPremiumYr3;
    protected String			  requestId;
   
   
    /**
     * The Premium, Rate and Value fields of one cover are separate fields. Nothing in this class
     * derives one from another or keeps them consistent.
     */
    protected double imt23PremiumYr1;
    protected double imt23PremiumYr2;
    protected double imt23PremiumYr3;
    protected double imt23PremiumRateYr1;
    protected double imt23PremiumRateYr2;
    protected double imt23PremiumRateYr3;
    protected double imt23PremiumValueYr1;
    protected double imt23PremiumValueYr2;
    protected double imt23PremiumValueYr3;
    protected double sideCarPremiumRateYr1;
    protected double sideCarPremiumRateYr2;
    protected double sideCarPremiumRateYr3;
    protected double sideCarPremiumValueYr1;
    protected double sideCarPremiumValueYr2;
    protected double sideCarPremiumValueYr3;
    protected double serviceTaxRate;
    protected double swachhBharatRate;
    protected double krishiKalyanRate;
    protected double cessRate;
    /**
     * odRate, netPremium and the tax fields that follow have no year suffix and hold one value
     * each, unlike the per-year sets around them.
     */
    protected double odRate;
    /**
     * netPremium is a different field from netPremiumYr1, netPremiumYr2 and netPremiumYr3. Setting
     * one leaves the others unchanged.
     */
    protected double netPremium;
    protected double swachhBharatCess;
    protected double krishiKalyanCess;
    protected double cessPremium;
    protected double serviceTax;
    /**
     * The four tax amounts are independent fields. A quote that uses only some of them leaves the
     * rest at 0.0, which reads the same as a tax computed as zero.
     */
    protected double CGST;
    protected double SGST;
    protected double IGST;
    protected double UGST;
    protected double shortPeriodRate;
    protected double rateFirstDay;
    protected double rateSuccDay;
    protected double emi_protection;
    /**
     * This is the only int amount in the class. It holds whole numbers only, and a double assigned
     * through a cast loses its fractional part.
     */
    protected int    paidDriverCoverAmount;

    /**
     * The drivingTuitionTP fields and the drivingTution fields at 114 are spelled differently and
     * are distinct. A value stored under one spelling is not visible under the other.
     */
    protected double              drivingTuitionTPPremiumYr1;
    protected double              drivingTuitionTPPremiumYr2;
    protected double              drivingTuitionTPPremiumYr3;
    protected double              importedVehiclePremiumYr1;
    protected double              importedVehiclePremiumYr2;
    protected double              importedVehiclePremiumYr3;

    protected double              externalBiFuelKitAccPremiumYr1;
    protected double              externalBiFuelKitAccPremiumYr2;
    protected double              externalBiFuelKitAccPremiumYr3;
    
    /**
     * The inbuiltBiFuelKitAcc and externalBiFuelKitAcc premium fields are distinct from the
     * inbuiltBifuelKit and externalBifuelKit rate and value fields at 295 to 306. The spellings
     * differ, and each must be set under its own name.
     */
    protected double              inbuiltBiFuelKitAccPremiumYr1;
    protected double              inbuiltBiFuelKitAccPremiumYr2;
    protected double              inbuiltBiFuelKitAccPremiumYr3;
    protected double              indemnityToHirerPremiumYr1;
    protected double              indemnityToHirerPremiumYr2;
    protected double              indemnityToHirerPremiumYr3;
    protected double              indemnityToHirerTPPremiumYr1;
    protected double              indemnityToHirerTPPremiumYr2;
    protected double              indemnityToHirerTPPremiumYr3;
    protected double              totalBasicTPYr1;
    protected double              totalBasicTPYr2;
    protected double              totalBasicTPYr3;
    protected double              subTotalTP1Yr1;
    protected double              subTotalTP1Yr2;
    protected double              subTotalTP1Yr3;
    protected double              subTotalTP2Yr1;
    protected double              subTotalTP2Yr2;
    protected double              subTotalTP2Yr3;
    protected double              cngtpPremiumYr1;
    protected double              cngtpPremiumYr2;
    protected double              cngtpPremiumYr3;
    protected double              legalLiabToPaidDriverTPPremiumYr1;
   	protected double legalLiabToPaidDriverTPPremiumYr2;
   	protected double legalLiabToPaidDriverTPPremiumYr3;
   	protected double              legalLiabToEmployeeTPPremiumYr1;
   	protected double legalLiabToEmployeeTPPremiumYr2;
   	protected double legalLiabToEmployeeTPPremiumYr3;
   	protected double              paCoverToOwnerDriverTPPremiumYr1;
   	protected double paCoverToOwnerDriverTPPremiumYr2;
   	protected double paCoverToOwnerDriverTPPremiumYr3;
   	protected double              indemnityToHirerODPremiumRateYr1;
    protected double              indemnityToHirerODPremiumRateYr2;
    protected double              indemnityToHirerODPremiumRateYr3;

    protected double              indemnityToHirerODPremiumValueYr1;
    protected double              indemnityToHirerODPremiumValueYr2;
    protected double              indemnityToHirerODPremiumValueYr3;

    protected double              indemnityToHirerTPRateYr1;
    protected double              indemnityToHirerTPRateYr2;
    protected double              indemnityToHirerTPRateYr3;

    protected double              indemnityToHirerTPValueYr1;
    protected double              indemnityToHirerTPValueYr2;
    protected double              indemnityToHirerTPValueYr3;

    protected double highTonnageLoadingPremiumYr1;
    protected double highTonnageLoadingPremiumYr2;
    protected double highTonnageLoadingPremiumYr3;

    /**
     * The drivingTution spelling is kept here and in the OD rate and value fields below. Code that
     * matches fields by name must use it exactly.
     */
    protected double              drivingTutionPremiumYr1;
    protected double              drivingTutionPremiumYr2;
    protected double              drivingTutionPremiumYr3;

    protected double              drivingTutionODPremiumRateYr1;
    protected double              drivingTutionODPremiumRateYr2;
    protected double              drivingTutionODPremiumRateYr3;
    protected double              drivingTutionODPremiumValueYr1;
    protected double              drivingTutionODPremiumValueYr2;
    protected double              drivingTutionODPremiumValueYr3;
    protected double              nonElectricalAccPremiumYr1;
    protected double nonElectricalAccPremiumYr2;
    protected double nonElectricalAccPremiumYr3;

    protected double              nonElectricalAccPremiumRateYr1;
    protected double              nonElectricalAccPremiumRateYr2;
    protected double              nonElectricalAccPremiumRateYr3;
    protected double              nonElectricalAccPremiumValueYr1;
    protected double              nonElectricalAccPremiumValueYr2;
    protected double              nonElectricalAccPremiumValueYr3;
    protected double              extensionForRacingPremiumYr1;
    protected double              extensionForRacingPremiumYr2;
    protected double              extensionForRacingPremiumYr3;
    protected double              extensionForRacingPremiumRateYr1;
    protected double              extensionForRacingPremiumRateYr2;
    protected double              extensionForRacingPremiumRateYr3;
    protected double              extensionForRacingPremiumValueYr1;
    protected double              extensionForRacingPremiumValueYr2;
    protected double              extensionForRacingPremiumValueYr3;
    protected double              lossOfAccPremiumYr1;
    protected double              lossOfAccPremiumYr2;
    protected double              lossOfAccPremiumYr3;
    protected double              lossOfAccPremiumRateYr1;
    protected double              lossOfAccPremiumRateYr2;
    protected double              lossOfAccPremiumRateYr3;
    protected double              lossOfAccPremiumValueYr1;
    protected double              lossOfAccPremiumValueYr2;
    protected double              lossOfAccPremiumValueYr3;

    protected double              overturningLoadingPremiumYr1;
    protected double              overturningLoadingPremiumYr2;
    protected double              overturningLoadingPremiumYr3;
    protected double              overturningLoadingPremiumRateYr1;
    protected double              overturningLoadingPremiumRateYr2;
    protected double              overturningLoadingPremiumRateYr3;
    protected double              overturningLoadingPremiumValueYr1;
    protected double              overturningLoadingPremiumValueYr2;
    protected double              overturningLoadingPremiumValueYr3;

    /**
     * The extensionForRacingTP fields are separate from the extensionForRacing fields at 134 to
     * 142, so a value held under one prefix is not visible under the other.
     */
    protected double              extensionForRacingTPPremiumYr1;
    protected double              extensionForRacingTPPremiumYr2;
    protected double              extensionForRacingTPPremiumYr3;

    protected double              extensionForRacingTPRateYr1;
    protected double              extensionForRacingTPRateYr2;
    protected double              extensionForRacingTPRateYr3;
    protected double              extensionForRacingTPValueYr1;
    protected double              extensionForRacingTPValueYr2;
    protected double              extensionForRacingTPValueYr3;
    protected double              drivingTuitionTPRateYr1;
    protected double              drivingTuitionTPRateYr2;
    protected double              drivingTuitionTPRateYr3;
    protected double              drivingTuitionTPValueYr1;
    protected double              drivingTuitionTPValueYr2;
    protected double              drivingTuitionTPValueYr3;
    protected double              legalLiabToEmployeesRatePerPersonYr1;
    protected double              legalLiabToEmployeesRatePerPersonYr2;
    protected double              legalLiabToEmployeesRatePerPersonYr3;
    protected double              legalLiabToPaidDriverRatePerPersonYr1;
    protected double              legalLiabToPaidDriverRatePerPersonYr2;
    protected double              legalLiabToPaidDriverRatePerPersonYr3;

    protected double               commercialVehicleTPRateYr1;
    protected double               commercialVehicleTPRateYr2;
    protected double               commercialVehicleTPRateYr3;
    protected double               commercialVehicleTPValueYr1;
    protected double               commercialVehicleTPValueYr2;
    protected double               commercialVehicleTPValueYr3;

    protected double              theftCoveragePremiumYr1;
    protected double              theftCoveragePremiumYr2;
    protected double              theftCoveragePremiumYr3;
    protected double              theftCoveragePremiumRateYr1;
    protected double              theftCoveragePremiumRateYr2;
    protected double              theftCoveragePremiumRateYr3;
    protected double              theftCoveragePremiumValueYr1;
    protected double              theftCoveragePremiumValueYr2;
    protected double              theftCoveragePremiumValueYr3;
    protected double              electricalAccPremiumYr1;
    protected double              electricalAccPremiumYr2;
    protected double              electricalAccPremiumYr3;
    protected double              electricalAccPremiumRateYr1;
    protected double              electricalAccPremiumRateYr2;
    protected double              electricalAccPremiumRateYr3;
    protected double              electricalAccPremiumValueYr1;
    protected double              electricalAccPremiumValueYr2;
    protected double              electricalAccPremiumValueYr3;
    protected double              importedVehiclePremiumRateYr1;
    protected double              importedVehiclePremiumRateYr2;
    protected double              importedVehiclePremiumRateYr3;
    protected double              importedVehiclePremiumValueYr1;
    protected double              importedVehiclePremiumValueYr2;
    protected double              importedVehiclePremiumValueYr3;
    /**
     * These add-on amounts have a single field each, with no year suffix. A multi-year quote has
     * only one place to hold each of them.
     */
    protected double              gapPremiumValue;
    protected double              gap1PremiumValue;
    protected double              keyLossPremiumValue;
    protected double              lossOfPersonalBelongingPremiumValue;
    protected double              roadsideAssistancePremiumValue;
    /**
     * ncbPremiumYr1 is a different field from ncbPremiumQuickQuoteYr1 at 284, and writing one does
     * not update the other.
     */
    protected double              ncbPremiumYr1;
    protected double              ncbPremiumYr2;
    protected double              ncbPremiumYr3;
    protected double              netPremiumYr1;
    protected double              netPremiumYr2;
    protected double              netPremiumYr3;
    protected double              automobileAssociationMemberDiscountYr1;
    protected double              automobileAssociationMemberDiscountYr2;
    protected double              automobileAssociationMemberDiscountYr3;
    protected double              automobileAssociationMemberDiscountRateYr1;
    protected double              automobileAssociationMemberDiscountRateYr2;
    protected double              automobileAssociationMemberDiscountRateYr3;
    protected double              automobileAssociationMemberDiscountValueYr1;
    protected double              automobileAssociationMemberDiscountValueYr2;
    protected double              automobileAssociationMemberDiscountValueYr3;
    protected double              antiTheftDeviceDiscountYr1;
    protected double              antiTheftDeviceDiscountYr2;
    protected double              antiTheftDeviceDiscountYr3;
    protected double              antiTheftDeviceDiscountRateYr1;
    protected double              antiTheftDeviceDiscountRateYr2;
    protected double              antiTheftDeviceDiscountRateYr3;
    protected double              antiTheftDeviceDiscountValueYr1;
    protected double              antiTheftDeviceDiscountValueYr2;
    protected double              antiTheftDeviceDiscountValueYr3;
    protected double              netODPremiumYr1;
    protected double              netODPremiumYr2;
    protected double              netODPremiumYr3;
    protected double              sideCarDiscountYr1;
    protected double              sideCarDiscountYr2;
    protected double              sideCarDiscountYr3;
    protected double              sideCarDiscountRateYr1;
    protected double              sideCarDiscountRateYr2;
    protected double              sideCarDiscountRateYr3;
    protected double              sideCarDiscountValueYr1;
    protected double              sideCarDiscountValueYr2;
    protected double              sideCarDiscountValueYr3;
    protected double              motorizedThreeWheeledVehicleDiscountYr1;
    protected double              motorizedThreeWheeledVehicleDiscountYr2;
    protected double              motorizedThreeWheeledVehicleDiscountYr3;
    protected double              motorizedThreeWheeledVehicleDiscountRateYr1;
    protected double              motorizedThreeWheeledVehicleDiscountRateYr2;
    protected double              motorizedThreeWheeledVehicleDiscountRateYr3;
    protected double              motorizedThreeWheeledVehicleDiscountValueYr1;
    protected double              motorizedThreeWheeledVehicleDiscountValueYr2;
    protected double              motorizedThreeWheeledVehicleDiscountValueYr3;
    
    protected double               basicODCalcPremiumYr1;
    protected double               basicODCalcPremiumYr2;
    protected double               basicODCalcPremiumYr3;
    protected double               basicODPremiumRateYr1;
    protected double               basicODPremiumRateYr2;
    protected double               basicODPremiumRateYr3;
    protected double               basicODPremiumValueYr1;
    protected double               basicODPremiumValueYr2;
    protected double               basicODPremiumValueYr3;
    protected double               basicTPPremiumYr1;
    protected double               basicTPPremiumYr2;
    protected double               basicTPPremiumYr3;
    protected double               basicTPPDCoverDiscountYr1;
    protected double               basicTPPDCoverDiscountYr2;
    protected double               basicTPPDCoverDiscountYr3;
    /**
     * Only a Yr1 field exists for these two quick-quote amounts. No Yr2 or Yr3 counterpart is
     * available to read.
     */
    protected double              netODPremiumQuickQuoteYr1;
    protected double              ncbPremiumQuickQuoteYr1;
    
    protected double                 speciallyDesignedVehicleDiscountYr1;
    protected double                 speciallyDesignedVehicleDiscountYr2;
    protected double                 speciallyDesignedVehicleDiscountYr3;
    protected double                 speciallyDesignedVehicleDiscountRateYr1;
    protected double                 speciallyDesignedVehicleDiscountRateYr2;
    protected double                 speciallyDesignedVehicleDiscountRateYr3;
    protected double                 speciallyDesignedVehicleDiscountValueYr1;
    protected double                 speciallyDesignedVehicleDiscountValueYr2;
    protected double               speciallyDesignedVehicleDiscountValueYr3;
    protected double                 inbuiltBifuelKitPremiumRateYr1;
    protected double                 inbuiltBifuelKitPremiumRateYr2;
    protected double                 inbuiltBifuelKitPremiumRateYr3;
    protected double                 inbuiltBifuelKitPremiumValueYr1;
    protected double                 inbuiltBifuelKitPremiumValueYr2;
    protected double                 inbuiltBifuelKitPremiumValueYr3;
    protected double                 externalBifuelKitPremiumRateYr1;
    protected double                 externalBifuelKitPremiumRateYr2;
    protected double                 externalBifuelKitPremiumRateYr3;
    protected double                 externalBifuelKitPremiumValueYr1;
    protected double                 externalBifuelKitPremiumValueYr2;
    protected double                 externalBifuelKitPremiumValueYr3;
    /**
     * The total fields carry no year suffix. Nothing in this class sums the per-year fields into
     * them, so each total holds only what was assigned to it.
     */
    protected double                 totalBasicTPPremium;
    protected double totalCNGTPPremium;
    protected double totalBasicODCalcPremium;          
    protected double totalBasicTPPDCoverDiscount;
    protected double premiumAfterTPPDCoverDiscountYr1;
    protected double premiumAfterTPPDCoverDiscountYr2;
    protected double premiumAfterTPPDCoverDiscountYr3;
    protected double totalAntiTheftDeviceDiscount;
    protected double totalAutomobileAssociationMemberDiscount;
    protected double discountCoversPremiumYr1;
    protected double discountCoversPremiumYr2;
    protected double discountCoversPremiumYr3;
    protected double totalDiscountCoversPremium;
    protected double postDeductionOfDiscountYr1;
    protected double postDeductionOfDiscountYr2;
    protected double postDeductionOfDiscountYr3;
    protected double surchargePremiumYr1;
    protected double surchargePremiumYr2;
    protected double surchargePremiumYr3;
    
    /**
     * This list stays null, not empty, until a list is assigned, so a reader has to handle null
     * before iterating.
     */
    protected List<AddonCoverDtls>      addonCoverRsLst;
    protected double extensionRallyCoverPremiumYr1;
    protected double extensionRallyCoverPremiumYr2;
    protected double extensionRallyCoverPremiumYr3;
    protected double totalAdditionalCoversTPPremiumYr1;
    protected double totalAdditionalCoversTPPremiumYr2;
    protected double totalAdditionalCoversTPPremiumYr3;
    protected double geoExtensionPremiumYr1;
    protected double geoExtensionPremiumYr2;
    protected double geoExtensionPremiumYr3;
    protected double geoExtensionTPPremiumYr1;
    protected double geoExtensionTPPremiumYr2;
    protected double geoExtensionTPPremiumYr3;
    protected double totalAddOnCoverPremiumYr1;
    protected double totalAddOnCoverPremiumYr2;
    protected double totalAddOnCoverPremiumYr3;
    protected double ldPremiumYr1;
    protected double ldRateYr1;
    protected double ldPremiumYr2;
    protected double ldRateYr2;
    protected double ldPremiumYr3;
    protected double ldRateYr3;
    /**
     * The names of these single-value add-on amounts are used as they stand, including their
     * spelling, by any code that looks fields up by name.
     */
    protected double libertyBatterySecurePremiumValue;
    protected double chargerLiabilityProtectionCoverPremiumValue;
    protected double evSecurePremiumValue;
    protected double consumablePremiumValue;
    protected double passenerAssistPremiumValue;
    protected double depricationPremiumValue;
    protected double enginSafePremiumValue;
    protected double lcaPremiumValue;
    protected double libertyAssurePremiumValue;
    protected double reinstallationOfWallMountedChargerPremiumValue;
    protected double damageToPropertyPremiumValue;
    protected double damageToChargerPremiumValue;
    protected double fibreGlassPremiumYr1;
    protected double fibreGlassPremiumYr2;
    protected double fibreGlassPremiumYr3;
    protected double c2OdFixedRate;

    protected double              commercialVehiclePremiumYr1;
    protected double              commercialVehiclePremiumYr2;
    protected double              commercialVehiclePremiumYr3;
    protected double              commercialVehiclePremiumRateYr1;
    protected double              commercialVehiclePremiumRateYr2;
    protected double              commercialVehiclePremiumRateYr3;
    protected double              commercialVehiclePremiumValueYr1;
    protected double              commercialVehiclePremiumValueYr2;
    protected double              commercialVehiclePremiumValueYr3;
    protected double              totalCommercialVehiclePremium;
    protected double              totalCommercialVehicleTPPremium;
    
    /**
     * rulesFired is one String, not a list, and it stays null until assigned.
     */
    protected String rulesFired;
    protected double totalDrivingTuitionTPPremium;
    
    /**
     * The multi-year NCB delta amounts follow the same Yr1 to Yr3 pattern. Each year is set on its
     * own field.
     */
    protected double multiYearNcbDeltaRatePremiumYr1;
    protected double multiYearNcbDeltaRatePremiumYr2;
    protected double multiYearNcbDeltaRatePremiumYr3;

    
    /**
     * errors is null until a list is assigned. Both a null list and an empty list can therefore
     * mean that no errors were recorded, and readers have to accept both.
     */
    protected List<String> errors;
    /**
     * legalLiabToPassenger holds one value with no year suffix. It is separate from the per-year
     * legalLiabToPassengersTPPremium fields that follow.
     */
    protected double legalLiabToPassenger;
    protected double legalLiabToPassengersTPPremiumYr1;
    protected double legalLiabToPassengersTPPremiumYr2;
    protected double legalLiabToPassengersTPPremiumYr3;
    protected double legalLiabToSoldiersTPPremiumYr1;
    protected double legalLiabToSoldiersTPPremiumYr2;
    protected double legalLiabToSoldiersTPPremiumYr3;
    protected double legalLiabToUnnamedPassengersRatePerPassengerYr1;
    protected double legalLiabToUnnamedPassengersRatePerPassengerYr2;
    protected double legalLiabToUnnamedPassengersRatePerPassengerYr3;
    protected double legalLiabToUnnamedPassengersTPPremiumYr1;
    protected double legalLiabToUnnamedPassengersTPPremiumYr2;
    protected double legalLiabToUnnamedPassengersTPPremiumYr3;
    protected double legalLiabToPassengersExcludingEmployeesRatePerPassengerYr1;
    protected double legalLiabToPassengersExcludingEmployeesRatePerPassengerYr2;
    protected double legalLiabToPassengersExcludingEmployeesRatePerPassengerYr3;
    protected double legalLiabToPassengersExcludingEmployeesTPPremiumYr1;
    protected double legalLiabToPassengersExcludingEmployeesTPPremiumYr2;
    protected double legalLiabToPassengersExcludingEmployeesTPPremiumYr3;
    protected double legalLiabToFarePayingPassengerRatePerPassengerYr1;
    protected double legalLiabToFarePayingPassengerRatePerPassengerYr2;
    protected double legalLiabToFarePayingPassengerRatePerPassengerYr3;
    protected double legalLiabToFarePayingTPPremiumYr1;
    protected double legalLiabToFarePayingTPPremiumYr2;
    protected double legalLiabToFarePayingTPPremiumYr3;
    protected double legalLiabToNonFarePayingPassengerRatePerPassengerYr1;
    protected double legalLiabToNonFarePayingPassengerRatePerPassengerYr2;
    protected double legalLiabToNonFarePayingPassengerRatePerPassengerYr3;
    protected double legalLiabToNonFarePayingTPPremiumYr1;
    protected double legalLiabToNonFarePayingTPPremiumYr2;
    protected double legalLiabToNonFarePayingTPPremiumYr3;
    /**
     * The RatePer10000CSI fields are kept apart from the TPPremium fields beside them. Nothing
     * here computes either field from the other.
     */
    protected double paCoverToNamedPassengerRatePer10000CSIYr1;
    protected double paCoverToNamedPassengerRatePer10000CSIYr2;
    protected double paCoverToNamedPassengerRatePer10000CSIYr3;
    protected double paCoverToNamedPassengerTPPremiumYr1;
    protected double paCoverToNamedPassengerTPPremiumYr2;
    protected double paCoverToNamedPassengerTPPremiumYr3;
    protected double paCoverToPillionPassengerTPPremiumYr1;
    protected double paCoverToPillionPassengerTPPremiumYr2;
    protected double paCoverToPillionPassengerTPPremiumYr3;
    protected double paCoverToUnnamedPassengerRatePer10000CSIYr1;
    protected double paCoverToUnnamedPassengerRatePer10000CSIYr2;
    protected double paCoverToUnnamedPassengerRatePer10000CSIYr3;
    protected double paCoverToUnnamedPassengerTPPremiumYr1;
    protected double paCoverToUnnamedPassengerTPPremiumYr2;
    protected double paCoverToUnnamedPassengerTPPremiumYr3;
    protected double paCoverToPaidDriverRatePer10000CSIYr1;
    protected double paCoverToPaidDriverRatePer10000CSIYr2;
    protected double paCoverToPaidDriverRatePer10000CSIYr3;
    protected double paCoverToPaidDriverTPPremiumYr1;
    protected double paCoverToPaidDriverTPPremiumYr2;
    protected double paCoverToPaidDriverTPPremiumYr3;
    /**
     * This rate exists for Yr1 to Yr3, but no TPPremium field with the same prefix follows it in
     * this class.
     */
    protected double paCoverToUnnamedAndPillionPassengerRatePer10000CSIYr1;
    protected double paCoverToUnnamedAndPillionPassengerRatePer10000CSIYr2;
    protected double paCoverToUnnamedAndPillionPassengerRatePer10000CSIYr3;
    /**
     * commercialVehicleTPPremium is separate from commercialVehicleTPRate and
     * commercialVehicleTPValue at 186 to 191, and from totalCommercialVehicleTPPremium at 376.
     * Each one is assigned on its own.
     */
    protected double commercialVehicleTPPremiumYr1;
    protected double commercialVehicleTPPremiumYr2;
    protected double commercialVehicleTPPremiumYr3;

}
