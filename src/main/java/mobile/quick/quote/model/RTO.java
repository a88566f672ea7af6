/*
 * Describes one row of the RTOMaster table. Static constants name the table and its sixteen
 * columns and build the matching CREATE TABLE statement, while each instance holds one row's
 * values as strings. The constructor takes every value except ERROR, in the same order as the
 * columns in CREATE_TABLE, so a row can be passed in column by column after skipping the first.
 * Getters and setters then read or replace single fields, and ERROR stays null until setERROR is
 * called.
 */
package mobile.quick.quote.model;

public class RTO {

    public static final String TABLE_NAME= "RTOMaster";
    public static final String COLUMN_ERROR= "ERROR";
    public static final String COLUMN_TXT_CITYDISTRICT= "TXT_CITYDISTRICT";
    public static final String COLUMN_TXT_RTO_LOCATION_CODE= "TXT_RTO_LOCATION_CODE";
    public static final String COLUMN_TXT_RTO_LOCATION_DESC= "TXT_RTO_LOCATION_DESC";
    public static final String COLUMN_Vehicle_Class= "Vehicle_Class";
    public static final String COLUMN_TXT_REGISTRATION_ZONE= "TXT_REGISTRATION_ZONE";
    /**
     * Names containing spaces carry their own single quotes, so CREATE_TABLE emits 'Start Date'
     * TEXT as one column. The End, Insert, Modify and Trans date constants and the RTO Category
     * constant work the same way, and any SQL built from them gets the quoted form.
     */
    public static final String COLUMN_Start_Date= "'Start Date'";
    public static final String COLUMN_End_Date= "'End Date'";
    public static final String COLUMN_Insert_Date= "'Insert Date'";
    public static final String COLUMN_Modify_Date= "'Modify Date'";
    public static final String COLUMN_TXT_PRICE_GROUP= "TXT_PRICE_GROUP";
    public static final String COLUMN_RTO_Category = "'RTO Category'";
    public static final String COLUMN_Trans_Date= "'Trans Date'";
    public static final String COLUMN_TXT_STATUS= "TXT_STATUS";
    public static final String COLUMN_ACTIVE_FLAG= "ACTIVE_FLAG";
    public static final String COLUMN_NUM_PG_ID= "NUM_PG_ID";
    /**
     * Joins each column with TEXT and a comma, closing after NUM_PG_ID, which gives CREATE TABLE
     * RTOMaster(ERROR TEXT,TXT_CITYDISTRICT TEXT,...,NUM_PG_ID TEXT). The dates and ACTIVE_FLAG
     * are TEXT too, so the table itself imposes no date or flag type.
     */
    public static final String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + "("
                + COLUMN_ERROR+ " TEXT" +","+
                COLUMN_TXT_CITYDISTRICT + " TEXT" + "," +
                COLUMN_TXT_RTO_LOCATION_CODE+ " TEXT" +","+
                COLUMN_TXT_RTO_LOCATION_DESC + " TEXT" + "," +
                COLUMN_Vehicle_Class + " TEXT" + "," +
                COLUMN_TXT_REGISTRATION_ZONE + " TEXT" + "," +
                COLUMN_Start_Date + " TEXT" + "," +
                COLUMN_End_Date + " TEXT" + "," +
                COLUMN_Insert_Date + " TEXT" + "," +
                COLUMN_Modify_Date + " TEXT" + "," +
                COLUMN_TXT_PRICE_GROUP + " TEXT" + "," +
                COLUMN_RTO_Category+ " TEXT" +","+
                COLUMN_Trans_Date + " TEXT" + "," +
                COLUMN_TXT_STATUS + " TEXT" + "," +
                COLUMN_ACTIVE_FLAG+ " TEXT" +","+
                COLUMN_NUM_PG_ID+ " TEXT"+ ")";


    /**
     * The fields mirror the columns and have package access. The date fields and ACTIVE_FLAG are
     * plain strings whose format is never checked here, so comparing or sorting them depends on
     * the text callers store.
     */
    String ERROR;
    String TXT_CITYDISTRICT;
    String TXT_RTO_LOCATION_CODE;
    String TXT_RTO_LOCATION_DESC;
    String Vehicle_Class;
    String TXT_REGISTRATION_ZONE;
    String Start_Date;
    String End_Date;
    String Insert_Date;
    String Modify_Date;
    String TXT_PRICE_GROUP;
    String RTO_Category;
    String Trans_Date;
    String TXT_STATUS;
    String ACTIVE_FLAG;
    String NUM_PG_ID;
    /**
     * Copies fifteen arguments straight into their fields without checks, in CREATE_TABLE order
     * minus the leading ERROR column. Swapping two adjacent String arguments, such as start_Date
     * and end_Date, still compiles and stores each date in the other's field.
     */
    public RTO(String tXT_CITYDISTRICT, String tXT_RTO_LOCATION_CODE,
               String tXT_RTO_LOCATION_DESC, String vehicle_Class,
               String tXT_REGISTRATION_ZONE, String start_Date, String end_Date,
               String insert_Date, String modify_Date, String tXT_PRICE_GROUP,
               String rTO_Category, String trans_Date, String tXT_STATUS,
               String aCTIVE_FLAG, String nUM_PG_ID) {
        TXT_CITYDISTRICT = tXT_CITYDISTRICT;
        TXT_RTO_LOCATION_CODE = tXT_RTO_LOCATION_CODE;
        TXT_RTO_LOCATION_DESC = tXT_RTO_LOCATION_DESC;
        Vehicle_Class = vehicle_Class;
        TXT_REGISTRATION_ZONE = tXT_REGISTRATION_ZONE;
        Start_Date = start_Date;
        End_Date = end_Date;
        Insert_Date = insert_Date;
        Modify_Date = modify_Date;
        TXT_PRICE_GROUP = tXT_PRICE_GROUP;
        RTO_Category = rTO_Category;
        Trans_Date = trans_Date;
        TXT_STATUS = tXT_STATUS;
        ACTIVE_FLAG = aCTIVE_FLAG;
        NUM_PG_ID = nUM_PG_ID;
    }
    public String getACTIVE_FLAG() {
        return ACTIVE_FLAG;
    }
    /**
     * The constructor never assigns ERROR, so this returns null for any instance until setERROR is
     * called.
     */
    public String getERROR() {
        return ERROR;
    }
    public String getEnd_Date() {
        return End_Date;
    }
    public String getInsert_Date() {
        return Insert_Date;
    }
    public String getModify_Date() {
        return Modify_Date;
    }
    public String getNUM_PG_ID() {
        return NUM_PG_ID;
    }
    public String getRTO_Category() {
        return RTO_Category;
    }

    public String getStart_Date() {
        return Start_Date;
    }

    public String getTXT_CITYDISTRICT() {
        return TXT_CITYDISTRICT;
    }

    public String getTXT_PRICE_GROUP() {
        return TXT_PRICE_GROUP;
    }

    public String getTXT_REGISTRATION_ZONE() {
        return TXT_REGISTRATION_ZONE;
    }

    public String getTXT_RTO_LOCATION_CODE() {
        return TXT_RTO_LOCATION_CODE;
    }

    public String getTXT_RTO_LOCATION_DESC() {
        return TXT_RTO_LOCATION_DESC;
    }

    public String getTXT_STATUS() {
        return TXT_STATUS;
    }

    public String getTrans_Date() {
        return Trans_Date;
    }

    public String getVehicle_Class() {
        return Vehicle_Class;
    }

    /**
     * Each setter replaces one field with no validation and no effect on any other field. An
     * object can therefore hold, for example, an End_Date earlier than its Start_Date.
     */
    public void setACTIVE_FLAG(String aCTIVE_FLAG) {
        ACTIVE_FLAG = aCTIVE_FLAG;
    }

    public void setERROR(String eRROR) {
        ERROR = eRROR;
    }

    public void setEnd_Date(String end_Date) {
        End_Date = end_Date;
    }

    public void setInsert_Date(String insert_Date) {
        Insert_Date = insert_Date;
    }
    public void setModify_Date(String modify_Date) {

        Modify_Date = modify_Date;
    }

    public void setNUM_PG_ID(String nUM_PG_ID) {
        NUM_PG_ID = nUM_PG_ID;
    }

    public void setRTO_Category(String rTO_Category) {
        RTO_Category = rTO_Category;
    }

    public void setStart_Date(String start_Date) {
        Start_Date = start_Date;
    }
    public void setTXT_CITYDISTRICT(String tXT_CITYDISTRICT) {
        TXT_CITYDISTRICT = tXT_CITYDISTRICT;
    }

    public void setTXT_PRICE_GROUP(String tXT_PRICE_GROUP) {
        TXT_PRICE_GROUP = tXT_PRICE_GROUP;
    }

    public void setTXT_REGISTRATION_ZONE(String tXT_REGISTRATION_ZONE) {
        TXT_REGISTRATION_ZONE = tXT_REGISTRATION_ZONE;
    }

    public void setTXT_RTO_LOCATION_CODE(String tXT_RTO_LOCATION_CODE) {
        TXT_RTO_LOCATION_CODE = tXT_RTO_LOCATION_CODE;
    }

    public void setTXT_RTO_LOCATION_DESC(String tXT_RTO_LOCATION_DESC) {
        TXT_RTO_LOCATION_DESC = tXT_RTO_LOCATION_DESC;
    }

    public void setTXT_STATUS(String tXT_STATUS) {
        TXT_STATUS = tXT_STATUS;
    }
    public void setTrans_Date(String trans_Date) {
        Trans_Date = trans_Date;
    }

    /**
     * Vehicle_Class is stored exactly as given; nothing here checks it against any other value.
     */
    public void setVehicle_Class(String vehicle_Class) {
        Vehicle_Class = vehicle_Class;
    }
}
