/*
 * Carries the results of a premium calculation back to a caller. It holds premium, rate and value
 * figures for each cover, split into first-, second- and third-year fields, along with discount
 * and loading amounts, tax and cess figures, many totals, a list of add-on cover details, a list
 * of error messages and request identifiers. Every method either returns one field or assigns one
 * field, so no figure is computed, rounded, checked or kept in step with another here. A figure
 * that was never set reads as 0.0, 0 or null, just like a real zero. The fields are protected, so
 * subclasses and classes in this package can write them directly without going through the
 * setters.
 */
package mobile.quick.quote.model;

import java.util.List;

/*
 * Response model holding the premium, discount, rate, tax and error values of a quote.
 */
public class PremiumCalculationResponse {

	/**
	 * Null until setImdCode is called; the string is kept exactly as passed, with no trimming or
	 * format check.
	 */
	protected String              imdCode;
    /**
     * The Yr1, Yr2 and Yr3 suffixes used throughout split one figure into three unrelated fields,
     * one per policy year. Nothing ties them, so a single-year result can leave Yr2 and Yr3 at
     * 0.0. The sidecar rate and value fields are declared further down, apart from these three
     * premiums.
     */
    protected double              sideCarPremiumYr1;
    protected double              sideCarPremiumYr2;
    protected double              sideCarPremiumYr3;
    /**
     * Null until setRequestId is called; this class never generates or fills an identifier itself.
     */
    protected String			  requestId;
   
   
    /**
     * The Premium, Rate and Value fields of one cover are separate fields. Nothing in this class
     * derives one from another or keeps them consistent.
     */
    //IMT23
    protected double imt23PremiumYr1;
    protected double imt23PremiumYr2;
    protected double imt23PremiumYr3;
    /**
     * The rate fields are plain doubles with no unit or scale held anywhere in this class, so
     * whoever sets them and whoever reads them must agree on the scale themselves.
     */
    protected double imt23PremiumRateYr1;
    protected double imt23PremiumRateYr2;
    protected double imt23PremiumRateYr3;
    protected double imt23PremiumValueYr1;
    protected double imt23PremiumValueYr2;
    protected double imt23PremiumValueYr3;
    /**
     * These sidecar rate and value fields belong with the sidecar premiums at the top of the field
     * list, so a change to the sidecar cover touches both places.
     */
    protected double sideCarPremiumRateYr1;
    protected double sideCarPremiumRateYr2;
    protected double sideCarPremiumRateYr3;
    protected double sideCarPremiumValueYr1;
    protected double sideCarPremiumValueYr2;
    protected double sideCarPremiumValueYr3;
    /**
     * Unlike the per-cover figures, the tax and cess rates and amounts from here on are single
     * fields with no per-year split.
     */
    protected double serviceTaxRate;
    protected double swachhBharatRate;
    //krishiKalyan

    protected double krishiKalyanRate;
    /**
     * cessRate and cessPremium are independent fields; setting the rate leaves the premium as it
     * was.
     */
    protected double cessRate;
    /**
     * A single rate with no year suffix, kept apart from basicODPremiumRateYr1 to Yr3; nothing
     * keeps the single rate and the per-year rates in step.
     */
    protected double odRate;
    /**
     * netPremium is separate from netPremiumYr1 to Yr3 and is not their sum unless the caller sets
     * it so. For example, setting netPremiumYr1 to 1000 and netPremiumYr2 to 900 still leaves
     * netPremium at 0.0.
     */
    protected double netPremium;
    protected double swachhBharatCess;
    protected double krishiKalyanCess;
    protected double cessPremium;
    protected double serviceTax;
    /**
     * Each of these four upper-case tax fields has its own getter and setter, and none is derived
     * from another or from serviceTax.
     */
    protected double CGST;
    protected double SGST;
    protected double IGST;
    protected double UGST;
    /**
     * Three plain rates stored as given; nothing in this class applies them to any premium.
     */
    protected double shortPeriodRate;
    protected double rateFirstDay;
    protected double rateSuccDay;
    /**
     * Reached through get_emi_protection and set_emi_protection, whose names keep the field's
     * underscore style.
     */
    protected double emi_protection;
    /**
     * An int, unlike the double figures around it, so its setter takes an int and any fractional
     * amount must be converted by the caller before it is stored.
     */
    protected int    paidDriverCoverAmount;

    /**
     * Spelled drivingTuition here, while the OD-side fields further down are spelled
     * drivingTution. The two spellings are different fields, so a search on one spelling misses
     * the other.
     */
    protected double              drivingTuitionTPPremiumYr1;
    protected double              drivingTuitionTPPremiumYr2;
    protected double              drivingTuitionTPPremiumYr3;
    /**
     * The rate and value fields for this imported-vehicle cover are declared well below these
     * premiums.
     */
    protected double              importedVehiclePremiumYr1;
    protected double              importedVehiclePremiumYr2;
    protected double              importedVehiclePremiumYr3;

    /**
     * Spelled BiFuelKitAcc, while the external kit's rate and value fields use Bifuel with a
     * lower-case f; accessor names follow each spelling exactly.
     */
    protected double              externalBiFuelKitAccPremiumYr1;
    protected double              externalBiFuelKitAccPremiumYr2;
    protected double              externalBiFuelKitAccPremiumYr3;
    
    /**
     * Same spelling split as the external kit: these premium fields use BiFuel, the inbuilt rate
     * and value fields use Bifuel.
     */
    protected double              inbuiltBiFuelKitAccPremiumYr1;
    protected double              inbuiltBiFuelKitAccPremiumYr2;
    protected double              inbuiltBiFuelKitAccPremiumYr3;
    //Hirer
    protected double              indemnityToHirerPremiumYr1;
    protected double              indemnityToHirerPremiumYr2;
    protected double              indemnityToHirerPremiumYr3;
    /**
     * The TP premiums for the hirer cover sit beside its OD premiums but are separate fields, each
     * with its own per-year setter.
     */
    protected double              indemnityToHirerTPPremiumYr1;
    protected double              indemnityToHirerTPPremiumYr2;
    protected double              indemnityToHirerTPPremiumYr3;
    /**
     * Stored totals: setting component premiums does not update totalBasicTPYr1 to Yr3, so whoever
     * fills this object must set them after the parts.
     */
    protected double              totalBasicTPYr1;
    protected double              totalBasicTPYr2;
    protected double              totalBasicTPYr3;
    /**
     * Two numbered sub-total stages per year, also stored rather than computed here.
     */
    protected double              subTotalTP1Yr1;
    protected double              subTotalTP1Yr2;
    protected double              subTotalTP1Yr3;
    protected double              subTotalTP2Yr1;
    protected double              subTotalTP2Yr2;
    protected double              subTotalTP2Yr3;
    /**
     * Per-year cngtp premiums; totalCNGTPPremium is a separate single field that nothing here sums
     * from these three.
     */
    protected double              cngtpPremiumYr1;
    protected double              cngtpPremiumYr2;
    protected double              cngtpPremiumYr3;
    /**
     * Per-year premiums. The per-person rates for the same cover are
     * legalLiabToPaidDriverRatePerPersonYr1 to Yr3, and the class never multiplies one to get the
     * other.
     */
    protected double              legalLiabToPaidDriverTPPremiumYr1;
   	protected double legalLiabToPaidDriverTPPremiumYr2;
   	protected double legalLiabToPaidDriverTPPremiumYr3;
    //LegalLiability

   	protected double              legalLiabToEmployeeTPPremiumYr1;
   	protected double legalLiabToEmployeeTPPremiumYr2;
   	protected double legalLiabToEmployeeTPPremiumYr3;
   	/**
   	 * Per-year premiums with a single stored total in totalPaCoverToOwnerDriverTPPremium.
   	 */
   	protected double              paCoverToOwnerDriverTPPremiumYr1;
   	protected double paCoverToOwnerDriverTPPremiumYr2;
   	protected double paCoverToOwnerDriverTPPremiumYr3;
   	/**
   	 * Rate and value for the OD side of the hirer cover. The matching premiums are
   	 * indemnityToHirerPremiumYr1 to Yr3, without OD in their names.
   	 */
   	protected double              indemnityToHirerODPremiumRateYr1;
    protected double              indemnityToHirerODPremiumRateYr2;
    protected double              indemnityToHirerODPremiumRateYr3;

    protected double              indemnityToHirerODPremiumValueYr1;
    protected double              indemnityToHirerODPremiumValueYr2;
    protected double              indemnityToHirerODPremiumValueYr3;

    /**
     * Rate and value for the TP side of the hirer cover, matched with indemnityToHirerTPPremiumYr1
     * to Yr3.
     */
    protected double              indemnityToHirerTPRateYr1;
    protected double              indemnityToHirerTPRateYr2;
    protected double              indemnityToHirerTPRateYr3;

    protected double              indemnityToHirerTPValueYr1;
    protected double              indemnityToHirerTPValueYr2;
    protected double              indemnityToHirerTPValueYr3;

    /**
     * This loading has premium fields and no rate or value companions; its single total is
     * totalHighTonnageLoadingPremium.
     */
    protected double highTonnageLoadingPremiumYr1;
    protected double highTonnageLoadingPremiumYr2;
    protected double highTonnageLoadingPremiumYr3;

    /**
     * Spelled drivingTution, matching totalDrivingTutionPremium, while the TP-side fields use
     * drivingTuition.
     */
    protected double              drivingTutionPremiumYr1;
    protected double              drivingTutionPremiumYr2;
    protected double              drivingTutionPremiumYr3;

    /**
     * Per-year rate and value for the drivingTution cover, independent of drivingTutionPremiumYr1
     * to Yr3.
     */
    protected double              drivingTutionODPremiumRateYr1;
    protected double              drivingTutionODPremiumRateYr2;
    protected double              drivingTutionODPremiumRateYr3;
    protected double              drivingTutionODPremiumValueYr1;
    protected double              drivingTutionODPremiumValueYr2;
    protected double              drivingTutionODPremiumValueYr3;
    /**
     * This cover has the Premium, PremiumRate and PremiumValue fields for each year, nine fields
     * in all, with a single total in totalNonElectricalAccPremium.
     */
    protected double              nonElectricalAccPremiumYr1;
    protected double nonElectricalAccPremiumYr2;
    protected double nonElectricalAccPremiumYr3;

    protected double              nonElectricalAccPremiumRateYr1;
    protected double              nonElectricalAccPremiumRateYr2;
    protected double              nonElectricalAccPremiumRateYr3;
    protected double              nonElectricalAccPremiumValueYr1;
    protected double              nonElectricalAccPremiumValueYr2;
    protected double              nonElectricalAccPremiumValueYr3;
    /**
     * Nine fields again. The TP counterpart of this cover further down uses the names TPPremium,
     * TPRate and TPValue.
     */
    protected double              extensionForRacingPremiumYr1;
    protected double              extensionForRacingPremiumYr2;
    protected double              extensionForRacingPremiumYr3;
    protected double              extensionForRacingPremiumRateYr1;
    protected double              extensionForRacingPremiumRateYr2;
    protected double              extensionForRacingPremiumRateYr3;
    protected double              extensionForRacingPremiumValueYr1;
    protected double              extensionForRacingPremiumValueYr2;
    protected double              extensionForRacingPremiumValueYr3;
    /**
     * Nine fields for this cover, with a single total in totalLossOfAccPremium.
     */
    protected double              lossOfAccPremiumYr1;
    protected double              lossOfAccPremiumYr2;
    protected double              lossOfAccPremiumYr3;
    protected double              lossOfAccPremiumRateYr1;
    protected double              lossOfAccPremiumRateYr2;
    protected double              lossOfAccPremiumRateYr3;
    protected double              lossOfAccPremiumValueYr1;
    protected double              lossOfAccPremiumValueYr2;
    protected double              lossOfAccPremiumValueYr3;

    /**
     * Nine fields for this loading, with a single total in totalOverturningLoadingPremium.
     */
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
     * TP side of the racing extension. TPRate and TPValue drop the word Premium, unlike the
     * OD-side names.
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
    /**
     * Rate and value for the drivingTuition TP premiums declared near the top of the field list.
     */
    protected double              drivingTuitionTPRateYr1;
    protected double              drivingTuitionTPRateYr2;
    protected double              drivingTuitionTPRateYr3;
    protected double              drivingTuitionTPValueYr1;
    protected double              drivingTuitionTPValueYr2;
    protected double              drivingTuitionTPValueYr3;
    /**
     * Per-person rates stored as given. The class never multiplies them by a number of persons, so
     * the matching TPPremium fields have to be set on their own.
     */
    protected double              legalLiabToEmployeesRatePerPersonYr1;
    protected double              legalLiabToEmployeesRatePerPersonYr2;
    protected double              legalLiabToEmployeesRatePerPersonYr3;
    protected double              legalLiabToPaidDriverRatePerPersonYr1;
    protected double              legalLiabToPaidDriverRatePerPersonYr2;
    protected double              legalLiabToPaidDriverRatePerPersonYr3;

    /**
     * Rate and value for the commercial-vehicle TP cover. The premiums themselves are
     * commercialVehicleTPPremiumYr1 to Yr3, declared much further down.
     */
    protected double               commercialVehicleTPRateYr1;
    protected double               commercialVehicleTPRateYr2;
    protected double               commercialVehicleTPRateYr3;
    protected double               commercialVehicleTPValueYr1;
    protected double               commercialVehicleTPValueYr2;
    protected double               commercialVehicleTPValueYr3;

    /**
     * Nine-field layout for theft coverage, with a single total in totalTheftCoveragePremium.
     */
    protected double              theftCoveragePremiumYr1;
    protected double              theftCoveragePremiumYr2;
    protected double              theftCoveragePremiumYr3;
    protected double              theftCoveragePremiumRateYr1;
    protected double              theftCoveragePremiumRateYr2;
    protected double              theftCoveragePremiumRateYr3;
    protected double              theftCoveragePremiumValueYr1;
    protected double              theftCoveragePremiumValueYr2;
    protected double              theftCoveragePremiumValueYr3;
    /**
     * Nine-field layout for electrical accessories, with a single total in
     * totalElectricalAccPremium.
     */
    protected double              electricalAccPremiumYr1;
    protected double              electricalAccPremiumYr2;
    protected double              electricalAccPremiumYr3;
    protected double              electricalAccPremiumRateYr1;
    protected double              electricalAccPremiumRateYr2;
    protected double              electricalAccPremiumRateYr3;
    protected double              electricalAccPremiumValueYr1;
    protected double              electricalAccPremiumValueYr2;
    protected double              electricalAccPremiumValueYr3;
    /**
     * Rate and value companions of importedVehiclePremiumYr1 to Yr3.
     */
    protected double              importedVehiclePremiumRateYr1;
    protected double              importedVehiclePremiumRateYr2;
    protected double              importedVehiclePremiumRateYr3;
    protected double              importedVehiclePremiumValueYr1;
    protected double              importedVehiclePremiumValueYr2;
    protected double              importedVehiclePremiumValueYr3;
    /**
     * Single amounts with no year split, like the other add-on figures below whose names end in
     * PremiumValue.
     */
    protected double              gapPremiumValue;
    protected double              gap1PremiumValue;
    //KeyLoss

    protected double              keyLossPremiumValue;
    /**
     * Single amounts, each with its own getter and setter; none is added into any total by this
     * class.
     */
    protected double              lossOfPersonalBelongingPremiumValue;
    protected double              roadsideAssistancePremiumValue;
    /**
     * Per-year premiums. The single totalNcbPremium is declared among the later totals and is not
     * their sum unless set so.
     */
    protected double              ncbPremiumYr1;
    protected double              ncbPremiumYr2;
    protected double              ncbPremiumYr3;
    /**
     * Per-year net premiums, independent of netPremium.
     */
    protected double              netPremiumYr1;
    protected double              netPremiumYr2;
    protected double              netPremiumYr3;
    /**
     * Nine discount fields: Discount, DiscountRate and DiscountValue for each year. They are
     * stored as given, nothing subtracts them from any premium, and their sign is whatever the
     * caller chose.
     */
    protected double              automobileAssociationMemberDiscountYr1;
    protected double              automobileAssociationMemberDiscountYr2;
    protected double              automobileAssociationMemberDiscountYr3;
    protected double              automobileAssociationMemberDiscountRateYr1;
    protected double              automobileAssociationMemberDiscountRateYr2;
    protected double              automobileAssociationMemberDiscountRateYr3;
    protected double              automobileAssociationMemberDiscountValueYr1;
    protected double              automobileAssociationMemberDiscountValueYr2;
    protected double              automobileAssociationMemberDiscountValueYr3;
    /**
     * Same nine-field discount layout, with a single total in totalAntiTheftDeviceDiscount.
     */
    protected double              antiTheftDeviceDiscountYr1;
    protected double              antiTheftDeviceDiscountYr2;
    protected double              antiTheftDeviceDiscountYr3;
    protected double              antiTheftDeviceDiscountRateYr1;
    // 2nd year Discount variable
    protected double              antiTheftDeviceDiscountRateYr2;
    // 3rd year Discount variable
    protected double              antiTheftDeviceDiscountRateYr3;
    /**
     * The Discount, DiscountRate and DiscountValue figures of one year can disagree, because no
     * code relates them.
     */
    protected double              antiTheftDeviceDiscountValueYr1;
    protected double              antiTheftDeviceDiscountValueYr2;
    protected double              antiTheftDeviceDiscountValueYr3;
    /**
     * Per-year net OD premiums. The single total is totalNetODPremium, and the first-year
     * quick-quote figure is held apart in netODPremiumQuickQuoteYr1.
     */
    protected double              netODPremiumYr1;
    protected double              netODPremiumYr2;
    protected double              netODPremiumYr3;
    /**
     * Nine-field discount layout, with a single total in totalSideCarDiscount.
     */
    protected double              sideCarDiscountYr1;
    protected double              sideCarDiscountYr2;
    protected double              sideCarDiscountYr3;
    protected double              sideCarDiscountRateYr1;
    protected double              sideCarDiscountRateYr2;
    protected double              sideCarDiscountRateYr3;
    protected double              sideCarDiscountValueYr1;
    protected double              sideCarDiscountValueYr2;
    protected double              sideCarDiscountValueYr3;
    /**
     * Nine-field discount layout, with a single total in
     * totalMotorizedThreeWheeledVehicleDiscount.
     */
    protected double              motorizedThreeWheeledVehicleDiscountYr1;
    protected double              motorizedThreeWheeledVehicleDiscountYr2;
    protected double              motorizedThreeWheeledVehicleDiscountYr3;
    protected double              motorizedThreeWheeledVehicleDiscountRateYr1;
    protected double              motorizedThreeWheeledVehicleDiscountRateYr2;
    protected double              motorizedThreeWheeledVehicleDiscountRateYr3;
    protected double              motorizedThreeWheeledVehicleDiscountValueYr1;
    protected double              motorizedThreeWheeledVehicleDiscountValueYr2;
    protected double              motorizedThreeWheeledVehicleDiscountValueYr3;
    
    /**
     * CalcPremium, PremiumRate and PremiumValue for each year of the basic OD cover, kept
     * independent. The single totalBasicODCalcPremium has its own setter.
     */
    protected double               basicODCalcPremiumYr1;
    protected double               basicODCalcPremiumYr2;
    protected double               basicODCalcPremiumYr3;
    protected double               basicODPremiumRateYr1;
    protected double               basicODPremiumRateYr2;
    protected double               basicODPremiumRateYr3;
    protected double               basicODPremiumValueYr1;
    protected double               basicODPremiumValueYr2;
    protected double               basicODPremiumValueYr3;
    /**
     * Per-year basic TP premiums; totalBasicTPPremium is a separate single field.
     */
    protected double               basicTPPremiumYr1;
    protected double               basicTPPremiumYr2;
    protected double               basicTPPremiumYr3;
    /**
     * Per-year TPPD cover discount. The class does no subtraction: with basicTPPremiumYr1 at 2000
     * and basicTPPDCoverDiscountYr1 at 100, premiumAfterTPPDCoverDiscountYr1 stays 0.0 until it is
     * set.
     */
    protected double               basicTPPDCoverDiscountYr1;
    protected double               basicTPPDCoverDiscountYr2;
    protected double               basicTPPDCoverDiscountYr3;
    /**
     * First-year-only quick-quote figures with no Yr2 or Yr3 fields; they are separate from
     * netODPremiumYr1 and ncbPremiumYr1.
     */
    protected double              netODPremiumQuickQuoteYr1;
    protected double              ncbPremiumQuickQuoteYr1;
    
    /**
     * Nine-field discount layout, with a single total in totalSpeciallyDesignedVehicleDiscount.
     */
    protected double                 speciallyDesignedVehicleDiscountYr1;
    protected double                 speciallyDesignedVehicleDiscountYr2;
    protected double                 speciallyDesignedVehicleDiscountYr3;
    protected double                 speciallyDesignedVehicleDiscountRateYr1;
    protected double                 speciallyDesignedVehicleDiscountRateYr2;
    protected double                 speciallyDesignedVehicleDiscountRateYr3;
    protected double                 speciallyDesignedVehicleDiscountValueYr1;
    protected double                 speciallyDesignedVehicleDiscountValueYr2;
    protected double               speciallyDesignedVehicleDiscountValueYr3;
    /**
     * Inbuilt kit rate fields spelled Bifuel; the premiums for this kit are
     * inbuiltBiFuelKitAccPremiumYr1 to Yr3.
     */
    protected double                 inbuiltBifuelKitPremiumRateYr1;
    protected double                 inbuiltBifuelKitPremiumRateYr2;
    protected double                 inbuiltBifuelKitPremiumRateYr3;
    //inbuiltKitPrem
    protected double                 inbuiltBifuelKitPremiumValueYr1;
    protected double                 inbuiltBifuelKitPremiumValueYr2;
    protected double                 inbuiltBifuelKitPremiumValueYr3;
    /**
     * External kit rate and value fields spelled Bifuel; the premiums are
     * externalBiFuelKitAccPremiumYr1 to Yr3.
     */
    protected double                 externalBifuelKitPremiumRateYr1;
    protected double                 externalBifuelKitPremiumRateYr2;
    protected double                 externalBifuelKitPremiumRateYr3;
    protected double                 externalBifuelKitPremiumValueYr1;
    protected double                 externalBifuelKitPremiumValueYr2;
    protected double                 externalBifuelKitPremiumValueYr3;
    /**
     * Single totals for several covers. Each is set directly and none is summed from its per-year
     * fields.
     */
    protected double                 totalBasicTPPremium;
    protected double totalCNGTPPremium;
    protected double totalBasicODCalcPremium;          
    protected double totalBasicTPPDCoverDiscount;
    /**
     * Per-year figures after the TPPD discount; the single total is
     * totalPremiumAfterTPPDCoverDiscount.
     */
    protected double premiumAfterTPPDCoverDiscountYr1;
    protected double premiumAfterTPPDCoverDiscountYr2;
    protected double premiumAfterTPPDCoverDiscountYr3;
    /**
     * Single discount totals, set by the caller and independent of the per-year discounts.
     */
    protected double totalAntiTheftDeviceDiscount;
    protected double totalAutomobileAssociationMemberDiscount;
    /**
     * Per-year discount-cover premiums, with a single total in totalDiscountCoversPremium.
     */
    protected double discountCoversPremiumYr1;
    protected double discountCoversPremiumYr2;
    protected double discountCoversPremiumYr3;
    protected double totalDiscountCoversPremium;
    /**
     * Per-year figures after discounts, with a single total in totalPostDeductionOfDiscount.
     */
    protected double postDeductionOfDiscountYr1;
    protected double postDeductionOfDiscountYr2;
    protected double postDeductionOfDiscountYr3;
    /**
     * Per-year surcharge premiums, with a single total in totalSurchargePremium.
     */
    protected double surchargePremiumYr1;
    protected double surchargePremiumYr2;
    protected double surchargePremiumYr3;
    
    /**
     * Null until setAddonCoverRsLst is called. The setter stores the caller's list reference and
     * the getter returns that same reference, so changes either side makes to the list show
     * through this object.
     */
    protected List<AddonCoverDtls>      addonCoverRsLst;
    /**
     * Per-year rally premiums; totalExtensionRallyCoverPremium is set on its own.
     */
    protected double extensionRallyCoverPremiumYr1;
    protected double extensionRallyCoverPremiumYr2;
    protected double extensionRallyCoverPremiumYr3;
    /**
     * Per-year totals of additional TP covers, set by the caller; the overall figure is
     * totalOfTotalAdditionalCoversTPPremium.
     */
    protected double totalAdditionalCoversTPPremiumYr1;
    protected double totalAdditionalCoversTPPremiumYr2;
    protected double totalAdditionalCoversTPPremiumYr3;
    /**
     * Geo-extension premiums per year as two separate triplets, OD and TP, with totals in
     * totalGeoExtensionPremium and totalGeoExtensionTPPremium.
     */
    protected double geoExtensionPremiumYr1;
    protected double geoExtensionPremiumYr2;
    protected double geoExtensionPremiumYr3;
    protected double geoExtensionTPPremiumYr1;
    protected double geoExtensionTPPremiumYr2;
    protected double geoExtensionTPPremiumYr3;
    /**
     * Per-year add-on totals, not computed from the single add-on PremiumValue fields or from
     * addonCoverRsLst.
     */
    protected double totalAddOnCoverPremiumYr1;
    protected double totalAddOnCoverPremiumYr2;
    protected double totalAddOnCoverPremiumYr3;
    // LD
    protected double ldPremiumYr1;
    /**
     * Premium and rate alternate here year by year instead of being grouped by kind; each field
     * has its own getter and setter.
     */
    protected double ldRateYr1;
    protected double ldPremiumYr2;
    protected double ldRateYr2;
    protected double ldPremiumYr3;
    protected double ldRateYr3;
    /**
     * Single add-on amounts with no year split, changed only through their own setters or directly
     * by subclasses and package classes.
     */
    protected double libertyBatterySecurePremiumValue;
    protected double chargerLiabilityProtectionCoverPremiumValue;
    protected double evSecurePremiumValue;
    protected double consumablePremiumValue;
    /**
     * Field and accessor names keep these spellings exactly, as in getPassenerAssistPremiumValue
     * and setDepricationPremiumValue.
     */
    protected double passenerAssistPremiumValue;
    protected double depricationPremiumValue;
    protected double enginSafePremiumValue;
    //LCA

    protected double lcaPremiumValue;
    /**
     * More single add-on amounts, stored as given.
     */
    protected double libertyAssurePremiumValue;
    protected double reinstallationOfWallMountedChargerPremiumValue;
    protected double damageToPropertyPremiumValue;
    protected double damageToChargerPremiumValue;
    /**
     * Per-year fibreGlass premiums, with a single total in totalFibreGlassPremium.
     */
    protected double fibreGlassPremiumYr1;
    protected double fibreGlassPremiumYr2;
    protected double fibreGlassPremiumYr3;
    /**
     * A single rate stored as given; nothing in this class applies it.
     */
    protected double c2OdFixedRate;

    /**
     * Nine-field layout for the commercial-vehicle OD cover; its totals below are single fields.
     */
    protected double              commercialVehiclePremiumYr1;
    protected double              commercialVehiclePremiumYr2;
    protected double              commercialVehiclePremiumYr3;
    protected double              commercialVehiclePremiumRateYr1;
    protected double              commercialVehiclePremiumRateYr2;
    protected double              commercialVehiclePremiumRateYr3;
    protected double              commercialVehiclePremiumValueYr1;
    protected double              commercialVehiclePremiumValueYr2;
    protected double              commercialVehiclePremiumValueYr3;
    /**
     * Single totals for the commercial-vehicle OD and TP sides, set directly rather than summed.
     */
    protected double              totalCommercialVehiclePremium;
    protected double              totalCommercialVehicleTPPremium;
    
    /**
     * Null until setRulesFired is called. It is held as one string, so any list of rules is in
     * whatever format the caller wrote.
     */
    protected String rulesFired;
    /**
     * Single total for the drivingTuition TP premiums; the drivingTution side has its own total,
     * totalDrivingTutionPremium.
     */
    protected double totalDrivingTuitionTPPremium;
    
    /**
     * Per-year figures, with a single total in totalMultiYearNcbDeltaRatePremium.
     */
    protected double multiYearNcbDeltaRatePremiumYr1;
    protected double multiYearNcbDeltaRatePremiumYr2;
    protected double multiYearNcbDeltaRatePremiumYr3;

    
    /**
     * Null until setErrors is called. There is no method that adds one message, so callers build
     * the list and hand it over, and getErrors returns that same list. A reader has to treat both
     * null and an empty list as meaning no errors were stored.
     */
    protected List<String> errors;
    /**
     * A single figure with no year split, separate from the per-year passenger TP premiums that
     * follow.
     */
    protected double legalLiabToPassenger;
    /**
     * Per-year passenger TP premiums, with a single total in totalLegalLiabToPassengersTPPremium.
     */
    protected double legalLiabToPassengersTPPremiumYr1;
    protected double legalLiabToPassengersTPPremiumYr2;
    protected double legalLiabToPassengersTPPremiumYr3;
    /**
     * Per-year premiums, with a single total in totalLegalLiabToSoldiersTPPremium.
     */
    protected double legalLiabToSoldiersTPPremiumYr1;
    protected double legalLiabToSoldiersTPPremiumYr2;
    protected double legalLiabToSoldiersTPPremiumYr3;
    /**
     * Per-passenger rates next to the matching per-year TP premiums; this class never computes a
     * premium as rate times a passenger count.
     */
    protected double legalLiabToUnnamedPassengersRatePerPassengerYr1;
    protected double legalLiabToUnnamedPassengersRatePerPassengerYr2;
    protected double legalLiabToUnnamedPassengersRatePerPassengerYr3;
    protected double legalLiabToUnnamedPassengersTPPremiumYr1;
    protected double legalLiabToUnnamedPassengersTPPremiumYr2;
    protected double legalLiabToUnnamedPassengersTPPremiumYr3;
    /**
     * Same rate-and-premium pairing for passengers excluding employees, with a total in
     * totalLegalLiabToPassengersExcludingEmployeesTPPremium.
     */
    protected double legalLiabToPassengersExcludingEmployeesRatePerPassengerYr1;
    protected double legalLiabToPassengersExcludingEmployeesRatePerPassengerYr2;
    protected double legalLiabToPassengersExcludingEmployeesRatePerPassengerYr3;
    protected double legalLiabToPassengersExcludingEmployeesTPPremiumYr1;
    protected double legalLiabToPassengersExcludingEmployeesTPPremiumYr2;
    protected double legalLiabToPassengersExcludingEmployeesTPPremiumYr3;
    /**
     * Fare-paying rates per passenger and the matching premiums. The premium names drop the word
     * Passenger, as in legalLiabToFarePayingTPPremiumYr1.
     */
    protected double legalLiabToFarePayingPassengerRatePerPassengerYr1;
    protected double legalLiabToFarePayingPassengerRatePerPassengerYr2;
    protected double legalLiabToFarePayingPassengerRatePerPassengerYr3;
    protected double legalLiabToFarePayingTPPremiumYr1;
    protected double legalLiabToFarePayingTPPremiumYr2;
    protected double legalLiabToFarePayingTPPremiumYr3;
    /**
     * Same pattern for non-fare-paying passengers; the premium names again drop Passenger.
     */
    protected double legalLiabToNonFarePayingPassengerRatePerPassengerYr1;
    protected double legalLiabToNonFarePayingPassengerRatePerPassengerYr2;
    protected double legalLiabToNonFarePayingPassengerRatePerPassengerYr3;
    protected double legalLiabToNonFarePayingTPPremiumYr1;
    protected double legalLiabToNonFarePayingTPPremiumYr2;
    protected double legalLiabToNonFarePayingTPPremiumYr3;
    /**
     * Rates named per 10000 CSI, stored unscaled, so any division by 10000 happens wherever they
     * are used, not here.
     */
    protected double paCoverToNamedPassengerRatePer10000CSIYr1;
    protected double paCoverToNamedPassengerRatePer10000CSIYr2;
    protected double paCoverToNamedPassengerRatePer10000CSIYr3;
    protected double paCoverToNamedPassengerTPPremiumYr1;
    protected double paCoverToNamedPassengerTPPremiumYr2;
    protected double paCoverToNamedPassengerTPPremiumYr3;
    /**
     * Pillion TP premiums for each year; the class holds no pillion-only rate field beside them.
     */
    protected double paCoverToPillionPassengerTPPremiumYr1;
    protected double paCoverToPillionPassengerTPPremiumYr2;
    protected double paCoverToPillionPassengerTPPremiumYr3;
    /**
     * Unnamed-passenger rates per 10000 CSI and the matching TP premiums, each stored as given.
     */
    protected double paCoverToUnnamedPassengerRatePer10000CSIYr1;
    protected double paCoverToUnnamedPassengerRatePer10000CSIYr2;
    protected double paCoverToUnnamedPassengerRatePer10000CSIYr3;
    protected double paCoverToUnnamedPassengerTPPremiumYr1;
    protected double paCoverToUnnamedPassengerTPPremiumYr2;
    protected double paCoverToUnnamedPassengerTPPremiumYr3;
    /**
     * Paid-driver PA rates and premiums, separate from the legal-liability paid-driver fields
     * above.
     */
    protected double paCoverToPaidDriverRatePer10000CSIYr1;
    protected double paCoverToPaidDriverRatePer10000CSIYr2;
    protected double paCoverToPaidDriverRatePer10000CSIYr3;
    protected double paCoverToPaidDriverTPPremiumYr1;
    protected double paCoverToPaidDriverTPPremiumYr2;
    protected double paCoverToPaidDriverTPPremiumYr3;
    /**
     * Rate fields for a combined unnamed-and-pillion cover; no premium fields carry this combined
     * name.
     */
    protected double paCoverToUnnamedAndPillionPassengerRatePer10000CSIYr1;
    protected double paCoverToUnnamedAndPillionPassengerRatePer10000CSIYr2;
    protected double paCoverToUnnamedAndPillionPassengerRatePer10000CSIYr3;
    /**
     * Commercial-vehicle TP premiums, companions of commercialVehicleTPRateYr1 to Yr3 and
     * commercialVehicleTPValueYr1 to Yr3.
     */
    protected double commercialVehicleTPPremiumYr1;
    protected double commercialVehicleTPPremiumYr2;
    protected double commercialVehicleTPPremiumYr3;
    /**
     * A single rate stored as given; nothing here applies it to basicTPPDCoverDiscountYr1 to Yr3.
     */
    protected double tppdRate;

    /**
     * Nine-field layout for the voluntary excess discount, followed by a maximum and a single
     * rate.
     */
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
     * Held beside the per-year discounts, but nothing here caps them at this value. For example, a
     * maximum of 500 and a Yr1 discount of 800 are both kept as given.
     */
    protected double voluntaryExcessMaxDiscount;

    /**
     * A single rate separate from voluntaryExcessDiscountRateYr1 to Yr3.
     */
    protected double voluntaryExcessDiscountRate;
    /**
     * Per-year OD calc totals. The staged versions totalODCalcPremium1 to 3 are separate fields.
     */
    protected double totalODCalcPremiumYr1;

    protected double totalODCalcPremiumYr2;
    protected double totalODCalcPremiumYr3;
    /**
     * First-year quick-quote total, with no later-year fields.
     */
    protected double totalODPremiumQuickQuoteYr1;
    protected double totalODPremiumYr1;
    protected double totalODPremiumYr2;

    protected double totalODPremiumYr3;
    /**
     * Single TP rates for the vehicle and for the trailer, stored as given.
     */
    protected double tpRate;
    protected double trailerTPRate;

    /**
     * Per-year rate and value for the trailer cover.
     */
    protected double trailerPremiumRateYr1;
    protected double trailerPremiumRateYr2;
    protected double trailerPremiumRateYr3;
    protected double trailerPremiumValueYr1;

    protected double trailerPremiumValueYr2;
    protected double trailerPremiumValueYr3;
    /**
     * Per-year trailer TP premiums, with a single total in totalTrailerTPPremium.
     */
    protected double trailerTPPremiumYr1;

    protected double trailerTPPremiumYr2;
    protected double trailerTPPremiumYr3;
    /**
     * A single OD rate for the trailer, separate from trailerPremiumRateYr1 to Yr3.
     */
    protected double trailerODRate;

    /**
     * Per-year trailer accessory premiums, with a single total in totalTrailerAccPremium.
     */
    protected double trailerAccPremiumYr1;
    protected double trailerAccPremiumYr2;

    protected double trailerAccPremiumYr3;
    /**
     * TP side of the own-premises discount: Discount, Rate and Value per year. TPRate and TPValue
     * omit the word Discount.
     */
    protected double vehicleConfinedToOwnPremisesTPDiscountYr1;
    protected double vehicleConfinedToOwnPremisesTPDiscountYr2;

    protected double vehicleConfinedToOwnPremisesTPDiscountYr3;
    protected double vehicleConfinedToOwnPremisesTPRateYr1;
    protected double vehicleConfinedToOwnPremisesTPRateYr2;
    protected double vehicleConfinedToOwnPremisesTPRateYr3;
    protected double vehicleConfinedToOwnPremisesTPValueYr1;

    protected double vehicleConfinedToOwnPremisesTPValueYr2;
    protected double vehicleConfinedToOwnPremisesTPValueYr3;

    /**
     * OD side of the same discount, using the full DiscountRate and DiscountValue names.
     */
    protected double vehicleConfinedToOwnPremisesDiscountRateYr1;
    protected double vehicleConfinedToOwnPremisesDiscountRateYr2;
    protected double vehicleConfinedToOwnPremisesDiscountRateYr3;
    protected double vehicleConfinedToOwnPremisesDiscountValueYr1;
    protected double vehicleConfinedToOwnPremisesDiscountValueYr2;
    protected double vehicleConfinedToOwnPremisesDiscountValueYr3;
    protected double vehicleConfinedToOwnPremisesDiscountYr1;
    protected double vehicleConfinedToOwnPremisesDiscountYr2;
    protected double vehicleConfinedToOwnPremisesDiscountYr3;

    /**
     * Nine-field discount layout, with a single total in totalVehicleConfinedToSiteDiscount.
     */
    protected double vehicleConfinedToSiteDiscountRateYr1;

    protected double vehicleConfinedToSiteDiscountRateYr2;
    protected double vehicleConfinedToSiteDiscountRateYr3;
    protected double vehicleConfinedToSiteDiscountValueYr1;
    protected double vehicleConfinedToSiteDiscountValueYr2;
    protected double vehicleConfinedToSiteDiscountValueYr3;

    protected double vehicleConfinedToSiteDiscountYr1;
    protected double vehicleConfinedToSiteDiscountYr2;

    protected double vehicleConfinedToSiteDiscountYr3;
    /**
     * Nine-field discount layout, with a single total in totalVintageCarDiscount.
     */
    protected double vintageCarDiscountRateYr1;
    protected double vintageCarDiscountRateYr2;

    protected double vintageCarDiscountRateYr3;
    protected double vintageCarDiscountValueYr1;
    protected double vintageCarDiscountValueYr2;
    protected double vintageCarDiscountValueYr3;

    protected double vintageCarDiscountYr1;
    protected double vintageCarDiscountYr2;

    protected double vintageCarDiscountYr3;
    /**
     * TP side of the vintage discount, with a single total in totalVintageCarTPDiscount.
     */
    protected double vintageCarTPDiscountYr1;

    protected double vintageCarTPDiscountYr2;
    protected double vintageCarTPDiscountYr3;
    protected double vintageCarTPRateYr1;

    protected double vintageCarTPRateYr2;
    protected double vintageCarTPRateYr3;
    protected double vintageCarTPValueYr1;

    protected double vintageCarTPValueYr2;
    protected double vintageCarTPValueYr3;
    /**
     * Single totals, each with its own setter and never recomputed from the per-year fields.
     */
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

    /**
     * More single totals; each is set directly and reads 0.0 until then.
     */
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

    /**
     * Further single totals, independent of the per-year figures they summarise.
     */
    protected double totalSpeciallyDesignedVehicleDiscount;
    protected double totalMultiYearNcbDeltaRatePremium;
    protected double totalNetODPremium;
    /**
     * Per-year TP totals; the overall figure is totalOfTotalTPPremium.
     */
    protected double totalTPPremiumYr1;
    protected double totalTPPremiumYr2;

    protected double totalTPPremiumYr3;
    /**
     * Two OD total stages per year, numbered 1 and 2, each a separate field.
     */
    protected double totalODPremium1Yr1;
    protected double totalODPremium1Yr2;
    protected double totalODPremium1Yr3;

    protected double totalODPremium2Yr1;
    protected double totalODPremium2Yr2;
    protected double totalODPremium2Yr3;

    /**
     * Three OD calc stages per year, numbered 1 to 3; the overall figure for each stage sits in
     * its own totalOfTotalODCalcPremium field.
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
    protected double totalTrailerAccPremium;
    protected double totalVoluntaryExcessDiscount;

    /**
     * An int, stored as given by setUnnamedDriverCover.
     */
    protected int unnamedDriverCover;
    /**
     * A single add-on amount with no year split.
     */
    protected double tyreProtectionPremiumValue;

    /**
     * The field is named towig_expense but is reached through get_towing_expense and
     * set_towing_expense, so a search on the accessor spelling does not find the field.
     */
    protected double towig_expense;

    /**
     * Returns the list object the setter stored, or null if none was set; the caller can change
     * its contents in place.
     */
    public List<AddonCoverDtls> getAddonCoverRsLst() {
        return addonCoverRsLst;
    }

    /**
     * Each anti-theft discount getter returns its field as stored, 0.0 if the setter was never
     * called.
     */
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

    /**
     * A zero result cannot tell an unset discount from a real zero discount.
     */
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

    /**
     * Basic OD calc premiums by year, returned as stored.
     */
    public double getBasicODCalcPremiumYr1() {
        return basicODCalcPremiumYr1;
    }

    public double getBasicODCalcPremiumYr2() {
        return basicODCalcPremiumYr2;
    }

    public double getBasicODCalcPremiumYr3() {
        return basicODCalcPremiumYr3;
    }

    /**
     * Rate getters return the stored rates with no scaling.
     */
    public double getBasicODPremiumRateYr1() {
        return basicODPremiumRateYr1;
    }

    public double getBasicODPremiumRateYr2() {
        return basicODPremiumRateYr2;
    }

    public double getBasicODPremiumRateYr3() {
        return basicODPremiumRateYr3;
    }

    /**
     * Value getters, read independently of the rate and calc getters above.
     */
    public double getBasicODPremiumValueYr1() {
        return basicODPremiumValueYr1;
    }

    public double getBasicODPremiumValueYr2() {
        return basicODPremiumValueYr2;
    }

    public double getBasicODPremiumValueYr3() {
        return basicODPremiumValueYr3;
    }

    /**
     * TPPD cover discount per year, as stored.
     */
    public double getBasicTPPDCoverDiscountYr1() {
        return basicTPPDCoverDiscountYr1;
    }

    public double getBasicTPPDCoverDiscountYr2() {
        return basicTPPDCoverDiscountYr2;
    }

    public double getBasicTPPDCoverDiscountYr3() {
        return basicTPPDCoverDiscountYr3;
    }

    /**
     * Basic TP premiums by year; they are not reduced by the TPPD discount.
     */
    public double getBasicTPPremiumYr1() {
        return basicTPPremiumYr1;
    }

    public double getBasicTPPremiumYr2() {
        return basicTPPremiumYr2;
    }

    public double getBasicTPPremiumYr3() {
        return basicTPPremiumYr3;
    }

    /**
     * Returns the single c2OdFixedRate as stored.
     */
    public double getC2OdFixedRate() {
        return c2OdFixedRate;
    }

    /**
     * The tax getters follow the upper-case field names exactly.
     */
    public double getCGST() {
        return CGST;
    }

    /**
     * cessPremium and cessRate are read separately and can disagree.
     */
    public double getCessPremium() {
        return cessPremium;
    }

    public double getCessRate() {
        return cessRate;
    }

    /**
     * A single add-on amount, 0.0 until set.
     */
    public double getChargerLiabilityProtectionCoverPremiumValue() {
        return chargerLiabilityProtectionCoverPremiumValue;
    }

    /**
     * cngtp premiums by year.
     */
    public double getCngtpPremiumYr1() {
        return cngtpPremiumYr1;
    }

    public double getCngtpPremiumYr2() {
        return cngtpPremiumYr2;
    }

    public double getCngtpPremiumYr3() {
        return cngtpPremiumYr3;
    }

    /**
     * Commercial-vehicle OD rate, value and premium getters by year; the TP counterparts follow.
     */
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

    /**
     * TP premium getters for the commercial-vehicle cover.
     */
    public double getCommercialVehicleTPPremiumYr1() {
        return commercialVehicleTPPremiumYr1;
    }

    public double getCommercialVehicleTPPremiumYr2() {
        return commercialVehicleTPPremiumYr2;
    }

    public double getCommercialVehicleTPPremiumYr3() {
        return commercialVehicleTPPremiumYr3;
    }

    /**
     * TP rate and value getters, independent of the TP premium getters above.
     */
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

    /**
     * Single add-on amounts returned as stored.
     */
    public double getConsumablePremiumValue() {
        return consumablePremiumValue;
    }

    public double getDamageToChargerPremiumValue() {
        return damageToChargerPremiumValue;
    }

    public double getDamageToPropertyPremiumValue() {
        return damageToPropertyPremiumValue;
    }

    /**
     * The getter name keeps the Deprication spelling of its field.
     */
    public double getDepricationPremiumValue() {
        return depricationPremiumValue;
    }

    /**
     * Discount-cover premiums by year.
     */
    public double getDiscountCoversPremiumYr1() {
        return discountCoversPremiumYr1;
    }

    public double getDiscountCoversPremiumYr2() {
        return discountCoversPremiumYr2;
    }

    public double getDiscountCoversPremiumYr3() {
        return discountCoversPremiumYr3;
    }

    /**
     * drivingTuition TP premium, rate and value getters, spelled Tuition.
     */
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

    /**
     * drivingTution OD rate, value and premium getters, spelled Tution and distinct from the
     * Tuition getters above.
     */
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

    /**
     * The Yr1 and Yr2 premium getters are here; the Yr3 getter is declared later, among the imt23
     * getters.
     */
    public double getDrivingTutionPremiumYr1() {
        return drivingTutionPremiumYr1;
    }

    public double getDrivingTutionPremiumYr2() {
        return drivingTutionPremiumYr2;
    }
    /**
     * A block of single totals declared between the getters; they are ordinary protected fields,
     * each written through its own setter.
     */
    protected double totalNcbPremium;

    protected double totalHighTonnageLoadingPremium;
    protected double totalPremiumPayable;
    protected double totalMotorizedThreeWheeledVehicleDiscount;
    protected double totalVintageCarDiscount;
    protected double totalVintageCarTPDiscount;
    protected double totalVehicleConfinedToOwnPremisesDiscount;
    protected double totalVehicleConfinedToOwnPremisesTPDiscount;
    protected double totalVehicleConfinedToSiteDiscount;

    /**
     * Overall figures for the staged OD calc totals, set directly and not summed from the stage
     * fields.
     */
    protected double totalOfTotalODCalcPremium;
    protected double totalOfTotalODCalcPremium1;
    protected double totalOfTotalODCalcPremium2;
    protected double totalOfTotalODCalcPremium3;

    /**
     * Overall figures for the OD totals and their stages, each set on its own.
     */
    protected double totalOfTotalODPremium;
    protected double totalOfTotalODPremium1;
    protected double totalOfTotalODPremium2;
    /**
     * Overall add-on total, read by getTotalOfTotalAddOnCoverPremium near the end of the class.
     */
    protected double totalOfTotalAddOnCoverPremium;
    protected double totalOfSubTotalTP1;
    protected double totalOfSubTotalTP2;

    protected double totalOfTotalAdditionalCoversTPPremium;
    protected double totalOfTotalBasicTP;

    protected double totalOfTotalTPPremium;
    /**
     * Overall totals after discounts and after the TPPD discount, set by the caller.
     */
    protected double totalPostDeductionOfDiscount;
    protected double totalPremiumAfterTPPDCoverDiscount;

    /**
     * Per-person paid-driver rates by year.
     */
    public double getLegalLiabToPaidDriverRatePerPersonYr1() {
        return legalLiabToPaidDriverRatePerPersonYr1;
    }

    public double getLegalLiabToPaidDriverRatePerPersonYr2() {
        return legalLiabToPaidDriverRatePerPersonYr2;
    }

    public double getLegalLiabToPaidDriverRatePerPersonYr3() {
        return legalLiabToPaidDriverRatePerPersonYr3;
    }

    /**
     * Paid-driver TP premiums by year, not derived from the rates above.
     */
    public double getLegalLiabToPaidDriverTPPremiumYr1() {
        return legalLiabToPaidDriverTPPremiumYr1;
    }

    public double getLegalLiabToPaidDriverTPPremiumYr2() {
        return legalLiabToPaidDriverTPPremiumYr2;
    }

    public double getLegalLiabToPaidDriverTPPremiumYr3() {
        return legalLiabToPaidDriverTPPremiumYr3;
    }

    /**
     * Per-person employee rates, spelled Employees.
     */
    public double getLegalLiabToEmployeesRatePerPersonYr1() {
        return legalLiabToEmployeesRatePerPersonYr1;
    }

    public double getLegalLiabToEmployeesRatePerPersonYr2() {
        return legalLiabToEmployeesRatePerPersonYr2;
    }

    public double getLegalLiabToEmployeesRatePerPersonYr3() {
        return legalLiabToEmployeesRatePerPersonYr3;
    }

    /**
     * Employee TP premiums, spelled Employee.
     */
    public double getLegalLiabToEmployeeTPPremiumYr1() {
        return legalLiabToEmployeeTPPremiumYr1;
    }

    public double getLegalLiabToEmployeeTPPremiumYr2() {
        return legalLiabToEmployeeTPPremiumYr2;
    }

    public double getLegalLiabToEmployeeTPPremiumYr3() {
        return legalLiabToEmployeeTPPremiumYr3;
    }

    /**
     * Per-passenger rates for passengers excluding employees.
     */
    public double getLegalLiabToPassengersExcludingEmployeesRatePerPassengerYr1() {
        return legalLiabToPassengersExcludingEmployeesRatePerPassengerYr1;
    }

    public double getLegalLiabToPassengersExcludingEmployeesRatePerPassengerYr2() {
        return legalLiabToPassengersExcludingEmployeesRatePerPassengerYr2;
    }

    public double getLegalLiabToPassengersExcludingEmployeesRatePerPassengerYr3() {
        return legalLiabToPassengersExcludingEmployeesRatePerPassengerYr3;
    }

    /**
     * Premiums for passengers excluding employees.
     */
    public double getLegalLiabToPassengersExcludingEmployeesTPPremiumYr1() {
        return legalLiabToPassengersExcludingEmployeesTPPremiumYr1;
    }

    public double getLegalLiabToPassengersExcludingEmployeesTPPremiumYr2() {
        return legalLiabToPassengersExcludingEmployeesTPPremiumYr2;
    }

    public double getLegalLiabToPassengersExcludingEmployeesTPPremiumYr3() {
        return legalLiabToPassengersExcludingEmployeesTPPremiumYr3;
    }

    /**
     * Fare-paying per-passenger rates.
     */
    public double getLegalLiabToFarePayingPassengerRatePerPassengerYr1() {
        return legalLiabToFarePayingPassengerRatePerPassengerYr1;
    }

    public double getLegalLiabToFarePayingPassengerRatePerPassengerYr2() {
        return legalLiabToFarePayingPassengerRatePerPassengerYr2;
    }

    public double getLegalLiabToFarePayingPassengerRatePerPassengerYr3() {
        return legalLiabToFarePayingPassengerRatePerPassengerYr3;
    }

    /**
     * Fare-paying TP premiums.
     */
    public double getLegalLiabToFarePayingTPPremiumYr1() {
        return legalLiabToFarePayingTPPremiumYr1;
    }

    public double getLegalLiabToFarePayingTPPremiumYr2() {
        return legalLiabToFarePayingTPPremiumYr2;
    }

    public double getLegalLiabToFarePayingTPPremiumYr3() {
        return legalLiabToFarePayingTPPremiumYr3;
    }

    /**
     * Non-fare-paying per-passenger rates.
     */
    public double getLegalLiabToNonFarePayingPassengerRatePerPassengerYr1() {
        return legalLiabToNonFarePayingPassengerRatePerPassengerYr1;
    }

    public double getLegalLiabToNonFarePayingPassengerRatePerPassengerYr2() {
        return legalLiabToNonFarePayingPassengerRatePerPassengerYr2;
    }

    public double getLegalLiabToNonFarePayingPassengerRatePerPassengerYr3() {
        return legalLiabToNonFarePayingPassengerRatePerPassengerYr3;
    }

    /**
     * Non-fare-paying TP premiums.
     */
    public double getLegalLiabToNonFarePayingTPPremiumYr1() {
        return legalLiabToNonFarePayingTPPremiumYr1;
    }

    public double getLegalLiabToNonFarePayingTPPremiumYr2() {
        return legalLiabToNonFarePayingTPPremiumYr2;
    }

    public double getLegalLiabToNonFarePayingTPPremiumYr3() {
        return legalLiabToNonFarePayingTPPremiumYr3;
    }

    /**
     * Yr1 passenger TP premium; the Yr2 and Yr3 getters are declared further down.
     */
    public double getLegalLiabToPassengersTPPremiumYr1() {
        return legalLiabToPassengersTPPremiumYr1;
    }

    /**
     * The single legalLiabToPassenger figure, unrelated to the per-year passenger premiums.
     */
    public double getLegalLiabToPassenger() {
        return legalLiabToPassenger;
    }

    /**
     * Imported-vehicle premiums by year, then their rates and values.
     */
    public double getImportedVehiclePremiumYr1() {
        return importedVehiclePremiumYr1;
    }

    public double getImportedVehiclePremiumYr2() {
        return importedVehiclePremiumYr2;
    }

    public double getImportedVehiclePremiumYr3() {
        return importedVehiclePremiumYr3;
    }

    public double getImportedVehiclePremiumRateYr1() {
        return importedVehiclePremiumRateYr1;
    }

    public double getImportedVehiclePremiumRateYr2() {
        return importedVehiclePremiumRateYr2;
    }

    public double getImportedVehiclePremiumRateYr3() {
        return importedVehiclePremiumRateYr3;
    }

    public double getImportedVehiclePremiumValueYr1() {
        return importedVehiclePremiumValueYr1;
    }

    public double getImportedVehiclePremiumValueYr2() {
        return importedVehiclePremiumValueYr2;
    }

    public double getImportedVehiclePremiumValueYr3() {
        return importedVehiclePremiumValueYr3;
    }

    /**
     * Geo-extension OD premiums by year, then the TP premiums.
     */
    public double getGeoExtensionPremiumYr1() {
        return geoExtensionPremiumYr1;
    }

    public double getGeoExtensionPremiumYr2() {
        return geoExtensionPremiumYr2;
    }

    public double getGeoExtensionPremiumYr3() {
        return geoExtensionPremiumYr3;
    }

    public double getGeoExtensionTPPremiumYr1() {
        return geoExtensionTPPremiumYr1;
    }

    public double getGeoExtensionTPPremiumYr2() {
        return geoExtensionTPPremiumYr2;
    }

    public double getGeoExtensionTPPremiumYr3() {
        return geoExtensionTPPremiumYr3;
    }

    /**
     * Racing-extension OD premiums by year, then the TP premiums.
     */
    public double getExtensionForRacingPremiumYr1() {
        return extensionForRacingPremiumYr1;
    }

    public double getExtensionForRacingPremiumYr2() {
        return extensionForRacingPremiumYr2;
    }

    public double getExtensionForRacingPremiumYr3() {
        return extensionForRacingPremiumYr3;
    }

    public double getExtensionForRacingTPPremiumYr1() {
        return extensionForRacingTPPremiumYr1;
    }

    public double getExtensionForRacingTPPremiumYr2() {
        return extensionForRacingTPPremiumYr2;
    }

    public double getExtensionForRacingTPPremiumYr3() {
        return extensionForRacingTPPremiumYr3;
    }

    /**
     * Returns the stored code, or null if setImdCode was never called.
     */
    public String getImdCode() {
        return imdCode;
    }

    /**
     * A single add-on amount.
     */
    public double getLcaPremiumValue() {
        return lcaPremiumValue;
    }

    /**
     * imt23 getters are grouped by year, each year giving rate, value and premium.
     */
    public double getImt23PremiumRateYr1() {
        return imt23PremiumRateYr1;
    }

    public double getImt23PremiumValueYr1() {
        return imt23PremiumValueYr1;
    }

    public double getImt23PremiumYr1() {
        return imt23PremiumYr1;
    }

    public double getImt23PremiumRateYr2() {
        return imt23PremiumRateYr2;
    }

    public double getImt23PremiumValueYr2() {
        return imt23PremiumValueYr2;
    }

    public double getImt23PremiumYr2() {
        return imt23PremiumYr2;
    }

    public double getImt23PremiumRateYr3() {
        return imt23PremiumRateYr3;
    }

    public double getImt23PremiumValueYr3() {
        return imt23PremiumValueYr3;
    }

    public double getImt23PremiumYr3() {
        return imt23PremiumYr3;
    }

    /**
     * A single add-on amount, 0.0 until set.
     */
    public double getKeyLossPremiumValue() {
        return keyLossPremiumValue;
    }

    /**
     * Yr3 of the drivingTution premium, declared apart from its Yr1 and Yr2 getters.
     */
    public double getDrivingTutionPremiumYr3() {
        return drivingTutionPremiumYr3;
    }

    /**
     * The name keeps the Engin spelling of its field.
     */
    public double getEnginSafePremiumValue() {
        return enginSafePremiumValue;
    }

    /**
     * gap and gap1 are two distinct fields with separate getters and setters.
     */
    public double getGapPremiumValue() {
        return gapPremiumValue;
    }

    public double getGap1PremiumValue() {
        return gap1PremiumValue;
    }

    /**
     * A single add-on amount.
     */
    public double getEvSecurePremiumValue() {
        return evSecurePremiumValue;
    }

    /**
     * The krishiKalyan rate and cess are read separately and not derived from each other.
     */
    public double getKrishiKalyanRate() {
        return krishiKalyanRate;
    }

    public double getKrishiKalyanCess() {
        return krishiKalyanCess;
    }

    /**
     * Returns IGST as stored.
     */
    public double getIGST() {
        return IGST;
    }

    /**
     * Inbuilt kit getters grouped by year: rate and value spelled Bifuel, premium spelled BiFuel.
     */
    public double getInbuiltBifuelKitPremiumRateYr1() {
        return inbuiltBifuelKitPremiumRateYr1;
    }

    public double getInbuiltBifuelKitPremiumValueYr1() {
        return inbuiltBifuelKitPremiumValueYr1;
    }

    public double getInbuiltBiFuelKitAccPremiumYr1() {
        return inbuiltBiFuelKitAccPremiumYr1;
    }

    public double getInbuiltBifuelKitPremiumRateYr2() {
        return inbuiltBifuelKitPremiumRateYr2;
    }

    public double getInbuiltBifuelKitPremiumValueYr2() {
        return inbuiltBifuelKitPremiumValueYr2;
    }

    public double getInbuiltBiFuelKitAccPremiumYr2() {
        return inbuiltBiFuelKitAccPremiumYr2;
    }

    public double getInbuiltBifuelKitPremiumRateYr3() {
        return inbuiltBifuelKitPremiumRateYr3;
    }

    public double getInbuiltBifuelKitPremiumValueYr3() {
        return inbuiltBifuelKitPremiumValueYr3;
    }

    public double getInbuiltBiFuelKitAccPremiumYr3() {
        return inbuiltBiFuelKitAccPremiumYr3;
    }

    /**
     * External kit getters; the Yr1 rate and value getters come after Yr2 and Yr3.
     */
    public double getExternalBiFuelKitAccPremiumYr1() {
        return externalBiFuelKitAccPremiumYr1;
    }

    public double getExternalBifuelKitPremiumRateYr2() {
        return externalBifuelKitPremiumRateYr2;
    }

    public double getExternalBifuelKitPremiumValueYr2() {
        return externalBifuelKitPremiumValueYr2;
    }

    public double getExternalBiFuelKitAccPremiumYr2() {
        return externalBiFuelKitAccPremiumYr2;
    }

    public double getExternalBifuelKitPremiumRateYr3() {
        return externalBifuelKitPremiumRateYr3;
    }

    public double getExternalBifuelKitPremiumValueYr3() {
        return externalBifuelKitPremiumValueYr3;
    }

    public double getExternalBiFuelKitAccPremiumYr3() {
        return externalBiFuelKitAccPremiumYr3;
    }

    public double getExternalBifuelKitPremiumRateYr1() {
        return externalBifuelKitPremiumRateYr1;
    }

    public double getExternalBifuelKitPremiumValueYr1() {
        return externalBifuelKitPremiumValueYr1;
    }

    /**
     * One-line rally premium getters by year.
     */
    public double getExtensionRallyCoverPremiumYr1() { return extensionRallyCoverPremiumYr1; }

    public double getExtensionRallyCoverPremiumYr2() { return extensionRallyCoverPremiumYr2; }

    public double getExtensionRallyCoverPremiumYr3() { return extensionRallyCoverPremiumYr3; }

    /**
     * Electrical accessory rates by year.
     */
    public double getElectricalAccPremiumRateYr1() {
        return electricalAccPremiumRateYr1;
    }

    public double getElectricalAccPremiumRateYr2() {
        return electricalAccPremiumRateYr2;
    }

    public double getElectricalAccPremiumRateYr3() {
        return electricalAccPremiumRateYr3;
    }

    /**
     * Racing OD rates and values by year.
     */
    public double getExtensionForRacingPremiumRateYr1() {
        return extensionForRacingPremiumRateYr1;
    }

    public double getExtensionForRacingPremiumRateYr2() {
        return extensionForRacingPremiumRateYr2;
    }

    public double getExtensionForRacingPremiumRateYr3() {
        return extensionForRacingPremiumRateYr3;
    }

    public double getExtensionForRacingPremiumValueYr1() {
        return extensionForRacingPremiumValueYr1;
    }

    public double getExtensionForRacingPremiumValueYr2() {
        return extensionForRacingPremiumValueYr2;
    }

    public double getExtensionForRacingPremiumValueYr3() {
        return extensionForRacingPremiumValueYr3;
    }

    /**
     * Racing TP rates and values by year; these names drop the word Premium.
     */
    public double getExtensionForRacingTPRateYr1() {
        return extensionForRacingTPRateYr1;
    }

    public double getExtensionForRacingTPRateYr2() {
        return extensionForRacingTPRateYr2;
    }

    public double getExtensionForRacingTPRateYr3() {
        return extensionForRacingTPRateYr3;
    }

    public double getExtensionForRacingTPValueYr1() {
        return extensionForRacingTPValueYr1;
    }

    public double getExtensionForRacingTPValueYr2() {
        return extensionForRacingTPValueYr2;
    }

    public double getExtensionForRacingTPValueYr3() {
        return extensionForRacingTPValueYr3;
    }

    /**
     * Electrical accessory values, then premiums, by year.
     */
    public double getElectricalAccPremiumValueYr1() {
        return electricalAccPremiumValueYr1;
    }

    public double getElectricalAccPremiumValueYr2() {
        return electricalAccPremiumValueYr2;
    }

    public double getElectricalAccPremiumValueYr3() {
        return electricalAccPremiumValueYr3;
    }

    public double getElectricalAccPremiumYr1() {
        return electricalAccPremiumYr1;
    }

    public double getElectricalAccPremiumYr2() {
        return electricalAccPremiumYr2;
    }

    public double getElectricalAccPremiumYr3() {
        return electricalAccPremiumYr3;
    }

    /**
     * Hirer OD rate, value and premium getters, grouped by year.
     */
    public double getIndemnityToHirerODPremiumRateYr1() {
        return indemnityToHirerODPremiumRateYr1;
    }

    public double getIndemnityToHirerODPremiumValueYr1() {
        return indemnityToHirerODPremiumValueYr1;
    }

    public double getIndemnityToHirerPremiumYr1() {
        return indemnityToHirerPremiumYr1;
    }

    public double getIndemnityToHirerODPremiumRateYr2() {
        return indemnityToHirerODPremiumRateYr2;
    }

    public double getIndemnityToHirerODPremiumValueYr2() {
        return indemnityToHirerODPremiumValueYr2;
    }

    public double getIndemnityToHirerPremiumYr2() {
        return indemnityToHirerPremiumYr2;
    }

    public double getIndemnityToHirerODPremiumRateYr3() {
        return indemnityToHirerODPremiumRateYr3;
    }

    public double getIndemnityToHirerODPremiumValueYr3() {
        return indemnityToHirerODPremiumValueYr3;
    }

    public double getIndemnityToHirerPremiumYr3() {
        return indemnityToHirerPremiumYr3;
    }

    /**
     * Hirer TP rate, value and premium getters, grouped by year.
     */
    public double getIndemnityToHirerTPRateYr1() {
        return indemnityToHirerTPRateYr1;
    }

    public double getIndemnityToHirerTPValueYr1() {
        return indemnityToHirerTPValueYr1;
    }

    public double getIndemnityToHirerTPPremiumYr1() {
        return indemnityToHirerTPPremiumYr1;
    }

    public double getIndemnityToHirerTPRateYr2() {
        return indemnityToHirerTPRateYr2;
    }

    public double getIndemnityToHirerTPValueYr2() {
        return indemnityToHirerTPValueYr2;
    }

    public double getIndemnityToHirerTPPremiumYr2() {
        return indemnityToHirerTPPremiumYr2;
    }

    public double getIndemnityToHirerTPRateYr3() {
        return indemnityToHirerTPRateYr3;
    }

    public double getIndemnityToHirerTPValueYr3() {
        return indemnityToHirerTPValueYr3;
    }

    public double getIndemnityToHirerTPPremiumYr3() {
        return indemnityToHirerTPPremiumYr3;
    }

    /**
     * Rate and premium getters grouped by year, matching the field order.
     */
    public double getLdRateYr1() {
        return ldRateYr1;
    }

    public double getLdPremiumYr1() {
        return ldPremiumYr1;
    }

    public double getLdRateYr2() {
        return ldRateYr2;
    }

    public double getLdPremiumYr2() {
        return ldPremiumYr2;
    }

    public double getLdRateYr3() {
        return ldRateYr3;
    }

    public double getLdPremiumYr3() {
        return ldPremiumYr3;
    }

    /**
     * One-line fibreGlass premium getters.
     */
    public double getFibreGlassPremiumYr1() {return fibreGlassPremiumYr1; }

    public double getFibreGlassPremiumYr2() {return fibreGlassPremiumYr2; }

    public double getFibreGlassPremiumYr3() {return fibreGlassPremiumYr3; }

    /**
     * One-line high-tonnage loading getters.
     */
    public double getHighTonnageLoadingPremiumYr1() {return highTonnageLoadingPremiumYr1; }

    public double getHighTonnageLoadingPremiumYr2() {return highTonnageLoadingPremiumYr2; }

    public double getHighTonnageLoadingPremiumYr3() {return highTonnageLoadingPremiumYr3; }

    /**
     * Returns the list stored by setErrors, or null.
     */
    public List<String> getErrors() {
        return errors;
    }



    /**
     * Yr2 and Yr3 of the passenger TP premiums.
     */
    public double getLegalLiabToPassengersTPPremiumYr2() {
        return legalLiabToPassengersTPPremiumYr2;
    }

    public double getLegalLiabToPassengersTPPremiumYr3() {
        return legalLiabToPassengersTPPremiumYr3;
    }

    /**
     * Soldier TP premiums by year.
     */
    public double getLegalLiabToSoldiersTPPremiumYr1() {
        return legalLiabToSoldiersTPPremiumYr1;
    }

    public double getLegalLiabToSoldiersTPPremiumYr2() {
        return legalLiabToSoldiersTPPremiumYr2;
    }

    public double getLegalLiabToSoldiersTPPremiumYr3() {
        return legalLiabToSoldiersTPPremiumYr3;
    }

    /**
     * Unnamed-passenger per-passenger rates by year.
     */
    public double getLegalLiabToUnnamedPassengersRatePerPassengerYr1() {
        return legalLiabToUnnamedPassengersRatePerPassengerYr1;
    }

    public double getLegalLiabToUnnamedPassengersRatePerPassengerYr2() {
        return legalLiabToUnnamedPassengersRatePerPassengerYr2;
    }

    public double getLegalLiabToUnnamedPassengersRatePerPassengerYr3() {
        return legalLiabToUnnamedPassengersRatePerPassengerYr3;
    }

    /**
     * Unnamed-passenger TP premiums by year.
     */
    public double getLegalLiabToUnnamedPassengersTPPremiumYr1() {
        return legalLiabToUnnamedPassengersTPPremiumYr1;
    }

    public double getLegalLiabToUnnamedPassengersTPPremiumYr2() {
        return legalLiabToUnnamedPassengersTPPremiumYr2;
    }

    public double getLegalLiabToUnnamedPassengersTPPremiumYr3() {
        return legalLiabToUnnamedPassengersTPPremiumYr3;
    }

    /**
     * Single add-on amounts returned as stored.
     */
    public double getLibertyAssurePremiumValue() {
        return libertyAssurePremiumValue;
    }

    public double getLibertyBatterySecurePremiumValue() {
        return libertyBatterySecurePremiumValue;
    }

    /**
     * Loss-of-accessories rates, values and premiums by year.
     */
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

    /**
     * A single add-on amount.
     */
    public double getLossOfPersonalBelongingPremiumValue() {
        return lossOfPersonalBelongingPremiumValue;
    }

    /**
     * Three-wheeled discount rates, values and discounts by year.
     */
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

    /**
     * Multi-year delta-rate premiums by year.
     */
    public double getMultiYearNcbDeltaRatePremiumYr1() {
        return multiYearNcbDeltaRatePremiumYr1;
    }

    public double getMultiYearNcbDeltaRatePremiumYr2() {
        return multiYearNcbDeltaRatePremiumYr2;
    }

    public double getMultiYearNcbDeltaRatePremiumYr3() {
        return multiYearNcbDeltaRatePremiumYr3;
    }

    /**
     * First-year quick-quote figure, independent of ncbPremiumYr1.
     */
    public double getNcbPremiumQuickQuoteYr1() {
        return ncbPremiumQuickQuoteYr1;
    }

    /**
     * Per-year ncb premiums.
     */
    public double getNcbPremiumYr1() {
        return ncbPremiumYr1;
    }

    public double getNcbPremiumYr2() {
        return ncbPremiumYr2;
    }

    public double getNcbPremiumYr3() {
        return ncbPremiumYr3;
    }

    /**
     * First-year quick-quote figure, independent of netODPremiumYr1.
     */
    public double getNetODPremiumQuickQuoteYr1() {
        return netODPremiumQuickQuoteYr1;
    }

    /**
     * Per-year net OD premiums.
     */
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
     * The single net premium, not the sum of the per-year fields.
     */
    public double getNetPremium() {
        return netPremium;
    }

    /**
     * Per-year net premiums.
     */
    public double getNetPremiumYr1() {
        return netPremiumYr1;
    }

    public double getNetPremiumYr2() {
        return netPremiumYr2;
    }

    public double getNetPremiumYr3() {
        return netPremiumYr3;
    }

    /**
     * Non-electrical accessory rates, values and premiums by year.
     */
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
     * The single OD rate.
     */
    public double getOdRate() {
        return odRate;
    }

    /**
     * Overturning loading rates, values and premiums by year.
     */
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

    /**
     * Named-passenger rates per 10000 CSI, returned unscaled.
     */
    public double getPaCoverToNamedPassengerRatePer10000CSIYr1() {
        return paCoverToNamedPassengerRatePer10000CSIYr1;
    }

    public double getPaCoverToNamedPassengerRatePer10000CSIYr2() {
        return paCoverToNamedPassengerRatePer10000CSIYr2;
    }

    public double getPaCoverToNamedPassengerRatePer10000CSIYr3() {
        return paCoverToNamedPassengerRatePer10000CSIYr3;
    }

    /**
     * Named-passenger TP premiums by year.
     */
    public double getPaCoverToNamedPassengerTPPremiumYr1() {
        return paCoverToNamedPassengerTPPremiumYr1;
    }

    public double getPaCoverToNamedPassengerTPPremiumYr2() {
        return paCoverToNamedPassengerTPPremiumYr2;
    }

    public double getPaCoverToNamedPassengerTPPremiumYr3() {
        return paCoverToNamedPassengerTPPremiumYr3;
    }

    /**
     * Owner-driver TP premiums by year.
     */
    public double getPaCoverToOwnerDriverTPPremiumYr1() {
        return paCoverToOwnerDriverTPPremiumYr1;
    }

    public double getPaCoverToOwnerDriverTPPremiumYr2() {
        return paCoverToOwnerDriverTPPremiumYr2;
    }

    public double getPaCoverToOwnerDriverTPPremiumYr3() {
        return paCoverToOwnerDriverTPPremiumYr3;
    }

    /**
     * Paid-driver PA rates per 10000 CSI, returned unscaled.
     */
    public double getPaCoverToPaidDriverRatePer10000CSIYr1() {
        return paCoverToPaidDriverRatePer10000CSIYr1;
    }

    public double getPaCoverToPaidDriverRatePer10000CSIYr2() {
        return paCoverToPaidDriverRatePer10000CSIYr2;
    }

    public double getPaCoverToPaidDriverRatePer10000CSIYr3() {
        return paCoverToPaidDriverRatePer10000CSIYr3;
    }

    /**
     * Paid-driver PA premiums by year.
     */
    public double getPaCoverToPaidDriverTPPremiumYr1() {
        return paCoverToPaidDriverTPPremiumYr1;
    }

    public double getPaCoverToPaidDriverTPPremiumYr2() {
        return paCoverToPaidDriverTPPremiumYr2;
    }

    public double getPaCoverToPaidDriverTPPremiumYr3() {
        return paCoverToPaidDriverTPPremiumYr3;
    }

    /**
     * Pillion TP premiums by year.
     */
    public double getPaCoverToPillionPassengerTPPremiumYr1() {
        return paCoverToPillionPassengerTPPremiumYr1;
    }

    public double getPaCoverToPillionPassengerTPPremiumYr2() {
        return paCoverToPillionPassengerTPPremiumYr2;
    }

    public double getPaCoverToPillionPassengerTPPremiumYr3() {
        return paCoverToPillionPassengerTPPremiumYr3;
    }

    /**
     * Combined unnamed-and-pillion rates per 10000 CSI.
     */
    public double getPaCoverToUnnamedAndPillionPassengerRatePer10000CSIYr1() {
        return paCoverToUnnamedAndPillionPassengerRatePer10000CSIYr1;
    }

    public double getPaCoverToUnnamedAndPillionPassengerRatePer10000CSIYr2() {
        return paCoverToUnnamedAndPillionPassengerRatePer10000CSIYr2;
    }

    public double getPaCoverToUnnamedAndPillionPassengerRatePer10000CSIYr3() {
        return paCoverToUnnamedAndPillionPassengerRatePer10000CSIYr3;
    }

    /**
     * Unnamed-passenger PA rates per 10000 CSI.
     */
    public double getPaCoverToUnnamedPassengerRatePer10000CSIYr1() {
        return paCoverToUnnamedPassengerRatePer10000CSIYr1;
    }

    public double getPaCoverToUnnamedPassengerRatePer10000CSIYr2() {
        return paCoverToUnnamedPassengerRatePer10000CSIYr2;
    }

    public double getPaCoverToUnnamedPassengerRatePer10000CSIYr3() {
        return paCoverToUnnamedPassengerRatePer10000CSIYr3;
    }

    /**
     * Unnamed-passenger PA premiums by year.
     */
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
     * The name keeps the Passener spelling of its field.
     */
    public double getPassenerAssistPremiumValue() {
        return passenerAssistPremiumValue;
    }

    /**
     * Per-year figures after discounts.
     */
    public double getPostDeductionOfDiscountYr1() {
        return postDeductionOfDiscountYr1;
    }

    public double getPostDeductionOfDiscountYr2() {
        return postDeductionOfDiscountYr2;
    }

    public double getPostDeductionOfDiscountYr3() {
        return postDeductionOfDiscountYr3;
    }

    /**
     * Per-year figures after the TPPD discount.
     */
    public double getPremiumAfterTPPDCoverDiscountYr1() {
        return premiumAfterTPPDCoverDiscountYr1;
    }

    public double getPremiumAfterTPPDCoverDiscountYr2() {
        return premiumAfterTPPDCoverDiscountYr2;
    }

    public double getPremiumAfterTPPDCoverDiscountYr3() {
        return premiumAfterTPPDCoverDiscountYr3;
    }

    /**
     * Two single rates, read as stored.
     */
    public double getRateFirstDay() {
        return rateFirstDay;
    }

    public double getRateSuccDay() {
        return rateSuccDay;
    }

    /**
     * A single add-on amount.
     */
    public double getReinstallationOfWallMountedChargerPremiumValue() {
        return reinstallationOfWallMountedChargerPremiumValue;
    }

    /**
     * Returns the stored identifier, or null if none was set.
     */
    public String getRequestId() {
        return requestId;
    }

    /**
     * A single add-on amount.
     */
    public double getRoadsideAssistancePremiumValue() {
        return roadsideAssistancePremiumValue;
    }

    /**
     * Returns the stored string, or null if setRulesFired was never called.
     */
    public String getRulesFired() {
        return rulesFired;
    }

    /**
     * Returns SGST as stored.
     */
    public double getSGST() {
        return SGST;
    }

    /**
     * The service tax amount and its rate are read separately and can disagree.
     */
    public double getServiceTax() {
        return serviceTax;
    }

    public double getServiceTaxRate() {
        return serviceTaxRate;
    }

    /**
     * A single rate as stored.
     */
    public double getShortPeriodRate() {
        return shortPeriodRate;
    }

    /**
     * Sidecar discount rates, values and discounts by year.
     */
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

    /**
     * Sidecar premium rates, values and premiums by year.
     */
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

    /**
     * Specially-designed vehicle discount rates, values and discounts by year.
     */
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
     * Sub-total stages 1 and 2 by year.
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


    /**
     * Setters appear here among the getters; each assigns its own field and nothing else.
     */
    public void setChargerLiabilityProtectionCoverPremiumValue(double chargerLiabilityProtectionCoverPremiumValue) {
        this.chargerLiabilityProtectionCoverPremiumValue = chargerLiabilityProtectionCoverPremiumValue;
    }

    public void setDepricationPremiumValue(double depricationPremiumValue) {
        this.depricationPremiumValue = depricationPremiumValue;
    }

    /**
     * TP values for the own-premises discount, by year.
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

    /**
     * Stores the consumable amount as given.
     */
    public void setConsumablePremiumValue(double consumablePremiumValue) {
        this.consumablePremiumValue = consumablePremiumValue;
    }

    /**
     * Site discount rates, values and discounts by year.
     */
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

    /**
     * Vintage car OD discount getters by year.
     */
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

    /**
     * Vintage car TP discount, rate and value getters by year.
     */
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
     * The single voluntary excess rate, separate from the per-year rates.
     */
    public double getVoluntaryExcessDiscountRate() {
        return voluntaryExcessDiscountRate;
    }

    /**
     * Per-year voluntary excess rates.
     */
    public double getVoluntaryExcessDiscountRateYr1() {
        return voluntaryExcessDiscountRateYr1;
    }

    public double getVoluntaryExcessDiscountRateYr2() {
        return voluntaryExcessDiscountRateYr2;
    }

    public double getVoluntaryExcessDiscountRateYr3() {
        return voluntaryExcessDiscountRateYr3;
    }

    /**
     * Per-year voluntary excess values.
     */
    public double getVoluntaryExcessDiscountValueYr1() {
        return voluntaryExcessDiscountValueYr1;
    }

    public double getVoluntaryExcessDiscountValueYr2() {
        return voluntaryExcessDiscountValueYr2;
    }

    public double getVoluntaryExcessDiscountValueYr3() {
        return voluntaryExcessDiscountValueYr3;
    }

    /**
     * Per-year voluntary excess discounts, which may be larger than the stored maximum.
     */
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
     * The stored maximum, which no getter here applies.
     */
    public double getVoluntaryExcessMaxDiscount() {
        return voluntaryExcessMaxDiscount;
    }

    /**
     * Returns emi_protection; the accessor name keeps the underscores.
     */
    public double get_emi_protection() {
        return emi_protection;
    }
    /**
     * Returns the towig_expense field.
     */
    public double get_towing_expense() {
        return towig_expense;
    }

    /**
     * Returns an int, so callers mixing it with the double figures get widening conversion.
     */
    public int getpaidDriverCoverAmount(){
        return paidDriverCoverAmount;
    }

    /**
     * Stores the given reference; passing null makes getAddonCoverRsLst return null.
     */
    public void setAddonCoverRsLst(List<AddonCoverDtls> addonCoverRsLst) {
        this.addonCoverRsLst = addonCoverRsLst;
    }

    /**
     * Anti-theft discount setters; none updates totalAntiTheftDeviceDiscount.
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

    /**
     * Association-member discount setters; none updates totalAutomobileAssociationMemberDiscount.
     */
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

    /**
     * Basic OD calc setters; totalBasicODCalcPremium is left as it was.
     */
    public void setBasicODCalcPremiumYr1(double basicODCalcPremiumYr1) {
        this.basicODCalcPremiumYr1 = basicODCalcPremiumYr1;
    }

    public void setBasicODCalcPremiumYr2(double basicODCalcPremiumYr2) {
        this.basicODCalcPremiumYr2 = basicODCalcPremiumYr2;
    }

    public void setBasicODCalcPremiumYr3(double basicODCalcPremiumYr3) {
        this.basicODCalcPremiumYr3 = basicODCalcPremiumYr3;
    }

    /**
     * Basic OD rate setters, independent of odRate.
     */
    public void setBasicODPremiumRateYr1(double basicODPremiumRateYr1) {
        this.basicODPremiumRateYr1 = basicODPremiumRateYr1;
    }

    public void setBasicODPremiumRateYr2(double basicODPremiumRateYr2) {
        this.basicODPremiumRateYr2 = basicODPremiumRateYr2;
    }

    public void setBasicODPremiumRateYr3(double basicODPremiumRateYr3) {
        this.basicODPremiumRateYr3 = basicODPremiumRateYr3;
    }

    /**
     * Basic OD value setters.
     */
    public void setBasicODPremiumValueYr1(double basicODPremiumValueYr1) {
        this.basicODPremiumValueYr1 = basicODPremiumValueYr1;
    }

    public void setBasicODPremiumValueYr2(double basicODPremiumValueYr2) {
        this.basicODPremiumValueYr2 = basicODPremiumValueYr2;
    }

    public void setBasicODPremiumValueYr3(double basicODPremiumValueYr3) {
        this.basicODPremiumValueYr3 = basicODPremiumValueYr3;
    }

    /**
     * These setters do not update premiumAfterTPPDCoverDiscountYr1 to Yr3.
     */
    public void setBasicTPPDCoverDiscountYr1(double basicTPPDCoverDiscountYr1) {
        this.basicTPPDCoverDiscountYr1 = basicTPPDCoverDiscountYr1;
    }

    public void setBasicTPPDCoverDiscountYr2(double basicTPPDCoverDiscountYr2) {
        this.basicTPPDCoverDiscountYr2 = basicTPPDCoverDiscountYr2;
    }

    public void setBasicTPPDCoverDiscountYr3(double basicTPPDCoverDiscountYr3) {
        this.basicTPPDCoverDiscountYr3 = basicTPPDCoverDiscountYr3;
    }

    /**
     * Basic TP setters; totalBasicTPPremium and totalBasicTPYr1 to Yr3 are left as they were.
     */
    public void setBasicTPPremiumYr1(double basicTPPremiumYr1) {
        this.basicTPPremiumYr1 = basicTPPremiumYr1;
    }

    public void setBasicTPPremiumYr2(double basicTPPremiumYr2) {
        this.basicTPPremiumYr2 = basicTPPremiumYr2;
    }

    public void setBasicTPPremiumYr3(double basicTPPremiumYr3) {
        this.basicTPPremiumYr3 = basicTPPremiumYr3;
    }

    /**
     * Stores the rate as given.
     */
    public void setC2OdFixedRate(double c2OdFixedRate) {
        this.c2OdFixedRate = c2OdFixedRate;
    }

    /**
     * The parameter shares the field's name, so this. is what reaches the field.
     */
    public void setCGST(double CGST) {
        this.CGST = CGST;
    }

    /**
     * Stores the cess amount, independent of cessRate.
     */
    public void setCessPremium(double cessPremium) {
        this.cessPremium = cessPremium;
    }

    public void setCessRate(double cessRate) {
        this.cessRate = cessRate;
    }

    /**
     * cngtp premium setters; totalCNGTPPremium is left as it was.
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
     * Commercial-vehicle OD rate, value and premium setters.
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
     * Commercial-vehicle TP premium setters.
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

    /**
     * Commercial-vehicle TP rate and value setters.
     */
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

    /**
     * Single add-on amount setters.
     */
    public void setDamageToChargerPremiumValue(double damageToChargerPremiumValue) {
        this.damageToChargerPremiumValue = damageToChargerPremiumValue;
    }

    public void setDamageToPropertyPremiumValue(double damageToPropertyPremiumValue) {
        this.damageToPropertyPremiumValue = damageToPropertyPremiumValue;
    }

    /**
     * From here the setters name their parameter value, so no this. is needed to tell field from
     * parameter.
     */
    public void setDiscountCoversPremiumYr1(double value) {
        this.discountCoversPremiumYr1 = value;
    }

    public void setDiscountCoversPremiumYr2(double value) {
        this.discountCoversPremiumYr2 = value;
    }

    public void setDiscountCoversPremiumYr3(double value) {
        this.discountCoversPremiumYr3 = value;
    }

    /**
     * drivingTuition TP premium setters; totalDrivingTuitionTPPremium is left as it was.
     */
    public void setDrivingTuitionTPPremiumYr1(double value) {
        this.drivingTuitionTPPremiumYr1 = value;
    }

    public void setDrivingTuitionTPPremiumYr2(double value) {
        this.drivingTuitionTPPremiumYr2 = value;
    }

    public void setDrivingTuitionTPPremiumYr3(double value) {
        this.drivingTuitionTPPremiumYr3 = value;
    }

    /**
     * drivingTuition TP rate and value setters.
     */
    public void setDrivingTuitionTPRateYr1(double value) {
        this.drivingTuitionTPRateYr1 = value;
    }

    public void setDrivingTuitionTPRateYr2(double value) {
        this.drivingTuitionTPRateYr2 = value;
    }

    public void setDrivingTuitionTPRateYr3(double value) {
        this.drivingTuitionTPRateYr3 = value;
    }

    public void setDrivingTuitionTPValueYr1(double value) {
        this.drivingTuitionTPValueYr1 = value;
    }

    public void setDrivingTuitionTPValueYr2(double value) {
        this.drivingTuitionTPValueYr2 = value;
    }

    public void setDrivingTuitionTPValueYr3(double value) {
        this.drivingTuitionTPValueYr3 = value;
    }

    /**
     * drivingTution OD rate and value setters.
     */
    public void setDrivingTutionODPremiumRateYr1(double value) {
        this.drivingTutionODPremiumRateYr1 = value;
    }

    public void setDrivingTutionODPremiumRateYr2(double value) {
        this.drivingTutionODPremiumRateYr2 = value;
    }

    public void setDrivingTutionODPremiumRateYr3(double value) {
        this.drivingTutionODPremiumRateYr3 = value;
    }

    public void setDrivingTutionODPremiumValueYr1(double value) {
        this.drivingTutionODPremiumValueYr1 = value;
    }

    public void setDrivingTutionODPremiumValueYr2(double value) {
        this.drivingTutionODPremiumValueYr2 = value;
    }

    public void setDrivingTutionODPremiumValueYr3(double value) {
        this.drivingTutionODPremiumValueYr3 = value;
    }

    /**
     * drivingTution premium setters; totalDrivingTutionPremium is left as it was.
     */
    public void setDrivingTutionPremiumYr1(double value) {
        this.drivingTutionPremiumYr1 = value;
    }

    public void setDrivingTutionPremiumYr2(double value) {
        this.drivingTutionPremiumYr2 = value;
    }

    public void setDrivingTutionPremiumYr3(double value) {
        this.drivingTutionPremiumYr3 = value;
    }

    /**
     * Electrical accessory setters; totalElectricalAccPremium is left as it was.
     */
    public void setElectricalAccPremiumRateYr1(double value) {
        this.electricalAccPremiumRateYr1 = value;
    }

    public void setElectricalAccPremiumRateYr2(double value) {
        this.electricalAccPremiumRateYr2 = value;
    }

    public void setElectricalAccPremiumRateYr3(double value) {
        this.electricalAccPremiumRateYr3 = value;
    }

    public void setElectricalAccPremiumValueYr1(double value) {
        this.electricalAccPremiumValueYr1 = value;
    }

    public void setElectricalAccPremiumValueYr2(double value) {
        this.electricalAccPremiumValueYr2 = value;
    }

    public void setElectricalAccPremiumValueYr3(double value) {
        this.electricalAccPremiumValueYr3 = value;
    }

    public void setElectricalAccPremiumYr1(double value) {
        this.electricalAccPremiumYr1 = value;
    }

    public void setElectricalAccPremiumYr2(double value) {
        this.electricalAccPremiumYr2 = value;
    }

    public void setElectricalAccPremiumYr3(double value) {
        this.electricalAccPremiumYr3 = value;
    }

    /**
     * Stores the amount as given.
     */
    public void setEnginSafePremiumValue(double value) {
        this.enginSafePremiumValue = value;
    }

    /**
     * Stores the caller's list reference, not a copy; null is accepted.
     */
    public void setErrors(List<String> value) {
        this.errors = value;
    }

    /**
     * Stores the amount as given.
     */
    public void setEvSecurePremiumValue(double value) {
        this.evSecurePremiumValue = value;
    }

    /**
     * Racing OD rate, value and premium setters.
     */
    public void setExtensionForRacingPremiumRateYr1(double value) {
        this.extensionForRacingPremiumRateYr1 = value;
    }

    public void setExtensionForRacingPremiumRateYr2(double value) {
        this.extensionForRacingPremiumRateYr2 = value;
    }

    public void setExtensionForRacingPremiumRateYr3(double value) {
        this.extensionForRacingPremiumRateYr3 = value;
    }

    public void setExtensionForRacingPremiumValueYr1(double value) {
        this.extensionForRacingPremiumValueYr1 = value;
    }

    public void setExtensionForRacingPremiumValueYr2(double value) {
        this.extensionForRacingPremiumValueYr2 = value;
    }

    public void setExtensionForRacingPremiumValueYr3(double value) {
        this.extensionForRacingPremiumValueYr3 = value;
    }

    public void setExtensionForRacingPremiumYr1(double value) {
        this.extensionForRacingPremiumYr1 = value;
    }

    public void setExtensionForRacingPremiumYr2(double value) {
        this.extensionForRacingPremiumYr2 = value;
    }

    public void setExtensionForRacingPremiumYr3(double value) {
        this.extensionForRacingPremiumYr3 = value;
    }

    /**
     * Racing TP premium, rate and value setters.
     */
    public void setExtensionForRacingTPPremiumYr1(double value) {
        this.extensionForRacingTPPremiumYr1 = value;
    }

    public void setExtensionForRacingTPPremiumYr2(double value) {
        this.extensionForRacingTPPremiumYr2 = value;
    }

    public void setExtensionForRacingTPPremiumYr3(double value) {
        this.extensionForRacingTPPremiumYr3 = value;
    }

    public void setExtensionForRacingTPRateYr1(double value) {
        this.extensionForRacingTPRateYr1 = value;
    }

    public void setExtensionForRacingTPRateYr2(double value) {
        this.extensionForRacingTPRateYr2 = value;
    }

    public void setExtensionForRacingTPRateYr3(double value) {
        this.extensionForRacingTPRateYr3 = value;
    }

    public void setExtensionForRacingTPValueYr1(double value) {
        this.extensionForRacingTPValueYr1 = value;
    }

    public void setExtensionForRacingTPValueYr2(double value) {
        this.extensionForRacingTPValueYr2 = value;
    }

    public void setExtensionForRacingTPValueYr3(double value) {
        this.extensionForRacingTPValueYr3 = value;
    }

    /**
     * Rally premium setters; totalExtensionRallyCoverPremium is left as it was.
     */
    public void setExtensionRallyCoverPremiumYr1(double value) {
        this.extensionRallyCoverPremiumYr1 = value;
    }

    public void setExtensionRallyCoverPremiumYr2(double value) {
        this.extensionRallyCoverPremiumYr2 = value;
    }

    public void setExtensionRallyCoverPremiumYr3(double value) {
        this.extensionRallyCoverPremiumYr3 = value;
    }

    /**
     * External kit premium setters, spelled BiFuel.
     */
    public void setExternalBiFuelKitAccPremiumYr1(double value) {
        this.externalBiFuelKitAccPremiumYr1 = value;
    }

    public void setExternalBiFuelKitAccPremiumYr2(double value) {
        this.externalBiFuelKitAccPremiumYr2 = value;
    }

    public void setExternalBiFuelKitAccPremiumYr3(double value) {
        this.externalBiFuelKitAccPremiumYr3 = value;
    }

    /**
     * External kit rate setters, spelled Bifuel.
     */
    public void setExternalBifuelKitPremiumRateYr1(double value) {
        this.externalBifuelKitPremiumRateYr1 = value;
    }

    public void setExternalBifuelKitPremiumRateYr2(double value) {
        this.externalBifuelKitPremiumRateYr2 = value;
    }

    public void setExternalBifuelKitPremiumRateYr3(double value) {
        this.externalBifuelKitPremiumRateYr3 = value;
    }

    /**
     * External kit value setters, spelled Bifuel.
     */
    public void setExternalBifuelKitPremiumValueYr1(double value) {
        this.externalBifuelKitPremiumValueYr1 = value;
    }

    public void setExternalBifuelKitPremiumValueYr2(double value) {
        this.externalBifuelKitPremiumValueYr2 = value;
    }

    public void setExternalBifuelKitPremiumValueYr3(double value) {
        this.externalBifuelKitPremiumValueYr3 = value;
    }

    /**
     * fibreGlass premium setters; totalFibreGlassPremium is left as it was.
     */
    public void setFibreGlassPremiumYr1(double value) {
        this.fibreGlassPremiumYr1 = value;
    }

    public void setFibreGlassPremiumYr2(double value) {
        this.fibreGlassPremiumYr2 = value;
    }

    public void setFibreGlassPremiumYr3(double value) {
        this.fibreGlassPremiumYr3 = value;
    }

    /**
     * Separate setters for gap1 and gap.
     */
    public void setGap1PremiumValue(double value) {
        this.gap1PremiumValue = value;
    }

    public void setGapPremiumValue(double value) {
        this.gapPremiumValue = value;
    }

    /**
     * Geo-extension OD and TP premium setters.
     */
    public void setGeoExtensionPremiumYr1(double value) {
        this.geoExtensionPremiumYr1 = value;
    }

    public void setGeoExtensionPremiumYr2(double value) {
        this.geoExtensionPremiumYr2 = value;
    }

    public void setGeoExtensionPremiumYr3(double value) {
        this.geoExtensionPremiumYr3 = value;
    }

    public void setGeoExtensionTPPremiumYr1(double value) {
        this.geoExtensionTPPremiumYr1 = value;
    }

    public void setGeoExtensionTPPremiumYr2(double value) {
        this.geoExtensionTPPremiumYr2 = value;
    }

    public void setGeoExtensionTPPremiumYr3(double value) {
        this.geoExtensionTPPremiumYr3 = value;
    }

    /**
     * High-tonnage loading setters; totalHighTonnageLoadingPremium is left as it was.
     */
    public void setHighTonnageLoadingPremiumYr1(double value) {
        this.highTonnageLoadingPremiumYr1 = value;
    }

    public void setHighTonnageLoadingPremiumYr2(double value) {
        this.highTonnageLoadingPremiumYr2 = value;
    }

    public void setHighTonnageLoadingPremiumYr3(double value) {
        this.highTonnageLoadingPremiumYr3 = value;
    }

    /**
     * Stores IGST as given.
     */
    public void setIGST(double value) {
        this.IGST = value;
    }

    /**
     * Stores the code as given, null included.
     */
    public void setImdCode(String value) {
        this.imdCode = value;
    }

    /**
     * Imported-vehicle rate, value and premium setters.
     */
    public void setImportedVehiclePremiumRateYr1(double value) {
        this.importedVehiclePremiumRateYr1 = value;
    }

    public void setImportedVehiclePremiumRateYr2(double value) {
        this.importedVehiclePremiumRateYr2 = value;
    }

    public void setImportedVehiclePremiumRateYr3(double value) {
        this.importedVehiclePremiumRateYr3 = value;
    }

    public void setImportedVehiclePremiumValueYr1(double value) {
        this.importedVehiclePremiumValueYr1 = value;
    }

    public void setImportedVehiclePremiumValueYr2(double value) {
        this.importedVehiclePremiumValueYr2 = value;
    }

    public void setImportedVehiclePremiumValueYr3(double value) {
        this.importedVehiclePremiumValueYr3 = value;
    }

    public void setImportedVehiclePremiumYr1(double value) {
        this.importedVehiclePremiumYr1 = value;
    }

    public void setImportedVehiclePremiumYr2(double value) {
        this.importedVehiclePremiumYr2 = value;
    }

    public void setImportedVehiclePremiumYr3(double value) {
        this.importedVehiclePremiumYr3 = value;
    }

    /**
     * imt23 rate, value and premium setters; totalImt23Premium is left as it was.
     */
    public void setImt23PremiumRateYr1(double value) {
        this.imt23PremiumRateYr1 = value;
    }

    public void setImt23PremiumRateYr2(double value) {
        this.imt23PremiumRateYr2 = value;
    }

    public void setImt23PremiumRateYr3(double value) {
        this.imt23PremiumRateYr3 = value;
    }

    public void setImt23PremiumValueYr1(double value) {
        this.imt23PremiumValueYr1 = value;
    }

    /**
     * From here the parameter again shares the field's name, so this. is needed: without it the
     * assignment would write the parameter back to itself.
     */
    public void setImt23PremiumValueYr2(double imt23PremiumValueYr2)
    {
        this.imt23PremiumValueYr2 = imt23PremiumValueYr2;
    }

    public void setImt23PremiumValueYr3(double imt23PremiumValueYr3)
    {
        this.imt23PremiumValueYr3 = imt23PremiumValueYr3;
    }

    public void setImt23PremiumYr1(double imt23PremiumYr1)
    {
        this.imt23PremiumYr1 = imt23PremiumYr1;
    }

    public void setImt23PremiumYr2(double imt23PremiumYr2)
    {
        this.imt23PremiumYr2 = imt23PremiumYr2;
    }

    public void setImt23PremiumYr3(double imt23PremiumYr3)
    {
        this.imt23PremiumYr3 = imt23PremiumYr3;
    }

    /**
     * Inbuilt kit premium setters, spelled BiFuel.
     */
    public void setInbuiltBiFuelKitAccPremiumYr1(double inbuiltBiFuelKitAccPremiumYr1)
    {
        this.inbuiltBiFuelKitAccPremiumYr1 = inbuiltBiFuelKitAccPremiumYr1;
    }

    public void setInbuiltBiFuelKitAccPremiumYr2(double inbuiltBiFuelKitAccPremiumYr2)
    {
        this.inbuiltBiFuelKitAccPremiumYr2 = inbuiltBiFuelKitAccPremiumYr2;
    }

    public void setInbuiltBiFuelKitAccPremiumYr3(double inbuiltBiFuelKitAccPremiumYr3)
    {
        this.inbuiltBiFuelKitAccPremiumYr3 = inbuiltBiFuelKitAccPremiumYr3;
    }

    /**
     * Inbuilt kit rate setters, spelled Bifuel.
     */
    public void setInbuiltBifuelKitPremiumRateYr1(double inbuiltBifuelKitPremiumRateYr1)
    {
        this.inbuiltBifuelKitPremiumRateYr1 = inbuiltBifuelKitPremiumRateYr1;
    }

    public void setInbuiltBifuelKitPremiumRateYr2(double inbuiltBifuelKitPremiumRateYr2)
    {
        this.inbuiltBifuelKitPremiumRateYr2 = inbuiltBifuelKitPremiumRateYr2;
    }

    public void setInbuiltBifuelKitPremiumRateYr3(double inbuiltBifuelKitPremiumRateYr3)
    {
        this.inbuiltBifuelKitPremiumRateYr3 = inbuiltBifuelKitPremiumRateYr3;
    }

    /**
     * Inbuilt kit value setters, spelled Bifuel.
     */
    public void setInbuiltBifuelKitPremiumValueYr1(double inbuiltBifuelKitPremiumValueYr1)
    {
        this.inbuiltBifuelKitPremiumValueYr1 = inbuiltBifuelKitPremiumValueYr1;
    }

    public void setInbuiltBifuelKitPremiumValueYr2(double inbuiltBifuelKitPremiumValueYr2)
    {
        this.inbuiltBifuelKitPremiumValueYr2 = inbuiltBifuelKitPremiumValueYr2;
    }

    public void setInbuiltBifuelKitPremiumValueYr3(double inbuiltBifuelKitPremiumValueYr3)
    {
        this.inbuiltBifuelKitPremiumValueYr3 = inbuiltBifuelKitPremiumValueYr3;
    }

    /**
     * Hirer OD rate setters.
     */
    public void setIndemnityToHirerODPremiumRateYr1(double indemnityToHirerODPremiumRateYr1)
    {
        this.indemnityToHirerODPremiumRateYr1 = indemnityToHirerODPremiumRateYr1;
    }

    public void setIndemnityToHirerODPremiumRateYr2(double indemnityToHirerODPremiumRateYr2)
    {
        this.indemnityToHirerODPremiumRateYr2 = indemnityToHirerODPremiumRateYr2;
    }

    public void setIndemnityToHirerODPremiumRateYr3(double indemnityToHirerODPremiumRateYr3)
    {
        this.indemnityToHirerODPremiumRateYr3 = indemnityToHirerODPremiumRateYr3;
    }

    /**
     * Hirer OD value setters.
     */
    public void setIndemnityToHirerODPremiumValueYr1(double indemnityToHirerODPremiumValueYr1)
    {
        this.indemnityToHirerODPremiumValueYr1 = indemnityToHirerODPremiumValueYr1;
    }

    public void setIndemnityToHirerODPremiumValueYr2(double indemnityToHirerODPremiumValueYr2)
    {
        this.indemnityToHirerODPremiumValueYr2 = indemnityToHirerODPremiumValueYr2;
    }

    public void setIndemnityToHirerODPremiumValueYr3(double indemnityToHirerODPremiumValueYr3)
    {
        this.indemnityToHirerODPremiumValueYr3 = indemnityToHirerODPremiumValueYr3;
    }

    /**
     * Hirer premium setters; totalIndemnityToHirerPremium is left as it was.
     */
    public void setIndemnityToHirerPremiumYr1(double indemnityToHirerPremiumYr1)
    {
        this.indemnityToHirerPremiumYr1 = indemnityToHirerPremiumYr1;
    }

    public void setIndemnityToHirerPremiumYr2(double indemnityToHirerPremiumYr2)
    {
        this.indemnityToHirerPremiumYr2 = indemnityToHirerPremiumYr2;
    }

    public void setIndemnityToHirerPremiumYr3(double indemnityToHirerPremiumYr3)
    {
        this.indemnityToHirerPremiumYr3 = indemnityToHirerPremiumYr3;
    }

    /**
     * Hirer TP premium setters; totalIndemnityToHirerTPPremium is left as it was.
     */
    public void setIndemnityToHirerTPPremiumYr1(double indemnityToHirerTPPremiumYr1)
    {
        this.indemnityToHirerTPPremiumYr1 = indemnityToHirerTPPremiumYr1;
    }

    public void setIndemnityToHirerTPPremiumYr2(double indemnityToHirerTPPremiumYr2)
    {
        this.indemnityToHirerTPPremiumYr2 = indemnityToHirerTPPremiumYr2;
    }

    public void setIndemnityToHirerTPPremiumYr3(double indemnityToHirerTPPremiumYr3)
    {
        this.indemnityToHirerTPPremiumYr3 = indemnityToHirerTPPremiumYr3;
    }

    /**
     * Hirer TP rate setters.
     */
    public void setIndemnityToHirerTPRateYr1(double indemnityToHirerTPRateYr1)
    {
        this.indemnityToHirerTPRateYr1 = indemnityToHirerTPRateYr1;
    }

    public void setIndemnityToHirerTPRateYr2(double indemnityToHirerTPRateYr2)
    {
        this.indemnityToHirerTPRateYr2 = indemnityToHirerTPRateYr2;
    }

    public void setIndemnityToHirerTPRateYr3(double indemnityToHirerTPRateYr3)
    {
        this.indemnityToHirerTPRateYr3 = indemnityToHirerTPRateYr3;
    }

    /**
     * Hirer TP value setters.
     */
    public void setIndemnityToHirerTPValueYr1(double indemnityToHirerTPValueYr1)
    {
        this.indemnityToHirerTPValueYr1 = indemnityToHirerTPValueYr1;
    }

    public void setIndemnityToHirerTPValueYr2(double indemnityToHirerTPValueYr2)
    {
        this.indemnityToHirerTPValueYr2 = indemnityToHirerTPValueYr2;
    }

    public void setIndemnityToHirerTPValueYr3(double indemnityToHirerTPValueYr3)
    {
        this.indemnityToHirerTPValueYr3 = indemnityToHirerTPValueYr3;
    }

    /**
     * Stores the amount as given.
     */
    public void setKeyLossPremiumValue(double keyLossPremiumValue)
    {
        this.keyLossPremiumValue = keyLossPremiumValue;
    }

    /**
     * Stores the cess and rate independently of each other.
     */
    public void setKrishiKalyanCess(double krishiKalyanCess)
    {
        this.krishiKalyanCess = krishiKalyanCess;
    }

    public void setKrishiKalyanRate(double krishiKalyanRate)
    {
        this.krishiKalyanRate = krishiKalyanRate;
    }

    /**
     * Stores the amount as given.
     */
    public void setLcaPremiumValue(double lcaPremiumValue)
    {
        this.lcaPremiumValue = lcaPremiumValue;
    }

    /**
     * Premium and rate setters by year.
     */
    public void setLdPremiumYr1(double ldPremiumYr1)
    {
        this.ldPremiumYr1 = ldPremiumYr1;
    }

    public void setLdPremiumYr2(double ldPremiumYr2)
    {
        this.ldPremiumYr2 = ldPremiumYr2;
    }

    public void setLdPremiumYr3(double ldPremiumYr3)
    {
        this.ldPremiumYr3 = ldPremiumYr3;
    }

    public void setLdRateYr1(double ldRateYr1)
    {
        this.ldRateYr1 = ldRateYr1;
    }

    public void setLdRateYr2(double ldRateYr2)
    {
        this.ldRateYr2 = ldRateYr2;
    }

    public void setLdRateYr3(double ldRateYr3)
    {
        this.ldRateYr3 = ldRateYr3;
    }

    /**
     * Employee TP premium setters, spelled Employee.
     */
    public void setLegalLiabToEmployeeTPPremiumYr1(double legalLiabToEmployeeTPPremiumYr1)
    {
        this.legalLiabToEmployeeTPPremiumYr1 = legalLiabToEmployeeTPPremiumYr1;
    }

    public void setLegalLiabToEmployeeTPPremiumYr2(double legalLiabToEmployeeTPPremiumYr2)
    {
        this.legalLiabToEmployeeTPPremiumYr2 = legalLiabToEmployeeTPPremiumYr2;
    }

    public void setLegalLiabToEmployeeTPPremiumYr3(double legalLiabToEmployeeTPPremiumYr3)
    {
        this.legalLiabToEmployeeTPPremiumYr3 = legalLiabToEmployeeTPPremiumYr3;
    }

    /**
     * Employee per-person rate setters, spelled Employees.
     */
    public void setLegalLiabToEmployeesRatePerPersonYr1(double legalLiabToEmployeesRatePerPersonYr1)
    {
        this.legalLiabToEmployeesRatePerPersonYr1 = legalLiabToEmployeesRatePerPersonYr1;
    }

    public void setLegalLiabToEmployeesRatePerPersonYr2(double legalLiabToEmployeesRatePerPersonYr2)
    {
        this.legalLiabToEmployeesRatePerPersonYr2 = legalLiabToEmployeesRatePerPersonYr2;
    }

    public void setLegalLiabToEmployeesRatePerPersonYr3(double legalLiabToEmployeesRatePerPersonYr3)
    {
        this.legalLiabToEmployeesRatePerPersonYr3 = legalLiabToEmployeesRatePerPersonYr3;
    }

    /**
     * Fare-paying per-passenger rate setters.
     */
    public void setLegalLiabToFarePayingPassengerRatePerPassengerYr1(double legalLiabToFarePayingPassengerRatePerPassengerYr1)
    {
        this.legalLiabToFarePayingPassengerRatePerPassengerYr1 = legalLiabToFarePayingPassengerRatePerPassengerYr1;
    }

    public void setLegalLiabToFarePayingPassengerRatePerPassengerYr2(double legalLiabToFarePayingPassengerRatePerPassengerYr2)
    {
        this.legalLiabToFarePayingPassengerRatePerPassengerYr2 = legalLiabToFarePayingPassengerRatePerPassengerYr2;
    }

    public void setLegalLiabToFarePayingPassengerRatePerPassengerYr3(double legalLiabToFarePayingPassengerRatePerPassengerYr3)
    {
        this.legalLiabToFarePayingPassengerRatePerPassengerYr3 = legalLiabToFarePayingPassengerRatePerPassengerYr3;
    }

    /**
     * Fare-paying premium setters, whose names drop Passenger.
     */
    public void setLegalLiabToFarePayingTPPremiumYr1(double legalLiabToFarePayingTPPremiumYr1)
    {
        this.legalLiabToFarePayingTPPremiumYr1 = legalLiabToFarePayingTPPremiumYr1;
    }

    public void setLegalLiabToFarePayingTPPremiumYr2(double legalLiabToFarePayingTPPremiumYr2)
    {
        this.legalLiabToFarePayingTPPremiumYr2 = legalLiabToFarePayingTPPremiumYr2;
    }

    public void setLegalLiabToFarePayingTPPremiumYr3(double legalLiabToFarePayingTPPremiumYr3)
    {
        this.legalLiabToFarePayingTPPremiumYr3 = legalLiabToFarePayingTPPremiumYr3;
    }

    /**
     * Non-fare-paying per-passenger rate setters.
     */
    public void setLegalLiabToNonFarePayingPassengerRatePerPassengerYr1(double legalLiabToNonFarePayingPassengerRatePerPassengerYr1)
    {
        this.legalLiabToNonFarePayingPassengerRatePerPassengerYr1 = legalLiabToNonFarePayingPassengerRatePerPassengerYr1;
    }

    public void setLegalLiabToNonFarePayingPassengerRatePerPassengerYr2(double legalLiabToNonFarePayingPassengerRatePerPassengerYr2)
    {
        this.legalLiabToNonFarePayingPassengerRatePerPassengerYr2 = legalLiabToNonFarePayingPassengerRatePerPassengerYr2;
    }

    public void setLegalLiabToNonFarePayingPassengerRatePerPassengerYr3(double legalLiabToNonFarePayingPassengerRatePerPassengerYr3)
    {
        this.legalLiabToNonFarePayingPassengerRatePerPassengerYr3 = legalLiabToNonFarePayingPassengerRatePerPassengerYr3;
    }

    /**
     * Non-fare-paying premium setters.
     */
    public void setLegalLiabToNonFarePayingTPPremiumYr1(double legalLiabToNonFarePayingTPPremiumYr1)
    {
        this.legalLiabToNonFarePayingTPPremiumYr1 = legalLiabToNonFarePayingTPPremiumYr1;
    }

    public void setLegalLiabToNonFarePayingTPPremiumYr2(double legalLiabToNonFarePayingTPPremiumYr2)
    {
        this.legalLiabToNonFarePayingTPPremiumYr2 = legalLiabToNonFarePayingTPPremiumYr2;
    }

    public void setLegalLiabToNonFarePayingTPPremiumYr3(double legalLiabToNonFarePayingTPPremiumYr3)
    {
        this.legalLiabToNonFarePayingTPPremiumYr3 = legalLiabToNonFarePayingTPPremiumYr3;
    }

    /**
     * Paid-driver per-person rate setters.
     */
    public void setLegalLiabToPaidDriverRatePerPersonYr1(double legalLiabToPaidDriverRatePerPersonYr1)
    {
        this.legalLiabToPaidDriverRatePerPersonYr1 = legalLiabToPaidDriverRatePerPersonYr1;
    }

    public void setLegalLiabToPaidDriverRatePerPersonYr2(double legalLiabToPaidDriverRatePerPersonYr2)
    {
        this.legalLiabToPaidDriverRatePerPersonYr2 = legalLiabToPaidDriverRatePerPersonYr2;
    }

    public void setLegalLiabToPaidDriverRatePerPersonYr3(double legalLiabToPaidDriverRatePerPersonYr3)
    {
        this.legalLiabToPaidDriverRatePerPersonYr3 = legalLiabToPaidDriverRatePerPersonYr3;
    }

    /**
     * Paid-driver TP premium setters.
     */
    public void setLegalLiabToPaidDriverTPPremiumYr1(double legalLiabToPaidDriverTPPremiumYr1)
    {
        this.legalLiabToPaidDriverTPPremiumYr1 = legalLiabToPaidDriverTPPremiumYr1;
    }

    public void setLegalLiabToPaidDriverTPPremiumYr2(double legalLiabToPaidDriverTPPremiumYr2)
    {
        this.legalLiabToPaidDriverTPPremiumYr2 = legalLiabToPaidDriverTPPremiumYr2;
    }

    public void setLegalLiabToPaidDriverTPPremiumYr3(double legalLiabToPaidDriverTPPremiumYr3)
    {
        this.legalLiabToPaidDriverTPPremiumYr3 = legalLiabToPaidDriverTPPremiumYr3;
    }

    /**
     * Stores the single passenger figure, separate from the per-year premiums.
     */
    public void setLegalLiabToPassenger(double legalLiabToPassenger)
    {
        this.legalLiabToPassenger = legalLiabToPassenger;
    }

    /**
     * Rate and premium setters for passengers excluding employees.
     */
    public void setLegalLiabToPassengersExcludingEmployeesRatePerPassengerYr1(double legalLiabToPassengersExcludingEmployeesRatePerPassengerYr1)
    {
        this.legalLiabToPassengersExcludingEmployeesRatePerPassengerYr1 = legalLiabToPassengersExcludingEmployeesRatePerPassengerYr1;
    }

    public void setLegalLiabToPassengersExcludingEmployeesRatePerPassengerYr2(double legalLiabToPassengersExcludingEmployeesRatePerPassengerYr2)
    {
        this.legalLiabToPassengersExcludingEmployeesRatePerPassengerYr2 = legalLiabToPassengersExcludingEmployeesRatePerPassengerYr2;
    }

    public void setLegalLiabToPassengersExcludingEmployeesRatePerPassengerYr3(double legalLiabToPassengersExcludingEmployeesRatePerPassengerYr3)
    {
        this.legalLiabToPassengersExcludingEmployeesRatePerPassengerYr3 = legalLiabToPassengersExcludingEmployeesRatePerPassengerYr3;
    }

    public void setLegalLiabToPassengersExcludingEmployeesTPPremiumYr1(double legalLiabToPassengersExcludingEmployeesTPPremiumYr1)
    {
        this.legalLiabToPassengersExcludingEmployeesTPPremiumYr1 = legalLiabToPassengersExcludingEmployeesTPPremiumYr1;
    }

    public void setLegalLiabToPassengersExcludingEmployeesTPPremiumYr2(double legalLiabToPassengersExcludingEmployeesTPPremiumYr2)
    {
        this.legalLiabToPassengersExcludingEmployeesTPPremiumYr2 = legalLiabToPassengersExcludingEmployeesTPPremiumYr2;
    }

    public void setLegalLiabToPassengersExcludingEmployeesTPPremiumYr3(double legalLiabToPassengersExcludingEmployeesTPPremiumYr3)
    {
        this.legalLiabToPassengersExcludingEmployeesTPPremiumYr3 = legalLiabToPassengersExcludingEmployeesTPPremiumYr3;
    }

    /**
     * Yr1 and Yr2 passenger TP premium setters; the Yr3 setter is declared further down.
     */
    public void setLegalLiabToPassengersTPPremiumYr1(double legalLiabToPassengersTPPremiumYr1)
    {
        this.legalLiabToPassengersTPPremiumYr1 = legalLiabToPassengersTPPremiumYr1;
    }

    public void setLegalLiabToPassengersTPPremiumYr2(double legalLiabToPassengersTPPremiumYr2)
    {
        this.legalLiabToPassengersTPPremiumYr2 = legalLiabToPassengersTPPremiumYr2;
    }

    /**
     * The setters for netPremiumYr1 and Yr3 are declared further down; none of them updates
     * netPremium.
     */
    public void setNetPremiumYr2(double netPremiumYr2) {
        this.netPremiumYr2 = netPremiumYr2;
    }

    /**
     * Stores the single OD rate, separate from basicODPremiumRateYr1 to Yr3.
     */
    public void setOdRate(double odRate) {
        this.odRate = odRate;
    }

    /**
     * Three-wheeled discount setters by year.
     */
    public void setMotorizedThreeWheeledVehicleDiscountYr1(double motorizedThreeWheeledVehicleDiscountYr1) {
        this.motorizedThreeWheeledVehicleDiscountYr1 = motorizedThreeWheeledVehicleDiscountYr1;
    }

    public void setMotorizedThreeWheeledVehicleDiscountYr2(double motorizedThreeWheeledVehicleDiscountYr2) {
        this.motorizedThreeWheeledVehicleDiscountYr2 = motorizedThreeWheeledVehicleDiscountYr2;
    }

    public void setMotorizedThreeWheeledVehicleDiscountYr3(double motorizedThreeWheeledVehicleDiscountYr3) {
        this.motorizedThreeWheeledVehicleDiscountYr3 = motorizedThreeWheeledVehicleDiscountYr3;
    }

    /**
     * Multi-year delta-rate setters; totalMultiYearNcbDeltaRatePremium is left as it was.
     */
    public void setMultiYearNcbDeltaRatePremiumYr1(double multiYearNcbDeltaRatePremiumYr1) {
        this.multiYearNcbDeltaRatePremiumYr1 = multiYearNcbDeltaRatePremiumYr1;
    }

    public void setMultiYearNcbDeltaRatePremiumYr2(double multiYearNcbDeltaRatePremiumYr2) {
        this.multiYearNcbDeltaRatePremiumYr2 = multiYearNcbDeltaRatePremiumYr2;
    }

    public void setMultiYearNcbDeltaRatePremiumYr3(double multiYearNcbDeltaRatePremiumYr3) {
        this.multiYearNcbDeltaRatePremiumYr3 = multiYearNcbDeltaRatePremiumYr3;
    }

    /**
     * Unnamed-passenger per-passenger rate setters.
     */
    public void setLegalLiabToUnnamedPassengersRatePerPassengerYr1(double legalLiabToUnnamedPassengersRatePerPassengerYr1) {
        this.legalLiabToUnnamedPassengersRatePerPassengerYr1 = legalLiabToUnnamedPassengersRatePerPassengerYr1;
    }

    public void setLegalLiabToUnnamedPassengersRatePerPassengerYr2(double legalLiabToUnnamedPassengersRatePerPassengerYr2) {
        this.legalLiabToUnnamedPassengersRatePerPassengerYr2 = legalLiabToUnnamedPassengersRatePerPassengerYr2;
    }

    public void setLegalLiabToUnnamedPassengersRatePerPassengerYr3(double legalLiabToUnnamedPassengersRatePerPassengerYr3) {
        this.legalLiabToUnnamedPassengersRatePerPassengerYr3 = legalLiabToUnnamedPassengersRatePerPassengerYr3;
    }

    /**
     * Owner-driver TP premium setters.
     */
    public void setPaCoverToOwnerDriverTPPremiumYr1(double paCoverToOwnerDriverTPPremiumYr1) {
        this.paCoverToOwnerDriverTPPremiumYr1 = paCoverToOwnerDriverTPPremiumYr1;
    }

    public void setPaCoverToOwnerDriverTPPremiumYr2(double paCoverToOwnerDriverTPPremiumYr2) {
        this.paCoverToOwnerDriverTPPremiumYr2 = paCoverToOwnerDriverTPPremiumYr2;
    }

    public void setPaCoverToOwnerDriverTPPremiumYr3(double paCoverToOwnerDriverTPPremiumYr3) {
        this.paCoverToOwnerDriverTPPremiumYr3 = paCoverToOwnerDriverTPPremiumYr3;
    }

    /**
     * Named-passenger rate setters, stored unscaled.
     */
    public void setPaCoverToNamedPassengerRatePer10000CSIYr1(double paCoverToNamedPassengerRatePer10000CSIYr1) {
        this.paCoverToNamedPassengerRatePer10000CSIYr1 = paCoverToNamedPassengerRatePer10000CSIYr1;
    }

    public void setPaCoverToNamedPassengerRatePer10000CSIYr2(double paCoverToNamedPassengerRatePer10000CSIYr2) {
        this.paCoverToNamedPassengerRatePer10000CSIYr2 = paCoverToNamedPassengerRatePer10000CSIYr2;
    }

    public void setPaCoverToNamedPassengerRatePer10000CSIYr3(double paCoverToNamedPassengerRatePer10000CSIYr3) {
        this.paCoverToNamedPassengerRatePer10000CSIYr3 = paCoverToNamedPassengerRatePer10000CSIYr3;
    }

    /**
     * Soldier TP premium setters.
     */
    public void setLegalLiabToSoldiersTPPremiumYr1(double legalLiabToSoldiersTPPremiumYr1) {
        this.legalLiabToSoldiersTPPremiumYr1 = legalLiabToSoldiersTPPremiumYr1;
    }

    public void setLegalLiabToSoldiersTPPremiumYr2(double legalLiabToSoldiersTPPremiumYr2) {
        this.legalLiabToSoldiersTPPremiumYr2 = legalLiabToSoldiersTPPremiumYr2;
    }

    public void setLegalLiabToSoldiersTPPremiumYr3(double legalLiabToSoldiersTPPremiumYr3) {
        this.legalLiabToSoldiersTPPremiumYr3 = legalLiabToSoldiersTPPremiumYr3;
    }

    /**
     * Unnamed-passenger legal-liability premium setters.
     */
    public void setLegalLiabToUnnamedPassengersTPPremiumYr1(double legalLiabToUnnamedPassengersTPPremiumYr1) {
        this.legalLiabToUnnamedPassengersTPPremiumYr1 = legalLiabToUnnamedPassengersTPPremiumYr1;
    }

    public void setLegalLiabToUnnamedPassengersTPPremiumYr2(double legalLiabToUnnamedPassengersTPPremiumYr2) {
        this.legalLiabToUnnamedPassengersTPPremiumYr2 = legalLiabToUnnamedPassengersTPPremiumYr2;
    }

    public void setLegalLiabToUnnamedPassengersTPPremiumYr3(double legalLiabToUnnamedPassengersTPPremiumYr3) {
        this.legalLiabToUnnamedPassengersTPPremiumYr3 = legalLiabToUnnamedPassengersTPPremiumYr3;
    }

    /**
     * Stores the Yr1 net premium; netPremium is left as it was.
     */
    public void setNetPremiumYr1(double netPremiumYr1) {
        this.netPremiumYr1 = netPremiumYr1;
    }

    /**
     * Yr3 passenger TP premium setter.
     */
    public void setLegalLiabToPassengersTPPremiumYr3(double legalLiabToPassengersTPPremiumYr3) {
        this.legalLiabToPassengersTPPremiumYr3 = legalLiabToPassengersTPPremiumYr3;
    }

    /**
     * Stores the Yr3 net premium.
     */
    public void setNetPremiumYr3(double netPremiumYr3) {
        this.netPremiumYr3 = netPremiumYr3;
    }

    /**
     * ncb premium setters; totalNcbPremium is left as it was.
     */
    public void setNcbPremiumYr1(double ncbPremiumYr1) {
        this.ncbPremiumYr1 = ncbPremiumYr1;
    }

    public void setNcbPremiumYr2(double ncbPremiumYr2) {
        this.ncbPremiumYr2 = ncbPremiumYr2;
    }

    public void setNcbPremiumYr3(double ncbPremiumYr3) {
        this.ncbPremiumYr3 = ncbPremiumYr3;
    }

    /**
     * Net OD premium setters; totalNetODPremium is left as it was.
     */
    public void setNetODPremiumYr1(double netODPremiumYr1) {
        this.netODPremiumYr1 = netODPremiumYr1;
    }

    public void setNetODPremiumYr2(double netODPremiumYr2) {
        this.netODPremiumYr2 = netODPremiumYr2;
    }

    public void setNetODPremiumYr3(double netODPremiumYr3) {
        this.netODPremiumYr3 = netODPremiumYr3;
    }

    /**
     * First-year quick-quote setters, independent of the per-year net OD and ncb fields.
     */
    public void setNetODPremiumQuickQuoteYr1(double netODPremiumQuickQuoteYr1) {
        this.netODPremiumQuickQuoteYr1 = netODPremiumQuickQuoteYr1;
    }

    public void setNcbPremiumQuickQuoteYr1(double ncbPremiumQuickQuoteYr1) {
        this.ncbPremiumQuickQuoteYr1 = ncbPremiumQuickQuoteYr1;
    }

    /**
     * Stores the single net premium as given.
     */
    public void setNetPremium(double netPremium) {
        this.netPremium = netPremium;
    }

    /**
     * Three-wheeled discount value setters.
     */
    public void setMotorizedThreeWheeledVehicleDiscountValueYr1(double motorizedThreeWheeledVehicleDiscountValueYr1) {
        this.motorizedThreeWheeledVehicleDiscountValueYr1 = motorizedThreeWheeledVehicleDiscountValueYr1;
    }

    public void setMotorizedThreeWheeledVehicleDiscountValueYr2(double motorizedThreeWheeledVehicleDiscountValueYr2) {
        this.motorizedThreeWheeledVehicleDiscountValueYr2 = motorizedThreeWheeledVehicleDiscountValueYr2;
    }

    public void setMotorizedThreeWheeledVehicleDiscountValueYr3(double motorizedThreeWheeledVehicleDiscountValueYr3) {
        this.motorizedThreeWheeledVehicleDiscountValueYr3 = motorizedThreeWheeledVehicleDiscountValueYr3;
    }

    /**
     * Stores the amount as given.
     */
    public void setLibertyBatterySecurePremiumValue(double libertyBatterySecurePremiumValue) {
        this.libertyBatterySecurePremiumValue = libertyBatterySecurePremiumValue;
    }

    /**
     * Three-wheeled discount rate setters.
     */
    public void setMotorizedThreeWheeledVehicleDiscountRateYr1(double motorizedThreeWheeledVehicleDiscountRateYr1) {
        this.motorizedThreeWheeledVehicleDiscountRateYr1 = motorizedThreeWheeledVehicleDiscountRateYr1;
    }

    public void setMotorizedThreeWheeledVehicleDiscountRateYr2(double motorizedThreeWheeledVehicleDiscountRateYr2) {
        this.motorizedThreeWheeledVehicleDiscountRateYr2 = motorizedThreeWheeledVehicleDiscountRateYr2;
    }

    public void setMotorizedThreeWheeledVehicleDiscountRateYr3(double motorizedThreeWheeledVehicleDiscountRateYr3) {
        this.motorizedThreeWheeledVehicleDiscountRateYr3 = motorizedThreeWheeledVehicleDiscountRateYr3;
    }

    /**
     * Yr1 paid-driver PA premium setter; the Yr2 and Yr3 setters come later.
     */
    public void setPaCoverToPaidDriverTPPremiumYr1(double paCoverToPaidDriverTPPremiumYr1) {
        this.paCoverToPaidDriverTPPremiumYr1 = paCoverToPaidDriverTPPremiumYr1;
    }

    /**
     * Loss-of-accessories rate, value and premium setters.
     */
    public void setLossOfAccPremiumRateYr1(double lossOfAccPremiumRateYr1) {
        this.lossOfAccPremiumRateYr1 = lossOfAccPremiumRateYr1;
    }

    public void setLossOfAccPremiumRateYr2(double lossOfAccPremiumRateYr2) {
        this.lossOfAccPremiumRateYr2 = lossOfAccPremiumRateYr2;
    }

    public void setLossOfAccPremiumRateYr3(double lossOfAccPremiumRateYr3) {
        this.lossOfAccPremiumRateYr3 = lossOfAccPremiumRateYr3;
    }

    public void setLossOfAccPremiumValueYr1(double lossOfAccPremiumValueYr1) {
        this.lossOfAccPremiumValueYr1 = lossOfAccPremiumValueYr1;
    }

    public void setLossOfAccPremiumValueYr2(double lossOfAccPremiumValueYr2) {
        this.lossOfAccPremiumValueYr2 = lossOfAccPremiumValueYr2;
    }

    public void setLossOfAccPremiumValueYr3(double lossOfAccPremiumValueYr3) {
        this.lossOfAccPremiumValueYr3 = lossOfAccPremiumValueYr3;
    }

    public void setLossOfAccPremiumYr1(double lossOfAccPremiumYr1) {
        this.lossOfAccPremiumYr1 = lossOfAccPremiumYr1;
    }

    public void setLossOfAccPremiumYr2(double lossOfAccPremiumYr2) {
        this.lossOfAccPremiumYr2 = lossOfAccPremiumYr2;
    }

    public void setLossOfAccPremiumYr3(double lossOfAccPremiumYr3) {
        this.lossOfAccPremiumYr3 = lossOfAccPremiumYr3;
    }

    /**
     * Stores the amount as given.
     */
    public void setLossOfPersonalBelongingPremiumValue(double lossOfPersonalBelongingPremiumValue) {
        this.lossOfPersonalBelongingPremiumValue = lossOfPersonalBelongingPremiumValue;
    }

    /**
     * Overturning loading rate, value and premium setters.
     */
    public void setOverturningLoadingPremiumRateYr1(double overturningLoadingPremiumRateYr1) {
        this.overturningLoadingPremiumRateYr1 = overturningLoadingPremiumRateYr1;
    }

    public void setOverturningLoadingPremiumRateYr2(double overturningLoadingPremiumRateYr2) {
        this.overturningLoadingPremiumRateYr2 = overturningLoadingPremiumRateYr2;
    }

    public void setOverturningLoadingPremiumRateYr3(double overturningLoadingPremiumRateYr3) {
        this.overturningLoadingPremiumRateYr3 = overturningLoadingPremiumRateYr3;
    }

    public void setOverturningLoadingPremiumValueYr1(double overturningLoadingPremiumValueYr1) {
        this.overturningLoadingPremiumValueYr1 = overturningLoadingPremiumValueYr1;
    }

    public void setOverturningLoadingPremiumValueYr2(double overturningLoadingPremiumValueYr2) {
        this.overturningLoadingPremiumValueYr2 = overturningLoadingPremiumValueYr2;
    }

    public void setOverturningLoadingPremiumValueYr3(double overturningLoadingPremiumValueYr3) {
        this.overturningLoadingPremiumValueYr3 = overturningLoadingPremiumValueYr3;
    }

    public void setOverturningLoadingPremiumYr1(double overturningLoadingPremiumYr1) {
        this.overturningLoadingPremiumYr1 = overturningLoadingPremiumYr1;
    }

    public void setOverturningLoadingPremiumYr2(double overturningLoadingPremiumYr2) {
        this.overturningLoadingPremiumYr2 = overturningLoadingPremiumYr2;
    }

    public void setOverturningLoadingPremiumYr3(double overturningLoadingPremiumYr3) {
        this.overturningLoadingPremiumYr3 = overturningLoadingPremiumYr3;
    }

    /**
     * Non-electrical accessory rate, value and premium setters.
     */
    public void setNonElectricalAccPremiumRateYr1(double nonElectricalAccPremiumRateYr1) {
        this.nonElectricalAccPremiumRateYr1 = nonElectricalAccPremiumRateYr1;
    }

    public void setNonElectricalAccPremiumRateYr2(double nonElectricalAccPremiumRateYr2) {
        this.nonElectricalAccPremiumRateYr2 = nonElectricalAccPremiumRateYr2;
    }

    public void setNonElectricalAccPremiumRateYr3(double nonElectricalAccPremiumRateYr3) {
        this.nonElectricalAccPremiumRateYr3 = nonElectricalAccPremiumRateYr3;
    }

    public void setNonElectricalAccPremiumValueYr1(double nonElectricalAccPremiumValueYr1) {
        this.nonElectricalAccPremiumValueYr1 = nonElectricalAccPremiumValueYr1;
    }

    public void setNonElectricalAccPremiumValueYr2(double nonElectricalAccPremiumValueYr2) {
        this.nonElectricalAccPremiumValueYr2 = nonElectricalAccPremiumValueYr2;
    }

    public void setNonElectricalAccPremiumValueYr3(double nonElectricalAccPremiumValueYr3) {
        this.nonElectricalAccPremiumValueYr3 = nonElectricalAccPremiumValueYr3;
    }

    public void setNonElectricalAccPremiumYr1(double nonElectricalAccPremiumYr1) {
        this.nonElectricalAccPremiumYr1 = nonElectricalAccPremiumYr1;
    }

    public void setNonElectricalAccPremiumYr2(double nonElectricalAccPremiumYr2) {
        this.nonElectricalAccPremiumYr2 = nonElectricalAccPremiumYr2;
    }

    public void setNonElectricalAccPremiumYr3(double nonElectricalAccPremiumYr3) {
        this.nonElectricalAccPremiumYr3 = nonElectricalAccPremiumYr3;
    }

    /**
     * Named-passenger PA premium setters.
     */
    public void setPaCoverToNamedPassengerTPPremiumYr1(double paCoverToNamedPassengerTPPremiumYr1) {
        this.paCoverToNamedPassengerTPPremiumYr1 = paCoverToNamedPassengerTPPremiumYr1;
    }

    public void setPaCoverToNamedPassengerTPPremiumYr2(double paCoverToNamedPassengerTPPremiumYr2) {
        this.paCoverToNamedPassengerTPPremiumYr2 = paCoverToNamedPassengerTPPremiumYr2;
    }

    public void setPaCoverToNamedPassengerTPPremiumYr3(double paCoverToNamedPassengerTPPremiumYr3) {
        this.paCoverToNamedPassengerTPPremiumYr3 = paCoverToNamedPassengerTPPremiumYr3;
    }

    /**
     * Stores the amount as given.
     */
    public void setLibertyAssurePremiumValue(double libertyAssurePremiumValue) {
        this.libertyAssurePremiumValue = libertyAssurePremiumValue;
    }

    /**
     * Paid-driver PA rate setters, stored unscaled.
     */
    public void setPaCoverToPaidDriverRatePer10000CSIYr1(double paCoverToPaidDriverRatePer10000CSIYr1) {
        this.paCoverToPaidDriverRatePer10000CSIYr1 = paCoverToPaidDriverRatePer10000CSIYr1;
    }

    public void setPaCoverToPaidDriverRatePer10000CSIYr2(double paCoverToPaidDriverRatePer10000CSIYr2) {
        this.paCoverToPaidDriverRatePer10000CSIYr2 = paCoverToPaidDriverRatePer10000CSIYr2;
    }

    public void setPaCoverToPaidDriverRatePer10000CSIYr3(double paCoverToPaidDriverRatePer10000CSIYr3) {
        this.paCoverToPaidDriverRatePer10000CSIYr3 = paCoverToPaidDriverRatePer10000CSIYr3;
    }

    /**
     * Sidecar discount setters; totalSideCarDiscount is left as it was.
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

	/**
	 * Sidecar rate, value and premium setters; totalSideCarPremium is left as it was.
	 */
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

	/**
	 * Yr2 and Yr3 paid-driver PA premium setters.
	 */
	public void setPaCoverToPaidDriverTPPremiumYr2(
			double paCoverToPaidDriverTPPremiumYr2) {
		this.paCoverToPaidDriverTPPremiumYr2 = paCoverToPaidDriverTPPremiumYr2;
	}

	public void setPaCoverToPaidDriverTPPremiumYr3(
			double paCoverToPaidDriverTPPremiumYr3) {
		this.paCoverToPaidDriverTPPremiumYr3 = paCoverToPaidDriverTPPremiumYr3;
	}

	/**
	 * Pillion TP premium setters.
	 */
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

	 /**
	  * Stores the single total as given; it is not summed from basicODCalcPremiumYr1 to Yr3.
	  */
	 public void setTotalBasicODCalcPremium(double totalBasicODCalcPremium) {this.totalBasicODCalcPremium = totalBasicODCalcPremium;}


    /**
     * Unnamed-passenger PA premium setters.
     */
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
    
    
    /**
     * Combined unnamed-and-pillion rate setters.
     */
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

	/**
	 * Unnamed-passenger PA rate setters.
	 */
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

	/**
	 * Stores the amount as given.
	 */
	public void setPassenerAssistPremiumValue(double passenerAssistPremiumValue) {
		this.passenerAssistPremiumValue = passenerAssistPremiumValue;
	}

	/**
	 * Post-discount setters; totalPostDeductionOfDiscount is left as it was.
	 */
	public void setPostDeductionOfDiscountYr1(double postDeductionOfDiscountYr1) {
		this.postDeductionOfDiscountYr1 = postDeductionOfDiscountYr1;
	}

	public void setPostDeductionOfDiscountYr2(double postDeductionOfDiscountYr2) {
		this.postDeductionOfDiscountYr2 = postDeductionOfDiscountYr2;
	}

	public void setPostDeductionOfDiscountYr3(double postDeductionOfDiscountYr3) {
		this.postDeductionOfDiscountYr3 = postDeductionOfDiscountYr3;
	}

	/**
	 * Setters for the figures after the TPPD discount; the total is left as it was.
	 */
	public void setPremiumAfterTPPDCoverDiscountYr1(double premiumAfterTPPDCoverDiscountYr1) {
		this.premiumAfterTPPDCoverDiscountYr1 = premiumAfterTPPDCoverDiscountYr1;
	}

	public void setPremiumAfterTPPDCoverDiscountYr2(double premiumAfterTPPDCoverDiscountYr2) {
		this.premiumAfterTPPDCoverDiscountYr2 = premiumAfterTPPDCoverDiscountYr2;
	}

	public void setPremiumAfterTPPDCoverDiscountYr3(double premiumAfterTPPDCoverDiscountYr3) {
		this.premiumAfterTPPDCoverDiscountYr3 = premiumAfterTPPDCoverDiscountYr3;
	}

	/**
	 * Two single rates stored as given.
	 */
	public void setRateFirstDay(double rateFirstDay) {
		this.rateFirstDay = rateFirstDay;
	}

	public void setRateSuccDay(double rateSuccDay) {
		this.rateSuccDay = rateSuccDay;
	}

	/**
	 * Stores the amount as given.
	 */
	public void setReinstallationOfWallMountedChargerPremiumValue(double reinstallationOfWallMountedChargerPremiumValue) {
		this.reinstallationOfWallMountedChargerPremiumValue = reinstallationOfWallMountedChargerPremiumValue;
	}

	/**
	 * Stores the identifier as given, null included.
	 */
	public void setRequestId(String requestId) {
		this.requestId = requestId;
	}

	/**
	 * Stores the amount as given.
	 */
	public void setRoadsideAssistancePremiumValue(double roadsideAssistancePremiumValue) {
		this.roadsideAssistancePremiumValue = roadsideAssistancePremiumValue;
	}

	/**
	 * Stores the string as given, null included.
	 */
	public void setRulesFired(String rulesFired) {
		this.rulesFired = rulesFired;
	}

	/**
	 * Assigns without this. because the lower-case parameter sgst does not share a name with the
	 * field SGST.
	 */
	public void setSGST(double sgst) {
		SGST = sgst;
	}

	/**
	 * Stores the tax amount, independent of serviceTaxRate.
	 */
	public void setServiceTax(double serviceTax) {
		this.serviceTax = serviceTax;
	}

	/**
	 * Stores the rate as given.
	 */
	public void setServiceTaxRate(double serviceTaxRate) {
		this.serviceTaxRate = serviceTaxRate;
	}

	/**
	 * Stores the rate as given.
	 */
	public void setShortPeriodRate(double shortPeriodRate) {
		this.shortPeriodRate = shortPeriodRate;
	}

	/**
	 * Specially-designed vehicle rate, value and discount setters.
	 */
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

	/**
	 * Sub-total setters, independent of the component premiums.
	 */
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

	/**
	 * Surcharge setters; totalSurchargePremium is left as it was.
	 */
	public void setSurchargePremiumYr1(double surchargePremiumYr1) {
		this.surchargePremiumYr1 = surchargePremiumYr1;
	}

	public void setSurchargePremiumYr2(double surchargePremiumYr2) {
		this.surchargePremiumYr2 = surchargePremiumYr2;
	}

	public void setSurchargePremiumYr3(double surchargePremiumYr3) {
		this.surchargePremiumYr3 = surchargePremiumYr3;
	}

	/**
	 * The cess amount and its rate are set separately.
	 */
	public void setSwachhBharatCess(double swachhBharatCess) {
		this.swachhBharatCess = swachhBharatCess;
	}

	public void setSwachhBharatRate(double swachhBharatRate) {
		this.swachhBharatRate = swachhBharatRate;
	}

	/**
	 * Theft-coverage rate, value and premium setters.
	 */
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

	/**
	 * Per-year add-on total setters, independent of addonCoverRsLst.
	 */
	public void setTotalAddOnCoverPremiumYr1(double totalAddOnCoverPremiumYr1) {
		this.totalAddOnCoverPremiumYr1 = totalAddOnCoverPremiumYr1;
	}

	public void setTotalAddOnCoverPremiumYr2(double totalAddOnCoverPremiumYr2) {
		this.totalAddOnCoverPremiumYr2 = totalAddOnCoverPremiumYr2;
	}

	public void setTotalAddOnCoverPremiumYr3(double totalAddOnCoverPremiumYr3) {
		this.totalAddOnCoverPremiumYr3 = totalAddOnCoverPremiumYr3;
	}

	/**
	 * Per-year additional TP total setters.
	 */
	public void setTotalAdditionalCoversTPPremiumYr1(double totalAdditionalCoversTPPremiumYr1) {
		this.totalAdditionalCoversTPPremiumYr1 = totalAdditionalCoversTPPremiumYr1;
	}

	public void setTotalAdditionalCoversTPPremiumYr2(double totalAdditionalCoversTPPremiumYr2) {
		this.totalAdditionalCoversTPPremiumYr2 = totalAdditionalCoversTPPremiumYr2;
	}

	public void setTotalAdditionalCoversTPPremiumYr3(double totalAdditionalCoversTPPremiumYr3) {
		this.totalAdditionalCoversTPPremiumYr3 = totalAdditionalCoversTPPremiumYr3;
	}

	/**
	 * Total setters; the per-year discounts they summarise are left as they were.
	 */
	public void setTotalAntiTheftDeviceDiscount(double totalAntiTheftDeviceDiscount) {
		this.totalAntiTheftDeviceDiscount = totalAntiTheftDeviceDiscount;
	}

	public void setTotalAutomobileAssociationMemberDiscount(double totalAutomobileAssociationMemberDiscount) {
		this.totalAutomobileAssociationMemberDiscount = totalAutomobileAssociationMemberDiscount;
	}

    /**
     * Single total setters, each independent of its parts.
     */
    public void setTotalBasicTPPDCoverDiscount(double totalBasicTPPDCoverDiscount) {
        this.totalBasicTPPDCoverDiscount = totalBasicTPPDCoverDiscount;
    }

    public void setTotalBasicTPPremium(double totalBasicTPPremium) {
        this.totalBasicTPPremium = totalBasicTPPremium;
    }

    /**
     * Per-year basic TP total setters.
     */
    public void setTotalBasicTPYr1(double totalBasicTPYr1) {
        this.totalBasicTPYr1 = totalBasicTPYr1;
    }

    public void setTotalBasicTPYr2(double totalBasicTPYr2) {
        this.totalBasicTPYr2 = totalBasicTPYr2;
    }

    public void setTotalBasicTPYr3(double totalBasicTPYr3) {
        this.totalBasicTPYr3 = totalBasicTPYr3;
    }

    /**
     * Single cngtp total.
     */
    public void setTotalCNGTPPremium(double totalCNGTPPremium) {
        this.totalCNGTPPremium = totalCNGTPPremium;
    }

    /**
     * Commercial-vehicle OD and TP totals.
     */
    public void setTotalCommercialVehiclePremium(double totalCommercialVehiclePremium) {
        this.totalCommercialVehiclePremium = totalCommercialVehiclePremium;
    }

    public void setTotalCommercialVehicleTPPremium(double totalCommercialVehicleTPPremium) {
        this.totalCommercialVehicleTPPremium = totalCommercialVehicleTPPremium;
    }

    /**
     * Single discount-cover total.
     */
    public void setTotalDiscountCoversPremium(double totalDiscountCoversPremium) {
        this.totalDiscountCoversPremium = totalDiscountCoversPremium;
    }

    /**
     * Tuition and Tution totals are separate setters for separate fields.
     */
    public void setTotalDrivingTuitionTPPremium(double totalDrivingTuitionTPPremium) {
        this.totalDrivingTuitionTPPremium = totalDrivingTuitionTPPremium;
    }

    public void setTotalDrivingTutionPremium(double totalDrivingTutionPremium) {
        this.totalDrivingTutionPremium = totalDrivingTutionPremium;
    }

    /**
     * Accessory total setters.
     */
    public void setTotalElectricalAccPremium(double totalElectricalAccPremium) {
        this.totalElectricalAccPremium = totalElectricalAccPremium;
    }

    /**
     * Racing OD and TP totals.
     */
    public void setTotalExtensionForRacingPremium(double totalExtensionForRacingPremium) {
        this.totalExtensionForRacingPremium = totalExtensionForRacingPremium;
    }

    public void setTotalExtensionForRacingTPPremium(double totalExtensionForRacingTPPremium) {
        this.totalExtensionForRacingTPPremium = totalExtensionForRacingTPPremium;
    }

    /**
     * Single rally total.
     */
    public void setTotalExtensionRallyCoverPremium(double totalExtensionRallyCoverPremium) {
        this.totalExtensionRallyCoverPremium = totalExtensionRallyCoverPremium;
    }

    /**
     * External and inbuilt kit totals.
     */
    public void setTotalExternalBiFuelKitAccPremium(double totalExternalBiFuelKitAccPremium) {
        this.totalExternalBiFuelKitAccPremium = totalExternalBiFuelKitAccPremium;
    }

    /**
     * Single fibreGlass total.
     */
    public void setTotalFibreGlassPremium(double totalFibreGlassPremium) {
        this.totalFibreGlassPremium = totalFibreGlassPremium;
    }

    /**
     * Geo-extension OD and TP totals.
     */
    public void setTotalGeoExtensionPremium(double totalGeoExtensionPremium) {
        this.totalGeoExtensionPremium = totalGeoExtensionPremium;
    }

    public void setTotalGeoExtensionTPPremium(double totalGeoExtensionTPPremium) {
        this.totalGeoExtensionTPPremium = totalGeoExtensionTPPremium;
    }

    /**
     * Single loading total.
     */
    public void setTotalHighTonnageLoadingPremium(double totalHighTonnageLoadingPremium) {
        this.totalHighTonnageLoadingPremium = totalHighTonnageLoadingPremium;
    }

    /**
     * Imported-vehicle and imt23 totals.
     */
    public void setTotalImportedVehiclePremium(double totalImportedVehiclePremium) {
        this.totalImportedVehiclePremium = totalImportedVehiclePremium;
    }

    public void setTotalImt23Premium(double totalImt23Premium) {
        this.totalImt23Premium = totalImt23Premium;
    }

    public void setTotalInbuiltBiFuelKitAccPremium(double totalInbuiltBiFuelKitAccPremium) {
        this.totalInbuiltBiFuelKitAccPremium = totalInbuiltBiFuelKitAccPremium;
    }

    /**
     * Hirer OD and TP totals.
     */
    public void setTotalIndemnityToHirerPremium(double totalIndemnityToHirerPremium) {
        this.totalIndemnityToHirerPremium = totalIndemnityToHirerPremium;
    }

    public void setTotalIndemnityToHirerTPPremium(double totalIndemnityToHirerTPPremium) {
        this.totalIndemnityToHirerTPPremium = totalIndemnityToHirerTPPremium;
    }

    /**
     * Legal-liability TP totals, one per passenger or person class.
     */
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

    /**
     * Loss-of-accessories total.
     */
    public void setTotalLossOfAccPremium(double totalLossOfAccPremium) {
        this.totalLossOfAccPremium = totalLossOfAccPremium;
    }

    /**
     * Three-wheeled discount total.
     */
    public void setTotalMotorizedThreeWheeledVehicleDiscount(double totalMotorizedThreeWheeledVehicleDiscount) {
        this.totalMotorizedThreeWheeledVehicleDiscount = totalMotorizedThreeWheeledVehicleDiscount;
    }

    /**
     * Multi-year delta total.
     */
    public void setTotalMultiYearNcbDeltaRatePremium(double totalMultiYearNcbDeltaRatePremium) {
        this.totalMultiYearNcbDeltaRatePremium = totalMultiYearNcbDeltaRatePremium;
    }

    /**
     * Single ncb total.
     */
    public void setTotalNcbPremium(double totalNcbPremium) {
        this.totalNcbPremium = totalNcbPremium;
    }

    /**
     * Single net OD total.
     */
    public void setTotalNetODPremium(double totalNetODPremium) {
        this.totalNetODPremium = totalNetODPremium;
    }

    /**
     * Non-electrical accessory total.
     */
    public void setTotalNonElectricalAccPremium(double totalNonElectricalAccPremium) {
        this.totalNonElectricalAccPremium = totalNonElectricalAccPremium;
    }

    /**
     * Setters for the three OD calc stages per year.
     */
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

    /**
     * Per-year OD calc totals, independent of the staged ones.
     */
    public void setTotalODCalcPremiumYr1(double totalODCalcPremiumYr1) {
        this.totalODCalcPremiumYr1 = totalODCalcPremiumYr1;
    }

    public void setTotalODCalcPremiumYr2(double totalODCalcPremiumYr2) {
        this.totalODCalcPremiumYr2 = totalODCalcPremiumYr2;
    }

    public void setTotalODCalcPremiumYr3(double totalODCalcPremiumYr3) {
        this.totalODCalcPremiumYr3 = totalODCalcPremiumYr3;
    }

    /**
     * Setters for the two OD premium stages per year.
     */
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
     * First-year quick-quote OD total.
     */
    public void setTotalODPremiumQuickQuoteYr1(double totalODPremiumQuickQuoteYr1) {
        this.totalODPremiumQuickQuoteYr1 = totalODPremiumQuickQuoteYr1;
    }

    /**
     * Per-year OD totals.
     */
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
     * Overall sub-total setters.
     */
    public void setTotalOfSubTotalTP1(double totalOfSubTotalTP1) {
        this.totalOfSubTotalTP1 = totalOfSubTotalTP1;
    }

    public void setTotalOfSubTotalTP2(double totalOfSubTotalTP2) {
        this.totalOfSubTotalTP2 = totalOfSubTotalTP2;
    }

    /**
     * Overall add-on, additional TP and basic TP setters.
     */
    public void setTotalOfTotalAddOnCoverPremium(double totalOfTotalAddOnCoverPremium) {
        this.totalOfTotalAddOnCoverPremium = totalOfTotalAddOnCoverPremium;
    }

    public void setTotalOfTotalAdditionalCoversTPPremium(double totalOfTotalAdditionalCoversTPPremium) {
        this.totalOfTotalAdditionalCoversTPPremium = totalOfTotalAdditionalCoversTPPremium;
    }

    public void setTotalOfTotalBasicTP(double totalOfTotalBasicTP) {
        this.totalOfTotalBasicTP = totalOfTotalBasicTP;
    }

    /**
     * Overall OD calc totals, plain and staged.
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
     * Overall OD totals, plain and staged.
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
     * Overall TP total, not summed from totalTPPremiumYr1 to Yr3.
     */
    public void setTotalOfTotalTPPremium(double totalOfTotalTPPremium) {
        this.totalOfTotalTPPremium = totalOfTotalTPPremium;
    }

    /**
     * Overturning loading total.
     */
    public void setTotalOverturningLoadingPremium(double totalOverturningLoadingPremium) {
        this.totalOverturningLoadingPremium = totalOverturningLoadingPremium;
    }

    /**
     * PA cover totals, one per person class.
     */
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

    /**
     * Post-discount and after-TPPD totals.
     */
    public void setTotalPostDeductionOfDiscount(double totalPostDeductionOfDiscount) {
        this.totalPostDeductionOfDiscount = totalPostDeductionOfDiscount;
    }

    public void setTotalPremiumAfterTPPDCoverDiscount(double totalPremiumAfterTPPDCoverDiscount) {
        this.totalPremiumAfterTPPDCoverDiscount = totalPremiumAfterTPPDCoverDiscount;
    }

    /**
     * Stores the payable total as given; it is not computed from any premium, discount or tax
     * field.
     */
    public void setTotalPremiumPayable(double totalPremiumPayable) {
        this.totalPremiumPayable = totalPremiumPayable;
    }

    /**
     * Sidecar discount and premium totals.
     */
    public void setTotalSideCarDiscount(double totalSideCarDiscount) {
        this.totalSideCarDiscount = totalSideCarDiscount;
    }

    public void setTotalSideCarPremium(double totalSideCarPremium) {
        this.totalSideCarPremium = totalSideCarPremium;
    }

    /**
     * Specially-designed discount total.
     */
    public void setTotalSpeciallyDesignedVehicleDiscount(double totalSpeciallyDesignedVehicleDiscount) {
        this.totalSpeciallyDesignedVehicleDiscount = totalSpeciallyDesignedVehicleDiscount;
    }

    /**
     * Surcharge total.
     */
    public void setTotalSurchargePremium(double totalSurchargePremium) {
        this.totalSurchargePremium = totalSurchargePremium;
    }

    /**
     * Per-year TP totals.
     */
    public void setTotalTPPremiumYr1(double totalTPPremiumYr1) {
        this.totalTPPremiumYr1 = totalTPPremiumYr1;
    }

    public void setTotalTPPremiumYr2(double totalTPPremiumYr2) {
        this.totalTPPremiumYr2 = totalTPPremiumYr2;
    }

    public void setTotalTPPremiumYr3(double totalTPPremiumYr3) {
        this.totalTPPremiumYr3 = totalTPPremiumYr3;
    }

    /**
     * Theft-coverage total.
     */
    public void setTotalTheftCoveragePremium(double totalTheftCoveragePremium) {
        this.totalTheftCoveragePremium = totalTheftCoveragePremium;
    }

    /**
     * Trailer accessory and TP totals.
     */
    public void setTotalTrailerAccPremium(double totalTrailerAccPremium) {
        this.totalTrailerAccPremium = totalTrailerAccPremium;
    }

    public void setTotalTrailerTPPremium(double totalTrailerTPPremium) {
        this.totalTrailerTPPremium = totalTrailerTPPremium;
    }

    public void setTotalVehicleConfinedToOwnPremisesDiscount(double totalVehicleConfinedToOwnPremisesDiscount) {
        this.totalVehicleConfinedToOwnPremisesDiscount = totalVehicleConfinedToOwnPremisesDiscount;
    }

    public void setTotalVehicleConfinedToOwnPremisesTPDiscount(double totalVehicleConfinedToOwnPremisesTPDiscount) {
        this.totalVehicleConfinedToOwnPremisesTPDiscount = totalVehicleConfinedToOwnPremisesTPDiscount;
    }

    public void setTotalVehicleConfinedToSiteDiscount(double totalVehicleConfinedToSiteDiscount) {
        this.totalVehicleConfinedToSiteDiscount = totalVehicleConfinedToSiteDiscount;
    }

    public void setTotalVintageCarDiscount(double totalVintageCarDiscount) {
        this.totalVintageCarDiscount = totalVintageCarDiscount;
    }

    public void setTotalVintageCarTPDiscount(double totalVintageCarTPDiscount) {
        this.totalVintageCarTPDiscount = totalVintageCarTPDiscount;
    }

    public void setTotalVoluntaryExcessDiscount(double totalVoluntaryExcessDiscount) {
        this.totalVoluntaryExcessDiscount = totalVoluntaryExcessDiscount;
    }

    /**
     * TP and TPPD rates stored as given.
     */
    public void setTpRate(double tpRate) {
        this.tpRate = tpRate;
    }

    public void setTppdRate(double tppdRate) {
        this.tppdRate = tppdRate;
    }

    /**
     * Trailer accessory premium setters.
     */
    public void setTrailerAccPremiumYr1(double trailerAccPremiumYr1) {
        this.trailerAccPremiumYr1 = trailerAccPremiumYr1;
    }

    public void setTrailerAccPremiumYr2(double trailerAccPremiumYr2) {
        this.trailerAccPremiumYr2 = trailerAccPremiumYr2;
    }

    public void setTrailerAccPremiumYr3(double trailerAccPremiumYr3) {
        this.trailerAccPremiumYr3 = trailerAccPremiumYr3;
    }

    /**
     * Single trailer OD rate.
     */
    public void setTrailerODRate(double trailerODRate) {
        this.trailerODRate = trailerODRate;
    }

    /**
     * Trailer rate and value setters.
     */
    public void setTrailerPremiumRateYr1(double trailerPremiumRateYr1) {
        this.trailerPremiumRateYr1 = trailerPremiumRateYr1;
    }

    public void setTrailerPremiumRateYr2(double trailerPremiumRateYr2) {
        this.trailerPremiumRateYr2 = trailerPremiumRateYr2;
    }

    public void setTrailerPremiumRateYr3(double trailerPremiumRateYr3) {
        this.trailerPremiumRateYr3 = trailerPremiumRateYr3;
    }

    public void setTrailerPremiumValueYr1(double trailerPremiumValueYr1) {
        this.trailerPremiumValueYr1 = trailerPremiumValueYr1;
    }

    public void setTrailerPremiumValueYr2(double trailerPremiumValueYr2) {
        this.trailerPremiumValueYr2 = trailerPremiumValueYr2;
    }

    public void setTrailerPremiumValueYr3(double trailerPremiumValueYr3) {
        this.trailerPremiumValueYr3 = trailerPremiumValueYr3;
    }

    /**
     * Trailer TP premium setters.
     */
    public void setTrailerTPPremiumYr1(double trailerTPPremiumYr1) {
        this.trailerTPPremiumYr1 = trailerTPPremiumYr1;
    }

    public void setTrailerTPPremiumYr2(double trailerTPPremiumYr2) {
        this.trailerTPPremiumYr2 = trailerTPPremiumYr2;
    }

    public void setTrailerTPPremiumYr3(double trailerTPPremiumYr3) {
        this.trailerTPPremiumYr3 = trailerTPPremiumYr3;
    }

    /**
     * Single trailer TP rate.
     */
    public void setTrailerTPRate(double trailerTPRate) {
        this.trailerTPRate = trailerTPRate;
    }

    /**
     * Stores the amount as given.
     */
    public void setTyreProtectionPremiumValue(double tyreProtectionPremiumValue) {
        this.tyreProtectionPremiumValue = tyreProtectionPremiumValue;
    }

    /**
     * Stores UGST as given.
     */
    public void setUGST(double UGST) {
        this.UGST = UGST;
    }

    /**
     * Takes an int, matching the field.
     */
    public void setUnnamedDriverCover(int unnamedDriverCover) {
        this.unnamedDriverCover = unnamedDriverCover;
    }

    /**
     * Own-premises OD discount rate, value and discount setters.
     */
    public void setVehicleConfinedToOwnPremisesDiscountRateYr1(double vehicleConfinedToOwnPremisesDiscountRateYr1) {
        this.vehicleConfinedToOwnPremisesDiscountRateYr1 = vehicleConfinedToOwnPremisesDiscountRateYr1;
    }

    public void setVehicleConfinedToOwnPremisesDiscountRateYr2(double vehicleConfinedToOwnPremisesDiscountRateYr2) {
        this.vehicleConfinedToOwnPremisesDiscountRateYr2 = vehicleConfinedToOwnPremisesDiscountRateYr2;
    }

    public void setVehicleConfinedToOwnPremisesDiscountRateYr3(double vehicleConfinedToOwnPremisesDiscountRateYr3) {
        this.vehicleConfinedToOwnPremisesDiscountRateYr3 = vehicleConfinedToOwnPremisesDiscountRateYr3;
    }

    public void setVehicleConfinedToOwnPremisesDiscountValueYr1(double vehicleConfinedToOwnPremisesDiscountValueYr1) {
        this.vehicleConfinedToOwnPremisesDiscountValueYr1 = vehicleConfinedToOwnPremisesDiscountValueYr1;
    }

    public void setVehicleConfinedToOwnPremisesDiscountValueYr2(double vehicleConfinedToOwnPremisesDiscountValueYr2) {
        this.vehicleConfinedToOwnPremisesDiscountValueYr2 = vehicleConfinedToOwnPremisesDiscountValueYr2;
    }

    public void setVehicleConfinedToOwnPremisesDiscountValueYr3(double vehicleConfinedToOwnPremisesDiscountValueYr3) {
        this.vehicleConfinedToOwnPremisesDiscountValueYr3 = vehicleConfinedToOwnPremisesDiscountValueYr3;
    }

    public void setVehicleConfinedToOwnPremisesDiscountYr1(double vehicleConfinedToOwnPremisesDiscountYr1) {
        this.vehicleConfinedToOwnPremisesDiscountYr1 = vehicleConfinedToOwnPremisesDiscountYr1;
    }

    public void setVehicleConfinedToOwnPremisesDiscountYr2(double vehicleConfinedToOwnPremisesDiscountYr2) {
        this.vehicleConfinedToOwnPremisesDiscountYr2 = vehicleConfinedToOwnPremisesDiscountYr2;
    }

    public void setVehicleConfinedToOwnPremisesDiscountYr3(double vehicleConfinedToOwnPremisesDiscountYr3) {
        this.vehicleConfinedToOwnPremisesDiscountYr3 = vehicleConfinedToOwnPremisesDiscountYr3;
    }

    /**
     * Own-premises TP discount setters.
     */
    public void setVehicleConfinedToOwnPremisesTPDiscountYr1(double vehicleConfinedToOwnPremisesTPDiscountYr1) {
        this.vehicleConfinedToOwnPremisesTPDiscountYr1 = vehicleConfinedToOwnPremisesTPDiscountYr1;
    }

    public void setVehicleConfinedToOwnPremisesTPDiscountYr2(double vehicleConfinedToOwnPremisesTPDiscountYr2) {
        this.vehicleConfinedToOwnPremisesTPDiscountYr2 = vehicleConfinedToOwnPremisesTPDiscountYr2;
    }

    public void setVehicleConfinedToOwnPremisesTPDiscountYr3(double vehicleConfinedToOwnPremisesTPDiscountYr3) {
        this.vehicleConfinedToOwnPremisesTPDiscountYr3 = vehicleConfinedToOwnPremisesTPDiscountYr3;
    }

    /**
     * Own-premises TP rate and value setters.
     */
    public void setVehicleConfinedToOwnPremisesTPRateYr1(double vehicleConfinedToOwnPremisesTPRateYr1) {
        this.vehicleConfinedToOwnPremisesTPRateYr1 = vehicleConfinedToOwnPremisesTPRateYr1;
    }

    public void setVehicleConfinedToOwnPremisesTPRateYr2(double vehicleConfinedToOwnPremisesTPRateYr2) {
        this.vehicleConfinedToOwnPremisesTPRateYr2 = vehicleConfinedToOwnPremisesTPRateYr2;
    }

    public void setVehicleConfinedToOwnPremisesTPRateYr3(double vehicleConfinedToOwnPremisesTPRateYr3) {
        this.vehicleConfinedToOwnPremisesTPRateYr3 = vehicleConfinedToOwnPremisesTPRateYr3;
    }

    public void setVehicleConfinedToOwnPremisesTPValueYr1(double vehicleConfinedToOwnPremisesTPValueYr1) {
        this.vehicleConfinedToOwnPremisesTPValueYr1 = vehicleConfinedToOwnPremisesTPValueYr1;
    }

    public void setVehicleConfinedToOwnPremisesTPValueYr2(double vehicleConfinedToOwnPremisesTPValueYr2) {
        this.vehicleConfinedToOwnPremisesTPValueYr2 = vehicleConfinedToOwnPremisesTPValueYr2;
    }

    public void setVehicleConfinedToOwnPremisesTPValueYr3(double vehicleConfinedToOwnPremisesTPValueYr3) {
        this.vehicleConfinedToOwnPremisesTPValueYr3 = vehicleConfinedToOwnPremisesTPValueYr3;
    }

    /**
     * Site discount rate, value and discount setters.
     */
    public void setVehicleConfinedToSiteDiscountRateYr1(double vehicleConfinedToSiteDiscountRateYr1) {
        this.vehicleConfinedToSiteDiscountRateYr1 = vehicleConfinedToSiteDiscountRateYr1;
    }

    public void setVehicleConfinedToSiteDiscountRateYr2(double vehicleConfinedToSiteDiscountRateYr2) {
        this.vehicleConfinedToSiteDiscountRateYr2 = vehicleConfinedToSiteDiscountRateYr2;
    }

    public void setVehicleConfinedToSiteDiscountRateYr3(double vehicleConfinedToSiteDiscountRateYr3) {
        this.vehicleConfinedToSiteDiscountRateYr3 = vehicleConfinedToSiteDiscountRateYr3;
    }

    public void setVehicleConfinedToSiteDiscountValueYr1(double vehicleConfinedToSiteDiscountValueYr1) {
        this.vehicleConfinedToSiteDiscountValueYr1 = vehicleConfinedToSiteDiscountValueYr1;
    }

    public void setVehicleConfinedToSiteDiscountValueYr2(double vehicleConfinedToSiteDiscountValueYr2) {
        this.vehicleConfinedToSiteDiscountValueYr2 = vehicleConfinedToSiteDiscountValueYr2;
    }

    public void setVehicleConfinedToSiteDiscountValueYr3(double vehicleConfinedToSiteDiscountValueYr3) {
        this.vehicleConfinedToSiteDiscountValueYr3 = vehicleConfinedToSiteDiscountValueYr3;
    }

    public void setVehicleConfinedToSiteDiscountYr1(double vehicleConfinedToSiteDiscountYr1) {
        this.vehicleConfinedToSiteDiscountYr1 = vehicleConfinedToSiteDiscountYr1;
    }

    public void setVehicleConfinedToSiteDiscountYr2(double vehicleConfinedToSiteDiscountYr2) {
        this.vehicleConfinedToSiteDiscountYr2 = vehicleConfinedToSiteDiscountYr2;
    }

    public void setVehicleConfinedToSiteDiscountYr3(double vehicleConfinedToSiteDiscountYr3) {
        this.vehicleConfinedToSiteDiscountYr3 = vehicleConfinedToSiteDiscountYr3;
    }

    /**
     * Vintage car OD discount setters.
     */
    public void setVintageCarDiscountRateYr1(double vintageCarDiscountRateYr1) {
        this.vintageCarDiscountRateYr1 = vintageCarDiscountRateYr1;
    }

    public void setVintageCarDiscountRateYr2(double vintageCarDiscountRateYr2) {
        this.vintageCarDiscountRateYr2 = vintageCarDiscountRateYr2;
    }

    public void setVintageCarDiscountRateYr3(double vintageCarDiscountRateYr3) {
        this.vintageCarDiscountRateYr3 = vintageCarDiscountRateYr3;
    }

    public void setVintageCarDiscountValueYr1(double vintageCarDiscountValueYr1) {
        this.vintageCarDiscountValueYr1 = vintageCarDiscountValueYr1;
    }

    public void setVintageCarDiscountValueYr2(double vintageCarDiscountValueYr2) {
        this.vintageCarDiscountValueYr2 = vintageCarDiscountValueYr2;
    }

    public void setVintageCarDiscountValueYr3(double vintageCarDiscountValueYr3) {
        this.vintageCarDiscountValueYr3 = vintageCarDiscountValueYr3;
    }

    public void setVintageCarDiscountYr1(double vintageCarDiscountYr1) {
        this.vintageCarDiscountYr1 = vintageCarDiscountYr1;
    }

    public void setVintageCarDiscountYr2(double vintageCarDiscountYr2) {
        this.vintageCarDiscountYr2 = vintageCarDiscountYr2;
    }

    public void setVintageCarDiscountYr3(double vintageCarDiscountYr3) {
        this.vintageCarDiscountYr3 = vintageCarDiscountYr3;
    }

    /**
     * Vintage car TP discount, rate and value setters.
     */
    public void setVintageCarTPDiscountYr1(double vintageCarTPDiscountYr1) {
        this.vintageCarTPDiscountYr1 = vintageCarTPDiscountYr1;
    }

    public void setVintageCarTPDiscountYr2(double vintageCarTPDiscountYr2) {
        this.vintageCarTPDiscountYr2 = vintageCarTPDiscountYr2;
    }

    public void setVintageCarTPDiscountYr3(double vintageCarTPDiscountYr3) {
        this.vintageCarTPDiscountYr3 = vintageCarTPDiscountYr3;
    }

    public void setVintageCarTPRateYr1(double vintageCarTPRateYr1) {
        this.vintageCarTPRateYr1 = vintageCarTPRateYr1;
    }

    public void setVintageCarTPRateYr2(double vintageCarTPRateYr2) {
        this.vintageCarTPRateYr2 = vintageCarTPRateYr2;
    }

    public void setVintageCarTPRateYr3(double vintageCarTPRateYr3) {
        this.vintageCarTPRateYr3 = vintageCarTPRateYr3;
    }

    public void setVintageCarTPValueYr1(double vintageCarTPValueYr1) {
        this.vintageCarTPValueYr1 = vintageCarTPValueYr1;
    }

    public void setVintageCarTPValueYr2(double vintageCarTPValueYr2) {
        this.vintageCarTPValueYr2 = vintageCarTPValueYr2;
    }

    public void setVintageCarTPValueYr3(double vintageCarTPValueYr3) {
        this.vintageCarTPValueYr3 = vintageCarTPValueYr3;
    }

    /**
     * Single voluntary excess rate.
     */
    public void setVoluntaryExcessDiscountRate(double voluntaryExcessDiscountRate) {
        this.voluntaryExcessDiscountRate = voluntaryExcessDiscountRate;
    }

    /**
     * Per-year voluntary excess rates.
     */
    public void setVoluntaryExcessDiscountRateYr1(double voluntaryExcessDiscountRateYr1) {
        this.voluntaryExcessDiscountRateYr1 = voluntaryExcessDiscountRateYr1;
    }

    public void setVoluntaryExcessDiscountRateYr2(double voluntaryExcessDiscountRateYr2) {
        this.voluntaryExcessDiscountRateYr2 = voluntaryExcessDiscountRateYr2;
    }

    public void setVoluntaryExcessDiscountRateYr3(double voluntaryExcessDiscountRateYr3) {
        this.voluntaryExcessDiscountRateYr3 = voluntaryExcessDiscountRateYr3;
    }

    /**
     * Per-year voluntary excess values.
     */
    public void setVoluntaryExcessDiscountValueYr1(double voluntaryExcessDiscountValueYr1) {
        this.voluntaryExcessDiscountValueYr1 = voluntaryExcessDiscountValueYr1;
    }

    public void setVoluntaryExcessDiscountValueYr2(double voluntaryExcessDiscountValueYr2) {
        this.voluntaryExcessDiscountValueYr2 = voluntaryExcessDiscountValueYr2;
    }

    public void setVoluntaryExcessDiscountValueYr3(double voluntaryExcessDiscountValueYr3) {
        this.voluntaryExcessDiscountValueYr3 = voluntaryExcessDiscountValueYr3;
    }

    /**
     * Per-year voluntary excess discounts, stored without comparison to the maximum.
     */
    public void setVoluntaryExcessDiscountYr1(double voluntaryExcessDiscountYr1) {
        this.voluntaryExcessDiscountYr1 = voluntaryExcessDiscountYr1;
    }

    public void setVoluntaryExcessDiscountYr2(double voluntaryExcessDiscountYr2) {
        this.voluntaryExcessDiscountYr2 = voluntaryExcessDiscountYr2;
    }

    public void setVoluntaryExcessDiscountYr3(double voluntaryExcessDiscountYr3) {
        this.voluntaryExcessDiscountYr3 = voluntaryExcessDiscountYr3;
    }

    /**
     * Stores the maximum; existing per-year discounts are left as they were.
     */
    public void setVoluntaryExcessMaxDiscount(double voluntaryExcessMaxDiscount) {
        this.voluntaryExcessMaxDiscount = voluntaryExcessMaxDiscount;
    }

    /**
     * The underscore name matches get_emi_protection.
     */
    public void set_emi_protection(double emi_protection) {
        this.emi_protection = emi_protection;
    }

    /**
     * Writes the towig_expense field.
     */
    public void set_towing_expense(double towig_expense) {
        this.towig_expense = towig_expense;
    }

    /**
     * Takes an int, matching the field.
     */
    public void setpaidDriverCoverAmount(int value) {
        this.paidDriverCoverAmount = value;
    }

    /**
     * A few getters for single totals appear here at the end of the class.
     */
    public double getTotalNetODPremium() {
        return totalNetODPremium;
    }

    /**
     * Returns the stored basic OD total.
     */
    public double getTotalBasicODCalcPremium() {
        return totalBasicODCalcPremium;
    }

    /**
     * Returns the stored basic TP total.
     */
    public double getTotalBasicTPPremium() {
        return totalBasicTPPremium;
    }

    /**
     * Returns the overall add-on total as stored.
     */
    public double getTotalOfTotalAddOnCoverPremium() {
        return totalOfTotalAddOnCoverPremium;
    }

    /**
     * Returns the overall TP total as stored.
     */
    public double getTotalOfTotalTPPremium() {
        return totalOfTotalTPPremium;
    }

    /**
     * Yr1 surcharge, read as stored.
     */
    public double getSurchargePremiumYr1() {
        return surchargePremiumYr1;
    }

    /**
     * Yr1 trailer accessory premium.
     */
    public double getTrailerAccPremiumYr1() {
        return trailerAccPremiumYr1;
    }

    /**
     * Yr1 trailer TP premium.
     */
    public double getTrailerTPPremiumYr1() {
        return trailerTPPremiumYr1;
    }

    /**
     * Returns UGST as stored.
     */
    public double getUGST() {
        return UGST;
    }

    /**
     * Returns the payable total exactly as last set, 0.0 if never set.
     */
    public double getTotalPremiumPayable() {
        return totalPremiumPayable;
    }

    /**
     * A single add-on amount.
     */
    public double getTyreProtectionPremiumValue() {
        return tyreProtectionPremiumValue;
    }

    /**
     * Returns the employee TP total as stored.
     */
    public double getTotalLegalLiabToEmployeeTPPremium() {
        return totalLegalLiabToEmployeeTPPremium;
    }

}
