/*
 * Carries the vehicle, registration, policy, claim, cover and value data for one quote as a single
 * mutable object, with no behaviour beyond storing and returning what callers put in. Every getter
 * returns its field as is, and every setter overwrites its field without validation, conversion or
 * side effects, so the object holds exactly the last value written. Fields start at Java defaults
 * (null, 0, 0.0, false) except lastYearPolicyFlag, which starts as "NO", so a reader cannot tell
 * an unset number or flag from one set to zero or false. No call order is required: any setter may
 * run at any time, and lists are held by reference rather than copied.
 */
package mobile.quick.quote.model;

import java.util.List;

/**
 * Declares no constructor, so only the implicit public no-argument one exists, and a new instance
 * has every field at its initial value until setters run. The class is not final and its fields
 * are protected, so subclasses and classes in the same package can read and write the fields
 * directly, bypassing the accessors. No accessor synchronizes, so an instance shared between
 * threads needs outside coordination.
 */
public class MotorPremiumRates {

    /**
     * Held as an int while the registration year beside it is a String, so the two cannot be
     * compared without a conversion by the caller; an unset value reads as 0.
     */
    protected int mfgYear;
    protected String yearofregistration;
    protected String vehicleType;
    protected String model;
    /**
     * Unlike the other fields, this one is public, so any class can assign it directly as well as
     * through setBusType. Both paths write the same storage, and getBusType returns whichever
     * wrote last.
     */
    public String busType;
    /**
     * The power value is kept as text while cc is a double, so any numeric use of this value needs
     * parsing by the reader, which this class does not do.
     */
    protected String kw;
    protected double cc;
    protected String variant;
    protected String accessoryType;
    protected int numberOfWheels;
    protected String subClass;
    /**
     * Like every date and date-time field here, this is a String with no format enforced. Whatever
     * text a caller passes is stored and returned unchanged, so producers and consumers must agree
     * on the format themselves.
     */
    protected String regDate;
    protected String imdName;
    protected String imdCode;
    protected double gvw;
    protected String vehicleClass;
    protected String fuel;
    protected String rtoName;
    protected String rtoCode;
    protected String requestId;
    protected String policyType;
    protected String riskStartDate;
    protected String riskEndDate;
    protected String newPolicyTenure;
    protected String existingPolicyTenure;
    /**
     * Amounts such as this one are doubles that default to 0.0, so a quote built without calling
     * the setter carries zero rather than an absent value.
     */
    protected double sumInsured;
    protected double vehicleAge;
    protected double policyValidity;
    protected String transactionDateAndTime;
    protected String coverNoteIssuanceDateAndTime;
    protected String trnDate;
    protected String inspection;
    protected String inspectionDoneDateAndTime;

    /**
     * The only field given a non-null text default: a fresh instance reports "NO" until
     * setLastYearPolicyFlag is called, and that setter can replace it with any string, including
     * null.
     */
    protected String lastYearPolicyFlag = "NO";
    protected String policyStatus;
    protected String manualCoverNote;
    protected String sourceApplication;
    protected String businessType;
    protected String segment;
    protected String exsitingPolicyExpiryDate;
    protected String ncbInExpiringPolicy;
    protected double ncbInOtherPolicy;
    /**
     * This tenure is text while claimsPaidPolicyTenure below is an int, so the two cannot be
     * compared directly without a conversion by the caller.
     */
    protected String claimsPolicyTenure;
    protected int numberClaimsPaid;
    protected int claimsPaidPolicyTenure;
    protected String policyRenewal;
    protected String activeTpStartDate;
    protected String activeTpEndDate;
    protected String vehicleStatus;
    protected String customerType;
    protected double currentIdvElectrical;
    protected double currentIdvNonElectrical;
    protected double currentIdvCng;
    protected double currentIdvTrailer;
    protected double idvAcc;
    protected double currentIdvLpg;
    /**
     * The explicit 0 matches the default a double field gets anyway, so removing the initializer
     * would not change behaviour.
     */
    protected double lossOfPersonalBelongingSI = 0;
    protected double idv2Acc;
    protected String bodyType;
    protected double idv;
    protected double ncbReservedValue;
    /**
     * Boolean flags default to false, so an instance on which the setter was never called reads
     * the same as one explicitly set to false.
     */
    protected boolean checkAlreadyInsured;
    /**
     * The chassis and body values are Strings while idv and the current value fields are doubles,
     * so callers that combine them must convert the text themselves.
     */
    protected String chassis_idv;
    protected String body_idv;
    protected String vehicle_class_name;
    protected boolean checkNotValidLicense;
    protected String premiumResponseLDRate;
    protected String ncbFalsified;
    protected String city;
    protected String ncb;
    protected String policyTransEndorsPostRN;
    protected String policyTransEndorsYear1;
    protected String policyTransEndorsYear2;
    protected String policyTransEndorsYear3;
    protected String policyTransEndors;
    protected String policyTransEndorsEffDate;
    protected String claimsPostRN;
    /**
     * Per-year claim and endorsement values are separate String fields rather than a list, so each
     * year is written and read through its own accessor pair, and adding a year means adding a
     * field and its accessors.
     */
    protected String claimOtherYear1;
    protected String claimOtherYear2;
    protected String claimOtherYear3;
    protected String claimPaidYear1;
    protected String claimPaidYear2;
    protected String claimPaidYear3;
    protected double claimAmountPaid;
    protected int claimCount;

    protected int passengerCarryingCapacity;

    protected String state;

    protected String manufacturer;
    protected String modelCode;
    protected double pyldRate;
    protected String pypOdEndDate;
    protected double breakIn;
    /**
     * Stored independently of busType; setting either one never changes the other.
     */
    protected String   prevBusType;
    protected String   vehicleTransEndorsPostRN;
    protected double   gapValueSI;
    protected double   keyLossSI;
    protected double   exShowroomPrice;
    protected double   maxGvw;
    protected double   minGvw;
    protected double   masterGvw;
    protected String manufacturerCode;
    protected String subRto;
    protected int   claimCountInOtherPolicy;
    protected String   ncbReservingLetter;
    protected String   changeInBonusEndorsFlag;
    protected String   changeInBonusEndorsEffDate;
    protected double   existingNcbDiscount;
    protected String   customerStatus;

    /**
     * These lists start as null and are stored and returned by reference. A caller must check for
     * null before iterating one that was never set, and changes made through a list obtained from
     * a getter are seen by every holder of this object.
     */
    protected List<String> addOnCovers;
    protected List<String> expiringPolicyCovers;
    protected List<String> claimStatus;

    /**
     * The city getter and setCity sit far apart in the class, but both read and write the single
     * city field.
     */
    public String getCity ()
    {
        return city;
    }

    public String getNcb ()
    {
        return ncb;
    }

    /**
     * ncb is held as text, unlike the numeric existingNcbDiscount, and any string, including null
     * or empty, is stored as given.
     */
    public void setNcb (String ncb)
    {
        this.ncb = ncb;
    }

    public String getClaimsPolicyTenure() {
        return claimsPolicyTenure;
    }

    public void setClaimsPolicyTenure(String claimsPolicyTenure) {
        this.claimsPolicyTenure = claimsPolicyTenure;
    }

    public String getPolicyRenewal() {
        return policyRenewal;
    }

    public void setPolicyRenewal(String policyRenewal) {
        this.policyRenewal = policyRenewal;
    }

    public String getActiveTpStartDate() {
        return activeTpStartDate;
    }

    public void setActiveTpStartDate(String activeTpStartDate) {
        this.activeTpStartDate = activeTpStartDate;
    }

    public String getActiveTpEndDate() {
        return activeTpEndDate;
    }

    public void setActiveTpEndDate(String activeTpEndDate) {
        this.activeTpEndDate = activeTpEndDate;
    }

    public String getVehicleStatus() {
        return vehicleStatus;
    }

    public void setVehicleStatus(String vehicleStatus) {
        this.vehicleStatus = vehicleStatus;
    }

    public String getCustomerType() {
        return customerType;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public double getIdv2Acc() {
        return idv2Acc;
    }

    public void setIdv2Acc(double idv2Acc) {
        this.idv2Acc = idv2Acc;
    }

    public void setCity (String city)
    {
        this.city = city;
    }

    /**
     * This pair, and the body and chassis pairs below, put an underscore straight after get or
     * set. JavaBeans-style introspection therefore derives a property name that starts with an
     * underscore, not the field name, so any mapping keyed on these names must use that exact
     * form.
     */
    public String get_vehicle_class_name() {
        return vehicle_class_name;
    }

    public void set_vehicle_class_name(String vehicle_class_name) {
        this.vehicle_class_name = vehicle_class_name;
    }

    /**
     * JavaBeans introspection decapitalizes the text after get, so this getter still maps to a
     * property named bodyType despite the lowercase b.
     */
    public String getbodyType() {
        return bodyType;
    }

    /**
     * The parameter is named type, so it does not shadow the field and the assignment needs no
     * this. prefix; it writes the same bodyType that getbodyType returns.
     */
    public void setbodyType(String type) {
        bodyType = type;
    }

    public String get_body_idv() {
        return body_idv;
    }

    /**
     * Stores the text under the body_idv field unchanged; no numeric check is made even though idv
     * itself is a double.
     */
    public void set_body_idv(String IDV_body) {
        this.body_idv = IDV_body;
    }

    public String get_chassis_idv() {
        return chassis_idv;
    }

    public void set_chassis_idv(String IDV_chassis) {
        this.chassis_idv = IDV_chassis;
    }

    public int getMfgYear ()
    {
        return mfgYear;
    }

    public void setMfgYear (int mfgYear)
    {
        this.mfgYear = mfgYear;
    }

    public String getYearofregistration ()
    {
        return yearofregistration;
    }

    public void setYearofregistration (String yearofregistration)
    {
        this.yearofregistration = yearofregistration;
    }

    public String getVehicleType ()
    {
        return vehicleType;
    }

    public void setVehicleType (String vehicleType)
    {
        this.vehicleType = vehicleType;
    }

    public String getModel ()
    {
        return model;
    }

    public void setModel (String model)
    {
        this.model = model;
    }

    /**
     * getKW and setKW read and write the kw field. JavaBeans rules leave a name whose first two
     * letters are upper case as is, so introspection reports this property as KW, not kw.
     */
    public String getKW ()
    {
        return kw;
    }

    public void setKW (String kw)
    {
        this.kw = kw;
    }

    public double getCc() {
        return cc;
    }

    public void setCc(double cc) {
        this.cc = cc;
    }

    public String getVariant ()
    {
        return variant;
    }

    public void setVariant (String variant)
    {
        this.variant = variant;
    }

    public String getAccessoryType ()
    {
        return accessoryType;
    }

    public void setAccessoryType (String accessoryType)
    {
        this.accessoryType = accessoryType;
    }

    public int getNumberOfWheels ()
    {
        return numberOfWheels;
    }

    public void setNumberOfWheels (int numberOfWheels)
    {
        this.numberOfWheels = numberOfWheels;
    }

    public String getSubClass ()
    {
        return subClass;
    }

    /**
     * The parameter name subclass differs in case from the field subClass, so this. is not
     * strictly required here; the value is stored unchanged.
     */
    public void setSubClass (String subclass)
    {
        this.subClass = subclass;
    }

    public String getRegDate ()
    {
        return regDate;
    }

    public void setRegDate (String regDate)
    {
        this.regDate = regDate;
    }

    public String getImdName ()
    {
        return imdName;
    }

    public void setImdName (String imdName)
    {
        this.imdName = imdName;
    }

    public String getImdCode ()
    {
        return imdCode;
    }

    public void setImdCode (String imdCode)
    {
        this.imdCode = imdCode;
    }

    public double getGvw() {
        return gvw;
    }

    public void setGvw(double gvw) {
        this.gvw = gvw;
    }

    public String getFuel ()
    {
        return fuel;
    }

    public void setFuel (String fuel)
    {
        this.fuel = fuel;
    }

    public String getVehicleClass ()
    {
        return vehicleClass;
    }

    public void setVehicleClass (String vehicleClass)
    {
        this.vehicleClass = vehicleClass;
    }

    public String getRtoName ()
    {
        return rtoName;
    }

    public void setRtoName (String rtoName)
    {
        this.rtoName = rtoName;
    }

    public String getRtoCode ()
    {
        return rtoCode;
    }

    public void setRtoCode (String rtoCode)
    {
        this.rtoCode = rtoCode;
    }

    public String getRequestId ()
    {
        return requestId;
    }

    public void setRequestId (String requestId)
    {
        this.requestId = requestId;
    }

    public String getPolicyType ()
    {
        return policyType;
    }

    public void setPolicyType (String policyType)
    {
        this.policyType = policyType;
    }

    public String getRiskStartDate ()
    {
        return riskStartDate;
    }

    public void setRiskStartDate (String riskStartDate)
    {
        this.riskStartDate = riskStartDate;
    }

    /**
     * The riskEndDate getter sits apart from its setter, which comes after the
     * existingPolicyTenure pair; the order of declarations has no effect on behaviour.
     */
    public String getRiskEndDate ()
    {
        return riskEndDate;
    }

    public String getExistingPolicyTenure() {
        return existingPolicyTenure;
    }

    public void setExistingPolicyTenure(String existingPolicyTenure) {
        this.existingPolicyTenure = existingPolicyTenure;
    }

    public void setRiskEndDate (String riskEndDate)
    {
        this.riskEndDate = riskEndDate;
    }

    public String getNewPolicyTenure ()
    {
        return newPolicyTenure;
    }

    public void setNewPolicyTenure (String newPolicyTenure)
    {
        this.newPolicyTenure = newPolicyTenure;
    }

    public double getSumInsured ()
    {
        return sumInsured;
    }

    public void setSumInsured (double sumInsured)
    {
        this.sumInsured = sumInsured;
    }

    public double getVehicleAge ()
    {
        return vehicleAge;
    }

    public void setVehicleAge (double vehicleAge)
    {
        this.vehicleAge = vehicleAge;
    }

    public double getPolicyValidity ()
    {
        return policyValidity;
    }

    public void setPolicyValidity (double policyValidity)
    {
        this.policyValidity = policyValidity;
    }

    public String getTransactionDateAndTime() {
        return transactionDateAndTime;
    }

    public void setTransactionDateAndTime(String transactionDateAndTime) {
        this.transactionDateAndTime = transactionDateAndTime;
    }

    public String getCoverNoteIssuanceDateAndTime() {
        return coverNoteIssuanceDateAndTime;
    }

    public void setCoverNoteIssuanceDateAndTime(String coverNoteIssuanceDateAndTime) {
        this.coverNoteIssuanceDateAndTime = coverNoteIssuanceDateAndTime;
    }

    public String getTrnDate() {
        return trnDate;
    }

    public void setTrnDate(String trnDate) {
        this.trnDate = trnDate;
    }

    public String getInspection() {
        return inspection;
    }

    public void setInspection(String inspection) {
        this.inspection = inspection;
    }

    public String getInspectionDoneDateAndTime() {
        return inspectionDoneDateAndTime;
    }

    public void setInspectionDoneDateAndTime(String inspectionDoneDateAndTime) {
        this.inspectionDoneDateAndTime = inspectionDoneDateAndTime;
    }

    /**
     * Returns "NO" on a fresh instance because of the field initializer; every other String getter
     * in the class returns null until its setter is called.
     */
    public String getLastYearPolicyFlag() { return lastYearPolicyFlag;  }
    public void setLastYearPolicyFlag(String lastYearPolicyFlag) { this.lastYearPolicyFlag = lastYearPolicyFlag; }

    public String getPolicyStatus() {
        return policyStatus;
    }

    public void setPolicyStatus(String policyStatus) {
        this.policyStatus = policyStatus;
    }

    public String getManualCoverNote() {
        return manualCoverNote;
    }

    public void setManualCoverNote(String manualCoverNote) {
        this.manualCoverNote = manualCoverNote;
    }

    public String getSourceApplication() {
        return sourceApplication;
    }

    public void setSourceApplication(String sourceApplication) {
        this.sourceApplication = sourceApplication;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getSegment() {
        return segment;
    }

    public void setSegment(String segment) {
        this.segment = segment;
    }

    public String getExsitingPolicyExpiryDate() {
        return exsitingPolicyExpiryDate;
    }

    public void setExsitingPolicyExpiryDate(String exsitingPolicyExpiryDate) {
        this.exsitingPolicyExpiryDate = exsitingPolicyExpiryDate;
    }

    public String getNcbInExpiringPolicy() {
        return ncbInExpiringPolicy;
    }

    public void setNcbInExpiringPolicy(String ncbInExpiringPolicy) {
        this.ncbInExpiringPolicy = ncbInExpiringPolicy;
    }

    public double getNcbInOtherPolicy() {
        return ncbInOtherPolicy;
    }

    public void setNcbInOtherPolicy(double ncbInOtherPolicy) {
        this.ncbInOtherPolicy = ncbInOtherPolicy;
    }

    /**
     * An int count that reads as zero until set, so an unset value looks the same as a vehicle
     * with no paid claims.
     */
    public int getNumberClaimsPaid() {
        return numberClaimsPaid;
    }

    public void setNumberClaimsPaid(int numberClaimsPaid) {
        this.numberClaimsPaid = numberClaimsPaid;
    }

    public int getClaimsPaidPolicyTenure() {
        return claimsPaidPolicyTenure;
    }

    public void setClaimsPaidPolicyTenure(int claimsPaidPolicyTenure) {
        this.claimsPaidPolicyTenure = claimsPaidPolicyTenure;
    }

    public double getCurrentIdvElectrical() {
        return currentIdvElectrical;
    }

    public void setCurrentIdvElectrical(double currentIdvElectrical) {
        this.currentIdvElectrical = currentIdvElectrical;
    }

    public double getCurrentIdvNonElectrical() {
        return currentIdvNonElectrical;
    }

    public void setCurrentIdvNonElectrical(double currentIdvNonElectrical) {
        this.currentIdvNonElectrical = currentIdvNonElectrical;
    }

    public double getCurrentIdvCng() {
        return currentIdvCng;
    }

    public void setCurrentIdvCng(double currentIdvCng) {
        this.currentIdvCng = currentIdvCng;
    }

    public double getCurrentIdvTrailer() {
        return currentIdvTrailer;
    }

    public void setCurrentIdvTrailer(double currentIdvTrailer) {
        this.currentIdvTrailer = currentIdvTrailer;
    }

    public double getIdvAcc() {
        return idvAcc;
    }

    public void setIdvAcc(double idvAcc) {
        this.idvAcc = idvAcc;
    }

    public double getCurrentIdvLpg() {
        return currentIdvLpg;
    }

    public void setCurrentIdvLpg(double currentIdvLpg) {
        this.currentIdvLpg = currentIdvLpg;
    }

    public double getLossOfPersonalBelongingSI() {
        return lossOfPersonalBelongingSI;
    }

    public void setLossOfPersonalBelongingSI(double lossOfPersonalBelongingSI) {
        this.lossOfPersonalBelongingSI = lossOfPersonalBelongingSI;
    }

    public double getIdv() {
        return idv;
    }

    public void setIdv(double idv) {
        this.idv = idv;
    }

    public double getNcbReservedValue() {
        return ncbReservedValue;
    }

    public void setNcbReservedValue(double ncbReservedValue) {
        this.ncbReservedValue = ncbReservedValue;
    }

    /**
     * Boolean getters use the is prefix, which JavaBeans introspection accepts for a primitive
     * boolean, so the property still reads as checkAlreadyInsured.
     */
    public boolean isCheckAlreadyInsured() {
        return checkAlreadyInsured;
    }

    public void setCheckAlreadyInsured(boolean checkAlreadyInsured) {
        this.checkAlreadyInsured = checkAlreadyInsured;
    }

    public boolean isCheckNotValidLicense() {
        return checkNotValidLicense;
    }

    public void setCheckNotValidLicense (boolean checkNotValidLicense) {
        this.checkNotValidLicense = checkNotValidLicense;
    }

    public String getPremiumResponseLDRate() {
        return premiumResponseLDRate;
    }

    public void setPremiumResponseLDRate(String premiumResponseLDRate) {this.premiumResponseLDRate = premiumResponseLDRate;}

    public String getNcbFalsified() {
        return ncbFalsified;
    }

    public void setNcbFalsified(String ncbFalsified) {
        this.ncbFalsified = ncbFalsified;
    }

    /**
     * Returns the stored list itself, not a copy, so edits the caller makes to it change this
     * object's state.
     */
    public List<String> getExpiringPolicyCovers() {
        return expiringPolicyCovers;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show
     * through getExpiringPolicyCovers; passing null clears the field.
     */
    public void setExpiringPolicyCovers(List<String> expiringPolicyCovers) {
        this.expiringPolicyCovers = expiringPolicyCovers;
    }

    public String getPolicyTransEndorsPostRN() {
        return policyTransEndorsPostRN;
    }

    public void setPolicyTransEndorsPostRN(String policyTransEndorsPostRN) {
        this.policyTransEndorsPostRN = policyTransEndorsPostRN;
    }

    public String getPolicyTransEndorsYear1() {
        return policyTransEndorsYear1;
    }

    public void setPolicyTransEndorsYear1(String policyTransEndorsYear1) {
        this.policyTransEndorsYear1 = policyTransEndorsYear1;
    }

    public String getPolicyTransEndorsYear2() {
        return policyTransEndorsYear2;
    }

    public void setPolicyTransEndorsYear2(String policyTransEndorsYear2) {
        this.policyTransEndorsYear2 = policyTransEndorsYear2;
    }

    public String getPolicyTransEndorsYear3() {
        return policyTransEndorsYear3;
    }

    public void setPolicyTransEndorsYear3(String policyTransEndorsYear3) {
        this.policyTransEndorsYear3 = policyTransEndorsYear3;
    }

    public String getPolicyTransEndors() {
        return policyTransEndors;
    }

    public void setPolicyTransEndors(String policyTransEndors) {
        this.policyTransEndors = policyTransEndors;
    }

    public String getPolicyTransEndorsEffDate() {
        return policyTransEndorsEffDate;
    }

    public void setPolicyTransEndorsEffDate(String policyTransEndorsEffDate) {
        this.policyTransEndorsEffDate = policyTransEndorsEffDate;
    }

    public String getClaimsPostRN() {
        return claimsPostRN;
    }

    public void setClaimsPostRN(String claimsPostRN) {
        this.claimsPostRN = claimsPostRN;
    }

    public String getClaimOtherYear1() {
        return claimOtherYear1;
    }

    public void setClaimOtherYear1(String claimOtherYear1) {
        this.claimOtherYear1 = claimOtherYear1;
    }

    public String getClaimOtherYear2() {
        return claimOtherYear2;
    }

    public void setClaimOtherYear2(String claimOtherYear2) {
        this.claimOtherYear2 = claimOtherYear2;
    }

    public String getClaimOtherYear3() {
        return claimOtherYear3;
    }

    public void setClaimOtherYear3(String claimOtherYear3) {
        this.claimOtherYear3 = claimOtherYear3;
    }

    /**
     * Follows the same reference rules as the other list fields and returns null until
     * setClaimStatus is called.
     */
    public List<String> getClaimStatus() {
        return claimStatus;
    }

    public void setClaimStatus(List<String> claimStatus) {
        this.claimStatus = claimStatus;
    }

    public String getClaimPaidYear1() {
        return claimPaidYear1;
    }

    public void setClaimPaidYear1(String claimPaidYear1) {
        this.claimPaidYear1 = claimPaidYear1;
    }

    public String getClaimPaidYear2() {
        return claimPaidYear2;
    }

    public void setClaimPaidYear2(String claimPaidYear2) {
        this.claimPaidYear2 = claimPaidYear2;
    }

    public String getClaimPaidYear3() {
        return claimPaidYear3;
    }

    public void setClaimPaidYear3(String claimPaidYear3) {
        this.claimPaidYear3 = claimPaidYear3;
    }

    public double getClaimAmountPaid() {
        return claimAmountPaid;
    }

    public void setClaimAmountPaid(double claimAmountPaid) {
        this.claimAmountPaid = claimAmountPaid;
    }

    public int getClaimCount() {
        return claimCount;
    }

    public void setClaimCount(int claimCount) {
        this.claimCount = claimCount;
    }

    public int getPassengerCarryingCapacity() {
        return passengerCarryingCapacity;
    }

    public void setPassengerCarryingCapacity(int passengerCarryingCapacity) {
        this.passengerCarryingCapacity = passengerCarryingCapacity;
    }

    /**
     * Hands out the live addOnCovers list, or null if it was never set; callers that add covers
     * through this reference change this object.
     */
    public List<String> getAddOnCovers() {
        return addOnCovers;
    }

    public void setAddOnCovers(List<String> addOnCovers) {
        this.addOnCovers = addOnCovers;
    }
    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Returns the public busType field, which may have been assigned directly rather than through
     * setBusType.
     */
    public String getBusType() {
        return busType;
    }

    public void setBusType(String busType) {
        this.busType = busType;
    }

    public String getPrevBusType() {
        return prevBusType;
    }

    public void setPrevBusType(String prevBusType) {
        this.prevBusType = prevBusType;
    }

    public String getVehicleTransEndorsPostRN() {
        return vehicleTransEndorsPostRN;
    }

    public void setVehicleTransEndorsPostRN(String vehicleTransEndorsPostRN) {
        this.vehicleTransEndorsPostRN = vehicleTransEndorsPostRN;
    }

    public double getGapValueSI() {
        return gapValueSI;
    }

    /**
     * Stores the amount as given, with no range check, so negative values and NaN are accepted.
     */
    public void setGapValueSI(double gapValueSI) {this.gapValueSI = gapValueSI;}

    public double getKeyLossSI() {
        return keyLossSI;
    }

    public void setKeyLossSI(double keyLossSI) { this.keyLossSI = keyLossSI; }

    public double getExShowroomPrice() {
        return exShowroomPrice;
    }

    public void setExShowroomPrice(double exShowroomPrice) {this.exShowroomPrice = exShowroomPrice; }

    public String getSubRto() {
        return subRto;
    }

    public void setSubRto(String subRto) {
        this.subRto = subRto;
    }

    public int getClaimCountInOtherPolicy() {
        return claimCountInOtherPolicy;
    }

    public void setClaimCountInOtherPolicy(int claimCountInOtherPolicy) {
        this.claimCountInOtherPolicy = claimCountInOtherPolicy;
    }

    public String getNcbReservingLetter() {
        return ncbReservingLetter;
    }

    public void setNcbReservingLetter(String ncbReservingLetter) {
        this.ncbReservingLetter = ncbReservingLetter;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getModelCode() {
        return modelCode;
    }

    public void setModelCode(String modelCode) {
        this.modelCode = modelCode;
    }

    public double getMaxGvw() {
        return maxGvw;
    }

    public void setMaxGvw(double maxGvw) {
        this.maxGvw = maxGvw;
    }

    public double getMinGvw() {
        return minGvw;
    }

    /**
     * Nothing keeps minGvw at or below maxGvw, or gvw between the two; the three are stored
     * independently, and any ordering must be checked by the caller.
     */
    public void setMinGvw(double minGvw) {
        this.minGvw = minGvw;
    }

    public double getMasterGvw() {
        return masterGvw;
    }

    public void setMasterGvw(double masterGvw) {
        this.masterGvw = masterGvw;
    }

    public double getPyldRate() {
        return pyldRate;
    }

    public void setPyldRate(double pyldRate) {this.pyldRate = pyldRate; }

    public String getPypOdEndDate() {
        return pypOdEndDate;
    }

    public void setPypOdEndDate(String pypOdEndDate) {
        this.pypOdEndDate = pypOdEndDate;
    }

    /**
     * Held as a double rather than a boolean, defaulting to 0.0; the class attaches no meaning or
     * range to the value.
     */
    public double getBreakIn() {
        return breakIn;
    }

    public void setBreakIn(double breakIn) {
        this.breakIn = breakIn;
    }

    public String getManufacturerCode() {
        return manufacturerCode;
    }

    public void setManufacturerCode(String manufacturerCode) {
        this.manufacturerCode = manufacturerCode;
    }

    /**
     * This discount is a double, while ncbInExpiringPolicy is a String and ncbInOtherPolicy is a
     * double, so comparing them needs a conversion by the caller.
     */
    public double getExistingNcbDiscount() {
        return existingNcbDiscount;
    }

    public void setExistingNcbDiscount(double existingNcbDiscount) {
        this.existingNcbDiscount = existingNcbDiscount;
    }

    public String getChangeInBonusEndorsFlag() {
        return changeInBonusEndorsFlag;
    }

    public void setChangeInBonusEndorsFlag(String changeInBonusEndorsFlag) {
        this.changeInBonusEndorsFlag = changeInBonusEndorsFlag;
    }

    public String getChangeInBonusEndorsEffDate() {
        return changeInBonusEndorsEffDate;
    }

    public void setChangeInBonusEndorsEffDate(String changeInBonusEndorsEffDate) {
        this.changeInBonusEndorsEffDate = changeInBonusEndorsEffDate;
    }

    public String getCustomerStatus() {
        return customerStatus;
    }

    /**
     * Like every setter here, this overwrites the field without checks, so null, empty or
     * unexpected status text is stored exactly as given.
     */
    public void setCustomerStatus(String customerStatus) {
        this.customerStatus = customerStatus;
    }
}
