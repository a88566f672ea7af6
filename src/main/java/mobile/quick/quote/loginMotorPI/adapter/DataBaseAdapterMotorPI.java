/*
 * Wraps a local SQLite database for lead inspection data. It creates the lead, customer lead, lead
 * status, inspection remark and vehicle detail tables, inserts and updates rows from LeadRecord
 * objects, and answers lookups against those tables and against master tables for cities,
 * branches, vehicle models and logins. Every method gets its database from the one DataHelper
 * built in the constructor, and createDatabase must have run before the lead tables are used,
 * since only it issues their CREATE statements. Read methods return open Cursors that the caller
 * owns and should close; some catch query errors and return null, while others let SQLException
 * propagate. Insert methods turn every value into text with String.valueOf and report failures
 * with a toast instead of throwing.
 */
package mobile.quick.quote.loginMotorPI.adapter;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.widget.Toast;

import java.io.IOException;

import mobile.quick.quote.loginMotorPI.db.DataHelper;
import mobile.quick.quote.loginMotorPI.db.DatabaseConstants;

public class DataBaseAdapterMotorPI {

    protected static final String TAG = "DataAdapter";

    /**
     * Lead table schema: id is an INTEGER PRIMARY KEY, so SQLite fills it from the rowid when an
     * insert leaves it out, as setTableLead does. No other column is unique, so the same
     * leadNumber can be stored more than once.
     */
    private static String createTableLead = "CREATE TABLE IF NOT EXISTS "
            + DatabaseConstants.tableLeadMaster
            + "( id INTEGER PRIMARY KEY,leadNumber Text,leadStatus TEXT," +
            "dateTime TEXT,firstName TEXT,middleName TEXT,lastName TEXT,mobileNumber TEXT," +
            "customerID TEXT,inspectionReason TEXT,leadState TEXT,leadCity TEXT,leadBranch TEXT," +
            "regNumFormat TEXT,RegNumber TEXT,engineNumber TEXT,chassisNumber TEXT," +
            "vehicleType TEXT,vehcleSubclass TEXT,vehicleMake TEXT,vehicleModel TEXT)";

    /**
     * Same column layout as the lead table but a separate table, filled by setCustomerLead;
     * DeleteDatabase does not clear it, so its rows survive that reset.
     */
    private static String createCustomerLead = "CREATE TABLE IF NOT EXISTS "
            + DatabaseConstants.tableCustomerLeadMaster
            + "( id INTEGER PRIMARY KEY,leadNumber Text,leadStatus TEXT," +
            "dateTime TEXT,firstName TEXT,middleName TEXT,lastName TEXT,mobileNumber TEXT," +
            "customerID TEXT,inspectionReason TEXT,leadState TEXT,leadCity TEXT,leadBranch TEXT," +
            "regNumFormat TEXT,RegNumber TEXT,engineNumber TEXT,chassisNumber TEXT," +
            "vehicleType TEXT,vehcleSubclass TEXT,vehicleMake TEXT,vehicleModel TEXT)";

    /**
     * Pairs of lead number and status with no key, so duplicate pairs are allowed.
     */
    private static String createTableLeadStatus = "CREATE TABLE IF NOT EXISTS "
            + DatabaseConstants.tableLeadStatus
            + "( leadNumber Text,leadStatus Text)";


    /**
     * Each setTableRemarkDetails call adds a row here; with no key, one lead can hold several
     * remarks, and getTableRemarkDetails returns each distinct pair.
     */
    private static String createTableInspectionRemark = "CREATE TABLE IF NOT EXISTS "
            + DatabaseConstants.tableInspectionRemark
            + "( leadNumber Text,inspectionRemark Text)";


    /**
     * photoCount is not in setTableVehicleDetails' column list, so it stays NULL until
     * updateCountStatus writes it for that lead number.
     */
    private static String createTableVehicleDetails = "CREATE TABLE IF NOT EXISTS "
            + DatabaseConstants.tableVehicleDetailsMaster
            + "( leadNumber Text,odometer TEXT,mfgDate TEXT,fuelType TEXT," +
            "inspectionAddress TEXT,photoCount TEXT)";


    /**
     * Used only so the insert methods can show a toast when they fail.
     */
    private final Context mContext;
    /**
     * Single helper shared by every method; each call asks it for the writable database instead of
     * keeping one in a field.
     */
    private DataHelper mDbHelper;

    public DataBaseAdapterMotorPI(Context context) {
        this.mContext = context;
        mDbHelper = new DataHelper(context);
    }

    /**
     * Empties four of the five tables this class creates and keeps their schemas; the customer
     * lead table is not touched. The four deletes share one try block, so if one throws, the later
     * ones are skipped and the error is only logged, which leaves the tables partly cleared.
     */
    public void DeleteDatabase() {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        try {
            String deleteQueryOne = "delete from " + DatabaseConstants.tableLeadMaster;
            String deleteQueryTwo = "delete from " + DatabaseConstants.tableVehicleDetailsMaster;
            String deleteQueryThird = "delete from " + DatabaseConstants.tableLeadStatus;
            String deleteQueryFour = "delete from " + DatabaseConstants.tableInspectionRemark;
            db.execSQL(deleteQueryOne);
            db.execSQL(deleteQueryTwo);
            db.execSQL(deleteQueryThird);
            db.execSQL(deleteQueryFour);

        } catch (SQLException e) {
            String message = "Error " + e;
            Log.e("DeleteError", message);
        }
    }

    public void close() {
        mDbHelper.close();
    }

    /**
     * Runs the helper's own setup first and turns its IOException into an unchecked Error, then
     * issues the five CREATE TABLE IF NOT EXISTS statements. Because each statement is IF NOT
     * EXISTS, calling this again leaves existing tables and rows as they are. Returns this so
     * calls can be chained, e.g. new DataBaseAdapterMotorPI(ctx).createDatabase().open().
     */
    public DataBaseAdapterMotorPI createDatabase() {
        try {
            mDbHelper.createDataBase();
        } catch (IOException mIOException) {
            throw new Error("UnableToCreateDatabase");
        }
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        db.execSQL(createTableLead);
        db.execSQL(createCustomerLead);
        db.execSQL(createTableLeadStatus);
        db.execSQL(createTableInspectionRemark);
        db.execSQL(createTableVehicleDetails);
        return this;
    }

    /**
     * Both arguments are bound, so branchID and branchName must both match exactly, and an empty
     * cursor means no such branch. String.valueOf turns a null argument into the text null, which
     * matches only a row stored with that text.
     */
    public Cursor getBranchDetails(String condition, String conditionOne) {
        String query = "SELECT  distinct * from "
                + "branch_master" + " where branchID=?" + " AND branchName=?";
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        Cursor mCur = db.rawQuery(query, new String[]{String.valueOf(condition), String.valueOf(conditionOne)});
        return mCur;
    }

    /**
     * The argument is matched against stateName; the cursor has one column holding that state's
     * distinct city names in alphabetical order.
     */
    public Cursor getCity(String city) {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        String query = "SELECT DISTINCT cityName FROM " + DatabaseConstants.tableCityMaster + " WHERE stateName= ? ORDER BY cityName";
        Cursor mCur = db.rawQuery(query, new String[]{String.valueOf(city)});
        return mCur;
    }

    /**
     * condition is the city name and conditionOne the state, bound in that order to cityName and
     * stateName; whole rows come back, with identical rows folded by DISTINCT.
     */
    public Cursor getCityDetails(String condition, String conditionOne) {
        String query = "SELECT  distinct * from "
                + "city_master" + " where cityName=?" + " AND stateName=?";
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        Cursor mCur = db.rawQuery(query, new String[]{String.valueOf(condition), String.valueOf(conditionOne)});
        return mCur;
    }

    /**
     * Returns every customer lead row rather than a number; callers take the count from the
     * cursor, e.g. getCount() on the result.
     */
    public Cursor getCustomerLeadCount() {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        String query = "SELECT * FROM " + DatabaseConstants.tableCustomerLeadMaster;
        Cursor mCur = db.rawQuery(query, null);
        return mCur;
    }

    /**
     * Selects the twenty lead columns, without id, from every customer lead row, since the query
     * has no WHERE clause. Leaving id out lets DISTINCT fold rows that were inserted twice with
     * identical values. Returns null if the query throws.
     */
    public Cursor getCustomerLeadDetails(String column, String value) {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        String query = "SELECT DISTINCT " + "leadNumber, leadStatus, dateTime, firstName, " +
                "middleName, lastName, mobileNumber, customerID," +
                "inspectionReason, leadState, leadCity, leadBranch, regNumFormat, RegNumber, engineNumber," +
                "chassisNumber,vehicleType, vehcleSubclass, vehicleMake, vehicleModel " + "FROM " + DatabaseConstants.tableCustomerLeadMaster;
        Cursor mCur = null;
        try {
            mCur = db.rawQuery(query, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mCur;
    }

    /**
     * The argument is compared with leadStatus, so the cursor holds every lead row in that status
     * and getCount() gives how many there are; for example getLeadCount("2") returns the leads
     * that updateLeadStatusToUnsync moved to status 2.
     */
    public Cursor getLeadCount(String count) {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        String query = "SELECT * FROM " + DatabaseConstants.tableLeadMaster + " WHERE leadStatus= ?";
        Cursor mCur = db.rawQuery(query, new String[]{String.valueOf(count)});
        return mCur;
    }

    // column is an SQL condition fragment appended directly after "leadNumber"
    public Cursor getLeadDetails(String column, String value) {
        // Only value is bound, to leadStatus, so the fragment in column must carry its own literal
        // and must not contain a ? placeholder, or the bind count no longer matches. For example
        // column " IS NOT NULL" with value "1" runs WHERE leadNumber IS NOT NULL AND leadStatus =
        // ? with "1" bound. Returns null if the statement fails.
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        String query = "SELECT DISTINCT " + "leadNumber, leadStatus, dateTime, firstName, " +
                "middleName, lastName, mobileNumber, customerID," +
                "inspectionReason, leadState, leadCity, leadBranch, regNumFormat, RegNumber, engineNumber," +
                "chassisNumber,vehicleType, vehcleSubclass, vehicleMake, vehicleModel " + "FROM " + DatabaseConstants.tableLeadMaster + " WHERE leadNumber" + column + " AND leadStatus = ?";
        Cursor mCur = null;
        try {
            mCur = db.rawQuery(query, new String[]{String.valueOf(value)});
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mCur;
    }

    /**
     * Reads the table named login_master directly rather than through DatabaseConstants; a row
     * comes back only if both id and userName match.
     */
    public Cursor getLoginUserDetails(String id, String userName) {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        String query = "SELECT DISTINCT  * from login_master where userID=? and userName=?";
        Cursor mCur = db.rawQuery(query, new String[]{String.valueOf(id), String.valueOf(userName)});
        return mCur;
    }

    /**
     * Each row pairs a make name with its make_id, sorted by name; that make_id is what getModel
     * and getVariance take to narrow to models and variants.
     */
    public Cursor getMake(String type) {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        String query = "SELECT  DISTINCT make_name, make_id FROM "
                + DatabaseConstants.tableModelMaster + " WHERE vehicle_type" + " = ? ORDER BY make_name";
        Cursor mCur = db.rawQuery(query, new String[]{String.valueOf(type)});
        return mCur;
    }

    /**
     * The argument is a make_id as returned by getMake, not a model name; the result is unique
     * model names in alphabetical order.
     */
    public Cursor getModel(String model) {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        String query = "SELECT DISTINCT model_name FROM " + DatabaseConstants.tableModelMaster + " WHERE make_id= ? ORDER BY model_name";
        Cursor mCur = db.rawQuery(query, new String[]{String.valueOf(model)});
        return mCur;
    }

    /**
     * Gives one row per vehicle details row for the lead. The value is NULL until
     * updateCountStatus has run for that lead, and there is no row at all if
     * setTableVehicleDetails was never called for it.
     */
    public Cursor getPhotoCount(String value) {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        String query = "SELECT photoCount FROM "
                + DatabaseConstants.tableVehicleDetailsMaster + " WHERE leadNumber" + " = ?";
        Cursor mCur = db.rawQuery(query, new String[]{String.valueOf(value)});
        return mCur;
    }

    /**
     * States come from the city master table, so a state is listed only if at least one city row
     * names it.
     */
    public Cursor getState() {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        String query = "SELECT DISTINCT stateName FROM " + DatabaseConstants.tableCityMaster + " ORDER BY stateName";
        Cursor mCur = db.rawQuery(query, null);
        return mCur;
    }

    /**
     * The argument is the lead number, bound in the WHERE clause; every distinct remark for that
     * lead comes back, or null if the query throws.
     */
    public Cursor getTableRemarkDetails(String column) {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        String query = "SELECT DISTINCT "
                + "leadNumber, inspectionRemark " + "FROM "
                + DatabaseConstants.tableInspectionRemark + " WHERE leadNumber = ?";
        Cursor mCur = null;
        try {
            mCur = db.rawQuery(query, new String[]{String.valueOf(column)});
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mCur;
    }

    /**
     * Matches column as userID and value as password, both bound, so an empty cursor means the
     * pair did not match. The password column is not selected, so a match carries only profile
     * fields.
     */
    public Cursor getUserDetails(String column, String value) {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        String query = "SELECT DISTINCT userName, role, emailID," +
                " mobileNumber, salesManagerName FROM " + DatabaseConstants.tableLoginMaster + " WHERE userID = ? AND password = ?";
        Cursor mCur = null;
        try {
            mCur = db.rawQuery(query, new String[]{String.valueOf(column), String.valueOf(value)});
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mCur;
    }

    /**
     * Looks up by userID alone and includes the stored password in the result, so any password
     * comparison is left to the caller. Errors are logged under the DataAdapter tag and end in a
     * null return.
     */
    public Cursor getUserDetailsWithPassWord(String column) {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        String query = "SELECT DISTINCT userName, role, password, emailID," +
                " mobileNumber, salesManagerName FROM " + DatabaseConstants.tableLoginMaster + " WHERE userID = ?";
        Cursor mCur = null;
        try {
            mCur = db.rawQuery(query, new String[]{String.valueOf(column)});
        } catch (Exception e) {
            Log.d("DataAdapter", "getUserDetailsWithPassWord: " + e.toString());
            e.printStackTrace();
        }
        return mCur;
    }

    /**
     * Returns every column of the login rows for this userID; an empty cursor means the userID is
     * not in the local table.
     */
    public Cursor getUserID(String column) {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        String query = "SELECT * FROM " + DatabaseConstants.tableLoginMaster + " WHERE userID = ?";
        Cursor mCur = null;
        try {
            mCur = db.rawQuery(query, new String[]{String.valueOf(column)});
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mCur;
    }

    /**
     * GROUP BY model_variance gives one row per variant of the named model under the given make.
     * If several rows share a variant, SQLite takes model_id from one of them, so a variant listed
     * under two model ids reports only one.
     */
    public Cursor getVariance(String model, String makeId) {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        String query = "SELECT DISTINCT model_variance,model_id FROM "
                + DatabaseConstants.tableModelMaster + " WHERE model_name" + "= ? AND make_id= ?"
                + " GROUP BY model_variance";
        Cursor mCur = db.rawQuery(query, new String[]{String.valueOf(model), String.valueOf(makeId)});
        return mCur;
    }

    // column is an SQL condition fragment appended directly after "leadNumber"
    public Cursor getVehicleDetails(String column) {
        // No arguments are bound, so column must supply the whole comparison including its value;
        // e.g. " = 'X'" gives WHERE leadNumber = 'X'. photoCount is NULL for leads whose count was
        // never updated, and the method returns null if the query fails.
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        String query = "SELECT DISTINCT " + "leadNumber, odometer,mfgDate,fuelType,inspectionAddress,photoCount " + "FROM "
                + DatabaseConstants.tableVehicleDetailsMaster + " WHERE leadNumber" + column;
        Cursor mCur = null;
        try {
            mCur = db.rawQuery(query, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mCur;
    }

    /**
     * Distinct vehicle types from the model master, in no set order; the query text is written to
     * the error log on every call.
     */
    public Cursor getVehicleType() {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        String query = "SELECT  DISTINCT" + " vehicle_type" + " FROM " + DatabaseConstants.tableModelMaster;
        Log.e("query", query);
        Cursor mCur = db.rawQuery(query, null);
        return mCur;
    }

    /**
     * Calls the helper's openDataBase, closes the helper, then asks it for the writable database
     * again, so the adapter ends up with a newly opened writable connection. An SQLException from
     * these calls reaches the caller.
     */
    public DataBaseAdapterMotorPI open() throws SQLException {
        mDbHelper.openDataBase();
        mDbHelper.close();
        mDbHelper.getWritableDatabase();
        return this;
    }

    /**
     * Queries the RTO master table for distinct branch id and name pairs, skipping rows whose
     * branchID is NULL, sorted by branch name.
     */
    public Cursor readCityMaster(String condition) {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        String query = "SELECT DISTINCT branchID, branchName"
                + " FROM " + DatabaseConstants.tableRtoMaster + " WHERE branchID" + " IS NOT NULL ORDER BY branchName";
        Cursor mCur = db.rawQuery(query, null);
        return mCur;
    }

    /**
     * Binds the twenty LeadRecord fields in the same order as the column list, so a new column
     * must be added at the same position in both. Each value goes through String.valueOf, so a
     * field set to null is stored as the text null, while untouched fields keep their empty-string
     * default. Any failure is caught and shown as a short toast, which needs a thread with a
     * Looper, such as the main thread.
     */
    public void setCustomerLead(LeadRecord leadRecord) {
        SQLiteDatabase mydatabase = mDbHelper.getWritableDatabase();
        String query = "INSERT INTO " + DatabaseConstants.tableCustomerLeadMaster
                + "(" + "leadNumber, leadStatus, dateTime, firstName, " +
                "middleName, lastName, mobileNumber, customerID," +
                "inspectionReason, leadState, leadCity, leadBranch, regNumFormat, RegNumber, engineNumber," +
                "chassisNumber,vehicleType, vehcleSubclass, vehicleMake, vehicleModel" + ") " + "VALUES"
                + " (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
        Object[] values = new Object[]{
                String.valueOf(leadRecord.getLeadNumber()), String.valueOf(leadRecord.getLeadStatus()),
                String.valueOf(leadRecord.getDateTime()), String.valueOf(leadRecord.getFirstName()),
                String.valueOf(leadRecord.getMiddleName()), String.valueOf(leadRecord.getLastName()),
                String.valueOf(leadRecord.getMobileNumber()),
                String.valueOf(leadRecord.getCustomerID()),
                String.valueOf(leadRecord.getInspectionReason()),
                String.valueOf(leadRecord.getLeadState()),
                String.valueOf(leadRecord.getLeadCity()),
                String.valueOf(leadRecord.getLeadBranch()),
                String.valueOf(leadRecord.getRegNumFormat()),
                String.valueOf(leadRecord.getRegistrationNumber()),
                String.valueOf(leadRecord.getEngineNumber()),
                String.valueOf(leadRecord.getChassisNumber()),
                String.valueOf(leadRecord.getVehicleType()),
                String.valueOf(leadRecord.getVehcleSubclass()),
                String.valueOf(leadRecord.getVehicleMake()),
                String.valueOf(leadRecord.getVehicleModel())};

        try {
            mydatabase.execSQL(query, values);
        } catch (Exception e) {
            Toast.makeText(mContext, "Error Occurred", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }

    }

    /**
     * Same mapping and error handling as setCustomerLead, but into the lead table;
     * getRegistrationNumber fills the RegNumber column. Nothing checks for an existing leadNumber,
     * so calling this twice for one lead stores two rows.
     */
    public void setTableLead(LeadRecord leadRecord) {
        SQLiteDatabase mydatabase = mDbHelper.getWritableDatabase();
        String query = "INSERT INTO " + DatabaseConstants.tableLeadMaster
                + "(" + "leadNumber, leadStatus, dateTime, firstName, " +
                "middleName, lastName, mobileNumber, customerID," +
                "inspectionReason, leadState, leadCity, leadBranch, regNumFormat, RegNumber, engineNumber," +
                "chassisNumber,vehicleType, vehcleSubclass, vehicleMake, vehicleModel" + ") " + "VALUES"
                + " (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
        Object[] values = new Object[]{
                String.valueOf(leadRecord.getLeadNumber()), String.valueOf(leadRecord.getLeadStatus()),
                String.valueOf(leadRecord.getDateTime()), String.valueOf(leadRecord.getFirstName()),
                String.valueOf(leadRecord.getMiddleName()), String.valueOf(leadRecord.getLastName()),
                String.valueOf(leadRecord.getMobileNumber()),
                String.valueOf(leadRecord.getCustomerID()),
                String.valueOf(leadRecord.getInspectionReason()),
                String.valueOf(leadRecord.getLeadState()),
                String.valueOf(leadRecord.getLeadCity()),
                String.valueOf(leadRecord.getLeadBranch()),
                String.valueOf(leadRecord.getRegNumFormat()),
                String.valueOf(leadRecord.getRegistrationNumber()),
                String.valueOf(leadRecord.getEngineNumber()),
                String.valueOf(leadRecord.getChassisNumber()),
                String.valueOf(leadRecord.getVehicleType()),
                String.valueOf(leadRecord.getVehcleSubclass()),
                String.valueOf(leadRecord.getVehicleMake()),
                String.valueOf(leadRecord.getVehicleModel())};

        try {
            mydatabase.execSQL(query, values);
        } catch (Exception e) {
            Toast.makeText(mContext, "Error Occurred", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }

    }

    /**
     * column is the lead number and value the remark text; each call adds a new row, so repeated
     * remarks for a lead build up.
     */
    public void setTableRemarkDetails(String column, String value) {
        SQLiteDatabase mydatabase = mDbHelper.getWritableDatabase();
        String query = "INSERT INTO " + DatabaseConstants.tableInspectionRemark
                + "(" + "leadNumber, inspectionRemark" + ") "
                + "VALUES" + " (?, ?)";
        try {
            mydatabase.execSQL(query, new Object[]{String.valueOf(column), String.valueOf(value)});
        } catch (Exception e) {
            Toast.makeText(mContext, "Error Occurred", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }

    }

    /**
     * Only five fields of the record are written here; the rest of the lead is stored in the lead
     * tables and linked to this row only by lead number.
     */
    public void setTableVehicleDetails(LeadRecord leadRecord) {
        SQLiteDatabase mydatabase = mDbHelper.getWritableDatabase();
        String query = "INSERT INTO " + DatabaseConstants.tableVehicleDetailsMaster
                + "(" + "leadNumber, odometer,mfgDate,fuelType,inspectionAddress" + ") " + "VALUES" + " (?, ?, ?, ?, ?)";
        Object[] values = new Object[]{
                String.valueOf(leadRecord.getLeadNumber()), String.valueOf(leadRecord.getOdometer()),
                String.valueOf(leadRecord.getMfgDate()), String.valueOf(leadRecord.getFuelType()),
                String.valueOf(leadRecord.getInspectionAddress())};
        try {
            mydatabase.execSQL(query, values);
        } catch (Exception e) {
            Toast.makeText(mContext, "Error Occurred", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }

    }

    /**
     * The bind array puts value before column because SET comes before WHERE: value is the new
     * photo count and column the lead number. Unlike the inserts, errors are not caught and reach
     * the caller, and a lead with no vehicle row is left unchanged without any error.
     */
    public void updateCountStatus(String column, String value) {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        db.execSQL("UPDATE " + DatabaseConstants.tableVehicleDetailsMaster + " SET photoCount = ?"
                + " WHERE leadNumber" + "=?", new Object[]{String.valueOf(value), String.valueOf(column)});
    }

    /**
     * Same argument order as updateCountStatus: column names the lead and value is its new status.
     * Every lead row with that number is updated, including duplicates.
     */
    public void updateLeadStatus(String column, String value) {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        db.execSQL("UPDATE " + DatabaseConstants.tableLeadMaster + " SET leadStatus = ?"
                + " WHERE leadNumber" + "=?", new Object[]{String.valueOf(value), String.valueOf(column)});

    }

    /**
     * Moves every lead in status 3 to status 2 in one statement, with both values written as text
     * literals to match the TEXT column.
     */
    public void updateLeadStatusToUnsync() {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        db.execSQL("UPDATE " + DatabaseConstants.tableLeadMaster + " SET leadStatus = '2'" + " WHERE leadStatus" + "=" + "'" + "3" + "'");

    }

}
