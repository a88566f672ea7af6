/*
 * Installs a prebuilt SQLite database from the app's assets into the app's databases folder, then
 * reads and writes three master tables in it. createDataBase must run first. checkDataBase opens
 * the installed file read-only and compares a version stored in default shared preferences with
 * DatabaseConstants.sDatabaseVersion. On any mismatch, copyDataBase streams the asset over the
 * file and records the new version. openDataBase then opens the copy read/write into mDataBase,
 * while the insert and update methods use the helper's own writable connection; close shuts both,
 * and the static DB_PATH set by the constructor links all the file access.
 */
package mobile.quick.quote.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.preference.PreferenceManager;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import mobile.quick.quote.model.COMMODEL;
import mobile.quick.quote.model.PMODEL;
import mobile.quick.quote.model.RTO;

/**
 * DataBaseHelper facitates loading and storing data in the SQLLite db.
 * It performs the following major tasks:
 * Copy the database from assets.
 * Verify whether db installed or not. 
 * Open /Close database connection. 
 * Insert/Update master data in the database.
 * 
 */
public class DataHelper extends SQLiteOpenHelper
{

	private static String	TAG						= "DataBaseHelper";		// Tag just for the logging

	/**
	 * Set by the constructor to the app data directory plus /databases/. It is static, so every
	 * instance shares the last value written, and every method that builds the file path relies on
	 * a constructor having run.
	 */
	private static String	DB_PATH					= "";

	/**
	 * Used as the asset name read by copyDataBase, as the file name under DB_PATH, and as the name
	 * handed to the helper, so getReadableDatabase creates a file under this name.
	 */
	private static String	DB_NAME					= "quickquotemasterdb.sqlite";

	/**
	 * Connection opened by openDataBase; it stays null until then, which is why close checks it
	 * before closing.
	 */
	private SQLiteDatabase	mDataBase;

	private final Context	mContext;

	/**
	 * Constructor that takes the context 
	 * As argument, and stores that in the mContext for later use.
	 * 
	 * @param context
	 */
	public DataHelper(Context context)
	{

		// The helper version is fixed at 1 and onCreate and onUpgrade do nothing, so whether the
		// data is current is tracked by the preference check in checkDataBase instead.
		super(context, DB_NAME, null, 1);	// 1 is the Database Version
		this.mContext = context;
		DB_PATH = context.getApplicationInfo().dataDir + "/databases/";	// Write
																			// a
																			// full
																			// path!
		Log.i(TAG, DB_PATH);

		

	}

	/**
	 * here check db installed and up to date or not
	 * 
	 * @return
	 */
	private boolean checkDataBase()
	{
		// Kept outside the try so the opened connection can be closed on both return paths that
		// follow a successful open.
		SQLiteDatabase checkDB = null;
		try
		{
			String myPath = DB_PATH + DB_NAME;
			// Opening read-only means the check never writes to the file; a missing or unreadable
			// file throws SQLiteException, which makes the method return false.
			checkDB = SQLiteDatabase.openDatabase(myPath,
					null,
					SQLiteDatabase.OPEN_READONLY | SQLiteDatabase.NO_LOCALIZED_COLLATORS);
		}
		catch (SQLiteException s)
		{
			// database does't exist yet.
			return false;
		}
		try
		{
			// The default of 0 stands for no recorded copy. For example, a stored 0 against the
			// constant 3660 fails the check and forces a copy.
			int oldVrsion = PreferenceManager.getDefaultSharedPreferences(mContext).getInt("DB_VERSION",
					0);
			// Any difference counts as stale, whether the stored value is higher or lower.
			if (DatabaseConstants.sDatabaseVersion != oldVrsion)
			{
				int newVrsion = DatabaseConstants.sDatabaseVersion;
				Log.e("DatabaseVersion", "" + newVrsion);
				// Closed before returning so the file is not held open when the caller overwrites
				// it.
				checkDB.close();
				return false;
			}
		}
		catch (SQLiteException s)
		{
			// treat the database as installed
		}
		// Reached when the versions match, or when reading the version threw an SQLiteException;
		// in both cases the installed file is kept.
		checkDB.close();
		return true;
	}

	/**
	 * here copy database from assets
	 *
	 * @throws IOException
	 */
	private void copyDataBase() throws IOException
	{
		// Open your local db as the input stream
		InputStream myInput = mContext.getAssets().open(DB_NAME);
		// Null until the output file opens, so the finally block can tell whether there is
		// anything to close.
		OutputStream myOutput = null;
		try
		{
			// Path to the just created empty db
			String outFileName = DB_PATH + DB_NAME;
			// Open the empty db as the output stream
			myOutput = new FileOutputStream(outFileName);
			// transfer bytes from the inputfile to the outputfile
			byte[] buffer = new byte[1024];
			int length;
			// read returns -1 at end of stream, which ends the loop; only the bytes counted for
			// each chunk are written, so a short last chunk is not padded.
			while ((length = myInput.read(buffer)) > 0)
			{
				myOutput.write(buffer, 0, length);

				// Runs once per chunk written rather than once after the loop, so the version is
				// stored as soon as the first chunk lands, and an empty asset never stores it.
				int newVrsion = DatabaseConstants.sDatabaseVersion;
				PreferenceManager.getDefaultSharedPreferences(mContext)
						.edit()
						.putInt("DB_VERSION", newVrsion)
						.commit();
			}
			myOutput.flush();
		}
		finally
		{
			// Close the streams
			try
			{
				// The nested finally closes the input stream even if closing the output stream
				// throws.
				if (myOutput != null)
					myOutput.close();
			}
			finally
			{
				myInput.close();
			}
		}
	}

	/**
	 * Closes the connection from openDataBase first, then lets the helper close the one behind
	 * getReadableDatabase and getWritableDatabase.
	 */
	@Override
	public synchronized void close()
	{
		if (mDataBase != null)
			mDataBase.close();
		super.close();
	}

	/**
	 * Call before openDataBase or any insert or update. When checkDataBase reports a missing or
	 * outdated file, the asset copy replaces it; otherwise the file is left untouched.
	 */
	public void createDataBase() throws IOException
	{
		// If database not exists copy it from the assets
		boolean mDataBaseExist = checkDataBase();
		if (!mDataBaseExist)
		{
			// By calling this method and empty database will be created into
			// the default system path
			// of your application so we are going to be able to overwrite that
			// database with our database.
			this.getReadableDatabase();
			// Releases the connection just opened so the file can be overwritten; this also closes
			// mDataBase if an earlier openDataBase set it.
			this.close();
			try
			{
				// Copy the database from assests
				copyDataBase();
				Log.e(TAG, "createDatabase database created");
			}
			catch (IOException mIOException)
			{
				// An IOException from opening, reading or writing the asset becomes an unchecked
				// Error, so callers cannot catch it as an IOException.
				throw new Error("ErrorCopyingDataBase");
			}
		}
	}

	/**
	 * Maps each getter of the model object to a column and appends one row to
	 * CommercialModelMaster. Its columns are those of insertModelData plus category, subclass, and
	 * chassis and body prices for the four regions.
	 */
	public void insertComModelData(COMMODEL inputBo)
	{
		// Uses the helper's cached writable connection rather than mDataBase, and leaves it open
		// for later calls until close.
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues cv = new ContentValues();
		cv.put(DatabaseConstants.COL_VEHICLE_CLASS, inputBo.getVEHICLECLASSDESC());
		cv.put("VEHICLECLASSCODE", inputBo.getVEHICLECLASSCODE());
		cv.put(DatabaseConstants.COL_VEHICLEMANUFACTURER, inputBo.getMANUFACTURER());
		cv.put(DatabaseConstants.COL_VEHICLEMANUFACTURER_CODE, inputBo.getMANUFACTURERCODE());
		cv.put(DatabaseConstants.COL_VEHICLEMODEL, inputBo.getVEHICLEMODEL());
		cv.put(DatabaseConstants.COL_VEHICLEMODEL_CODE, inputBo.getVEHICLEMODELCODE());
		cv.put(DatabaseConstants.COL_TXT_VARIANT, inputBo.getTXT_VARIANT());
		cv.put("NUMBEROFWHEELS", inputBo.getNUMBEROFWHEELS());
		cv.put(DatabaseConstants.COL_CUBICCAPACITY, inputBo.getCUBICCAPACITY());
		cv.put(DatabaseConstants.COL_KW, inputBo.getKW());

		cv.put("GROSSVEHICLEWEIGHT", inputBo.getGROSSVEHICLEWEIGHT());
		cv.put(DatabaseConstants.COL_SEATINGCAPACITY, inputBo.getSEATINGCAPACITY());
		cv.put("CARRYINGCAPACITY", inputBo.getCARRYINGCAPACITY());
		cv.put("VEHICLEBODYTYPEDESCRIPTION", inputBo.getVEHICLEBODYTYPEDESCRIPTION());
		cv.put(DatabaseConstants.COL_TXT_FUEL, inputBo.getTXT_FUEL());
		// Single quotes keep a column name that contains spaces together as one identifier in the
		// generated SQL; the other spaced names below use the same form.
		cv.put("'alternate fuel type'", inputBo.getALTERNATE_FUELTYPE());
		cv.put(DatabaseConstants.COL_TXT_SEGMENTTYPE, inputBo.getTXT_SEGMENTTYPE());
		cv.put("VEHICLEMODELSTATUS", inputBo.getVEHICLEMODELSTATUS());

		cv.put(DatabaseConstants.COL_EXSHOWROOMPRICE_WEST, inputBo.getEXSHOWROOMPRICE_WEST());
		cv.put(DatabaseConstants.COL_EXSHOWROOMPRICE_NORTH, inputBo.getEXSHOWROOMPRICE_NORTH());
		cv.put(DatabaseConstants.COL_EXSHOWROOMPRICE_EAST, inputBo.getEXSHOWROOMPRICE_EAST());
		cv.put(DatabaseConstants.COL_EXSHOWROOMPRICE_SOUTH, inputBo.getEXSHOWROOMPRICE_SOUTH());

		cv.put("VEHICLECATEGORY", inputBo.getVEHICLECATEGORY());
		cv.put("'subclass code'", inputBo.getSUBCLASS_CODE());
		cv.put(DatabaseConstants.COL_SUBCLASS, inputBo.getSUBCLASS());

		cv.put(DatabaseConstants.COL_CHASSIS_PRICE_WEST, inputBo.getCHASSIS_PRICE_WEST());
		cv.put(DatabaseConstants.COL_BODY_PRICE_WEST, inputBo.getBODY_PRICE_WEST());

		cv.put(DatabaseConstants.COL_CHASSIS_PRICE_NORTH, inputBo.getCHASSIS_PRICE_NORTH());
		cv.put(DatabaseConstants.COL_BODY_PRICE_NORTH, inputBo.getBODY_PRICE_NORTH());

		cv.put(DatabaseConstants.COL_CHASSIS_PRICE_EAST, inputBo.getCHASSIS_PRICE_EAST());
		cv.put(DatabaseConstants.COL_BODY_PRICE_EAST, inputBo.getBODY_PRICE_EAST());
		cv.put(DatabaseConstants.COL_CHASSIS_PRICE_SOUTH, inputBo.getCHASSIS_PRICE_SOUTH());
		cv.put(DatabaseConstants.COL_BODY_PRICE_SOUTH, inputBo.getBODY_PRICE_SOUTH());

		// No conflict handling is given, so duplicates are governed by the table's own
		// constraints; the row id returned by insert is not passed back.
		db.insert("CommercialModelMaster", null, cv);
	}

	/**
	 * Appends one row to RTOMaster, built from the getters of the RTO object.
	 */
	public void insertData(RTO inputBo)
	{
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues cv = new ContentValues();
		cv.put(DatabaseConstants.KEY_CITY_STATE, inputBo.getTXT_CITYDISTRICT());
		cv.put(DatabaseConstants.KEY_CITY_CODE, inputBo.getTXT_RTO_LOCATION_CODE());
		cv.put(DatabaseConstants.KEY_CITY_DESC, inputBo.getTXT_RTO_LOCATION_DESC());
		cv.put("Vehicle_Class", inputBo.getVehicle_Class());
		cv.put(DatabaseConstants.KEY_CITY_ZONE, inputBo.getTXT_REGISTRATION_ZONE());
		cv.put("'Start Date'", inputBo.getStart_Date());
		cv.put("'End Date'", inputBo.getEnd_Date());
		cv.put("'Insert Date'", inputBo.getInsert_Date());
		cv.put("'Modify Date'", inputBo.getModify_Date());
		cv.put(DatabaseConstants.KEY_PRICE_GROUP, inputBo.getTXT_PRICE_GROUP());
		cv.put("'RTO Category'", inputBo.getRTO_Category());
		cv.put("'Trans Date'", inputBo.getTrans_Date());
		cv.put("TXT_STATUS", inputBo.getTXT_STATUS());
		cv.put("ACTIVE_FLAG", inputBo.getACTIVE_FLAG());
		cv.put("NUM_PG_ID", inputBo.getNUM_PG_ID());

		db.insert("RTOMaster", null, cv);
	}

	/**
	 * Appends one row to ModelMaster, using only the columns that it shares with the commercial
	 * table.
	 */
	public void insertModelData(PMODEL inputBo)
	{
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues cv = new ContentValues();
		cv.put(DatabaseConstants.COL_VEHICLE_CLASS, inputBo.getVEHICLECLASSDESC());
		cv.put("VEHICLECLASSCODE", inputBo.getVEHICLECLASSCODE());
		cv.put(DatabaseConstants.COL_VEHICLEMANUFACTURER, inputBo.getMANUFACTURER());
		cv.put(DatabaseConstants.COL_VEHICLEMANUFACTURER_CODE, inputBo.getMANUFACTURERCODE());
		cv.put(DatabaseConstants.COL_VEHICLEMODEL, inputBo.getVEHICLEMODEL());
		cv.put(DatabaseConstants.COL_VEHICLEMODEL_CODE, inputBo.getVEHICLEMODELCODE());
		cv.put(DatabaseConstants.COL_TXT_VARIANT, inputBo.getTXT_VARIANT());
		cv.put("NUMBEROFWHEELS", inputBo.getNUMBEROFWHEELS());
		cv.put(DatabaseConstants.COL_CUBICCAPACITY, inputBo.getCUBICCAPACITY());
		cv.put(DatabaseConstants.COL_KW, inputBo.getKW());

		cv.put("GROSSVEHICLEWEIGHT", inputBo.getGROSSVEHICLEWEIGHT());
		cv.put(DatabaseConstants.COL_SEATINGCAPACITY, inputBo.getSEATINGCAPACITY());
		cv.put("CARRYINGCAPACITY", inputBo.getCARRYINGCAPACITY());
		cv.put("VEHICLEBODYTYPEDESCRIPTION", inputBo.getVEHICLEBODYTYPEDESCRIPTION());
		cv.put(DatabaseConstants.COL_TXT_FUEL, inputBo.getTXT_FUEL());
		cv.put("'alternate fuel type'", inputBo.getALTERNATE_FUELTYPE());
		cv.put(DatabaseConstants.COL_TXT_SEGMENTTYPE, inputBo.getTXT_SEGMENTTYPE());
		cv.put("VEHICLEMODELSTATUS", inputBo.getVEHICLEMODELSTATUS());

		cv.put(DatabaseConstants.COL_EXSHOWROOMPRICE_WEST, inputBo.getEXSHOWROOMPRICE_WEST());
		cv.put(DatabaseConstants.COL_EXSHOWROOMPRICE_NORTH, inputBo.getEXSHOWROOMPRICE_NORTH());
		cv.put(DatabaseConstants.COL_EXSHOWROOMPRICE_EAST, inputBo.getEXSHOWROOMPRICE_EAST());
		cv.put(DatabaseConstants.COL_EXSHOWROOMPRICE_SOUTH, inputBo.getEXSHOWROOMPRICE_SOUTH());

		db.insert("ModelMaster", null, cv);
	}

	/**
	 * Left empty because the schema and the data come from the copied asset file, not from SQL run
	 * here.
	 */
	@Override
	public void onCreate(SQLiteDatabase db)
	{

	}

	/**
	 * Also empty; new data arrives by recopying the asset when the stored version differs.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{

	}

	/**
	 * Opens the installed copy read/write into mDataBase; createDataBase must have run first so
	 * that the file exists.
	 */
	public boolean openDataBase()
	{
		mDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME,
				null,
				SQLiteDatabase.NO_LOCALIZED_COLLATORS | SQLiteDatabase.OPEN_READWRITE);

		// openDatabase reports failure by throwing SQLiteException, which propagates to the
		// caller.
		return mDataBase != null ? true : false;
	}

	/**
	 * Overwrites every listed column of each CommercialModelMaster row that matches all four old
	 * key values; if no row matches, nothing changes and no row is added.
	 */
	public void updateComModelData(COMMODEL inputBo,
			String oldManuCode,
			String oldModelCode,
			String oldVehicleModel,
			String oldVehicleClassCode)
	{
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues cv = new ContentValues();
		cv.put(DatabaseConstants.COL_VEHICLE_CLASS, inputBo.getVEHICLECLASSDESC());
		cv.put("VEHICLECLASSCODE", inputBo.getVEHICLECLASSCODE());
		cv.put(DatabaseConstants.COL_VEHICLEMANUFACTURER, inputBo.getMANUFACTURER());
		cv.put(DatabaseConstants.COL_VEHICLEMANUFACTURER_CODE, inputBo.getMANUFACTURERCODE());
		cv.put(DatabaseConstants.COL_VEHICLEMODEL, inputBo.getVEHICLEMODEL());
		cv.put(DatabaseConstants.COL_VEHICLEMODEL_CODE, inputBo.getVEHICLEMODELCODE());
		cv.put(DatabaseConstants.COL_TXT_VARIANT, inputBo.getTXT_VARIANT());
		cv.put("NUMBEROFWHEELS", inputBo.getNUMBEROFWHEELS());
		cv.put(DatabaseConstants.COL_CUBICCAPACITY, inputBo.getCUBICCAPACITY());
		cv.put(DatabaseConstants.COL_KW, inputBo.getKW());

		cv.put("GROSSVEHICLEWEIGHT", inputBo.getGROSSVEHICLEWEIGHT());
		cv.put(DatabaseConstants.COL_SEATINGCAPACITY, inputBo.getSEATINGCAPACITY());
		cv.put("CARRYINGCAPACITY", inputBo.getCARRYINGCAPACITY());
		cv.put("VEHICLEBODYTYPEDESCRIPTION", inputBo.getVEHICLEBODYTYPEDESCRIPTION());
		cv.put(DatabaseConstants.COL_TXT_FUEL, inputBo.getTXT_FUEL());
		cv.put("'alternate fuel type'", inputBo.getALTERNATE_FUELTYPE());
		cv.put(DatabaseConstants.COL_TXT_SEGMENTTYPE, inputBo.getTXT_SEGMENTTYPE());
		cv.put("VEHICLEMODELSTATUS", inputBo.getVEHICLEMODELSTATUS());

		cv.put(DatabaseConstants.COL_EXSHOWROOMPRICE_WEST, inputBo.getEXSHOWROOMPRICE_WEST());
		cv.put(DatabaseConstants.COL_EXSHOWROOMPRICE_NORTH, inputBo.getEXSHOWROOMPRICE_NORTH());
		cv.put(DatabaseConstants.COL_EXSHOWROOMPRICE_EAST, inputBo.getEXSHOWROOMPRICE_EAST());
		cv.put(DatabaseConstants.COL_EXSHOWROOMPRICE_SOUTH, inputBo.getEXSHOWROOMPRICE_SOUTH());

		cv.put("VEHICLECATEGORY", inputBo.getVEHICLECATEGORY());
		cv.put("'subclass code'", inputBo.getSUBCLASS_CODE());
		cv.put(DatabaseConstants.COL_SUBCLASS, inputBo.getSUBCLASS());

		cv.put(DatabaseConstants.COL_CHASSIS_PRICE_WEST, inputBo.getCHASSIS_PRICE_WEST());
		cv.put(DatabaseConstants.COL_BODY_PRICE_WEST, inputBo.getBODY_PRICE_WEST());

		cv.put(DatabaseConstants.COL_CHASSIS_PRICE_NORTH, inputBo.getCHASSIS_PRICE_NORTH());
		cv.put(DatabaseConstants.COL_BODY_PRICE_NORTH, inputBo.getBODY_PRICE_NORTH());

		cv.put(DatabaseConstants.COL_CHASSIS_PRICE_EAST, inputBo.getCHASSIS_PRICE_EAST());
		cv.put(DatabaseConstants.COL_BODY_PRICE_EAST, inputBo.getBODY_PRICE_EAST());

		cv.put(DatabaseConstants.COL_CHASSIS_PRICE_SOUTH, inputBo.getCHASSIS_PRICE_SOUTH());
		cv.put(DatabaseConstants.COL_BODY_PRICE_SOUTH, inputBo.getBODY_PRICE_SOUTH());

		// Placeholders bind in array order: oldManuCode against MANUFACTURER, oldModelCode against
		// VEHICLEMODELCODE, oldVehicleModel against VEHICLEMODEL, and oldVehicleClassCode against
		// VEHICLECLASSCODE.
		db.update("CommercialModelMaster",
				cv,
				DatabaseConstants.COL_VEHICLEMANUFACTURER + "=? AND " + DatabaseConstants.COL_VEHICLEMODEL_CODE
						+ "=? AND " + DatabaseConstants.COL_VEHICLEMODEL + "=? AND " + "VEHICLECLASSCODE"
						+ "=?",
				new String[] {
						oldManuCode, oldModelCode, oldVehicleModel, oldVehicleClassCode
				});
	}

	/**
	 * Uses the same four-value match as updateComModelData, but on ModelMaster and with only the
	 * shared model columns.
	 */
	public void updateModelData(PMODEL inputBo,
			String oldManuCode,
			String oldModelCode,
			String oldVehicleModel,
			String oldVehicleClassCode)
	{
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues cv = new ContentValues();
		cv.put(DatabaseConstants.COL_VEHICLE_CLASS, inputBo.getVEHICLECLASSDESC());
		cv.put("VEHICLECLASSCODE", inputBo.getVEHICLECLASSCODE());
		cv.put(DatabaseConstants.COL_VEHICLEMANUFACTURER, inputBo.getMANUFACTURER());
		cv.put(DatabaseConstants.COL_VEHICLEMANUFACTURER_CODE, inputBo.getMANUFACTURERCODE());
		cv.put(DatabaseConstants.COL_VEHICLEMODEL, inputBo.getVEHICLEMODEL());
		cv.put(DatabaseConstants.COL_VEHICLEMODEL_CODE, inputBo.getVEHICLEMODELCODE());
		cv.put(DatabaseConstants.COL_TXT_VARIANT, inputBo.getTXT_VARIANT());
		cv.put("NUMBEROFWHEELS", inputBo.getNUMBEROFWHEELS());
		cv.put(DatabaseConstants.COL_CUBICCAPACITY, inputBo.getCUBICCAPACITY());
		cv.put(DatabaseConstants.COL_KW, inputBo.getKW());

		cv.put("GROSSVEHICLEWEIGHT", inputBo.getGROSSVEHICLEWEIGHT());
		cv.put(DatabaseConstants.COL_SEATINGCAPACITY, inputBo.getSEATINGCAPACITY());
		cv.put("CARRYINGCAPACITY", inputBo.getCARRYINGCAPACITY());
		cv.put("VEHICLEBODYTYPEDESCRIPTION", inputBo.getVEHICLEBODYTYPEDESCRIPTION());
		cv.put(DatabaseConstants.COL_TXT_FUEL, inputBo.getTXT_FUEL());
		cv.put("'alternate fuel type'", inputBo.getALTERNATE_FUELTYPE());
		cv.put(DatabaseConstants.COL_TXT_SEGMENTTYPE, inputBo.getTXT_SEGMENTTYPE());
		cv.put("VEHICLEMODELSTATUS", inputBo.getVEHICLEMODELSTATUS());

		cv.put(DatabaseConstants.COL_EXSHOWROOMPRICE_WEST, inputBo.getEXSHOWROOMPRICE_WEST());
		cv.put(DatabaseConstants.COL_EXSHOWROOMPRICE_NORTH, inputBo.getEXSHOWROOMPRICE_NORTH());
		cv.put(DatabaseConstants.COL_EXSHOWROOMPRICE_EAST, inputBo.getEXSHOWROOMPRICE_EAST());
		cv.put(DatabaseConstants.COL_EXSHOWROOMPRICE_SOUTH, inputBo.getEXSHOWROOMPRICE_SOUTH());

		db.update("ModelMaster",
				cv,
				DatabaseConstants.COL_VEHICLEMANUFACTURER + "=? AND " + DatabaseConstants.COL_VEHICLEMODEL_CODE
						+ "=? AND " + DatabaseConstants.COL_VEHICLEMODEL + "=? AND " + "VEHICLECLASSCODE"
						+ "=?",
				new String[] {
						oldManuCode, oldModelCode, oldVehicleModel, oldVehicleClassCode
				});
	}

	/**
	 * Rewrites every RTOMaster row whose location code equals oldLocCode and whose vehicle class
	 * equals vehicleClass.
	 */
	public void updateRtoData(RTO inputBo, String oldLocCode, String vehicleClass)
	{
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues cv = new ContentValues();
		cv.put(DatabaseConstants.KEY_CITY_STATE, inputBo.getTXT_CITYDISTRICT());
		cv.put(DatabaseConstants.KEY_CITY_CODE, inputBo.getTXT_RTO_LOCATION_CODE());
		cv.put(DatabaseConstants.KEY_CITY_DESC, inputBo.getTXT_RTO_LOCATION_DESC());
		cv.put("Vehicle_Class", inputBo.getVehicle_Class());
		cv.put(DatabaseConstants.KEY_CITY_ZONE, inputBo.getTXT_REGISTRATION_ZONE());
		cv.put("'Start Date'", inputBo.getStart_Date());
		cv.put("'End Date'", inputBo.getEnd_Date());
		cv.put("'Insert Date'", inputBo.getInsert_Date());
		cv.put("'Modify Date'", inputBo.getModify_Date());
		cv.put(DatabaseConstants.KEY_PRICE_GROUP, inputBo.getTXT_PRICE_GROUP());
		cv.put("'RTO Category'", inputBo.getRTO_Category());
		cv.put("'Trans Date'", inputBo.getTrans_Date());
		cv.put("TXT_STATUS", inputBo.getTXT_STATUS());
		cv.put("ACTIVE_FLAG", inputBo.getACTIVE_FLAG());
		cv.put("NUM_PG_ID", inputBo.getNUM_PG_ID());

		// Vehicle_class here and Vehicle_Class in the values refer to the same column, because
		// SQLite column names ignore case.
		db.update("RTOMaster",
				cv,
				DatabaseConstants.KEY_CITY_CODE + "=? AND " + "Vehicle_class" + "=?",
				new String[] {
						oldLocCode, vehicleClass
				});
	}
}
