/*
 * Defines a record for one commercial-vehicle model and the SQL text for the table that stores
 * such records. The constructor fills every field except ERROR, and each field has a plain getter
 * and setter. The COLUMN_ constants name the table's columns and are joined into CREATE_TABLE, so
 * the field list and the column list must be kept in step by hand. Every value, including counts,
 * capacities and prices, is held as a String. Any numeric work must parse it first.
 */
package mobile.quick.quote.model;

/**
 * Instances carry no link to the database. Reading a row into one, or writing one out, is left to
 * callers, who match fields to the COLUMN_ constants by name.
 */
public class COMMODEL {

    /**
     * ERROR is the one field the constructor never sets, so it stays null until setERROR is
     * called. It still has its own column, the first in CREATE_TABLE.
     */
    String ERROR ;
    String VEHICLECLASSDESC ;
    String VEHICLECLASSCODE ;
    String MANUFACTURER ;
    String MANUFACTURERCODE ;
    String VEHICLEMODEL ;
    String VEHICLEMODELCODE ;
    String TXT_VARIANT ;
    String NUMBEROFWHEELS ;
    String CUBICCAPACITY ;
    String GROSSVEHICLEWEIGHT ;
    String SEATINGCAPACITY ;
    /**
     * KW is declared before CARRYINGCAPACITY here and in the table, but the constructor takes
     * CARRYINGCAPACITY first. Callers must follow the constructor's order, not this one.
     */
    String KW ;
    String CARRYINGCAPACITY ;
    String VEHICLEBODYTYPEDESCRIPTION ;
    String TXT_FUEL ;
    String ALTERNATE_FUELTYPE  ;
    String TXT_SEGMENTTYPE ;
    String VEHICLEMODELSTATUS ;
    /**
     * Each ex-showroom price comes in four regional variants, west, north, east and south. The
     * chassis and body prices below repeat the same four regions.
     */
    String EXSHOWROOMPRICE_WEST ;
    String EXSHOWROOMPRICE_NORTH ;
    String EXSHOWROOMPRICE_EAST ;
    String EXSHOWROOMPRICE_SOUTH ;
    String VEHICLECATEGORY ;
    String SUBCLASS_CODE ;
    String SUBCLASS ;
    /**
     * Chassis and body prices are paired per region, giving eight fields in the order west, north,
     * east, south. These are separate from the ex-showroom prices above.
     */
    String CHASSIS_PRICE_WEST ;
    String BODY_PRICE_WEST ;
    String CHASSIS_PRICE_NORTH ;
    String BODY_PRICE_NORTH ;
    String CHASSIS_PRICE_EAST ;
    String BODY_PRICE_EAST ;
    String CHASSIS_PRICE_SOUTH ;
    String BODY_PRICE_SOUTH ;

    /**
     * Takes 33 arguments, one per field except ERROR. They are assigned by name, so the statement
     * order below does not matter, but argument position does. For example, the 12th argument
     * becomes CARRYINGCAPACITY and the 13th becomes KW, which is the reverse of the field and
     * column order. No argument is checked, so a null or empty string is stored as given.
     */
    public COMMODEL(String VEHICLECLASSDESC, String VEHICLECLASSCODE, String MANUFACTURER, String MANUFACTURERCODE, String VEHICLEMODEL, String VEHICLEMODELCODE, String TXT_VARIANT, String NUMBEROFWHEELS, String CUBICCAPACITY, String GROSSVEHICLEWEIGHT, String SEATINGCAPACITY, String CARRYINGCAPACITY, String KW, String VEHICLEBODYTYPEDESCRIPTION, String TXT_FUEL, String ALTERNATE_FUELTYPE, String TXT_SEGMENTTYPE, String VEHICLEMODELSTATUS, String EXSHOWROOMPRICE_WEST, String EXSHOWROOMPRICE_NORTH, String EXSHOWROOMPRICE_EAST, String EXSHOWROOMPRICE_SOUTH, String VEHICLECATEGORY, String SUBCLASS_CODE, String SUBCLASS, String CHASSIS_PRICE_WEST, String BODY_PRICE_WEST, String CHASSIS_PRICE_NORTH, String BODY_PRICE_NORTH, String CHASSIS_PRICE_EAST, String BODY_PRICE_EAST, String CHASSIS_PRICE_SOUTH, String BODY_PRICE_SOUTH) {
        this.VEHICLECLASSDESC = VEHICLECLASSDESC;
        this.VEHICLECLASSCODE = VEHICLECLASSCODE;
        this.MANUFACTURER = MANUFACTURER;
        this.MANUFACTURERCODE = MANUFACTURERCODE;
        this.VEHICLEMODEL = VEHICLEMODEL;
        this.VEHICLEMODELCODE = VEHICLEMODELCODE;
        this.TXT_VARIANT = TXT_VARIANT;
        this.NUMBEROFWHEELS = NUMBEROFWHEELS;
        this.CUBICCAPACITY = CUBICCAPACITY;
        this.GROSSVEHICLEWEIGHT = GROSSVEHICLEWEIGHT;
        this.SEATINGCAPACITY = SEATINGCAPACITY;
        this.KW = KW;
        this.CARRYINGCAPACITY = CARRYINGCAPACITY;
        this.VEHICLEBODYTYPEDESCRIPTION = VEHICLEBODYTYPEDESCRIPTION;
        this.TXT_FUEL = TXT_FUEL;
        this.ALTERNATE_FUELTYPE = ALTERNATE_FUELTYPE;
        this.TXT_SEGMENTTYPE = TXT_SEGMENTTYPE;
        this.VEHICLEMODELSTATUS = VEHICLEMODELSTATUS;
        this.EXSHOWROOMPRICE_WEST = EXSHOWROOMPRICE_WEST;
        this.EXSHOWROOMPRICE_NORTH = EXSHOWROOMPRICE_NORTH;
        this.EXSHOWROOMPRICE_EAST = EXSHOWROOMPRICE_EAST;
        this.EXSHOWROOMPRICE_SOUTH = EXSHOWROOMPRICE_SOUTH;
        this.VEHICLECATEGORY = VEHICLECATEGORY;
        this.SUBCLASS_CODE = SUBCLASS_CODE;
        this.SUBCLASS = SUBCLASS;
        this.CHASSIS_PRICE_WEST = CHASSIS_PRICE_WEST;
        this.BODY_PRICE_WEST = BODY_PRICE_WEST;
        this.CHASSIS_PRICE_NORTH = CHASSIS_PRICE_NORTH;
        this.BODY_PRICE_NORTH = BODY_PRICE_NORTH;
        this.CHASSIS_PRICE_EAST = CHASSIS_PRICE_EAST;
        this.BODY_PRICE_EAST = BODY_PRICE_EAST;
        this.CHASSIS_PRICE_SOUTH = CHASSIS_PRICE_SOUTH;
        this.BODY_PRICE_SOUTH = BODY_PRICE_SOUTH;
    }

    /**
     * Each getter returns the stored reference unchanged, with no parsing or default. A field that
     * was never assigned reads as null.
     */
    public String getALTERNATE_FUELTYPE() {
        return ALTERNATE_FUELTYPE;
    }

    public String getBODY_PRICE_EAST() {
        return BODY_PRICE_EAST;
    }

    public String getBODY_PRICE_NORTH() {
        return BODY_PRICE_NORTH;
    }

    public String getBODY_PRICE_SOUTH() {
        return BODY_PRICE_SOUTH;
    }

    public String getBODY_PRICE_WEST() {
        return BODY_PRICE_WEST;
    }

    public String getCARRYINGCAPACITY() {
        return CARRYINGCAPACITY;
    }

    public String getCHASSIS_PRICE_EAST() {
        return CHASSIS_PRICE_EAST;
    }

    public String getCHASSIS_PRICE_NORTH() {
        return CHASSIS_PRICE_NORTH;
    }

    public String getCHASSIS_PRICE_SOUTH() {
        return CHASSIS_PRICE_SOUTH;
    }

    public String getCHASSIS_PRICE_WEST() {
        return CHASSIS_PRICE_WEST;
    }

    public String getCUBICCAPACITY() {
        return CUBICCAPACITY;
    }

    /**
     * Returns null for any instance built by the constructor unless setERROR has been called
     * since.
     */
    public String getERROR() {
        return ERROR;
    }

    public String getEXSHOWROOMPRICE_EAST() {
        return EXSHOWROOMPRICE_EAST;
    }

    public String getEXSHOWROOMPRICE_NORTH() {
        return EXSHOWROOMPRICE_NORTH;
    }

    public String getEXSHOWROOMPRICE_SOUTH() {
        return EXSHOWROOMPRICE_SOUTH;
    }

    public String getEXSHOWROOMPRICE_WEST() {
        return EXSHOWROOMPRICE_WEST;
    }

    public String getGROSSVEHICLEWEIGHT() {
        return GROSSVEHICLEWEIGHT;
    }

    public String getKW() {
        return KW;
    }

    public String getMANUFACTURER() {
        return MANUFACTURER;
    }

    public String getMANUFACTURERCODE() {
        return MANUFACTURERCODE;
    }

    public String getNUMBEROFWHEELS() {
        return NUMBEROFWHEELS;
    }

    public String getSEATINGCAPACITY() {
        return SEATINGCAPACITY;
    }

    public String getSUBCLASS() {
        return SUBCLASS;
    }

    public String getSUBCLASS_CODE() {
        return SUBCLASS_CODE;
    }

    public String getTXT_FUEL() {
        return TXT_FUEL;
    }

    public String getTXT_SEGMENTTYPE() {
        return TXT_SEGMENTTYPE;
    }

    public String getTXT_VARIANT() {
        return TXT_VARIANT;
    }

    public String getVEHICLEBODYTYPEDESCRIPTION() {
        return VEHICLEBODYTYPEDESCRIPTION;
    }

    public String getVEHICLECATEGORY() {
        return VEHICLECATEGORY;
    }

    public String getVEHICLECLASSCODE() {
        return VEHICLECLASSCODE;
    }

    public String getVEHICLECLASSDESC() {
        return VEHICLECLASSDESC;
    }

    public String getVEHICLEMODEL() {
        return VEHICLEMODEL;
    }

    public String getVEHICLEMODELCODE() {
        return VEHICLEMODELCODE;
    }

    public String getVEHICLEMODELSTATUS() {
        return VEHICLEMODELSTATUS;
    }

    /**
     * Each setter overwrites one field with no check. Nothing here writes the change back to the
     * table; that needs separate code.
     */
    public void setALTERNATE_FUELTYPE(String ALTERNATE_FUELTYPE) {
        this.ALTERNATE_FUELTYPE = ALTERNATE_FUELTYPE;
    }

    public void setBODY_PRICE_EAST(String BODY_PRICE_EAST) {
        this.BODY_PRICE_EAST = BODY_PRICE_EAST;
    }

    public void setBODY_PRICE_NORTH(String BODY_PRICE_NORTH) {
        this.BODY_PRICE_NORTH = BODY_PRICE_NORTH;
    }

    public void setBODY_PRICE_SOUTH(String BODY_PRICE_SOUTH) {
        this.BODY_PRICE_SOUTH = BODY_PRICE_SOUTH;
    }

    public void setBODY_PRICE_WEST(String BODY_PRICE_WEST) {
        this.BODY_PRICE_WEST = BODY_PRICE_WEST;
    }

    public void setCARRYINGCAPACITY(String CARRYINGCAPACITY) {
        this.CARRYINGCAPACITY = CARRYINGCAPACITY;
    }

    public void setCHASSIS_PRICE_EAST(String CHASSIS_PRICE_EAST) {
        this.CHASSIS_PRICE_EAST = CHASSIS_PRICE_EAST;
    }

    public void setCHASSIS_PRICE_NORTH(String CHASSIS_PRICE_NORTH) {
        this.CHASSIS_PRICE_NORTH = CHASSIS_PRICE_NORTH;
    }

    public void setCHASSIS_PRICE_SOUTH(String CHASSIS_PRICE_SOUTH) {
        this.CHASSIS_PRICE_SOUTH = CHASSIS_PRICE_SOUTH;
    }

    public void setCHASSIS_PRICE_WEST(String CHASSIS_PRICE_WEST) {
        this.CHASSIS_PRICE_WEST = CHASSIS_PRICE_WEST;
    }

    public void setCUBICCAPACITY(String CUBICCAPACITY) {
        this.CUBICCAPACITY = CUBICCAPACITY;
    }

    /**
     * The only way to give ERROR a value, since the constructor leaves it out.
     */
    public void setERROR(String ERROR) {
        this.ERROR = ERROR;
    }

    public void setEXSHOWROOMPRICE_EAST(String EXSHOWROOMPRICE_EAST) {
        this.EXSHOWROOMPRICE_EAST = EXSHOWROOMPRICE_EAST;
    }

    public void setEXSHOWROOMPRICE_NORTH(String EXSHOWROOMPRICE_NORTH) {
        this.EXSHOWROOMPRICE_NORTH = EXSHOWROOMPRICE_NORTH;
    }

    public void setEXSHOWROOMPRICE_SOUTH(String EXSHOWROOMPRICE_SOUTH) {
        this.EXSHOWROOMPRICE_SOUTH = EXSHOWROOMPRICE_SOUTH;
    }

    public void setEXSHOWROOMPRICE_WEST(String EXSHOWROOMPRICE_WEST) {
        this.EXSHOWROOMPRICE_WEST = EXSHOWROOMPRICE_WEST;
    }

    public void setGROSSVEHICLEWEIGHT(String GROSSVEHICLEWEIGHT) {
        this.GROSSVEHICLEWEIGHT = GROSSVEHICLEWEIGHT;
    }

    public void setKW(String KW) {
        this.KW = KW;
    }

    public void setMANUFACTURER(String MANUFACTURER) {
        this.MANUFACTURER = MANUFACTURER;
    }

    public void setMANUFACTURERCODE(String MANUFACTURERCODE) {
        this.MANUFACTURERCODE = MANUFACTURERCODE;
    }

    public void setNUMBEROFWHEELS(String NUMBEROFWHEELS) {
        this.NUMBEROFWHEELS = NUMBEROFWHEELS;
    }

    public void setSEATINGCAPACITY(String SEATINGCAPACITY) {
        this.SEATINGCAPACITY = SEATINGCAPACITY;
    }

    public void setSUBCLASS(String SUBCLASS) {
        this.SUBCLASS = SUBCLASS;
    }

    public void setSUBCLASS_CODE(String SUBCLASS_CODE) {
        this.SUBCLASS_CODE = SUBCLASS_CODE;
    }

    public void setTXT_FUEL(String TXT_FUEL) {
        this.TXT_FUEL = TXT_FUEL;
    }

    public void setTXT_SEGMENTTYPE(String TXT_SEGMENTTYPE) {
        this.TXT_SEGMENTTYPE = TXT_SEGMENTTYPE;
    }

    public void setTXT_VARIANT(String TXT_VARIANT) {
        this.TXT_VARIANT = TXT_VARIANT;
    }

    public void setVEHICLEBODYTYPEDESCRIPTION(String VEHICLEBODYTYPEDESCRIPTION) {
        this.VEHICLEBODYTYPEDESCRIPTION = VEHICLEBODYTYPEDESCRIPTION;
    }

    public void setVEHICLECATEGORY(String VEHICLECATEGORY) {
        this.VEHICLECATEGORY = VEHICLECATEGORY;
    }

    public void setVEHICLECLASSCODE(String VEHICLECLASSCODE) {
        this.VEHICLECLASSCODE = VEHICLECLASSCODE;
    }

    public void setVEHICLECLASSDESC(String VEHICLECLASSDESC) {
        this.VEHICLECLASSDESC = VEHICLECLASSDESC;
    }

    public void setVEHICLEMODEL(String VEHICLEMODEL) {
        this.VEHICLEMODEL = VEHICLEMODEL;
    }

    public void setVEHICLEMODELCODE(String VEHICLEMODELCODE) {
        this.VEHICLEMODELCODE = VEHICLEMODELCODE;
    }

    public void setVEHICLEMODELSTATUS(String VEHICLEMODELSTATUS) {
        this.VEHICLEMODELSTATUS = VEHICLEMODELSTATUS;
    }

    /**
     * Used only in CREATE_TABLE among the code shown here. Other SQL that names this table must
     * use the same string.
     */
    public static final String TABLE_NAME = "CommercialModelMaster";
    /**
     * Each column name equals its field name, except the alternate fuel type and subclass code
     * columns below. Those are stored under spaced, quoted names.
     */
    public static final String COLUMN_ERROR = "ERROR";
    public static final String COLUMN_VEHICLECLASSDESC = "VEHICLECLASSDESC";
    public static final String COLUMN_VEHICLECLASSCODE = "VEHICLECLASSCODE";
    public static final String COLUMN_MANUFACTURER = "MANUFACTURER";
    public static final String COLUMN_MANUFACTURERCODE = "MANUFACTURERCODE";
    public static final String COLUMN_VEHICLEMODEL = "VEHICLEMODEL";
    public static final String COLUMN_VEHICLEMODELCODE = "VEHICLEMODELCODE";
    public static final String COLUMN_TXT_VARIANT = "TXT_VARIANT";
    public static final String COLUMN_NUMBEROFWHEELS = "NUMBEROFWHEELS";
    public static final String COLUMN_CUBICCAPACITY = "CUBICCAPACITY";
    public static final String COLUMN_KW = "KW";
    public static final String COLUMN_GROSSVEHICLEWEIGHT = "GROSSVEHICLEWEIGHT";
    public static final String COLUMN_SEATINGCAPACITY = "SEATINGCAPACITY";
    public static final String COLUMN_CARRYINGCAPACITY = "CARRYINGCAPACITY";
    public static final String COLUMN_VEHICLEBODYTYPEDESCRIPTION = "VEHICLEBODYTYPEDESCRIPTION";
    public static final String COLUMN_TXT_FUEL = "TXT_FUEL";
    /**
     * The single quotes are part of the constant. Joining it into SQL therefore yields a quoted
     * name that contains spaces, and any query built from this constant carries the quotes with
     * it.
     */
    public static final String COLUMN_ALTERNATE_FUELTYPE = "'alternate fuel type'";
    public static final String COLUMN_TXT_SEGMENTTYPE = "TXT_SEGMENTTYPE";
    public static final String COLUMN_VEHICLEMODELSTATUS = "VEHICLEMODELSTATUS";
    public static final String COLUMN_EXSHOWROOMPRICE_WEST = "EXSHOWROOMPRICE_WEST";
    public static final String COLUMN_EXSHOWROOMPRICE_NORTH = "EXSHOWROOMPRICE_NORTH";
    public static final String COLUMN_EXSHOWROOMPRICE_EAST = "EXSHOWROOMPRICE_EAST";
    public static final String COLUMN_EXSHOWROOMPRICE_SOUTH = "EXSHOWROOMPRICE_SOUTH";
    public static final String COLUMN_VEHICLECATEGORY = "VEHICLECATEGORY";
    /**
     * Quoted with a space in the same way as the alternate fuel type column, so it differs from
     * the field name SUBCLASS_CODE.
     */
    public static final String COLUMN_SUBCLASS_CODE = "'subclass code'";
    public static final String COLUMN_SUBCLASS = "SUBCLASS";
    public static final String COLUMN_CHASSIS_PRICE_WEST = "CHASSIS_PRICE_WEST";
    public static final String COLUMN_BODY_PRICE_WEST = "BODY_PRICE_WEST";
    public static final String COLUMN_CHASSIS_PRICE_NORTH = "CHASSIS_PRICE_NORTH";
    public static final String COLUMN_BODY_PRICE_NORTH = "BODY_PRICE_NORTH";
    public static final String COLUMN_CHASSIS_PRICE_EAST = "CHASSIS_PRICE_EAST";
    public static final String COLUMN_BODY_PRICE_EAST = "BODY_PRICE_EAST";
    public static final String COLUMN_CHASSIS_PRICE_SOUTH = "CHASSIS_PRICE_SOUTH";
    public static final String COLUMN_BODY_PRICE_SOUTH = "BODY_PRICE_SOUTH";

    /**
     * Builds a table of 34 columns, all typed TEXT, with no key or constraint. Duplicate rows and
     * nulls in any column are therefore accepted. The column order follows the COLUMN_ constants,
     * so ERROR comes first and KW comes before GROSSVEHICLEWEIGHT. The last column has no trailing
     * comma before the closing parenthesis, so a new column added at the end needs a comma after
     * the previous one.
     */
    public static final String CREATE_TABLE =
            "CREATE TABLE " + TABLE_NAME + "("

                    + COLUMN_ERROR + " TEXT,"
                    + COLUMN_VEHICLECLASSDESC + " TEXT,"
                    + COLUMN_VEHICLECLASSCODE + " TEXT,"
                    + COLUMN_MANUFACTURER + " TEXT,"
                    + COLUMN_MANUFACTURERCODE + " TEXT,"
                    + COLUMN_VEHICLEMODEL + " TEXT,"
                    + COLUMN_VEHICLEMODELCODE + " TEXT,"
                    + COLUMN_TXT_VARIANT + " TEXT,"
                    + COLUMN_NUMBEROFWHEELS + " TEXT,"
                    + COLUMN_CUBICCAPACITY + " TEXT,"
                    + COLUMN_KW + " TEXT,"
                    + COLUMN_GROSSVEHICLEWEIGHT + " TEXT,"
                    + COLUMN_SEATINGCAPACITY + " TEXT,"
                    + COLUMN_CARRYINGCAPACITY + " TEXT,"
                    + COLUMN_VEHICLEBODYTYPEDESCRIPTION + " TEXT,"
                    + COLUMN_TXT_FUEL + " TEXT,"
                    + COLUMN_ALTERNATE_FUELTYPE + " TEXT,"
                    + COLUMN_TXT_SEGMENTTYPE + " TEXT,"
                    + COLUMN_VEHICLEMODELSTATUS + " TEXT,"
                    + COLUMN_EXSHOWROOMPRICE_WEST + " TEXT,"
                    + COLUMN_EXSHOWROOMPRICE_NORTH + " TEXT,"
                    + COLUMN_EXSHOWROOMPRICE_EAST + " TEXT,"
                    + COLUMN_EXSHOWROOMPRICE_SOUTH + " TEXT,"
                    + COLUMN_VEHICLECATEGORY + " TEXT,"
                    + COLUMN_SUBCLASS_CODE + " TEXT,"
                    + COLUMN_SUBCLASS + " TEXT,"
                    + COLUMN_CHASSIS_PRICE_WEST + " TEXT,"
                    + COLUMN_BODY_PRICE_WEST + " TEXT,"
                    + COLUMN_CHASSIS_PRICE_NORTH + " TEXT,"
                    + COLUMN_BODY_PRICE_NORTH + " TEXT,"
                    + COLUMN_CHASSIS_PRICE_EAST + " TEXT,"
                    + COLUMN_BODY_PRICE_EAST + " TEXT,"
                    + COLUMN_CHASSIS_PRICE_SOUTH + " TEXT,"
                    + COLUMN_BODY_PRICE_SOUTH + " TEXT"


                    + ")";
}
