/*
 * Holds one lead's customer, location, vehicle and inspection fields as plain strings, which
 * DataBaseAdapterMotorPI writes to its tables and callers read back. Setters store their argument
 * unchanged and getters return it, with no validation. A few extra getters expose the same fields
 * under other names.
 */
package mobile.quick.quote.loginMotorPI.adapter;

public class LeadRecord {
    /**
     * Every string field starts as an empty string, so a field that was never set is written as
     * empty text when the adapter passes it through String.valueOf. Only an explicit setter call
     * with null turns into the text null.
     */
    private String firstName = "", middleName = "", lastName = "", mobileNumber = "";
    private String customerID = "", inspectionReason = "", dateTime = "";
    /**
     * vehicleType and vehcleSubclass map to the columns of the same names in both lead tables.
     */
    private String vehicleMake = "", vehicleModel = "", vehicleType = "", vehcleSubclass = "";
    /**
     * registrationNumber is written to the RegNumber column, and regNumFormat is stored beside it
     * in its own column.
     */
    private String leadCity = "", leadState = "", leadBranch = "", regNumFormat = "", registrationNumber = "";
    private String leadNumber = "";
    /**
     * Defaults to 0 and is set only through setRowId; the adapter's inserts do not bind it, so the
     * tables' id column is assigned by SQLite.
     */
    private int rowId = 0;
    /**
     * Kept as text; the adapter compares statuses as strings such as '2' and '3'.
     */
    private String leadStatus = "";
    /**
     * odometer, mfgDate, fuelType and inspectionAddress go to the vehicle details table through
     * setTableVehicleDetails, not to the lead tables.
     */
    private String odometer = "";
    private String chassisNumber = "";
    private String engineNumber = "";
    private String mfgDate = "";
    private String fuelType = "";
    private String inspectionAddress = "";
    /**
     * The adapter writes the photo count through updateCountStatus, not from this field.
     */
    private String photoCount = "";

    public void setLeadCity(String leadCity) {
        this.leadCity = leadCity;
    }

    public void setCustomerID(String customerID) {
        this.customerID = customerID;
    }

    public void setEngineNumber(String engineNumber) {
        this.engineNumber = engineNumber;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setFuelType(String fuelType) {
        this.fuelType = fuelType;
    }

    public void setInspectionAddress(String inspectionAddress) {
        this.inspectionAddress = inspectionAddress;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setInspectionReason(String inspectionReason) {
        this.inspectionReason = inspectionReason;
    }

    public void setPhotoCount(String photoCount) {
        this.photoCount = photoCount;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * leadNumber is the value every table uses to link a lead's rows, yet nothing here checks it
     * is non-empty; an empty value is inserted as an empty string.
     */
    public void setLeadNumber(String leadNumber) {
        this.leadNumber = leadNumber;
    }

    public void setLeadStatus(String leadStatus) {
        this.leadStatus = leadStatus;
    }

    public void setVehicleMake(String vehicleMake) {
        this.vehicleMake = vehicleMake;
    }

    public void setMfgDate(String mfgDate) {
        this.mfgDate = mfgDate;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setVehicleModel(String vehicleModel) {
        this.vehicleModel = vehicleModel;
    }

    public void setOdometer(String odometer) {
        this.odometer = odometer;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    public void setRegNumFormat(String regNumFormat) {
        this.regNumFormat = regNumFormat;
    }

    public void setRegistrationNumber(String registrationNumber) {
        this.registrationNumber = registrationNumber;
    }

    public void setLeadState(String leadState) {
        this.leadState = leadState;
    }

    public void setVehcleSubclass(String vehcleSubclass) {
        this.vehcleSubclass = vehcleSubclass;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public String getLeadBranch() {
        return leadBranch;
    }

    public String getChassisNumber() {
        return chassisNumber;
    }

    public String getLeadCity() {
        return leadCity;
    }

    public String getCustomerID() {
        return customerID;
    }

    public String getEngineNumber() {
        return engineNumber;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getFuelType() {
        return fuelType;
    }

    public String getInspectionAddress() {
        return inspectionAddress;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getInspectionReason() {
        return inspectionReason;
    }

    public String getLastName() {
        return lastName;
    }

    public String getLeadNumber() {
        return leadNumber;
    }

    public String getLeadStatus() {
        return leadStatus;
    }

    public String getVehicleMake() {
        return vehicleMake;
    }

    public String getMfgDate() {
        return mfgDate;
    }

    public String getMiddleName() {
        return middleName;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getVehicleModel() {
        return vehicleModel;
    }

    public String getOdometer() {
        return odometer;
    }

    public String getRegNumFormat() {
        return regNumFormat;
    }

    public String getRegistrationNumber() {
        return registrationNumber;
    }

    public String getLeadState() {
        return leadState;
    }

    public String getVehcleSubclass() {
        return vehcleSubclass;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setLeadBranch(String leadBranch) {
        this.leadBranch = leadBranch;
    }

    public void setChassisNumber(String chassisNumber) {
        this.chassisNumber = chassisNumber;
    }

    /**
     * This getter and the ones after it are aliases that each return a field another getter
     * already exposes; e.g. getLeadId returns the same leadNumber as getLeadNumber, so changing a
     * field changes both results.
     */
    public String getLeadId() {
        return leadNumber;
    }

    public String getBranch() {
        return leadBranch;
    }

    /**
     * Returns registrationNumber, the value stored in the RegNumber column.
     */
    public String getVehicleNumber() {
        return registrationNumber;
    }

    /**
     * Returns the same value as getInspectionAddress.
     */
    public String getAddress() {
        return inspectionAddress;
    }

    public String getCity() {
        return leadCity;
    }

    public String getMake() {
        return vehicleMake;
    }

    public String getModel() {
        return vehicleModel;
    }

    /**
     * Returns mobileNumber; there is no separate default-number field.
     */
    public String getDefaultNumber() {
        return mobileNumber;
    }
}
