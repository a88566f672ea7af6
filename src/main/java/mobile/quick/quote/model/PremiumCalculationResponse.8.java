package mobile.quick.quote.model;

/**
 * Holds protected premium fields and their setters, which store the yearly premium,
 * rate and discount values returned by a quote calculation.
 */
public class PremiumCalculationResponse {

    /**
     * Every field is a primitive double, so any field whose setter is never called reads as 0.0. A
     * zero here cannot tell "not calculated" apart from "calculated as zero". Fields are
     * protected, so subclasses and classes in this package can write them directly and skip the
     * setters.
     */
    protected double multiYearNcbDeltaRatePremiumYr1;
    protected double multiYearNcbDeltaRatePremiumYr2;
    protected double multiYearNcbDeltaRatePremiumYr3;
    /**
     * The rate per passenger is kept per year. Any product with a passenger count is not stored
     * here.
     */
    protected double legalLiabToUnnamedPassengersRatePerPassengerYr1;
    protected double legalLiabToUnnamedPassengersRatePerPassengerYr2;
    protected double legalLiabToUnnamedPassengersRatePerPassengerYr3;
    protected double paCoverToOwnerDriverTPPremiumYr1;
    protected double paCoverToOwnerDriverTPPremiumYr2;
    protected double paCoverToOwnerDriverTPPremiumYr3;
    /**
     * The rate is stored exactly as passed. No conversion to or from the per-10000 basis in the
     * name happens in this class.
     */
    protected double paCoverToNamedPassengerRatePer10000CSIYr1;
    protected double paCoverToNamedPassengerRatePer10000CSIYr2;
    protected double paCoverToNamedPassengerRatePer10000CSIYr3;
    protected double legalLiabToSoldiersTPPremiumYr1;
    protected double legalLiabToSoldiersTPPremiumYr2;
    protected double legalLiabToSoldiersTPPremiumYr3;
    protected double legalLiabToUnnamedPassengersTPPremiumYr1;
    protected double legalLiabToUnnamedPassengersTPPremiumYr2;
    protected double legalLiabToUnnamedPassengersTPPremiumYr3;
    /**
     * This total has no year suffix and is a separate field from netPremiumYr1 to netPremiumYr3.
     * Nothing in this class keeps the total and the yearly values consistent.
     */
    protected double netPremium;
    protected double odRate;
    protected double netPremiumYr1;
    /**
     * This field exists only for year 3 and is separate from
     * legalLiabToUnnamedPassengersTPPremiumYr3. Writing one leaves the other unchanged.
     */
    protected double legalLiabToPassengersTPPremiumYr3;
    protected double netPremiumYr2;
    protected double netPremiumYr3;
    protected double ncbPremiumYr1;
    protected double ncbPremiumYr2;
    protected double ncbPremiumYr3;
    protected double netODPremiumYr1;
    protected double netODPremiumYr2;
    protected double netODPremiumYr3;
    /**
     * The QuickQuote values are stored apart from ncbPremiumYr1 and netODPremiumYr1, and only a
     * year-1 variant exists. Setting one pair does not fill the other.
     */
    protected double ncbPremiumQuickQuoteYr1;
    protected double netODPremiumQuickQuoteYr1;
    /**
     * Each year has three separate fields here, Rate, Value and the plain discount. No relation
     * between them is enforced, so a caller that changes one must set the others itself to keep
     * them in step.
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
    /**
     * Only a year-1 premium exists for the paid driver. The matching rate fields below come in all
     * three years.
     */
    protected double paCoverToPaidDriverTPPremiumYr1;
    /**
     * This is a single value with no year split. It is not tied to any per-year total in this
     * class.
     */
    protected double libertyBatterySecurePremiumValue;
    /**
     * As with the discount group, each year holds Rate, Value and plain premium as independent
     * fields. Years are independent too: setting Yr1 never changes Yr2 or Yr3.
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
     * This is a single value with no year suffix, stored apart from the yearly loss-of-accessories
     * fields.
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
    protected double nonElectricalAccPremiumRateYr1;
    protected double nonElectricalAccPremiumRateYr2;
    protected double nonElectricalAccPremiumRateYr3;
    protected double nonElectricalAccPremiumValueYr1;
    protected double nonElectricalAccPremiumValueYr2;
    protected double nonElectricalAccPremiumValueYr3;
    protected double nonElectricalAccPremiumYr1;
    protected double nonElectricalAccPremiumYr2;
    protected double nonElectricalAccPremiumYr3;
    protected double paCoverToNamedPassengerTPPremiumYr1;
    protected double paCoverToNamedPassengerTPPremiumYr2;
    protected double paCoverToNamedPassengerTPPremiumYr3;
    protected double libertyAssurePremiumValue;
    /**
     * These rates have Yr1 to Yr3 variants even though the paid driver premium above has only Yr1.
     * A year-2 or year-3 rate set here has no matching premium field in this class.
     */
    protected double paCoverToPaidDriverRatePer10000CSIYr1;
    protected double paCoverToPaidDriverRatePer10000CSIYr2;
    protected double paCoverToPaidDriverRatePer10000CSIYr3;

    /**
     * Like every setter in this class, this stores the argument unchanged and overwrites any
     * earlier value. Negative, NaN and infinite values are accepted as they come, and no rounding
     * is applied.
     */
    public void setNetPremiumYr2(double netPremiumYr2) {
        this.netPremiumYr2 = netPremiumYr2;
    }

    /**
     * The rate is kept as passed. This class does not fix whether it is a fraction or a
     * percentage.
     */
    public void setOdRate(double odRate) {
        this.odRate = odRate;
    }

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
     * Each year is written independently. Setting year 1 leaves years 2 and 3 at their previous
     * values, or 0.0 if never set.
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

    public void setLegalLiabToUnnamedPassengersRatePerPassengerYr1(double legalLiabToUnnamedPassengersRatePerPassengerYr1) {
        this.legalLiabToUnnamedPassengersRatePerPassengerYr1 = legalLiabToUnnamedPassengersRatePerPassengerYr1;
    }

    public void setLegalLiabToUnnamedPassengersRatePerPassengerYr2(double legalLiabToUnnamedPassengersRatePerPassengerYr2) {
        this.legalLiabToUnnamedPassengersRatePerPassengerYr2 = legalLiabToUnnamedPassengersRatePerPassengerYr2;
    }

    public void setLegalLiabToUnnamedPassengersRatePerPassengerYr3(double legalLiabToUnnamedPassengersRatePerPassengerYr3) {
        this.legalLiabToUnnamedPassengersRatePerPassengerYr3 = legalLiabToUnnamedPassengersRatePerPassengerYr3;
    }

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
     * The value is stored as given, without scaling by 10000 or by any sum.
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

    public void setLegalLiabToSoldiersTPPremiumYr1(double legalLiabToSoldiersTPPremiumYr1) {
        this.legalLiabToSoldiersTPPremiumYr1 = legalLiabToSoldiersTPPremiumYr1;
    }

    public void setLegalLiabToSoldiersTPPremiumYr2(double legalLiabToSoldiersTPPremiumYr2) {
        this.legalLiabToSoldiersTPPremiumYr2 = legalLiabToSoldiersTPPremiumYr2;
    }

    public void setLegalLiabToSoldiersTPPremiumYr3(double legalLiabToSoldiersTPPremiumYr3) {
        this.legalLiabToSoldiersTPPremiumYr3 = legalLiabToSoldiersTPPremiumYr3;
    }

    public void setLegalLiabToUnnamedPassengersTPPremiumYr1(double legalLiabToUnnamedPassengersTPPremiumYr1) {
        this.legalLiabToUnnamedPassengersTPPremiumYr1 = legalLiabToUnnamedPassengersTPPremiumYr1;
    }

    public void setLegalLiabToUnnamedPassengersTPPremiumYr2(double legalLiabToUnnamedPassengersTPPremiumYr2) {
        this.legalLiabToUnnamedPassengersTPPremiumYr2 = legalLiabToUnnamedPassengersTPPremiumYr2;
    }

    public void setLegalLiabToUnnamedPassengersTPPremiumYr3(double legalLiabToUnnamedPassengersTPPremiumYr3) {
        this.legalLiabToUnnamedPassengersTPPremiumYr3 = legalLiabToUnnamedPassengersTPPremiumYr3;
    }

    public void setNetPremiumYr1(double netPremiumYr1) {
        this.netPremiumYr1 = netPremiumYr1;
    }

    /**
     * This writes legalLiabToPassengersTPPremiumYr3, not the unnamed-passengers field of the same
     * year, so callers must pick the setter that matches the field they read back.
     */
    public void setLegalLiabToPassengersTPPremiumYr3(double legalLiabToPassengersTPPremiumYr3) {
        this.legalLiabToPassengersTPPremiumYr3 = legalLiabToPassengersTPPremiumYr3;
    }

    public void setNetPremiumYr3(double netPremiumYr3) {
        this.netPremiumYr3 = netPremiumYr3;
    }

    public void setNcbPremiumYr1(double ncbPremiumYr1) {
        this.ncbPremiumYr1 = ncbPremiumYr1;
    }

    public void setNcbPremiumYr2(double ncbPremiumYr2) {
        this.ncbPremiumYr2 = ncbPremiumYr2;
    }

    public void setNcbPremiumYr3(double ncbPremiumYr3) {
        this.ncbPremiumYr3 = ncbPremiumYr3;
    }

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
     * This writes only the quick-quote field. netODPremiumYr1 is not touched.
     */
    public void setNetODPremiumQuickQuoteYr1(double netODPremiumQuickQuoteYr1) {
        this.netODPremiumQuickQuoteYr1 = netODPremiumQuickQuoteYr1;
    }

    public void setNcbPremiumQuickQuoteYr1(double ncbPremiumQuickQuoteYr1) {
        this.ncbPremiumQuickQuoteYr1 = ncbPremiumQuickQuoteYr1;
    }

    /**
     * This writes only the undated total. The Yr1, Yr2 and Yr3 net premiums keep whatever they
     * held before.
     */
    public void setNetPremium(double netPremium) {
        this.netPremium = netPremium;
    }

    public void setMotorizedThreeWheeledVehicleDiscountValueYr1(double motorizedThreeWheeledVehicleDiscountValueYr1) {
        this.motorizedThreeWheeledVehicleDiscountValueYr1 = motorizedThreeWheeledVehicleDiscountValueYr1;
    }

    public void setMotorizedThreeWheeledVehicleDiscountValueYr2(double motorizedThreeWheeledVehicleDiscountValueYr2) {
        this.motorizedThreeWheeledVehicleDiscountValueYr2 = motorizedThreeWheeledVehicleDiscountValueYr2;
    }

    public void setMotorizedThreeWheeledVehicleDiscountValueYr3(double motorizedThreeWheeledVehicleDiscountValueYr3) {
        this.motorizedThreeWheeledVehicleDiscountValueYr3 = motorizedThreeWheeledVehicleDiscountValueYr3;
    }

    public void setLibertyBatterySecurePremiumValue(double libertyBatterySecurePremiumValue) {
        this.libertyBatterySecurePremiumValue = libertyBatterySecurePremiumValue;
    }

    /**
     * Changing the discount rate leaves the stored discount value and discount for that year
     * unchanged.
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

    public void setPaCoverToPaidDriverTPPremiumYr1(double paCoverToPaidDriverTPPremiumYr1) {
        this.paCoverToPaidDriverTPPremiumYr1 = paCoverToPaidDriverTPPremiumYr1;
    }

    /**
     * Setting the rate does not recompute lossOfAccPremiumValueYr1 or lossOfAccPremiumYr1.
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

    public void setLossOfPersonalBelongingPremiumValue(double lossOfPersonalBelongingPremiumValue) {
        this.lossOfPersonalBelongingPremiumValue = lossOfPersonalBelongingPremiumValue;
    }

    /**
     * Setting the rate does not update the matching Value or premium fields for the same year.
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
     * The rate is stored alone. The Value and premium fields for year 1 stay as they were.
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

    public void setPaCoverToNamedPassengerTPPremiumYr1(double paCoverToNamedPassengerTPPremiumYr1) {
        this.paCoverToNamedPassengerTPPremiumYr1 = paCoverToNamedPassengerTPPremiumYr1;
    }

    public void setPaCoverToNamedPassengerTPPremiumYr2(double paCoverToNamedPassengerTPPremiumYr2) {
        this.paCoverToNamedPassengerTPPremiumYr2 = paCoverToNamedPassengerTPPremiumYr2;
    }

    public void setPaCoverToNamedPassengerTPPremiumYr3(double paCoverToNamedPassengerTPPremiumYr3) {
        this.paCoverToNamedPassengerTPPremiumYr3 = paCoverToNamedPassengerTPPremiumYr3;
    }

    public void setLibertyAssurePremiumValue(double libertyAssurePremiumValue) {
        this.libertyAssurePremiumValue = libertyAssurePremiumValue;
    }

    public void setPaCoverToPaidDriverRatePer10000CSIYr1(double paCoverToPaidDriverRatePer10000CSIYr1) {
        this.paCoverToPaidDriverRatePer10000CSIYr1 = paCoverToPaidDriverRatePer10000CSIYr1;
    }

    public void setPaCoverToPaidDriverRatePer10000CSIYr2(double paCoverToPaidDriverRatePer10000CSIYr2) {
        this.paCoverToPaidDriverRatePer10000CSIYr2 = paCoverToPaidDriverRatePer10000CSIYr2;
    }

    public void setPaCoverToPaidDriverRatePer10000CSIYr3(double paCoverToPaidDriverRatePer10000CSIYr3) {
        this.paCoverToPaidDriverRatePer10000CSIYr3 = paCoverToPaidDriverRatePer10000CSIYr3;
    }
}
