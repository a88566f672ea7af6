/*
 * Holds the description of one vehicle model as strings, plus an int position. The constructor
 * fills manufacturer, model, variant, cubic capacity, gross vehicle weight and body type.
 * Position, the two idv strings and the wheel count can only be filled later through their
 * setters.
 */
package mobile.quick.quote.model;

public class VehicleModel {


    private String manufacturer;

    private String vehicle_model;

    private String txt_varient;

    private String cubic_capacity;

    private String gross_vehicle_weight;

    private String body_type;

    /**
     * Because this is an int, it reads 0 until setPosition is called, and that default cannot be
     * told apart from a real position 0.
     */
    private int position;

    private String chassis_idv;

    private String body_idv;

    private String seating_cap;

    private String number_of_wheels;

    public String getBody_idv() {
        return body_idv;
    }

    public String getBody_type() {
        return body_type;
    }

    public String getChassis_idv() {
        return chassis_idv;
    }

    public String getCubic_capacity() {
        return cubic_capacity;
    }

    public String getGross_vehicle_weight() {
        return gross_vehicle_weight;
    }
    public String getManufacturer() {
        return manufacturer;
    }

    public String getNumber_of_wheels() {
        return number_of_wheels;
    }

    public int getPosition() {
        return position;
    }

    /**
     * getVariant and setVariant are the accessors for txt_varient even though the two names
     * differ.
     */
    public String getVariant() {
        return txt_varient;
    }
    public String getVehicle_model() {
        return vehicle_model;
    }


    public void setBody_idv(String body_idv) {
        this.body_idv = body_idv;
    }

    public void setBody_type(String body_type) {
        this.body_type = body_type;
    }

    public void setChassis_idv(String chassis_idv) {
        this.chassis_idv = chassis_idv;
    }

    public void setCubic_capacity(String cubic_capacity) {
        this.cubic_capacity = cubic_capacity;
    }

    public void setGross_vehicle_weight(String gross_vehicle_weight) {
        this.gross_vehicle_weight = gross_vehicle_weight;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setNumber_of_wheels(String number_of_wheels) {
        this.number_of_wheels = number_of_wheels;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setVariant(String txt_varient) {
        this.txt_varient = txt_varient;
    }

    public void setVehicle_model(String vehicle_model) {
        this.vehicle_model = vehicle_model;
    }

    /**
     * Lists only the six constructor fields, under the uppercase keys used as PMODEL column names.
     * For values A to F it prints RegCityModel [MANUFACTURER=A, VEHICLEMODEL=B, TXT_VARIANT=C,
     * CUBICCAPACITY=D, GROSSVEHICLEWEIGHT=E, VEHICLEBODYTYPEDESCRIPTION=F]. Position, the idv
     * values and the wheel count do not appear.
     */
    @Override
    public String toString() {
        return "RegCityModel [MANUFACTURER=" + manufacturer + ", VEHICLEMODEL=" + vehicle_model + ", TXT_VARIANT=" + txt_varient + ", CUBICCAPACITY=" + cubic_capacity
                + ", GROSSVEHICLEWEIGHT=" + gross_vehicle_weight + ", VEHICLEBODYTYPEDESCRIPTION=" + body_type + "]";
    }




    /**
     * Assigns the six descriptive fields in parameter order without checks. Position is left at 0,
     * and chassis_idv, body_idv and number_of_wheels stay null until their setters run.
     */
    public VehicleModel(String mARUFACTURER, String vEHICLEMODEL, String tXT_VARIANT, String cUBICCAPACITY
            , String gROSSVEHICLEWEIGHT, String bODYTYPE) {
        super();
        this.manufacturer = mARUFACTURER;
        this.vehicle_model = vEHICLEMODEL;
        this.txt_varient = tXT_VARIANT;
        this.cubic_capacity = cUBICCAPACITY;
        this.gross_vehicle_weight = gROSSVEHICLEWEIGHT;
        this.body_type = bODYTYPE;
    }
}
