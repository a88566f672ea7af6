/*
 * Holds one customer's policy and payment form entries as plain strings, each set through its own
 * setter and read back through the matching getter. Nothing is checked or converted: each setter
 * stores its argument as given, and a field that is never set stays null. Yes/no style entries
 * such as the minor, nominee, financier and eIA ones are strings too, so callers compare text
 * rather than booleans. Related values sit side by side: customer name and address, appointee and
 * nominee names with relations, registration parts with engine and chassis numbers, and financier
 * and tax identifiers.
 */
package mobile.quick.quote.model;

/**
 * Stores data only; equals and hashCode come from Object, so two instances holding the same
 * entries are not equal.
 */
public class paymentDetails {

    /**
     * Every field is a package-private String that defaults to null, so classes in
     * mobile.quick.quote.model can read or write them directly without the accessors.
     */
    String customerInitials,customerFirstName,customerLastName,dateofBirth,address,state,cityName,postalCode,isMinor,appointeeFname,appointeeLname,isNominee,nomineeFname,nomineeLname,customerMobile,agreementType,reg1,reg2,reg3,reg4,
            engineNumber,chassisNumber,isFinancierDetails,eIAAvailable,eIAType,financierType,financierName,panNo,gstNo,eIANumber,eIAPanNo,customerEmail,appointeeRelation,nomineeRelation,gender;
    /**
     * The only constructor takes no arguments, so an instance starts with every field null and is
     * filled in through the setters.
     */
    public paymentDetails(){}

    public String getAddress() {
        return address;
    }

    public String getAgreementType() {
        return agreementType;
    }

    public String getAppointeeFname() {
        return appointeeFname;
    }

    public String getAppointeeLname() {
        return appointeeLname;
    }

    public String getAppointeeRelation() {
        return appointeeRelation;
    }

    public String getChassisNumber() {
        return chassisNumber;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCustomerEmail() {
        return customerEmail;
    }

    public String getCustomerFirstName() {
        return customerFirstName;
    }

    public String getCustomerInitials() {
        return customerInitials;
    }

    public String getCustomerLastName() {
        return customerLastName;
    }

    public String getCustomerMobile() {
        return customerMobile;
    }

    public String getDateofBirth() {
        return dateofBirth;
    }

    public String getEngineNumber() {
        return engineNumber;
    }

    public String getFinancierName() {
        return financierName;
    }

    public String getFinancierType() {
        return financierType;
    }

    public String getGender() {
        return gender;
    }

    public String getGstNo() {
        return gstNo;
    }

    /**
     * Returns the financier entry exactly as stored; no boolean parsing happens here, so callers
     * decide which text means yes.
     */
    public String getIsFinancierDetails() {
        return isFinancierDetails;
    }

    public String getIsMinor() {
        return isMinor;
    }

    public String getIsNominee() {
        return isNominee;
    }

    public String getNomineeFname() {
        return nomineeFname;
    }

    public String getNomineeLname() {
        return nomineeLname;
    }

    public String getNomineeRelation() {
        return nomineeRelation;
    }

    public String getPanNo() {
        return panNo;
    }

    public String getPostalCode() {
        return postalCode;
    }

    /**
     * The registration is kept as four separate parts, reg1 to reg4, each with its own getter and
     * setter; nothing here joins them.
     */
    public String getReg1() {
        return reg1;
    }

    public String getReg2() {
        return reg2;
    }

    public String getReg3() {
        return reg3;
    }

    public String getReg4() {
        return reg4;
    }

    public String getState() {
        return state;
    }

    /**
     * The eIA accessors are spelled with a lowercase e after get or set, so callers must use
     * geteIAAvailable, seteIANumber and the others exactly as written.
     */
    public String geteIAAvailable() {
        return eIAAvailable;
    }

    public String geteIANumber() {
        return eIANumber;
    }

    public String geteIAPanNo() {
        return eIAPanNo;
    }

    public String geteIAType() {
        return eIAType;
    }

    /**
     * Each setter overwrites its field with the argument, including null or empty text, without
     * trimming or validation.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setAgreementType(String agreementType) {
        this.agreementType = agreementType;
    }

    public void setAppointeeFname(String appointeeFname) {
        this.appointeeFname = appointeeFname;
    }

    public void setAppointeeLname(String appointeeLname) {
        this.appointeeLname = appointeeLname;
    }

    public void setAppointeeRelation(String appointeeRelation) {
        this.appointeeRelation = appointeeRelation;
    }

    public void setChassisNumber(String chassisNumber) {
        this.chassisNumber = chassisNumber;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCustomerEmail(String customerEmail) {
        this.customerEmail = customerEmail;
    }

    public void setCustomerFirstName(String customerFirstName) {
        this.customerFirstName = customerFirstName;
    }

    public void setCustomerInitials(String customerInitials) {
        this.customerInitials = customerInitials;
    }

    public void setCustomerLastName(String customerLastName) {
        this.customerLastName = customerLastName;
    }

    public void setCustomerMobile(String customerMobile) {
        this.customerMobile = customerMobile;
    }

    public void setDateofBirth(String dateofBirth) {
        this.dateofBirth = dateofBirth;
    }

    public void setEngineNumber(String engineNumber) {
        this.engineNumber = engineNumber;
    }

    public void setFinancierName(String financierName) {
        this.financierName = financierName;
    }

    public void setFinancierType(String financierType) {
        this.financierType = financierType;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setGstNo(String gstNo) {
        this.gstNo = gstNo;
    }

    public void setIsFinancierDetails(String isFinancierDetails) {
        this.isFinancierDetails = isFinancierDetails;
    }

    /**
     * Stores the minor entry as text; the appointee name and relation fields are set separately,
     * so nothing here ties them to this value.
     */
    public void setIsMinor(String isMinor) {
        this.isMinor = isMinor;
    }

    public void setIsNominee(String isNominee) {
        this.isNominee = isNominee;
    }

    public void setNomineeFname(String nomineeFname) {
        this.nomineeFname = nomineeFname;
    }

    public void setNomineeLname(String nomineeLname) {
        this.nomineeLname = nomineeLname;
    }

    public void setNomineeRelation(String nomineeRelation) {
        this.nomineeRelation = nomineeRelation;
    }

    /**
     * PAN and GST numbers are stored verbatim, with no format check before assignment.
     */
    public void setPanNo(String panNo) {
        this.panNo = panNo;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public void setReg1(String reg1) {
        this.reg1 = reg1;
    }

    public void setReg2(String reg2) {
        this.reg2 = reg2;
    }

    public void setReg3(String reg3) {
        this.reg3 = reg3;
    }

    public void setReg4(String reg4) {
        this.reg4 = reg4;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Sets the eIA availability entry as text; the eIA type, number and PAN fields have their own
     * setters, so nothing links them to this value.
     */
    public void seteIAAvailable(String eIAAvailable) {
        this.eIAAvailable = eIAAvailable;
    }

    public void seteIANumber(String eIANumber) {
        this.eIANumber = eIANumber;
    }

    public void seteIAPanNo(String eIAPanNo) {
        this.eIAPanNo = eIAPanNo;
    }

    public void seteIAType(String eIAType) {
        this.eIAType = eIAType;
    }
}
