package mobile.quick.quote.model;

import java.util.List;

/**
 * A mutable holder whose fields are set one at a time. Every field is protected, so same-package
 * classes and subclasses read them directly. No setter validates its input, derives another field
 * or checks fields against each other. Keeping a year's Rate, Value and Premium figures consistent
 * is up to the caller. There is no synchronization, so sharing one instance across threads needs
 * outside coordination.
 */
public class PremiumCalculationResponse {

    protected List<String> errors;

    protected double IGST;

    /**
     * The numeric fields are primitive doubles that start at 0.0. A field never set cannot be told
     * apart from one set to zero. Callers that need "absent" must track it elsewhere.
     */
    protected double discountCoversPremiumYr1;

    protected double discountCoversPremiumYr2;

    protected double discountCoversPremiumYr3;

    /**
     * Most covers repeat as Yr1, Yr2 and Yr3 fields, one per year. Setting one year never fills in
     * the others. A caller filling three years must call each setter.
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

    /**
     * The "Tution" fields are separate from the "Tuition" fields above. Both spellings are live
     * properties with their own setters. Merging or respelling either one changes a property name.
     */
    protected double drivingTutionODPremiumRateYr1;

    protected double drivingTutionODPremiumRateYr2;

    protected double drivingTutionODPremiumRateYr3;

    protected double drivingTutionODPremiumValueYr1;

    protected double drivingTutionODPremiumValueYr2;

    protected double drivingTutionODPremiumValueYr3;

    protected double drivingTutionPremiumYr1;

    protected double drivingTutionPremiumYr2;

    protected double drivingTutionPremiumYr3;

    protected double electricalAccPremiumRateYr1;

    protected double electricalAccPremiumRateYr2;

    protected double electricalAccPremiumRateYr3;

    protected double electricalAccPremiumValueYr1;

    protected double electricalAccPremiumValueYr2;

    protected double electricalAccPremiumValueYr3;

    protected double electricalAccPremiumYr1;

    protected double electricalAccPremiumYr2;

    protected double electricalAccPremiumYr3;

    /**
     * This field and evSecurePremiumValue have no year suffix. Each holds one figure rather than
     * one per year.
     */
    protected double enginSafePremiumValue;

    protected double evSecurePremiumValue;

    protected double extensionForRacingPremiumRateYr1;

    protected double extensionForRacingPremiumRateYr2;

    protected double extensionForRacingPremiumRateYr3;

    protected double extensionForRacingPremiumValueYr1;

    protected double extensionForRacingPremiumValueYr2;

    protected double extensionForRacingPremiumValueYr3;

    protected double extensionForRacingPremiumYr1;

    protected double extensionForRacingPremiumYr2;

    protected double extensionForRacingPremiumYr3;

    protected double extensionForRacingTPPremiumYr1;

    protected double extensionForRacingTPPremiumYr2;

    protected double extensionForRacingTPPremiumYr3;

    protected double extensionForRacingTPRateYr1;

    protected double extensionForRacingTPRateYr2;

    protected double extensionForRacingTPRateYr3;

    protected double extensionForRacingTPValueYr1;

    protected double extensionForRacingTPValueYr2;

    protected double extensionForRacingTPValueYr3;

    protected double extensionRallyCoverPremiumYr1;

    protected double extensionRallyCoverPremiumYr2;

    protected double extensionRallyCoverPremiumYr3;

    /**
     * "BiFuel" in this group and "Bifuel" in the next are different spellings and so different
     * properties. Each setter must keep exactly its field's spelling.
     */
    protected double externalBiFuelKitAccPremiumYr1;

    protected double externalBiFuelKitAccPremiumYr2;

    protected double externalBiFuelKitAccPremiumYr3;

    protected double externalBifuelKitPremiumRateYr1;

    protected double externalBifuelKitPremiumRateYr2;

    protected double externalBifuelKitPremiumRateYr3;

    protected double externalBifuelKitPremiumValueYr1;

    protected double externalBifuelKitPremiumValueYr2;

    protected double externalBifuelKitPremiumValueYr3;

    protected double fibreGlassPremiumYr1;

    protected double fibreGlassPremiumYr2;

    protected double fibreGlassPremiumYr3;

    /**
     * gap1PremiumValue and gapPremiumValue are two independent single figures, and neither setter
     * touches the other.
     */
    protected double gap1PremiumValue;

    protected double gapPremiumValue;

    protected double geoExtensionPremiumYr1;

    protected double geoExtensionPremiumYr2;

    protected double geoExtensionPremiumYr3;

    protected double geoExtensionTPPremiumYr1;

    protected double geoExtensionTPPremiumYr2;

    protected double geoExtensionTPPremiumYr3;

    protected double highTonnageLoadingPremiumYr1;

    protected double highTonnageLoadingPremiumYr2;

    protected double highTonnageLoadingPremiumYr3;

    /**
     * The code is kept as given, including null or empty. Null is also the value until setImdCode
     * is called.
     */
    protected String imdCode;

    protected double importedVehiclePremiumRateYr1;

    protected double importedVehiclePremiumRateYr2;

    protected double importedVehiclePremiumRateYr3;

    protected double importedVehiclePremiumValueYr1;

    protected double importedVehiclePremiumValueYr2;

    protected double importedVehiclePremiumValueYr3;

    protected double importedVehiclePremiumYr1;

    protected double importedVehiclePremiumYr2;

    protected double importedVehiclePremiumYr3;

    protected double imt23PremiumRateYr1;

    protected double imt23PremiumRateYr2;

    protected double imt23PremiumRateYr3;

    protected double imt23PremiumValueYr1;

    /**
     * The setters store the argument unchanged. Negative values, NaN and infinities pass through,
     * and any rounding or range limits must be applied before the call.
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

    public void setDrivingTuitionTPPremiumYr1(double value) {
        this.drivingTuitionTPPremiumYr1 = value;
    }

    public void setDrivingTuitionTPPremiumYr2(double value) {
        this.drivingTuitionTPPremiumYr2 = value;
    }

    public void setDrivingTuitionTPPremiumYr3(double value) {
        this.drivingTuitionTPPremiumYr3 = value;
    }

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

    public void setDrivingTutionPremiumYr1(double value) {
        this.drivingTutionPremiumYr1 = value;
    }

    public void setDrivingTutionPremiumYr2(double value) {
        this.drivingTutionPremiumYr2 = value;
    }

    public void setDrivingTutionPremiumYr3(double value) {
        this.drivingTutionPremiumYr3 = value;
    }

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

    public void setEnginSafePremiumValue(double value) {
        this.enginSafePremiumValue = value;
    }

    /**
     * The list reference is stored as passed, with no copy and no null check. Later changes the
     * caller makes to that list show up here, and null is accepted. Null is also the value until
     * this setter is called.
     */
    public void setErrors(List<String> value) {
        this.errors = value;
    }

    public void setEvSecurePremiumValue(double value) {
        this.evSecurePremiumValue = value;
    }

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

    public void setExtensionRallyCoverPremiumYr1(double value) {
        this.extensionRallyCoverPremiumYr1 = value;
    }

    public void setExtensionRallyCoverPremiumYr2(double value) {
        this.extensionRallyCoverPremiumYr2 = value;
    }

    public void setExtensionRallyCoverPremiumYr3(double value) {
        this.extensionRallyCoverPremiumYr3 = value;
    }

    public void setExternalBiFuelKitAccPremiumYr1(double value) {
        this.externalBiFuelKitAccPremiumYr1 = value;
    }

    public void setExternalBiFuelKitAccPremiumYr2(double value) {
        this.externalBiFuelKitAccPremiumYr2 = value;
    }

    public void setExternalBiFuelKitAccPremiumYr3(double value) {
        this.externalBiFuelKitAccPremiumYr3 = value;
    }

    public void setExternalBifuelKitPremiumRateYr1(double value) {
        this.externalBifuelKitPremiumRateYr1 = value;
    }

    public void setExternalBifuelKitPremiumRateYr2(double value) {
        this.externalBifuelKitPremiumRateYr2 = value;
    }

    public void setExternalBifuelKitPremiumRateYr3(double value) {
        this.externalBifuelKitPremiumRateYr3 = value;
    }

    public void setExternalBifuelKitPremiumValueYr1(double value) {
        this.externalBifuelKitPremiumValueYr1 = value;
    }

    public void setExternalBifuelKitPremiumValueYr2(double value) {
        this.externalBifuelKitPremiumValueYr2 = value;
    }

    public void setExternalBifuelKitPremiumValueYr3(double value) {
        this.externalBifuelKitPremiumValueYr3 = value;
    }

    public void setFibreGlassPremiumYr1(double value) {
        this.fibreGlassPremiumYr1 = value;
    }

    public void setFibreGlassPremiumYr2(double value) {
        this.fibreGlassPremiumYr2 = value;
    }

    public void setFibreGlassPremiumYr3(double value) {
        this.fibreGlassPremiumYr3 = value;
    }

    public void setGap1PremiumValue(double value) {
        this.gap1PremiumValue = value;
    }

    public void setGapPremiumValue(double value) {
        this.gapPremiumValue = value;
    }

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
     * The name has two leading capitals, so java.beans naming maps this setter to the property
     * "IGST", not "iGST". Renaming the field or the setter to "igst" or "Igst" changes the
     * property name that bean-based readers see.
     */
    public void setIGST(double value) {
        this.IGST = value;
    }

    /**
     * Stores the reference as given, with no trimming or format check.
     */
    public void setImdCode(String value) {
        this.imdCode = value;
    }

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
}
