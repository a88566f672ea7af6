package mobile.quick.quote.model;

import java.util.List;

/**
 * Result of one premium calculation. Fields are protected and there are no setters, so only code
 * in this package or a subclass can fill it. Every amount is a primitive double, so any cover that
 * was never assigned reads as 0.0. A caller therefore cannot tell "not calculated" from
 * "calculated as zero" by the number alone.
 */
public class PremiumCalculationResponse {
    /**
     * Stays null unless something assigns a list. Callers should check for null as well as for an
     * empty list before treating the figures as usable.
     */
    protected List<String> errors;

    /**
     * Stays null until assigned.
     */
    protected String imdCode;

    /**
     * Per-year figures follow one pattern: the suffix Yr1, Yr2 or Yr3 picks the year. Adding a
     * year means adding a field and a getter for each cover; nothing iterates over them.
     */
    protected double geoExtensionPremiumYr1;

    protected double geoExtensionPremiumYr2;

    protected double geoExtensionPremiumYr3;

    /**
     * The TP variants are separate fields from the plain premium of the same cover. Neither is
     * derived from the other here, so both must be set on their own.
     */
    protected double geoExtensionTPPremiumYr1;

    protected double geoExtensionTPPremiumYr2;

    protected double geoExtensionTPPremiumYr3;

    protected double importedVehiclePremiumYr1;

    protected double importedVehiclePremiumYr2;

    protected double importedVehiclePremiumYr3;

    /**
     * Rate, Value and Premium for a cover are three independent stored numbers. The getters return
     * them as stored and never recompute one from the others. If only the Premium is set, the Rate
     * and Value still read 0.0.
     */
    protected double importedVehiclePremiumRateYr1;

    protected double importedVehiclePremiumRateYr2;

    protected double importedVehiclePremiumRateYr3;

    protected double importedVehiclePremiumValueYr1;

    protected double importedVehiclePremiumValueYr2;

    protected double importedVehiclePremiumValueYr3;

    protected double extensionForRacingPremiumYr1;

    protected double extensionForRacingPremiumYr2;

    protected double extensionForRacingPremiumYr3;

    protected double extensionForRacingTPPremiumYr1;

    protected double extensionForRacingTPPremiumYr2;

    protected double extensionForRacingTPPremiumYr3;

    protected double electricalAccPremiumYr1;

    protected double electricalAccPremiumYr2;

    protected double electricalAccPremiumYr3;

    protected double electricalAccPremiumRateYr1;

    protected double electricalAccPremiumRateYr2;

    protected double electricalAccPremiumRateYr3;

    protected double electricalAccPremiumValueYr1;

    protected double electricalAccPremiumValueYr2;

    protected double electricalAccPremiumValueYr3;

    /**
     * Only a third-year field exists for this cover, so it has no Yr1 or Yr2 counterpart to read.
     */
    protected double drivingTutionPremiumYr3;

    /**
     * These covers carry no year suffix and hold a single value for the whole result.
     */
    protected double gap1PremiumValue;

    protected double evSecurePremiumValue;

    protected double enginSafePremiumValue;

    protected double gapPremiumValue;

    protected double imt23PremiumRateYr1;

    protected double imt23PremiumValueYr1;

    protected double imt23PremiumYr1;

    protected double imt23PremiumRateYr2;

    protected double imt23PremiumValueYr2;

    protected double imt23PremiumYr2;

    protected double imt23PremiumRateYr3;

    protected double imt23PremiumValueYr3;

    protected double imt23PremiumYr3;

    /**
     * The field names here spell "Bifuel" for Rate and Value but "BiFuel" for the Acc premium.
     * Bean-style tools derive property names from the getters with that exact casing, so lookups
     * by name must match it.
     */
    protected double externalBifuelKitPremiumRateYr1;

    protected double externalBifuelKitPremiumValueYr1;

    protected double externalBiFuelKitAccPremiumYr1;

    protected double externalBifuelKitPremiumRateYr2;

    protected double externalBifuelKitPremiumValueYr2;

    protected double externalBiFuelKitAccPremiumYr2;

    protected double externalBifuelKitPremiumRateYr3;

    protected double externalBifuelKitPremiumValueYr3;

    protected double externalBiFuelKitAccPremiumYr3;

    protected double inbuiltBifuelKitPremiumRateYr1;

    protected double inbuiltBifuelKitPremiumValueYr1;

    protected double inbuiltBiFuelKitAccPremiumYr1;

    protected double inbuiltBifuelKitPremiumRateYr2;

    protected double inbuiltBifuelKitPremiumValueYr2;

    protected double inbuiltBiFuelKitAccPremiumYr2;

    protected double inbuiltBifuelKitPremiumRateYr3;

    protected double inbuiltBifuelKitPremiumValueYr3;

    protected double inbuiltBiFuelKitAccPremiumYr3;

    protected double extensionRallyCoverPremiumYr1;

    protected double extensionRallyCoverPremiumYr2;

    protected double extensionRallyCoverPremiumYr3;

    protected double extensionForRacingPremiumValueYr1;

    protected double extensionForRacingPremiumValueYr2;

    protected double extensionForRacingPremiumValueYr3;

    protected double extensionForRacingPremiumRateYr1;

    protected double extensionForRacingPremiumRateYr2;

    protected double extensionForRacingPremiumRateYr3;

    protected double extensionForRacingTPRateYr1;

    protected double extensionForRacingTPRateYr2;

    protected double extensionForRacingTPRateYr3;

    protected double extensionForRacingTPValueYr1;

    protected double extensionForRacingTPValueYr2;

    protected double extensionForRacingTPValueYr3;

    protected double indemnityToHirerODPremiumRateYr1;

    protected double indemnityToHirerODPremiumValueYr1;

    protected double indemnityToHirerPremiumYr1;

    protected double indemnityToHirerODPremiumRateYr2;

    protected double indemnityToHirerODPremiumValueYr2;

    protected double indemnityToHirerPremiumYr2;

    protected double indemnityToHirerODPremiumRateYr3;

    protected double indemnityToHirerODPremiumValueYr3;

    protected double indemnityToHirerPremiumYr3;

    /**
     * Of the hirer third-party figures, only the first-year premium is declared in this block.
     */
    protected double indemnityToHirerTPPremiumYr1;

    protected double fibreGlassPremiumYr1;

    protected double fibreGlassPremiumYr2;

    protected double fibreGlassPremiumYr3;

    protected double highTonnageLoadingPremiumYr1;

    protected double highTonnageLoadingPremiumYr2;

    protected double highTonnageLoadingPremiumYr3;

    /**
     * The upper-case field name is matched by getIGST. Tools that derive property names from
     * getters take the name from the method, so renaming either one changes the exposed property
     * name.
     */
    protected double IGST;

    /**
     * The legal liability getters come in pairs per year: a rate per person or per passenger, and
     * a TP premium. Each getter returns its stored field unchanged and does no multiplication by a
     * head count.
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

    public double getLegalLiabToPaidDriverTPPremiumYr1() {
        return legalLiabToPaidDriverTPPremiumYr1;
    }

    public double getLegalLiabToPaidDriverTPPremiumYr2() {
        return legalLiabToPaidDriverTPPremiumYr2;
    }

    public double getLegalLiabToPaidDriverTPPremiumYr3() {
        return legalLiabToPaidDriverTPPremiumYr3;
    }

    public double getLegalLiabToEmployeesRatePerPersonYr1() {
        return legalLiabToEmployeesRatePerPersonYr1;
    }

    public double getLegalLiabToEmployeesRatePerPersonYr2() {
        return legalLiabToEmployeesRatePerPersonYr2;
    }

    public double getLegalLiabToEmployeesRatePerPersonYr3() {
        return legalLiabToEmployeesRatePerPersonYr3;
    }

    public double getLegalLiabToEmployeeTPPremiumYr1() {
        return legalLiabToEmployeeTPPremiumYr1;
    }

    public double getLegalLiabToEmployeeTPPremiumYr2() {
        return legalLiabToEmployeeTPPremiumYr2;
    }

    public double getLegalLiabToEmployeeTPPremiumYr3() {
        return legalLiabToEmployeeTPPremiumYr3;
    }

    public double getLegalLiabToPassengersExcludingEmployeesRatePerPassengerYr1() {
        return legalLiabToPassengersExcludingEmployeesRatePerPassengerYr1;
    }

    public double getLegalLiabToPassengersExcludingEmployeesRatePerPassengerYr2() {
        return legalLiabToPassengersExcludingEmployeesRatePerPassengerYr2;
    }

    public double getLegalLiabToPassengersExcludingEmployeesRatePerPassengerYr3() {
        return legalLiabToPassengersExcludingEmployeesRatePerPassengerYr3;
    }

    public double getLegalLiabToPassengersExcludingEmployeesTPPremiumYr1() {
        return legalLiabToPassengersExcludingEmployeesTPPremiumYr1;
    }

    public double getLegalLiabToPassengersExcludingEmployeesTPPremiumYr2() {
        return legalLiabToPassengersExcludingEmployeesTPPremiumYr2;
    }

    public double getLegalLiabToPassengersExcludingEmployeesTPPremiumYr3() {
        return legalLiabToPassengersExcludingEmployeesTPPremiumYr3;
    }

    public double getLegalLiabToFarePayingPassengerRatePerPassengerYr1() {
        return legalLiabToFarePayingPassengerRatePerPassengerYr1;
    }

    public double getLegalLiabToFarePayingPassengerRatePerPassengerYr2() {
        return legalLiabToFarePayingPassengerRatePerPassengerYr2;
    }

    public double getLegalLiabToFarePayingPassengerRatePerPassengerYr3() {
        return legalLiabToFarePayingPassengerRatePerPassengerYr3;
    }

    public double getLegalLiabToFarePayingTPPremiumYr1() {
        return legalLiabToFarePayingTPPremiumYr1;
    }

    public double getLegalLiabToFarePayingTPPremiumYr2() {
        return legalLiabToFarePayingTPPremiumYr2;
    }

    public double getLegalLiabToFarePayingTPPremiumYr3() {
        return legalLiabToFarePayingTPPremiumYr3;
    }

    public double getLegalLiabToNonFarePayingPassengerRatePerPassengerYr1() {
        return legalLiabToNonFarePayingPassengerRatePerPassengerYr1;
    }

    public double getLegalLiabToNonFarePayingPassengerRatePerPassengerYr2() {
        return legalLiabToNonFarePayingPassengerRatePerPassengerYr2;
    }

    public double getLegalLiabToNonFarePayingPassengerRatePerPassengerYr3() {
        return legalLiabToNonFarePayingPassengerRatePerPassengerYr3;
    }

    public double getLegalLiabToNonFarePayingTPPremiumYr1() {
        return legalLiabToNonFarePayingTPPremiumYr1;
    }

    public double getLegalLiabToNonFarePayingTPPremiumYr2() {
        return legalLiabToNonFarePayingTPPremiumYr2;
    }

    public double getLegalLiabToNonFarePayingTPPremiumYr3() {
        return legalLiabToNonFarePayingTPPremiumYr3;
    }

    public double getLegalLiabToPassengersTPPremiumYr1() {
        return legalLiabToPassengersTPPremiumYr1;
    }

    /**
     * Unlike its neighbours, this getter has no year suffix and returns a single value.
     */
    public double getLegalLiabToPassenger() {
        return legalLiabToPassenger;
    }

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
     * The plain geographic extension premium, apart from the TP figure returned further down.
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
     * May return null, since the field has no default value.
     */
    public String getImdCode() {
        return imdCode;
    }

    public double getLcaPremiumValue() {
        return lcaPremiumValue;
    }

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

    public double getKeyLossPremiumValue() {
        return keyLossPremiumValue;
    }

    public double getDrivingTutionPremiumYr3() {
        return drivingTutionPremiumYr3;
    }

    public double getEnginSafePremiumValue() {
        return enginSafePremiumValue;
    }

    public double getGapPremiumValue() {
        return gapPremiumValue;
    }

    public double getGap1PremiumValue() {
        return gap1PremiumValue;
    }

    public double getEvSecurePremiumValue() {
        return evSecurePremiumValue;
    }

    /**
     * The cess rate and cess amount are returned as two separate stored values. Nothing here
     * computes one from the other.
     */
    public double getKrishiKalyanRate() {
        return krishiKalyanRate;
    }

    public double getKrishiKalyanCess() {
        return krishiKalyanCess;
    }

    /**
     * Returns the stored tax amount as is. It is not added into any premium getter of this class.
     */
    public double getIGST() {
        return IGST;
    }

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
     * The external kit getters are grouped by method name rather than by year, so the Yr1 rate and
     * value getters come after the Yr3 ones.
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
     * These one-line getters behave the same as the multi-line ones around them.
     */
    public double getExtensionRallyCoverPremiumYr1() { return extensionRallyCoverPremiumYr1; }

    public double getExtensionRallyCoverPremiumYr2() { return extensionRallyCoverPremiumYr2; }

    public double getExtensionRallyCoverPremiumYr3() { return extensionRallyCoverPremiumYr3; }

    public double getElectricalAccPremiumRateYr1() {
        return electricalAccPremiumRateYr1;
    }

    public double getElectricalAccPremiumRateYr2() {
        return electricalAccPremiumRateYr2;
    }

    public double getElectricalAccPremiumRateYr3() {
        return electricalAccPremiumRateYr3;
    }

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
     * The hirer TP Rate, Value and Premium for each year are three separate figures, returned just
     * as they were stored.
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
     * The Rate and Premium for each year are separate stored values, and no getter here derives
     * one from the other.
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

    public double getFibreGlassPremiumYr1() {return fibreGlassPremiumYr1; }

    public double getFibreGlassPremiumYr2() {return fibreGlassPremiumYr2; }

    public double getFibreGlassPremiumYr3() {return fibreGlassPremiumYr3; }

    public double getHighTonnageLoadingPremiumYr1() {return highTonnageLoadingPremiumYr1; }

    public double getHighTonnageLoadingPremiumYr2() {return highTonnageLoadingPremiumYr2; }

    public double getHighTonnageLoadingPremiumYr3() {return highTonnageLoadingPremiumYr3; }

    /**
     * Returns the list reference itself, not a copy. A caller that adds or removes entries changes
     * this response, and the result is null if no list was ever assigned.
     */
    public List<String> getErrors() {
        return errors;
    }
}
