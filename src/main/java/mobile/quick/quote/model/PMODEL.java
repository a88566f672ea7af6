/*
 * Describes one row of the ModelMaster vehicle catalogue in two ways. Static constants give the
 * table and column names and build the CREATE TABLE statement from them. Instances carry one row's
 * values as strings through a constructor, getters and setters. The column constants and the
 * instance fields cover the same twenty-three values, so a row read with these names can be copied
 * field by field into an object. ERROR is the only value the constructor does not take.
 */
package mobile.quick.quote.model;

public class PMODEL {

    /**
     * CREATE_TABLE concatenates this name, so changing it here changes the generated statement as
     * well.
     */
    public static final String TABLE_NAME= "ModelMaster";
    /**
     * CREATE_TABLE splices each column value in exactly as written, so every value must stay a
     * valid column name on its own.
     */
    public static final String COLUMN_ERROR = "ERROR";
    public static final String COLUMN_VEHICLECLASSDESC = "VEHICLECLASSDESC";
    public static final String COLUMN_VEHICLECLASSCODE = "VEHICLECLASSCODE";
    public static final String COLUMN_MANUFACTURER = "MANUFACTURER";
    public static final String COLUMN_MANUFACTURERCODE = "MANUFACTURERCODE";
    public static final String COLUMN_VEHICLEMODEL = "VEHICLEMODEL";
    public static final String COLUMN_VEHICLEMODELCODE = "VEHICLEMODELCODE";
    public static final String COLUMN_TXT_VARIANT = "TXT_VARIANT";
    public static final String COLUMN_NUMBEROFWHEELS= "NUMBEROFWHEELS";
    public static final String COLUMN_CUBICCAPACITY= "CUBICCAPACITY";
    public static final String COLUMN_KW= "KW";
    public static final String COLUMN_GROSSVEHICLEWEIGHT= "GROSSVEHICLEWEIGHT";
    public static final String COLUMN_SEATINGCAPACITY= "SEATINGCAPACITY";
    public static final String COLUMN_CARRYINGCAPACITY= "CARRYINGCAPACITY";
    public static final String COLUMN_VEHICLEBODYTYPEDESCRIPTION= "VEHICLEBODYTYPEDESCRIPTION";
    public static final String COLUMN_TXT_FUEL= "TXT_FUEL";
    /**
     * The name contains spaces, so the value carries its own single quotes. CREATE_TABLE then
     * emits 'alternate fuel type' TEXT as one column; without the quotes the bare words would
     * split into separate tokens. Any SQL built from this constant gets the same quoted form.
     */
    public static final String COLUMN_ALTERNATE_FUELTYPE = "'alternate fuel type'";
    public static final String COLUMN_TXT_SEGMENTTYPE= "TXT_SEGMENTTYPE";
    public static final String COLUMN_VEHICLEMODELSTATUS= "VEHICLEMODELSTATUS";
    public static final String COLUMN_EXSHOWROOMPRICE_WEST = "EXSHOWROOMPRICE_WEST";
    public static final String COLUMN_EXSHOWROOMPRICE_NORTH = "EXSHOWROOMPRICE_NORTH";
    public static final String COLUMN_EXSHOWROOMPRICE_EAST= "EXSHOWROOMPRICE_EAST";
    public static final String COLUMN_EXSHOWROOMPRICE_SOUTH = "EXSHOWROOMPRICE_SOUTH";


    /**
     * Built once at class load by joining each column constant with TEXT and a comma, closing with
     * a parenthesis after the last one: CREATE TABLE ModelMaster(ERROR TEXT,VEHICLECLASSDESC
     * TEXT,...,EXSHOWROOMPRICE_SOUTH TEXT). The column order here differs from the constructor's
     * parameter order: KW sits before GROSSVEHICLEWEIGHT here but after CARRYINGCAPACITY there.
     * Mapping columns to parameters by position therefore cannot assume the two orders line up.
     */
    public static final String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + "("
            + COLUMN_ERROR+ " TEXT" +","+
            COLUMN_VEHICLECLASSDESC + " TEXT" + "," +
            COLUMN_VEHICLECLASSCODE+ " TEXT" +","+
            COLUMN_MANUFACTURER + " TEXT" + "," +
            COLUMN_MANUFACTURERCODE + " TEXT" + "," +
            COLUMN_VEHICLEMODEL + " TEXT" + "," +
            COLUMN_VEHICLEMODELCODE + " TEXT" + "," +
            COLUMN_TXT_VARIANT + " TEXT" + "," +
            COLUMN_NUMBEROFWHEELS + " TEXT" + "," +
            COLUMN_CUBICCAPACITY + " TEXT" + "," +
            COLUMN_KW + " TEXT" + "," +
            COLUMN_GROSSVEHICLEWEIGHT+ " TEXT" +","+
            COLUMN_SEATINGCAPACITY+ " TEXT" +","+
            COLUMN_CARRYINGCAPACITY + " TEXT" + "," +
            COLUMN_VEHICLEBODYTYPEDESCRIPTION + " TEXT" + "," +
            COLUMN_TXT_FUEL + " TEXT" + "," +
            COLUMN_ALTERNATE_FUELTYPE + " TEXT" + "," +
            COLUMN_TXT_SEGMENTTYPE + " TEXT" + "," +
            COLUMN_VEHICLEMODELSTATUS + " TEXT" + "," +
            COLUMN_EXSHOWROOMPRICE_WEST + " TEXT" + "," +
            COLUMN_EXSHOWROOMPRICE_NORTH+ " TEXT" +","+
            COLUMN_EXSHOWROOMPRICE_EAST + " TEXT" + "," +
            COLUMN_EXSHOWROOMPRICE_SOUTH+ " TEXT"+ ")";




    /**
     * The fields mirror the columns one to one and have package access, so classes in this package
     * can read or write them directly without the accessors. Counts, capacities, power and the
     * four regional ex-showroom prices are all held as strings, as the TEXT columns store them.
     * Any arithmetic on them needs parsing first.
     */
    String ERROR;
    String VEHICLECLASSDESC;
    String VEHICLECLASSCODE;
    String MANUFACTURER;
    String MANUFACTURERCODE;
    String VEHICLEMODEL;
    String VEHICLEMODELCODE;
    String TXT_VARIANT;
    String NUMBEROFWHEELS;
    String CUBICCAPACITY;
    String GROSSVEHICLEWEIGHT;
    String SEATINGCAPACITY;
    String CARRYINGCAPACITY;
    String KW;
    String VEHICLEBODYTYPEDESCRIPTION;
    String TXT_FUEL;
    String ALTERNATE_FUELTYPE;
    String TXT_SEGMENTTYPE;
    String VEHICLEMODELSTATUS;
    String EXSHOWROOMPRICE_WEST;
    String EXSHOWROOMPRICE_NORTH;
    String EXSHOWROOMPRICE_EAST;
    String EXSHOWROOMPRICE_SOUTH;
    /**
     * Copies each of the twenty-two values other than ERROR straight into its field with no
     * checks, so null or empty arguments are kept as given. The parameters follow field
     * declaration order, not CREATE_TABLE: GROSSVEHICLEWEIGHT, SEATINGCAPACITY and
     * CARRYINGCAPACITY come before KW. Two swapped String arguments still compile.
     */
    public PMODEL(String vEHICLECLASSDESC, String vEHICLECLASSCODE,
                    String mANUFACTURER, String mANUFACTURERCODE,
                    String vEHICLEMODEL, String vEHICLEMODELCODE, String tXT_VARIANT,
                    String nUMBEROFWHEELS, String cUBICCAPACITY,String gROSSVEHICLEWEIGHT,
                    String sEATINGCAPACITY,String cARRYINGCAPACITY, String kW,
                    String vEHICLEBODYTYPEDESCRIPTION, String tXT_FUEL,
                    String aLTERNATE_FUELTYPE, String tXT_SEGMENTTYPE,
                    String vEHICLEMODELSTATUS, String eXSHOWROOMPRICE_WEST,
                    String eXSHOWROOMPRICE_NORTH, String eXSHOWROOMPRICE_EAST,
                    String eXSHOWROOMPRICE_SOUTH) {
        super();
        VEHICLECLASSDESC = vEHICLECLASSDESC;
        VEHICLECLASSCODE = vEHICLECLASSCODE;
        MANUFACTURER = mANUFACTURER;
        MANUFACTURERCODE = mANUFACTURERCODE;
        VEHICLEMODEL = vEHICLEMODEL;
        VEHICLEMODELCODE = vEHICLEMODELCODE;
        TXT_VARIANT = tXT_VARIANT;
        NUMBEROFWHEELS = nUMBEROFWHEELS;
        CUBICCAPACITY = cUBICCAPACITY;
        GROSSVEHICLEWEIGHT = gROSSVEHICLEWEIGHT;
        SEATINGCAPACITY = sEATINGCAPACITY;
        CARRYINGCAPACITY = cARRYINGCAPACITY;
        KW = kW;
        VEHICLEBODYTYPEDESCRIPTION = vEHICLEBODYTYPEDESCRIPTION;
        TXT_FUEL = tXT_FUEL;
        ALTERNATE_FUELTYPE = aLTERNATE_FUELTYPE;
        TXT_SEGMENTTYPE = tXT_SEGMENTTYPE;
        VEHICLEMODELSTATUS = vEHICLEMODELSTATUS;
        EXSHOWROOMPRICE_WEST = eXSHOWROOMPRICE_WEST;
        EXSHOWROOMPRICE_NORTH = eXSHOWROOMPRICE_NORTH;
        EXSHOWROOMPRICE_EAST = eXSHOWROOMPRICE_EAST;
        EXSHOWROOMPRICE_SOUTH = eXSHOWROOMPRICE_SOUTH;
    }
    /**
     * The getters return the stored references unchanged with no default, so a field that was
     * never set returns null.
     */
    public String getALTERNATE_FUELTYPE() {
        return ALTERNATE_FUELTYPE;
    }
    public String getCARRYINGCAPACITY() {
        return CARRYINGCAPACITY;
    }
    public String getCUBICCAPACITY() {
        return CUBICCAPACITY;
    }
    /**
     * The constructor never assigns ERROR, so this returns null for any instance until setERROR
     * has been called.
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
     * Each setter overwrites one field without validation. The class holds no reference to any
     * table, so a change affects only this object.
     */
    public void setALTERNATE_FUELTYPE(String aLTERNATE_FUELTYPE) {
        ALTERNATE_FUELTYPE = aLTERNATE_FUELTYPE;
    }

    public void setCARRYINGCAPACITY(String cARRYINGCAPACITY) {
        CARRYINGCAPACITY = cARRYINGCAPACITY;
    }

    public void setCUBICCAPACITY(String cUBICCAPACITY) {
        CUBICCAPACITY = cUBICCAPACITY;
    }

    /**
     * This is the only way to give ERROR a value, because the constructor leaves it out.
     */
    public void setERROR(String eRROR) {
        ERROR = eRROR;
    }

    public void setEXSHOWROOMPRICE_EAST(String eXSHOWROOMPRICE_EAST) {
        EXSHOWROOMPRICE_EAST = eXSHOWROOMPRICE_EAST;
    }

    public void setEXSHOWROOMPRICE_NORTH(String eXSHOWROOMPRICE_NORTH) {
        EXSHOWROOMPRICE_NORTH = eXSHOWROOMPRICE_NORTH;
    }

    public void setEXSHOWROOMPRICE_SOUTH(String eXSHOWROOMPRICE_SOUTH) {
        EXSHOWROOMPRICE_SOUTH = eXSHOWROOMPRICE_SOUTH;
    }

    public void setEXSHOWROOMPRICE_WEST(String eXSHOWROOMPRICE_WEST) {
        EXSHOWROOMPRICE_WEST = eXSHOWROOMPRICE_WEST;
    }

    public void setGROSSVEHICLEWEIGHT(String gROSSVEHICLEWEIGHT) {
        GROSSVEHICLEWEIGHT = gROSSVEHICLEWEIGHT;
    }

    public void setKW(String kW) {
        KW = kW;
    }

    public void setMANUFACTURER(String mANUFACTURER) {
        MANUFACTURER = mANUFACTURER;
    }

    public void setMANUFACTURERCODE(String mANUFACTURERCODE) {
        MANUFACTURERCODE = mANUFACTURERCODE;
    }

    public void setNUMBEROFWHEELS(String nUMBEROFWHEELS) {
        NUMBEROFWHEELS = nUMBEROFWHEELS;
    }

    public void setSEATINGCAPACITY(String sEATINGCAPACITY) {
        SEATINGCAPACITY = sEATINGCAPACITY;
    }

    public void setTXT_FUEL(String tXT_FUEL) {
        TXT_FUEL = tXT_FUEL;
    }

    public void setTXT_SEGMENTTYPE(String tXT_SEGMENTTYPE) {
        TXT_SEGMENTTYPE = tXT_SEGMENTTYPE;
    }

    public void setTXT_VARIANT(String tXT_VARIANT) {
        TXT_VARIANT = tXT_VARIANT;
    }

    public void setVEHICLEBODYTYPEDESCRIPTION(String vEHICLEBODYTYPEDESCRIPTION) {
        VEHICLEBODYTYPEDESCRIPTION = vEHICLEBODYTYPEDESCRIPTION;
    }

    public void setVEHICLECLASSCODE(String vEHICLECLASSCODE) {
        VEHICLECLASSCODE = vEHICLECLASSCODE;
    }

    public void setVEHICLECLASSDESC(String vEHICLECLASSDESC) {
        VEHICLECLASSDESC = vEHICLECLASSDESC;
    }

    public void setVEHICLEMODEL(String vEHICLEMODEL) {
        VEHICLEMODEL = vEHICLEMODEL;
    }

    public void setVEHICLEMODELCODE(String vEHICLEMODELCODE) {
        VEHICLEMODELCODE = vEHICLEMODELCODE;
    }

    /**
     * The status is kept as an arbitrary string; the class neither restricts it to particular
     * values nor reacts when it changes.
     */
    public void setVEHICLEMODELSTATUS(String vEHICLEMODELSTATUS) {
        VEHICLEMODELSTATUS = vEHICLEMODELSTATUS;
    }



}
