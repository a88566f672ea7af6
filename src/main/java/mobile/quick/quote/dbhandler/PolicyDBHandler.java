/*
 * Keeps a local SQLite database with three tables: one wide table of policy rows, one of username
 * and password pairs, and one of notification text with a date. SQLiteOpenHelper creates the
 * tables through onCreate the first time the database is opened. When the version number rises,
 * onUpgrade drops all three tables and rebuilds them. addPolicy writes a policy row, and
 * updatePolicy later overwrites rows with the same policy number; both take the same long list of
 * strings in the same order. The read methods count rows, return one username, or build agent
 * strings from fixed column positions in the policy table.
 */
package mobile.quick.quote.dbhandler;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Each method opens the database through the helper itself. Some methods close the connection
 * afterwards and others leave it open, and the next getReadableDatabase or getWritableDatabase
 * call reopens it when needed.
 */
public class PolicyDBHandler extends SQLiteOpenHelper
{
    // All Static variables
    private static final int DATABASE_VERSION = 1;
    // Database Name
    private static final String DATABASE_NAME = "lvm_db.db";

    // Table names
    private static final String TABLE_USERS = "lvm_policy_details";
    /**
     * Holds the rows written by addSM; getSM, getSMName and getUserCount read this table.
     */
    private static final String TABLE_SM_INFO = "lvm_sm_details";
    private static final String TABLE_AGENT_INFO = "lvm_agent_details";
    private static final String TABLE_NOTIFICATION = "lvm_notification";

    /**
     * The name "id" is reused as the primary key column in all three tables; as INTEGER PRIMARY
     * KEY it is assigned by SQLite whenever an insert leaves it out, which every insert here does.
     */
    private static final String KEY_NOTIFICATION_ID = "id";
    private static final String KEY_NOTIFICATION	= "notification";
    private static final String KEY_NOTIFICATION_DATE = "notification_date";

    private static final String KEY_ID = "id";
    private static final String KEY_POLICY_NUMBER = "policy_number";
    private static final String KEY_PRODUCT_NAME = "product_name";
    private static final String KEY_BIZ_TYPE = "biz_type";
    /**
     * This column is declared DATE, which SQLite gives numeric affinity, so a string such as
     * "2024-03-31" is stored as text while one that parses as a number, such as "20240331", is
     * stored as an integer.
     */
    private static final String KEY_POLICY_END_DATE = "pol_end_date";

    //Proposer Detials
    private static final String KEY_INSURED_NAME = "insured_name";
    private static final String KEY_ADDRESS_ONE = "addr_one";
    private static final String KEY_ADDRESS_TWO = "addr_two";
    private static final String KEY_CITY = "city";
    private static final String KEY_DISTRICT = "district";
    private static final String KEY_PINCODE = "pincode";
    private static final String KEY_STATE = "state";
    private static final String KEY_MOBILE_NO = "mobile_no";
    private static final String KEY_CUST_ID = "cust_id";

    //Service Manager Details
    private static final String KEY_SERVICING_BRANCH = "servicing_branch";
    private static final String KEY_SM_NAME = "sm_name";
    private static final String KEY_SM_CODE = "sm_code";
    private static final String KEY_SM_VERTICAL = "sm_vertical";

    //Branch Details
    private static final String KEY_BRANCH_ADDR1 = "branchaddressline1";
    private static final String KEY_BRANCH_ADDR2 = "branchaddressline2";
    private static final String KEY_BRANCH_ADDR3 = "branchaddressline3";
    private static final String KEY_BRANCH_PINCODE = "branchpincode";
    private static final String KEY_BRANCH_CITY = "branchcity";
    private static final String KEY_BRANCH_TELEPHONE_NO = "branch_telephone_no";
    private static final String KEY_OFFICE_NAME = "office_name";

    //Agent Details
    private static final String KEY_AGENT_CODE_ONE = "agent_code_one";
    private static final String KEY_AGENT_NAME_ONE = "agent_name_one";
    private static final String KEY_AGENT_CODE_TWO = "agent_code_two";
    private static final String KEY_AGENT_NAME_TWO = "agent_name_two";
    private static final String KEY_BUSINESS_CHANNEL_TYPE = "businesschanneltype";
    /**
     * This column exists in the policy table, but neither addPolicy nor updatePolicy puts a value
     * for it, so rows inserted here hold NULL in it.
     */
    private static final String KEY_RENEWAL_NOTICE_DATE = "renewalnoticedate";
    private static final String KEY_AGENT_MOB_NO = "agent_mobile";
    private static final String KEY_AGENT_EMAIL = "agent_email";
    private static final String KEY_WORK_MOBILE = "work_mobile";
    private static final String KEY_WORK_EMAIL = "work_email";

    /**
     * Declared DATE like the end date, so the same numeric-affinity rule decides whether a value
     * is kept as text or converted.
     */
    private static final String KEY_START_DATE = "start_date";
    private static final String KEY_RENEW_DATE = "renew_date";

    //Vehicle Detail
    private static final String KEY_REG_NO = "regi_no";
    private static final String KEY_REG_NO_ONE = "reg_no_one";
    private static final String KEY_YEAR_OF_MANU = "year_of_manu";
    private static final String KEY_REG_DATE = "reg_date_one";
    private static final String KEY_MANUFACTURE = "manufacture";
    private static final String KEY_MODEL = "model";
    private static final String KEY_MODEL_VARIANT = "model_variant";
    private static final String KEY_TYPE_OF_BODY = "type_of_body";
    private static final String KEY_CC = "cc";
    private static final String KEY_SEATING_CAPACITY = "seatingcapacity";
    private static final String KEY_FUEL_TYPE = "fuel_type";
    private static final String KEY_RTO_LOCATION = "rto_location";
    private static final String KEY_ZONE = "zone";
    private static final String KEY_NON_ELEC_IDV = "non_elec_idv";
    private static final String KEY_ELEC_ACCES_SI = "elec_acces_si";
    private static final String KEY_CNG_LPG = "cng_lpg";
    private static final String KEY_CNG_INBUILT = "cng_inbuilt";
    private static final String KEY_CNG_LPG_SI = "cng_lpg_si";

    //Premium Detail
    private static final String KEY_COVER_TYPE = "cover_type";
    private static final String KEY_TOTAL_IDV = "total_idv";
    private static final String KEY_TOTAL_PREMIUM = "total_premium";
    private static final String KEY_PREMIUM_PAYABLE = "premiumpayablewoncb";
    private static final String KEY_CLAIM_STATUS = "claimstatus";

    //News Member Details
    private static final String KEY_NEWS_CODE = "newsmcode";
    private static final String KEY_NEWS_NAME = "newsmname";
    private static final String KEY_ISPAID = "ispaid";
    private static final String KEY_CATEGORY = "category";

    //SM Details
    private static final String KEY_SM_ID = "id";
    private static final String KEY_SM_USERNAME = "sm_username";
    private static final String KEY_SM_PASSWORD = "sm_password";




    /**
     * No database is opened here; the file is created or opened lazily by the first get*Database
     * call, which also triggers onCreate or onUpgrade.
     */
    public PolicyDBHandler(Context context)
    {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    // Creating Tables
    @Override
    public void onCreate(SQLiteDatabase db)
    {
        // Column order matters: getAgentList reads positions 24 and 25 from SELECT *, which are
        // agent_code_one and agent_name_one only while the twenty-four columns before them stay in
        // this order, so inserting or moving a column ahead of them shifts those reads.
        String CREATE_CONTACTS_TABLE = "CREATE TABLE " + TABLE_USERS + "("
                + KEY_ID + " INTEGER PRIMARY KEY," + KEY_POLICY_NUMBER + " TEXT,"
                + KEY_PRODUCT_NAME + " TEXT," + KEY_BIZ_TYPE + " TEXT,"
                + KEY_POLICY_END_DATE + " DATE," + KEY_INSURED_NAME + " TEXT,"
                + KEY_ADDRESS_ONE + " TEXT," + KEY_ADDRESS_TWO + " TEXT,"
                + KEY_CITY + " TEXT," + KEY_DISTRICT + " TEXT,"
                + KEY_PINCODE + " TEXT," + KEY_STATE + " TEXT,"
                + KEY_MOBILE_NO + " TEXT," + KEY_CUST_ID + " TEXT,"
                + KEY_SM_VERTICAL + " TEXT," + KEY_SERVICING_BRANCH + " TEXT,"
                + KEY_SM_NAME + " TEXT," + KEY_SM_CODE + " TEXT,"
                + KEY_BRANCH_ADDR1 + " TEXT," + KEY_BRANCH_ADDR2 + " TEXT,"
                + KEY_BRANCH_ADDR3 + " TEXT," + KEY_BRANCH_PINCODE + " TEXT,"
                + KEY_BRANCH_CITY + " TEXT," + KEY_BRANCH_TELEPHONE_NO + " TEXT,"
                + KEY_AGENT_CODE_ONE + " TEXT," + KEY_AGENT_NAME_ONE + " TEXT,"
                + KEY_AGENT_CODE_TWO + " TEXT," + KEY_AGENT_NAME_TWO + " TEXT,"
                + KEY_BUSINESS_CHANNEL_TYPE + " TEXT," + KEY_RENEWAL_NOTICE_DATE + " DATE,"
                + KEY_AGENT_MOB_NO + " TEXT," + KEY_AGENT_EMAIL + " TEXT,"
                + KEY_START_DATE + " DATE," + KEY_RENEW_DATE + " DATE,"
                + KEY_REG_NO + " TEXT," + KEY_REG_NO_ONE + " TEXT,"
                + KEY_YEAR_OF_MANU + " TEXT," + KEY_REG_DATE + " DATE,"
                + KEY_MANUFACTURE + " TEXT," + KEY_MODEL + " TEXT,"
                + KEY_MODEL_VARIANT + " TEXT," + KEY_TYPE_OF_BODY + " TEXT,"
                + KEY_CC + " TEXT," + KEY_SEATING_CAPACITY + " TEXT,"
                + KEY_FUEL_TYPE + " TEXT," + KEY_RTO_LOCATION + " TEXT,"
                + KEY_ZONE + " TEXT," + KEY_NON_ELEC_IDV + " TEXT,"
                + KEY_ELEC_ACCES_SI + " TEXT," + KEY_CNG_LPG + " TEXT,"
                + KEY_CNG_INBUILT + " TEXT," + KEY_CNG_LPG_SI + " TEXT,"
                + KEY_COVER_TYPE + " TEXT," + KEY_TOTAL_IDV + " TEXT,"
                + KEY_TOTAL_PREMIUM + " TEXT," + KEY_PREMIUM_PAYABLE + " TEXT,"
                + KEY_CLAIM_STATUS + " TEXT," + KEY_NEWS_CODE + " TEXT,"
                + KEY_NEWS_NAME + " TEXT," + KEY_CATEGORY + " TEXT,"
                + KEY_ISPAID + " TEXT,"
                + KEY_WORK_EMAIL + " TEXT,"
                + KEY_WORK_MOBILE + " TEXT,"
                + KEY_OFFICE_NAME + " TEXT"
                + ")";
        // getSM reads column position 1 of this table, which is sm_username only while the columns
        // keep this order.
        String CREATE_SM_INFO_TABLE = "CREATE TABLE " + TABLE_SM_INFO + "("
                + KEY_SM_ID + " INTEGER PRIMARY KEY,"
                + KEY_SM_USERNAME + " TEXT,"
                + KEY_SM_PASSWORD + " TEXT"
                + ")";
        // The notification date is plain TEXT, so it holds exactly the string passed to
        // addNotification with no conversion.
        String CREATE_NOTIFICATION = "CREATE TABLE " + TABLE_NOTIFICATION + "("
                + KEY_NOTIFICATION_ID + " INTEGER PRIMARY KEY,"
                + KEY_NOTIFICATION + " TEXT,"
                + KEY_NOTIFICATION_DATE + " TEXT"
                + ")";

        // The full CREATE statements are written to the debug log before they run, which shows the
        // exact schema when a statement fails.
        Log.d("QUERY____", ""+CREATE_CONTACTS_TABLE);
        Log.d("QUERY____", ""+CREATE_SM_INFO_TABLE);
        Log.d("QUERY____", ""+CREATE_NOTIFICATION);
        // The helper runs onCreate inside a transaction, so if a later statement fails the earlier
        // tables are not left behind.
        db.execSQL(CREATE_CONTACTS_TABLE);
        db.execSQL(CREATE_SM_INFO_TABLE);
        db.execSQL(CREATE_NOTIFICATION);
    }

    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_USERS);
        // All three tables are dropped whatever oldVersion and newVersion are, and onCreate then
        // rebuilds them empty; IF EXISTS keeps the drop from failing when a table is absent.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_SM_INFO);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NOTIFICATION);

        // Create tables again
        onCreate(db);
    }

    // Adding new policy
    public void addPolicy(String policy_no, String product_name, String biz_type, String pol_end_date
            ,String insured_name, String addr1, String addr2, String city, String district, String pincode
            ,String state, String mobile_no, String cust_id, String sm_vertical, String servicing_branch
            ,String sm_name, String sm_code, String branchaddressline1, String branchaddressline2
            ,String branchaddressline3, String branchpincode, String branchcity, String branch_telephone_no
            ,String agent_code_one, String agent_name_one, String agent_code_two, String agent_name_two
            ,String businesschanneltype, String agent_mobile, String agent_email, String start_date
            ,String renew_date, String regi_no, String reg_no_one, String year_of_manu, String reg_date
            ,String manufacture, String model, String model_variant, String type_of_body, String cc
            ,String seatingcapacity, String fuel_type, String rto_location, String zone, String non_elec_idv
            ,String elec_acces_si, String cng_lpg, String cng_inbuilt, String cng_lpg_si, String cover_type
            ,String total_idv, String total_premium, String premiumpayablewoncb, String claimstatus
            ,String newsmcode, String newsmname, String ispaid,String category, String workemail,String workmobile, String officename) {
        // The connection is left open after the insert. A policy_number column has no unique
        // constraint, so adding the same number twice gives two rows, and updatePolicy with that
        // number then rewrites both.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        // A null argument put into ContentValues is stored as SQL NULL, not as the text "null".
        values.put(KEY_POLICY_NUMBER, policy_no);
        values.put(KEY_PRODUCT_NAME, product_name);
        values.put(KEY_BIZ_TYPE, biz_type);
        values.put(KEY_POLICY_END_DATE, pol_end_date);
        values.put(KEY_INSURED_NAME, insured_name);
        values.put(KEY_ADDRESS_ONE, addr1);
        values.put(KEY_ADDRESS_TWO, addr2);
        values.put(KEY_CITY, city);
        values.put(KEY_DISTRICT, district);
        values.put(KEY_PINCODE, pincode);
        values.put(KEY_STATE, state);
        values.put(KEY_MOBILE_NO, mobile_no);
        values.put(KEY_CUST_ID, cust_id);
        values.put(KEY_SM_VERTICAL, sm_vertical);
        values.put(KEY_SERVICING_BRANCH, servicing_branch);
        values.put(KEY_SM_NAME, sm_name);
        values.put(KEY_SM_CODE, sm_code);
        values.put(KEY_BRANCH_ADDR1, branchaddressline1);
        values.put(KEY_BRANCH_ADDR2, branchaddressline2);
        values.put(KEY_BRANCH_ADDR3, branchaddressline3);
        values.put(KEY_BRANCH_PINCODE, branchpincode);
        values.put(KEY_BRANCH_CITY, branchcity);
        values.put(KEY_BRANCH_TELEPHONE_NO, branch_telephone_no);
        values.put(KEY_AGENT_CODE_ONE, agent_code_one);
        values.put(KEY_AGENT_NAME_ONE, agent_name_one);
        values.put(KEY_AGENT_CODE_TWO, agent_code_two);
        values.put(KEY_AGENT_NAME_TWO, agent_name_two);
        values.put(KEY_BUSINESS_CHANNEL_TYPE, businesschanneltype);
        values.put(KEY_AGENT_MOB_NO, agent_mobile);
        values.put(KEY_AGENT_EMAIL, agent_email);
        values.put(KEY_START_DATE, start_date);
        values.put(KEY_RENEW_DATE, renew_date);
        values.put(KEY_REG_NO, regi_no);
        values.put(KEY_REG_NO_ONE, reg_no_one);
        values.put(KEY_YEAR_OF_MANU, year_of_manu);
        values.put(KEY_REG_DATE, reg_date);
        values.put(KEY_MANUFACTURE, manufacture);
        values.put(KEY_MODEL, model);
        values.put(KEY_MODEL_VARIANT, model_variant);
        values.put(KEY_TYPE_OF_BODY, type_of_body);
        values.put(KEY_CC, cc);
        values.put(KEY_SEATING_CAPACITY, seatingcapacity);
        values.put(KEY_FUEL_TYPE, fuel_type);
        values.put(KEY_RTO_LOCATION, rto_location);
        values.put(KEY_ZONE, zone);
        values.put(KEY_NON_ELEC_IDV, non_elec_idv);
        values.put(KEY_ELEC_ACCES_SI, elec_acces_si);
        values.put(KEY_CNG_LPG, cng_lpg);
        values.put(KEY_CNG_INBUILT, cng_inbuilt);
        values.put(KEY_CNG_LPG_SI, cng_lpg_si);
        values.put(KEY_COVER_TYPE, cover_type);
        values.put(KEY_TOTAL_IDV, total_idv);
        values.put(KEY_TOTAL_PREMIUM, total_premium);
        values.put(KEY_PREMIUM_PAYABLE, premiumpayablewoncb);
        values.put(KEY_CLAIM_STATUS, claimstatus);
        values.put(KEY_NEWS_CODE, newsmcode);
        values.put(KEY_NEWS_NAME, newsmname);
        values.put(KEY_ISPAID, ispaid);
        values.put(KEY_CATEGORY, category);
        values.put(KEY_WORK_EMAIL, workemail);
        values.put(KEY_WORK_MOBILE, workmobile);
        values.put(KEY_OFFICE_NAME, officename);

        // Inserting Row
        db.insert(TABLE_USERS, null, values);
    }
    /**
     * Each call adds a new row because nothing enforces one username; with two rows, getSM returns
     * the username of the later row and getSMName that of the first.
     */
    public void addSM(String username,String password) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_SM_USERNAME, username);
        values.put(KEY_SM_PASSWORD, password);

        // Inserting Row
        db.insert(TABLE_SM_INFO, null, values);
        // Closing here ends the helper's shared connection; the next method that asks the helper
        // for a database gets a fresh one.
        db.close(); // Closing database connection
    }

    /**
     * The date is stored exactly as the given string, and the id is assigned by SQLite.
     */
    public void addNotification(String notification,String date) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_NOTIFICATION, notification);
        values.put(KEY_NOTIFICATION_DATE, date);

        // Inserting Row
        db.insert(TABLE_NOTIFICATION, null, values);
        db.close(); // Closing database connection
    }


    // Updating single policy
    public void updatePolicy(String policy_no, String product_name, String biz_type, String pol_end_date
            ,String insured_name, String addr1, String addr2, String city, String district, String pincode
            ,String state, String mobile_no, String cust_id, String sm_vertical, String servicing_branch
            ,String sm_name, String sm_code, String branchaddressline1, String branchaddressline2
            ,String branchaddressline3, String branchpincode, String branchcity, String branch_telephone_no
            ,String agent_code_one, String agent_name_one, String agent_code_two, String agent_name_two
            ,String businesschanneltype, String agent_mobile, String agent_email, String start_date
            ,String renew_date, String regi_no, String reg_no_one, String year_of_manu, String reg_date
            ,String manufacture, String model, String model_variant, String type_of_body, String cc
            ,String seatingcapacity, String fuel_type, String rto_location, String zone, String non_elec_idv
            ,String elec_acces_si, String cng_lpg, String cng_inbuilt, String cng_lpg_si, String cover_type
            ,String total_idv, String total_premium, String premiumpayablewoncb, String claimstatus
            ,String newsmcode, String newsmname, String ispaid,String category, String workemail,String workmobile, String officename)
    {
        // Arguments must come in the same order as for addPolicy; every column that addPolicy
        // writes, policy_number included, is overwritten, and the renewal notice date is left as
        // it was.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_POLICY_NUMBER, policy_no);
        values.put(KEY_PRODUCT_NAME, product_name);
        values.put(KEY_BIZ_TYPE, biz_type);
        values.put(KEY_POLICY_END_DATE, pol_end_date);
        values.put(KEY_INSURED_NAME, insured_name);
        values.put(KEY_ADDRESS_ONE, addr1);
        values.put(KEY_ADDRESS_TWO, addr2);
        values.put(KEY_CITY, city);
        values.put(KEY_DISTRICT, district);
        values.put(KEY_PINCODE, pincode);
        values.put(KEY_STATE, state);
        values.put(KEY_MOBILE_NO, mobile_no);
        values.put(KEY_CUST_ID, cust_id);
        values.put(KEY_SM_VERTICAL, sm_vertical);
        values.put(KEY_SERVICING_BRANCH, servicing_branch);
        values.put(KEY_SM_NAME, sm_name);
        values.put(KEY_SM_CODE, sm_code);
        values.put(KEY_BRANCH_ADDR1, branchaddressline1);
        values.put(KEY_BRANCH_ADDR2, branchaddressline2);
        values.put(KEY_BRANCH_ADDR3, branchaddressline3);
        values.put(KEY_BRANCH_PINCODE, branchpincode);
        values.put(KEY_BRANCH_CITY, branchcity);
        values.put(KEY_BRANCH_TELEPHONE_NO, branch_telephone_no);
        values.put(KEY_AGENT_CODE_ONE, agent_code_one);
        values.put(KEY_AGENT_NAME_ONE, agent_name_one);
        values.put(KEY_AGENT_CODE_TWO, agent_code_two);
        values.put(KEY_AGENT_NAME_TWO, agent_name_two);
        values.put(KEY_BUSINESS_CHANNEL_TYPE, businesschanneltype);
        values.put(KEY_AGENT_MOB_NO, agent_mobile);
        values.put(KEY_AGENT_EMAIL, agent_email);
        values.put(KEY_START_DATE, start_date);
        values.put(KEY_RENEW_DATE, renew_date);
        values.put(KEY_REG_NO, regi_no);
        values.put(KEY_REG_NO_ONE, reg_no_one);
        values.put(KEY_YEAR_OF_MANU, year_of_manu);
        values.put(KEY_REG_DATE, reg_date);
        values.put(KEY_MANUFACTURE, manufacture);
        values.put(KEY_MODEL, model);
        values.put(KEY_MODEL_VARIANT, model_variant);

        values.put(KEY_TYPE_OF_BODY, type_of_body);
        values.put(KEY_CC, cc);
        values.put(KEY_SEATING_CAPACITY, seatingcapacity);
        values.put(KEY_FUEL_TYPE, fuel_type);
        values.put(KEY_RTO_LOCATION, rto_location);
        values.put(KEY_ZONE, zone);
        values.put(KEY_NON_ELEC_IDV, non_elec_idv);
        values.put(KEY_ELEC_ACCES_SI, elec_acces_si);
        values.put(KEY_CNG_LPG, cng_lpg);
        values.put(KEY_CNG_INBUILT, cng_inbuilt);
        values.put(KEY_CNG_LPG_SI, cng_lpg_si);
        values.put(KEY_COVER_TYPE, cover_type);
        values.put(KEY_TOTAL_IDV, total_idv);
        values.put(KEY_TOTAL_PREMIUM, total_premium);
        values.put(KEY_PREMIUM_PAYABLE, premiumpayablewoncb);
        values.put(KEY_CLAIM_STATUS, claimstatus);
        values.put(KEY_NEWS_CODE, newsmcode);
        values.put(KEY_NEWS_NAME, newsmname);
        values.put(KEY_ISPAID, ispaid);
        values.put(KEY_CATEGORY, category);

        values.put(KEY_WORK_EMAIL, workemail);
        values.put(KEY_WORK_MOBILE, workmobile);
        values.put(KEY_OFFICE_NAME, officename);

        // Every row whose policy_number equals policy_no is rewritten, and if none matches nothing
        // is inserted; the count of changed rows that update returns is discarded. For a null
        // policy_no, String.valueOf yields the text "null", so only rows holding that literal text
        // match.
        db.update(TABLE_USERS, values, KEY_POLICY_NUMBER + " = ?", new String[]{String.valueOf(policy_no)});
    }
    /**
     * Returns true when the policy table holds at least one row and false when it is empty; the
     * whole table is queried just to read the cursor's row count.
     */
    public boolean CheckRecordExist() {
        boolean ischeck = false;

        SQLiteDatabase db = this.getWritableDatabase();

        // Select All Query
        String selectQuery = "SELECT * FROM " + TABLE_USERS + ";";

        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.getCount() > 0) {
            ischeck = true;
        }
        cursor.close();

        return ischeck;
    }
    /**
     * Returns "" when the table is empty; otherwise it returns column 1 of the last row, which is
     * sm_username in onCreate's column order.
     */
    public String getSM() {
        String username = "";
        SQLiteDatabase db = this.getWritableDatabase();

        // Select All Query
        String selectQuery = "SELECT * FROM " + TABLE_SM_INFO;

        Cursor cursor = db.rawQuery(selectQuery, null);
        // looping through all rows, keeping the username of the last one
        if (cursor.moveToFirst()) {
            do {
                username = cursor.getString(1);
            } while (cursor.moveToNext());
        }
        //close cursor
        cursor.close();
        //close database
        db.close();

        return username;
    }
    /**
     * The table and column names are spliced into the SQL text while the value is bound as a
     * parameter. The method returns true when at least one row matches exactly; for example,
     * ("lvm_policy_details", "policy_number", "P1") is true if any policy row holds the text P1.
     */
    public boolean DuplicateEntry(Context context , String tableName, String field_name , String field_text) {
        boolean ischeck = false;
        SQLiteDatabase db = this.getWritableDatabase();

        String selectQuery = "Select  * from " + tableName + " where " +field_name + " = ?";


        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(field_text)});
        if (cursor.getCount() > 0) {
            ischeck = true;
        }
        cursor.close();
        return ischeck;
    }
    /**
     * The table_name argument is run as the complete query text, so callers pass a full SELECT
     * statement rather than a bare table name. The returned cursor stays open, and the caller must
     * close it.
     */
    public Cursor ShowSqlData(Context context , String table_name) {

        SQLiteDatabase db = this.getReadableDatabase();
        String sqlQuery = table_name;
        Cursor mCursor = db.rawQuery(sqlQuery, null);
        return mCursor;
    }
    /**
     * Each entry is column 24 and column 25 joined by '|', which is agent_code_one and
     * agent_name_one in onCreate's order. For example, "A123|Ravi Kumar". A NULL column
     * appears as the text "null". An empty table gives an empty list.
     */
    public List<String> getAgentList() {
        List<String> agentList = new ArrayList<String>();

        // The positional reads below depend on SELECT * returning columns in onCreate's declared
        // order.
        SQLiteDatabase db = this.getWritableDatabase();

        // Select All Query
        String selectQuery = "SELECT * FROM " + TABLE_USERS;

        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                // The leading "" makes the expression plain string concatenation, so each
                // getString result is appended through String.valueOf.
                String agent = ""+cursor.getString(24)+"|"+cursor.getString(25);

                // Adding agent to list
                agentList.add(agent);
            } while (cursor.moveToNext());
        }
        //close cursor
        cursor.close();
        //close database
        db.close();

        // return agent list
        return agentList;
    }

    // Getting SM count
    public int getUserCount() {
        // Although the method is called getUserCount, it counts rows in the username and password
        // table; it fetches every row and returns the cursor's row count, which is 0 for an empty
        // table.
        String countQuery = "SELECT  * FROM " + TABLE_SM_INFO;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }
    // Getting distinct agent count
    public int getAgentCount() {
        // Each row's agent code is agent_code_one unless that column holds the literal text
        // 'null', in which case agent_code_two is used, and the count is the number of distinct
        // codes. For example, rows with codes (A1), ('null', B2) and (A1) form groups A1 and B2,
        // giving 2. An SQL NULL in agent_code_one is not equal to 'null', so it is kept, and all
        // such rows fall into one NULL group.
        String countQuery = "SELECT id, (case when (agent_code_one ='null') THEN agent_code_two ELSE agent_code_one  END) as agentcodae,(case when (agent_name_one ='null') THEN agent_name_two ELSE agent_name_one  END) as agentname FROM lvm_policy_details group by agentcodae";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();

        return count;
    }
    /**
     * Expects at least one row in the table: moveToFirst's result is not checked, so with no rows
     * the read that follows throws. With rows present, the method looks up sm_username by name and
     * returns it from the first row.
     */
    public String getSMName()
    {
        String countQuery = "SELECT * FROM " + TABLE_SM_INFO;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        cursor.moveToFirst();
        String mycol = cursor.getString(cursor.getColumnIndex(KEY_SM_USERNAME));
        cursor.close();
        return mycol;
    }
    /**
     * Clears the policy table and the username table but leaves notifications untouched; the table
     * definitions remain, so the handler can insert again straight away.
     */
    public void deleteAllData() {
        SQLiteDatabase db = this.getReadableDatabase();
        String deleteQuery = "delete from "+TABLE_USERS;
        db.execSQL(deleteQuery);

        String deleteQuery1 = "delete from "+TABLE_SM_INFO;
        db.execSQL(deleteQuery1);
        Log.d("delete data___", "All Data Deleted..");
    }
    /**
     * Removes only policy rows, so stored usernames and notifications survive, and
     * CheckRecordExist then returns false.
     */
    public void deletePolicyData() {
        SQLiteDatabase db = this.getReadableDatabase();
        String deleteQuery = "delete from "+TABLE_USERS;
        db.execSQL(deleteQuery);
        Log.d("delete policy data___", "All Policy Data Deleted..");
    }
}
