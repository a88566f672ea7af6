/*
 * Stores policy records, login rows and notifications in a local SQLite file through Android's
 * SQLiteOpenHelper. The helper opens or creates the database lazily on the first
 * getReadableDatabase or getWritableDatabase call, and runs onCreate when the file is new. The
 * insert methods map their arguments one to one onto column names that must match the CREATE TABLE
 * text in onCreate. The delete methods and countAgentCodes read or clear those same tables. The
 * helper caches one connection, and insertNotification and insertSmLogin close it, so the next
 * call reopens the file.
 */
package app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class PolicyDatabaseHelper extends SQLiteOpenHelper
{

    public PolicyDatabaseHelper(Context context)
    {
        // Version 1 goes to the framework; raising it later makes the framework call onUpgrade,
        // which drops every table, so all stored rows are lost on a version change. The null
        // argument selects the default cursor factory.
        super(context, "lvm_db.db", null, 1);
    }

    public Cursor runQuery(Context context, String query)
    {
        SQLiteDatabase database = getReadableDatabase();
        // The string runs as-is with no bound arguments, so it must be complete SQL; the returned
        // cursor stays open and the caller must close it.
        return database.rawQuery(query, null);
    }

    public void insertNotification(String notification, String notificationDate)
    {
        SQLiteDatabase database = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("notification", notification);
        values.put("notification_date", notificationDate);
        // The id column is INTEGER PRIMARY KEY, so SQLite assigns it when the values leave it out.
        database.insert("lvm_notification", null, values);
        // This closes the helper's cached connection, so the next getReadableDatabase or
        // getWritableDatabase call reopens the file.
        database.close();
    }

    /**
     * Writes one lvm_policy_details row, and a null argument is stored as SQL NULL. The schema's
     * renewalnoticedate column has no parameter, so it stays NULL for rows added here.
     */
    public void insertPolicy(String policy_number,String product_name,String biz_type,
    								String pol_end_date,String insured_name,String addr_one,
    								String addr_two,String city,String district,
    								String pincode,String state,String mobile_no,
    								String cust_id,String sm_vertical,String servicing_branch,
    								String sm_name,String sm_code,String branchaddressline1,
    								String branchaddressline2,String branchaddressline3,String branchpincode,
    								String branchcity,String branch_telephone_no,String agent_code_one,
    								String agent_name_one,String agent_code_two,String agent_name_two,
    								String businesschanneltype,String agent_mobile,String agent_email,
    								String start_date,String renew_date,String regi_no,
    								String reg_no_one,String year_of_manu,String reg_date_one,
    								String manufacture,String model,String model_variant,
    								String type_of_body,String cc,String seatingcapacity,
    								String fuel_type,String rto_location,String zone,
    								String non_elec_idv,String elec_acces_si,String cng_lpg,
    								String cng_inbuilt,String cng_lpg_si,String cover_type,
    								String total_idv,String total_premium,String premiumpayablewoncb, 
    								String claimstatus, String newsmcode, String newsmname,String ispaid,
    								String category,String work_email, String work_mobile,
    								String office_name)
    
    {
        SQLiteDatabase database = getWritableDatabase();
        ContentValues values = new ContentValues();
        
        values.put("policy_number", policy_number);
        values.put("product_name", product_name);
        values.put("biz_type", biz_type);
        
        values.put("pol_end_date", pol_end_date);
        values.put("insured_name", insured_name);
        values.put("addr_one", addr_one);
        
        values.put("addr_two", addr_two);
        values.put("city", city);
        values.put("district", district);
        
        values.put("pincode", pincode);
        values.put("state", state);
        values.put("mobile_no", mobile_no);
        
        values.put("cust_id", cust_id);
        values.put("sm_vertical", sm_vertical);
        values.put("servicing_branch", servicing_branch);
        
        values.put("sm_name", sm_name);
        values.put("sm_code", sm_code);
        values.put("branchaddressline1", branchaddressline1);
        
        values.put("branchaddressline2", branchaddressline2);
        values.put("branchaddressline3", branchaddressline3);
        values.put("branchpincode", branchpincode);
        
        values.put("branchcity", branchcity);
        values.put("branch_telephone_no", branch_telephone_no);
        values.put("agent_code_one", agent_code_one);
        
        values.put("agent_name_one", agent_name_one);
        values.put("agent_code_two", agent_code_two);
        values.put("agent_name_two", agent_name_two);
        
        values.put("businesschanneltype", businesschanneltype);
        values.put("agent_mobile", agent_mobile);
        values.put("agent_email", agent_email);
        
        values.put("start_date", start_date);
        values.put("renew_date", renew_date);
        values.put("regi_no", regi_no);
        
        values.put("reg_no_one", reg_no_one);
        values.put("year_of_manu", year_of_manu);
        values.put("reg_date_one", reg_date_one);
        
        values.put("manufacture", manufacture);
        values.put("model", model);
        values.put("model_variant", model_variant);
        
        values.put("type_of_body", type_of_body);
        values.put("cc", cc);
        values.put("seatingcapacity", seatingcapacity);
        
        values.put("fuel_type", fuel_type);
        values.put("rto_location", rto_location);
        values.put("zone", zone);
        
        values.put("non_elec_idv", non_elec_idv);
        values.put("elec_acces_si", elec_acces_si);
        values.put("cng_lpg", cng_lpg);
        
        values.put("cng_inbuilt", cng_inbuilt);
        values.put("cng_lpg_si", cng_lpg_si);
        values.put("cover_type", cover_type);
        
        values.put("total_idv", total_idv);
        values.put("total_premium", total_premium);
        values.put("premiumpayablewoncb", premiumpayablewoncb);
        
        values.put("claimstatus", claimstatus);
        values.put("newsmcode", newsmcode);
        values.put("newsmname", newsmname);
        
        values.put("ispaid", ispaid);
        values.put("category", category);
        values.put("work_email", work_email);
        
        values.put("work_mobile", work_mobile);
        values.put("office_name", office_name);
        
        
        // Unlike insertNotification and insertSmLogin, the connection stays open after this
        // insert, so repeated calls reuse the cached database.
        database.insert("lvm_policy_details", null, values);
    }

    public void insertSmLogin(String smUsername, String smPassword)
    {
        SQLiteDatabase database = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("sm_username", smUsername);
        values.put("sm_password", smPassword);
        database.insert("lvm_sm_details", null, values);
        database.close();
    }

    public void deleteAllData()
    {
        SQLiteDatabase database = getReadableDatabase();
        // Only rows are removed and the tables remain; lvm_notification is not touched. Because id
        // has no AUTOINCREMENT, new rows may reuse ids of deleted ones.
        database.execSQL("delete from lvm_policy_details");
        database.execSQL("delete from lvm_sm_details");
        Log.d("delete data___", "All Data Deleted..");
    }

    public void deletePolicyData()
    {
        SQLiteDatabase database = getReadableDatabase();
        // Clears policy rows only; login and notification rows remain.
        database.execSQL("delete from lvm_policy_details");
        Log.d("delete policy data___", "All Policy Data Deleted..");
    }

    public int countAgentCodes()
    {
        SQLiteDatabase database = getReadableDatabase();
        // The CASE tests for the literal text 'null', not SQL NULL: a row takes its code from
        // agent_code_two when agent_code_one holds that text, otherwise from agent_code_one. GROUP
        // BY then yields one row per distinct resulting code. Example: rows with code A1, with
        // 'null' plus second code B2, and with A1 again give groups A1 and B2, so the count is 2.
        // A real NULL in agent_code_one makes the comparison NULL and takes the ELSE branch, so
        // all such rows fall into one NULL group.
        String query = "SELECT id, (case when (agent_code_one ='null') THEN agent_code_two ELSE agent_code_one  END) as agentcodae,(case when (agent_name_one ='null') THEN agent_name_two ELSE agent_name_one  END) as agentname FROM lvm_policy_details group by agentcodae";
        Cursor cursor = database.rawQuery(query, null);
        try
        {
            // getCount makes the query run over all rows. The finally block closes the cursor
            // after the count is taken, whether the count succeeds or throws.
            return cursor.getCount();
        }
        finally
        {
            cursor.close();
        }
    }

    /**
     * The framework calls this only when the database file does not exist yet. The three CREATE
     * statements run in order, and a failure in any of them raises an SQLException.
     */
    public void onCreate(SQLiteDatabase database)
    {
        // Column names here must match the keys insertPolicy uses. Under SQLite's type rules,
        // columns declared DATE get NUMERIC affinity, so date strings that look like numbers may
        // be stored as numbers.
        String createPolicyTable = "CREATE TABLE lvm_policy_details(id INTEGER PRIMARY KEY," +
                "policy_number TEXT,product_name TEXT,biz_type TEXT,pol_end_date DATE," +
                "insured_name TEXT,addr_one TEXT,addr_two TEXT,city TEXT,district TEXT," +
                "pincode TEXT,state TEXT,mobile_no TEXT,cust_id TEXT,sm_vertical TEXT," +
                "servicing_branch TEXT,sm_name TEXT,sm_code TEXT,branchaddressline1 TEXT," +
                "branchaddressline2 TEXT,branchaddressline3 TEXT,branchpincode TEXT,branchcity TEXT," +
                "branch_telephone_no TEXT,agent_code_one TEXT,agent_name_one TEXT,agent_code_two TEXT," +
                "agent_name_two TEXT,businesschanneltype TEXT,renewalnoticedate DATE,agent_mobile TEXT," +
                "agent_email TEXT,start_date DATE,renew_date DATE,regi_no TEXT,reg_no_one TEXT," +
                "year_of_manu TEXT,reg_date_one DATE,manufacture TEXT,model TEXT,model_variant TEXT," +
                "type_of_body TEXT,cc TEXT,seatingcapacity TEXT,fuel_type TEXT,rto_location TEXT," +
                "zone TEXT,non_elec_idv TEXT,elec_acces_si TEXT,cng_lpg TEXT,cng_inbuilt TEXT," +
                "cng_lpg_si TEXT,cover_type TEXT,total_idv TEXT,total_premium TEXT," +
                "premiumpayablewoncb TEXT,claimstatus TEXT,newsmcode TEXT,newsmname TEXT" +
                ",category TEXT," +
                "ispaid TEXT,work_email TEXT,work_mobile TEXT," +
                "office_name TEXT)";
        Log.d("QUERY____",createPolicyTable);
        String createSmTable = "CREATE TABLE lvm_sm_details(id INTEGER PRIMARY KEY,sm_username TEXT,sm_password TEXT)";
        Log.d("QUERY____",createSmTable);
        String createNotificationTable = "CREATE TABLE lvm_notification(id INTEGER PRIMARY KEY,notification TEXT,notification_date TEXT)";
        Log.d("QUERY____",createNotificationTable);
        database.execSQL(createPolicyTable);
        database.execSQL(createSmTable);
        database.execSQL(createNotificationTable);
    }

    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion)
    {
        // IF EXISTS lets each drop succeed even when the table is absent. The onCreate call then
        // leaves all three tables empty.
        database.execSQL("DROP TABLE IF EXISTS lvm_policy_details");
        database.execSQL("DROP TABLE IF EXISTS lvm_sm_details");
        database.execSQL("DROP TABLE IF EXISTS lvm_notification");
        onCreate(database);
    }
}
