package mobile.quick.quote.loginMotorPI.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import mobile.quick.quote.loginMotorPI.models.BranchMaster;
import mobile.quick.quote.loginMotorPI.models.CityMaster;
import mobile.quick.quote.loginMotorPI.models.LoginMaster;

/**
 * DataHelper keeps the pre-inspection database.
 * It performs the following major tasks:
 * Create the master tables (login, city, branch, model) on first open, from the asset script
 * motorpi_master.sql, which also holds the shipped city, branch and model rows.
 * Open /Close database connection.
 * Insert/Update master data in the database.
 * The lead tables are created by DataBaseAdapterMotorPI.
 */
public class DataHelper extends SQLiteOpenHelper
{

	private static String	TAG			= "DataHelper";			// Tag just for the logging

	private static String	DB_NAME		= "motorpimasterdb.sqlite";

	private static String	SQL_ASSET	= "motorpi_master.sql";

	private final Context	mContext;

	public DataHelper(Context context)
	{
		super(context, DB_NAME, null, 1);	// 1 is the Database Version
		this.mContext = context;
	}

	/**
	 * Opening the database runs onCreate once, when the file does not exist yet.
	 */
	public void createDataBase() throws IOException
	{
		this.getWritableDatabase();
	}

	public void deleteLoginData()
	{
		SQLiteDatabase db = this.getWritableDatabase();
		db.delete(DatabaseConstants.tableLoginMaster, null, null);
	}

	public void insertBranchData(BranchMaster inputBo)
	{
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues cv = new ContentValues();
		cv.put("branchID", inputBo.getBranchID());
		cv.put("branchName", inputBo.getBranchName());
		db.insert(DatabaseConstants.tableRtoMaster, null, cv);
	}

	public void insertCityData(CityMaster inputBo)
	{
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues cv = new ContentValues();
		cv.put("cityName", inputBo.getCityName());
		cv.put("stateName", inputBo.getStateName());
		db.insert(DatabaseConstants.tableCityMaster, null, cv);
	}

	public void insertLoginData(LoginMaster inputBo)
	{
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues cv = new ContentValues();
		cv.put("userID", inputBo.getUserID());
		cv.put("userName", inputBo.getUserName());
		cv.put("password", inputBo.getPassword());
		cv.put("role", inputBo.getRole());
		cv.put("emailID", inputBo.getEmailID());
		cv.put("mobileNumber", inputBo.getMobileNumber());
		cv.put("salesManagerName", inputBo.getSalesManagerName());
		cv.put("flag", inputBo.getFlag());
		db.insert(DatabaseConstants.tableLoginMaster, null, cv);
	}

	/**
	 * Runs the statements of the asset script, one per ';' at a line end. Lines starting with
	 * "--" are comments. A failure leaves no database behind, so the next open tries again.
	 */
	@Override
	public void onCreate(SQLiteDatabase db)
	{
		try
		{
			BufferedReader reader = new BufferedReader(new InputStreamReader(mContext.getAssets().open(SQL_ASSET), StandardCharsets.UTF_8));
			StringBuilder statement = new StringBuilder();
			String line;
			while ((line = reader.readLine()) != null)
			{
				if (line.trim().isEmpty() || line.trim().startsWith("--"))
					continue;
				statement.append(line).append('\n');
				if (line.trim().endsWith(";"))
				{
					db.execSQL(statement.toString());
					statement.setLength(0);
				}
			}
			reader.close();
			Log.e(TAG, "createDatabase database created");
		}
		catch (IOException mIOException)
		{
			throw new SQLException("ErrorReadingMasterScript", mIOException);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{

	}

	public boolean openDataBase()
	{
		return this.getWritableDatabase() != null;
	}

	public void updateBranchData(BranchMaster inputBo, String oldBranchID, String oldBranchName)
	{
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues cv = new ContentValues();
		cv.put("branchID", inputBo.getBranchID());
		cv.put("branchName", inputBo.getBranchName());
		db.update(DatabaseConstants.tableRtoMaster, cv, "branchID=? AND branchName=?", new String[] {
				oldBranchID, oldBranchName
		});
	}

	public void updateCityData(CityMaster inputBo, String oldCityName, String oldStateName)
	{
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues cv = new ContentValues();
		cv.put("cityName", inputBo.getCityName());
		cv.put("stateName", inputBo.getStateName());
		db.update(DatabaseConstants.tableCityMaster, cv, "cityName=? AND stateName=?", new String[] {
				oldCityName, oldStateName
		});
	}
}
