/*
 * Answers the lookup queries of a vehicle quote flow from a local SQLite database reached through
 * one shared DataHelper: makes, models, variants, classes, subclasses, segment types, RTO
 * locations and region-specific prices for private cars, two-wheelers and commercial vehicles. A
 * caller constructs the adapter, calls createDatabase and then open (both return the adapter, so
 * they chain), runs any of the query methods, each of which returns a Cursor, and finally calls
 * close. Each query method gets its database from the helper, logs a query string, then runs a
 * separate statement in which any caller-supplied values are bound to ? placeholders through
 * bindArgs. Region-dependent methods choose their price columns by testing the region text for
 * South, North, East and West, in that order.
 */
package mobile.quick.quote.adapter;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.IOException;

import mobile.quick.quote.db.DataHelper;
import mobile.quick.quote.db.DatabaseConstants;

/**
 * All query methods go through mDbHelper, so one instance serves a whole sequence of lookups. The
 * intended order is createDatabase, open, any number of queries, then close.
 */
public class DataBaseAdapter {
	/**
	 * Tag used only for the failures logged by createDatabase and open. The query methods log
	 * under their own tags, such as "query", "Actual Query" and "IDV_<region>".
	 */
	protected static final String TAG = "DataAdapter";

	/**
	 * Kept only to construct the helper. No query method reads it directly.
	 */
	private final Context mContext;
	/**
	 * Created once in the constructor and never reassigned. Every method obtains its
	 * SQLiteDatabase from this one helper, so closing it affects all of them.
	 */
	private DataHelper mDbHelper;

	/**
	 * Only builds the helper. Creating and opening the database are separate steps, left to
	 * createDatabase and open, which are called after construction.
	 */
	public DataBaseAdapter(Context context) {
		mContext = context;
		mDbHelper = new DataHelper(mContext);
	}

	// Query values are bound as text; a null binds as "null", matching what string concatenation produced
	private static String[] bindArgs(String... values) {
		// Returns a new array of the same length and order as the input, so the values passed in
		// must follow the order of the ? marks in the SQL, not the order of the calling method's
		// parameters. With no values it returns an empty array.
		String[] args = new String[values.length];
		for (int i = 0; i < values.length; i++) {
			args[i] = String.valueOf(values[i]);
		}
		return args;
	}

	/**
	 * Closes the shared helper. Cursors returned earlier read from that helper's database, so
	 * finish reading them before calling this.
	 */
	public void close() {
		mDbHelper.close();
	}

	/**
	 * Returns this on success so a call can chain, for example new
	 * DataBaseAdapter(ctx).createDatabase().open().
	 */
	public DataBaseAdapter createDatabase() {
		try {
			mDbHelper.createDataBase();
		} catch (IOException mIOException) {
			// The Error thrown next carries only a fixed message and no cause, so this log line is
			// the only place the IOException's detail appears. Because Error is not an Exception,
			// a caller's catch (Exception e) will not stop it.
			Log.e(TAG, mIOException.toString() + "  UnableToCreateDatabase");
			throw new Error("UnableToCreateDatabase");
		}
		return this;
	}

	/**
	 * Returns every column of every row of the commercial model table, with no status filter and
	 * no ordering. The manufacturer query built first is only written to the log.
	 */
	public Cursor getAllComModels() {
		SQLiteDatabase mDb = mDbHelper.getWritableDatabase();
		String sql = "SELECT  DISTINCT MANUFACTURER FROM "
				+ DatabaseConstants.tableVehicleModelMasterWithManufac
				+ " ORDER BY MANUFACTURER";
		Log.e("query", sql);

		sql = "SELECT * FROM "
				+ DatabaseConstants.tableCommercialVehicleModelMaster;

		return mDb.rawQuery(sql, null);

	}

	/**
	 * Same pattern as getAllComModels, but for the private-car model table: every row and column
	 * is returned, unfiltered and unordered.
	 */
	public Cursor getAllModels() {
		SQLiteDatabase mDb = mDbHelper.getWritableDatabase();
		String sql = "SELECT  DISTINCT MANUFACTURER FROM "
				+ DatabaseConstants.tableVehicleModelMasterWithManufac
				+ " ORDER BY MANUFACTURER";
		Log.e("query", sql);

		sql = "SELECT * FROM "
				+ DatabaseConstants.tableVehicleModelMasterWithManufac;

		return mDb.rawQuery(sql, null);

	}

	/**
	 * Returns the whole city/district table with no vehicle-class or status filter. readCityMaster
	 * is the filtered variant.
	 */
	public Cursor getAllRTOS() {
		SQLiteDatabase mDb = mDbHelper.getWritableDatabase();
		String sql = "SELECT  DISTINCT MANUFACTURER FROM "
				+ DatabaseConstants.tableVehicleModelMasterWithManufac
				+ " ORDER BY MANUFACTURER";
		Log.e("query", sql);

		sql = "SELECT  * FROM "
				+ DatabaseConstants.tableCityDistrictMaster;

		return mDb.rawQuery(sql, null);

	}

	/**
	 * Fetches full rows of CommercialModelMaster that match all four values exactly and are
	 * Active. The table name is written directly here rather than taken from DatabaseConstants.
	 */
	public Cursor getComModelDetails(String pMake, String pModelCode,
			String pModel, String pVhcleClssCode) {
		SQLiteDatabase mDb = mDbHelper.getWritableDatabase();
		String sql = "select DISTINCT * from CommercialModelMaster where Manufacturer='"
				+ pMake
				+ "' and VehicleModelCode='"
				+ pModelCode
				+ "' and VehicleModel='"
				+ pModel
				+ "' and vehicleclasscode='" + pVhcleClssCode + "'";
		// The string logged here is not the statement that runs. The executed query below also
		// requires VEHICLEMODELSTATUS = 'Active'.
		Log.e("Actual Query", sql);

		sql = "select DISTINCT * from CommercialModelMaster where Manufacturer=?"
				+ " and VehicleModelCode=?"
				+ " and VehicleModel=?"
				+ " and vehicleclasscode=?"
				+ " AND VEHICLEMODELSTATUS = 'Active'";
		// Values are bound in placeholder order: make, model code, model, then class code.
		return mDb.rawQuery(sql, bindArgs(pMake, pModelCode, pModel, pVhcleClssCode));

	}

	/**
	 * Lists Active commercial passenger models for one class description, subclass and segment
	 * type. It returns the chassis and body price columns of the caller's region, or null when the
	 * region matches none of the four names.
	 */
	public Cursor getCommercialPCVVehicleListSearch(String pVhcleCategory,
			String pvhcSubClass, String pSearchText, String vehicleregion) {

		SQLiteDatabase mDb = mDbHelper.getWritableDatabase();

		String sql;
		// String.contains is case-sensitive and the branches are tested in order. A region such as
		// "South East" therefore takes the South branch, and "south" matches no branch and the
		// method returns null.
		if (vehicleregion.contains("South")) {
			sql = "SELECT DISTINCT MANUFACTURER, VEHICLEMODEL, TXT_VARIANT,SEATINGCAPACITY,CUBICCAPACITY,NUMBEROFWHEELS,GROSSVEHICLEWEIGHT, VEHICLEBODYTYPEDESCRIPTION,CHASSIS_PRICE_SOUTH, BODY_PRICE_SOUTH FROM "
					+ DatabaseConstants.tableCommercialVehicleModelMaster
					+ " WHERE VEHICLECLASSDESC= '"
					+ pVhcleCategory
					+ "' AND SUBCLASS= '"
					+ pvhcSubClass
					+ "'AND TXT_SEGMENTTYPE= '"
					+ pSearchText
					+ "' ORDER BY VEHICLECLASSDESC";
			Log.e("query", sql);

			// Executed form: the three filters are bound as parameters, only Active models are
			// kept, and rows are sorted by class description.
			sql = "SELECT DISTINCT MANUFACTURER, VEHICLEMODEL, TXT_VARIANT, SEATINGCAPACITY,CUBICCAPACITY,NUMBEROFWHEELS, GROSSVEHICLEWEIGHT, VEHICLEBODYTYPEDESCRIPTION,CHASSIS_PRICE_SOUTH, BODY_PRICE_SOUTH FROM "
					+ DatabaseConstants.tableCommercialVehicleModelMaster
					+ " WHERE VEHICLECLASSDESC= ?"
					+ " AND SUBCLASS= ?"
					+ " AND TXT_SEGMENTTYPE= ?"
					+ " AND VEHICLEMODELSTATUS = 'Active' ORDER BY VEHICLECLASSDESC";

		} else if (vehicleregion.contains("North")) {
			sql = "SELECT DISTINCT MANUFACTURER, VEHICLEMODEL, TXT_VARIANT, SEATINGCAPACITY,CUBICCAPACITY,NUMBEROFWHEELS, GROSSVEHICLEWEIGHT, VEHICLEBODYTYPEDESCRIPTION,CHASSIS_PRICE_NORTH, BODY_PRICE_NORTH FROM "
					+ DatabaseConstants.tableCommercialVehicleModelMaster
					+ " WHERE VEHICLECLASSDESC= '"
					+ pVhcleCategory
					+ "' AND SUBCLASS= '"
					+ pvhcSubClass
					+ "'AND TXT_SEGMENTTYPE= '"
					+ pSearchText
					+ "' ORDER BY VEHICLECLASSDESC";
			Log.e("query", sql);

			sql = "SELECT DISTINCT MANUFACTURER, VEHICLEMODEL, TXT_VARIANT, SEATINGCAPACITY, CUBICCAPACITY,NUMBEROFWHEELS, GROSSVEHICLEWEIGHT, VEHICLEBODYTYPEDESCRIPTION,CHASSIS_PRICE_NORTH, BODY_PRICE_NORTH FROM "
					+ DatabaseConstants.tableCommercialVehicleModelMaster
					+ " WHERE VEHICLECLASSDESC= ?"
					+ " AND SUBCLASS= ?"
					+ " AND TXT_SEGMENTTYPE= ?"
					+ " AND VEHICLEMODELSTATUS = 'Active' ORDER BY VEHICLECLASSDESC";
		} else if (vehicleregion.contains("East")) {
			sql = "SELECT DISTINCT MANUFACTURER, VEHICLEMODEL, TXT_VARIANT, SEATINGCAPACITY,CUBICCAPACITY,NUMBEROFWHEELS, GROSSVEHICLEWEIGHT, VEHICLEBODYTYPEDESCRIPTION,CHASSIS_PRICE_EAST,BODY_PRICE_EAST FROM "
					+ DatabaseConstants.tableCommercialVehicleModelMaster
					+ " WHERE VEHICLECLASSDESC= '"
					+ pVhcleCategory
					+ "' AND SUBCLASS= '"
					+ pvhcSubClass
					+ "'AND TXT_SEGMENTTYPE= '"
					+ pSearchText
					+ "' ORDER BY VEHICLECLASSDESC";
			Log.e("query", sql);

			sql = "SELECT DISTINCT MANUFACTURER, VEHICLEMODEL, TXT_VARIANT, SEATINGCAPACITY,CUBICCAPACITY,NUMBEROFWHEELS, GROSSVEHICLEWEIGHT, VEHICLEBODYTYPEDESCRIPTION,CHASSIS_PRICE_EAST,BODY_PRICE_EAST FROM "
					+ DatabaseConstants.tableCommercialVehicleModelMaster
					+ " WHERE VEHICLECLASSDESC= ?"
					+ " AND SUBCLASS= ?"
					+ " AND TXT_SEGMENTTYPE= ?"
					+ " AND VEHICLEMODELSTATUS = 'Active' ORDER BY VEHICLECLASSDESC";

		} else if (vehicleregion.contains("West")) {
			sql = "SELECT DISTINCT MANUFACTURER, VEHICLEMODEL, TXT_VARIANT, SEATINGCAPACITY,CUBICCAPACITY,NUMBEROFWHEELS, GROSSVEHICLEWEIGHT, VEHICLEBODYTYPEDESCRIPTION,CHASSIS_PRICE_WEST, BODY_PRICE_WEST FROM "
					+ DatabaseConstants.tableCommercialVehicleModelMaster
					+ " WHERE VEHICLECLASSDESC= '"
					+ pVhcleCategory
					+ "' AND SUBCLASS= '"
					+ pvhcSubClass
					+ "'AND TXT_SEGMENTTYPE= '"
					+ pSearchText
					+ "' ORDER BY VEHICLECLASSDESC";
			Log.e("query", sql);

			// This branch selects VEHICLEMODELCODE as the third column, so from TXT_VARIANT onward
			// each column sits one position later than in the other three regions. Callers that
			// read the cursor by index must allow for this.
			sql = "SELECT DISTINCT MANUFACTURER, VEHICLEMODEL,VEHICLEMODELCODE, TXT_VARIANT, SEATINGCAPACITY,CUBICCAPACITY,NUMBEROFWHEELS, GROSSVEHICLEWEIGHT, VEHICLEBODYTYPEDESCRIPTION,CHASSIS_PRICE_WEST, BODY_PRICE_WEST FROM "
					+ DatabaseConstants.tableCommercialVehicleModelMaster
					+ " WHERE VEHICLECLASSDESC= ?"
					+ " AND SUBCLASS= ?"
					+ " AND TXT_SEGMENTTYPE= ?"
					+ " AND VEHICLEMODELSTATUS = 'Active' ORDER BY VEHICLECLASSDESC";

		} else {
			// No query runs for an unrecognised region. Callers must check for null before using
			// the result.
			return null;
		}
		// One call serves all four branches because each branch binds the same three values in the
		// same order.
		return mDb.rawQuery(sql, bindArgs(pVhcleCategory, pvhcSubClass, pSearchText));

	}

	/**
	 * Lists distinct non-null segment types of Active models for a class description. Models whose
	 * name contains SCHOOL or SKOOL are included only when the subclass is exactly "School bus",
	 * and excluded otherwise.
	 */
	public Cursor getCommercialPCVehiclevarient(String strCatDesc,
			String mSelectedSubclass) {
		SQLiteDatabase mDb = mDbHelper.getWritableDatabase();
		String sql;
		// The comparison is exact and case-sensitive, so "School Bus" takes the else branch and
		// gets the non-school list.
		if (mSelectedSubclass.equals("School bus")) {
			sql = "SELECT DISTINCT TXT_SEGMENTTYPE FROM "
					+ DatabaseConstants.tableCommercialVehicleModelMaster
					+ " WHERE VEHICLECLASSDESC= '" + strCatDesc
					+ "' AND VEHICLEMODEL LIKE '%SCHOOL%' OR VEHICLEMODEL LIKE '%SKOOL%'";
			Log.e("query", sql);
			// The parentheses keep the SCHOOL/SKOOL alternative inside the class and status
			// filters. SQLite's LIKE ignores ASCII case by default, so "School" and "school" in a
			// model name both match.
			sql = "SELECT DISTINCT TXT_SEGMENTTYPE FROM "
					+ DatabaseConstants.tableCommercialVehicleModelMaster
					+ " WHERE VEHICLECLASSDESC= ?"
					+ " AND TXT_SEGMENTTYPE IS NOT NULL AND VEHICLEMODELSTATUS = 'Active' AND (VEHICLEMODEL LIKE '%SCHOOL%' OR VEHICLEMODEL LIKE '%SKOOL%') ";
		} else {
			sql = "SELECT DISTINCT TXT_SEGMENTTYPE FROM "
					+ DatabaseConstants.tableCommercialVehicleModelMaster
					+ " WHERE VEHICLECLASSDESC= '" + strCatDesc
					+ "' AND VEHICLEMODEL NOT LIKE '%SCHOOL%' OR '%SKOOL%'";
			Log.e("query", sql);
			// Both spellings are excluded through two separate NOT LIKE conditions, so a model is
			// kept only if its name contains neither.
			sql = "SELECT DISTINCT TXT_SEGMENTTYPE FROM "
					+ DatabaseConstants.tableCommercialVehicleModelMaster
					+ " WHERE VEHICLECLASSDESC= ?"
					+ " AND TXT_SEGMENTTYPE IS NOT NULL AND VEHICLEMODELSTATUS = 'Active' AND VEHICLEMODEL NOT LIKE '%SCHOOL%' AND VEHICLEMODEL NOT LIKE '%SKOOL%' AND TXT_SEGMENTTYPE IS NOT NULL";

		}
		// Only the class description is bound. The subclass is used solely to choose between the
		// two statements.
		return mDb.rawQuery(sql, bindArgs(strCatDesc));
		
	}

	/**
	 * Despite its parameter name, strCatDesc is matched against VEHICLECATEGORY, and the distinct
	 * Active class descriptions of that category are returned in sorted order.
	 */
	public Cursor getCommercialVehicleClass(String strCatDesc) {
		SQLiteDatabase mDb = mDbHelper.getWritableDatabase();

		String sql = "SELECT DISTINCT VEHICLECLASSDESC FROM "
				+ DatabaseConstants.tableCommercialVehicleModelMaster
				+ " WHERE VEHICLECATEGORY= '" + strCatDesc
				+ "' ORDER BY VEHICLECLASSDESC";
		Log.e("query", sql);

		sql = "SELECT  DISTINCT VEHICLECLASSDESC FROM "
				+ DatabaseConstants.tableCommercialVehicleModelMaster
				+ " WHERE VEHICLECATEGORY= ?"
				+ " AND VEHICLEMODELSTATUS = 'Active' ORDER BY VEHICLECLASSDESC";

		return mDb.rawQuery(sql, bindArgs(strCatDesc));

	}

	/**
	 * Lists Active commercial models for a class, subclass and search value, returning the
	 * regional chassis and body prices. It returns null when the region matches none of the four
	 * names.
	 */
	public Cursor getCommercialVehicleListSearch(String vClassDescription,
			String vhcSubClass, String searchText, String vehicleregion) {

		// The search value is normally compared with the segment type. For the class
		// "Miscellaneous Vehicles", in any letter case, it is compared with the variant instead.
		String makeModVSegment = "TXT_SEGMENTTYPE";
		if (vClassDescription.equalsIgnoreCase("Miscellaneous Vehicles")) {

			makeModVSegment = "TXT_VARIANT";
		}
		SQLiteDatabase mDb = mDbHelper.getWritableDatabase();

		String sql;
		if (vehicleregion.contains("South")) {
			sql = "SELECT DISTINCT MANUFACTURER, VEHICLEMODEL, TXT_VARIANT, CUBICCAPACITY, GROSSVEHICLEWEIGHT, VEHICLEBODYTYPEDESCRIPTION,CHASSIS_PRICE_SOUTH, BODY_PRICE_SOUTH FROM "
					+ DatabaseConstants.tableCommercialVehicleModelMaster
					+ " WHERE VEHICLECLASSDESC= '"
					+ vClassDescription
					+ "' AND SUBCLASS= '"
					+ vhcSubClass
					+ "'AND "
					+ makeModVSegment
					+ "= '" + searchText + "' ORDER BY VEHICLECLASSDESC";
			Log.e("query", sql);

			// The column name is joined into the SQL text because ? can bind only values, not
			// identifiers. It can only be one of the two constants chosen above.
			sql = "SELECT DISTINCT MANUFACTURER, VEHICLEMODEL, TXT_VARIANT, CUBICCAPACITY, GROSSVEHICLEWEIGHT, VEHICLEBODYTYPEDESCRIPTION,CHASSIS_PRICE_SOUTH, BODY_PRICE_SOUTH FROM "
					+ DatabaseConstants.tableCommercialVehicleModelMaster
					+ " WHERE VEHICLECLASSDESC= ?"
					+ " AND SUBCLASS= ?"
					+ " AND "
					+ makeModVSegment
					+ "= ?"
					+ " AND VEHICLEMODELSTATUS = 'Active' ORDER BY VEHICLECLASSDESC";

		} else if (vehicleregion.contains("North")) {
			sql = "SELECT DISTINCT MANUFACTURER, VEHICLEMODEL, TXT_VARIANT, CUBICCAPACITY, GROSSVEHICLEWEIGHT, VEHICLEBODYTYPEDESCRIPTION,CHASSIS_PRICE_NORTH, BODY_PRICE_NORTH FROM "
					+ DatabaseConstants.tableCommercialVehicleModelMaster
					+ " WHERE VEHICLECLASSDESC= '"
					+ vClassDescription
					+ "' AND SUBCLASS= '"
					+ vhcSubClass
					+ "'AND "
					+ makeModVSegment
					+ "= '" + searchText + "' ORDER BY VEHICLECLASSDESC";
			Log.e("query", sql);

			sql = "SELECT DISTINCT MANUFACTURER, VEHICLEMODEL, TXT_VARIANT, CUBICCAPACITY, GROSSVEHICLEWEIGHT, VEHICLEBODYTYPEDESCRIPTION,CHASSIS_PRICE_NORTH, BODY_PRICE_NORTH FROM "
					+ DatabaseConstants.tableCommercialVehicleModelMaster
					+ " WHERE VEHICLECLASSDESC= ?"
					+ " AND SUBCLASS= ?"
					+ " AND "
					+ makeModVSegment
					+ "= ?"
					+ " AND VEHICLEMODELSTATUS = 'Active' ORDER BY VEHICLECLASSDESC";
		} else if (vehicleregion.contains("East")) {
			sql = "SELECT DISTINCT MANUFACTURER, VEHICLEMODEL, TXT_VARIANT, CUBICCAPACITY, GROSSVEHICLEWEIGHT, VEHICLEBODYTYPEDESCRIPTION,CHASSIS_PRICE_EAST,BODY_PRICE_EAST FROM "
					+ DatabaseConstants.tableCommercialVehicleModelMaster
					+ " WHERE VEHICLECLASSDESC= '"
					+ vClassDescription
					+ "' AND SUBCLASS= '"
					+ vhcSubClass
					+ "'AND "
					+ makeModVSegment
					+ "= '" + searchText + "' ORDER BY VEHICLECLASSDESC";
			Log.e("query", sql);

			sql = "SELECT DISTINCT MANUFACTURER, VEHICLEMODEL, TXT_VARIANT, CUBICCAPACITY, GROSSVEHICLEWEIGHT, VEHICLEBODYTYPEDESCRIPTION,CHASSIS_PRICE_EAST,BODY_PRICE_EAST FROM "
					+ DatabaseConstants.tableCommercialVehicleModelMaster
					+ " WHERE VEHICLECLASSDESC= ?"
					+ " AND SUBCLASS= ?"
					+ " AND "
					+ makeModVSegment
					+ "= ?"
					+ " AND VEHICLEMODELSTATUS = 'Active' ORDER BY VEHICLECLASSDESC";

		} else if (vehicleregion.contains("West")) {
			sql = "SELECT DISTINCT MANUFACTURER, VEHICLEMODEL, TXT_VARIANT, CUBICCAPACITY, GROSSVEHICLEWEIGHT, VEHICLEBODYTYPEDESCRIPTION,CHASSIS_PRICE_WEST, BODY_PRICE_WEST FROM "
					+ DatabaseConstants.tableCommercialVehicleModelMaster
					+ " WHERE VEHICLECLASSDESC= '"
					+ vClassDescription
					+ "' AND SUBCLASS= '"
					+ vhcSubClass
					+ "'AND "
					+ makeModVSegment
					+ "= '" + searchText + "' ORDER BY VEHICLECLASSDESC";
			Log.e("query", sql);

			sql = "SELECT DISTINCT MANUFACTURER, VEHICLEMODEL, TXT_VARIANT, CUBICCAPACITY, GROSSVEHICLEWEIGHT, VEHICLEBODYTYPEDESCRIPTION,CHASSIS_PRICE_WEST, BODY_PRICE_WEST FROM "
					+ DatabaseConstants.tableCommercialVehicleModelMaster
					+ " WHERE VEHICLECLASSDESC= ?"
					+ " AND SUBCLASS= ?"
					+ " AND "
					+ makeModVSegment
					+ "= ?"
					+ " AND VEHICLEMODELSTATUS = 'Active' ORDER BY VEHICLECLASSDESC";

		} else {
			return null;
		}
		// All four branches bind the class, the subclass and the search value, in that order.
		return mDb.rawQuery(sql, bindArgs(vClassDescription, vhcSubClass, searchText));
	}

	/**
	 * Returns the distinct, sorted subclasses of Active models for one class description.
	 */
	public Cursor getCommercialVehicleSubclass(String vhcClassDescription) {
		SQLiteDatabase mDb = mDbHelper.getWritableDatabase();

		String sql = "SELECT DISTINCT SUBCLASS FROM "
				+ DatabaseConstants.tableCommercialVehicleModelMaster
				+ " WHERE  VEHICLECLASSDESC= '" + vhcClassDescription + "'"
				+ "AND VEHICLEMODELSTATUS = 'Active' ORDER BY SUBCLASS";
		Log.e("query", sql);
		sql = "SELECT DISTINCT SUBCLASS FROM "
				+ DatabaseConstants.tableCommercialVehicleModelMaster
				+ " WHERE  VEHICLECLASSDESC= ?"
				+ " AND VEHICLEMODELSTATUS = 'Active' ORDER BY SUBCLASS";
		return mDb.rawQuery(sql, bindArgs(vhcClassDescription));
	}

	/**
	 * Returns the distinct segment types of Active models for a class description and subclass
	 * pair. The first argument holds the class description, not a category.
	 */
	public Cursor getCommercialVehiclevarient(String strCatDesc,
			String mSelectedSubclass) {
		SQLiteDatabase mDb = mDbHelper.getWritableDatabase();

		String sql = "SELECT DISTINCT TXT_SEGMENTTYPE FROM "
				+ DatabaseConstants.tableCommercialVehicleModelMaster
				+ " WHERE VEHICLECLASSDESC= '" + strCatDesc
				+ "' AND SUBCLASS= '" + mSelectedSubclass
				+ "' ORDER BY VEHICLECLASSDESC";
		Log.e("query", sql);

		sql = "SELECT DISTINCT TXT_SEGMENTTYPE FROM "
				+ DatabaseConstants.tableCommercialVehicleModelMaster
				+ " WHERE VEHICLECLASSDESC= ?"
				+ " AND SUBCLASS= ?"
				+ " AND VEHICLEMODELSTATUS = 'Active' ORDER BY VEHICLECLASSDESC";
		return mDb.rawQuery(sql, bindArgs(strCatDesc, mSelectedSubclass));
	}

	/**
	 * The executed query lists the manufacturers of Active rows whose VEHICLECLASSDESC is
	 * 'PrivateCar', sorted by name. The logged string filters on VEHICLECATEGORY instead.
	 */
	public Cursor getMake() {
		SQLiteDatabase mDb = mDbHelper.getWritableDatabase();

		String sql = "SELECT  DISTINCT MANUFACTURER FROM "
				+ DatabaseConstants.tableVehicleModelMasterWithManufac
				+ " WHERE VEHICLECATEGORY= 'PrivateCar' ORDER BY MANUFACTURER";
		Log.e("query", sql);

		sql = "SELECT  DISTINCT MANUFACTURER FROM "
				+ DatabaseConstants.tableVehicleModelMasterWithManufac
				+ " WHERE VEHICLECLASSDESC = 'PrivateCar' AND VEHICLEMODELSTATUS = 'Active' ORDER BY MANUFACTURER";

		return mDb.rawQuery(sql, null);
	}

	/**
	 * Fetches codes, capacities, fuel data, power, segment and the regional ex-showroom price of
	 * an Active private-car variant, matched exactly on make, model and variant.
	 */
	public Cursor getMiscellaneousDataBasedOnMakeModelVarient(
			String selectedMake, String selectedModel, String variant,
			String vehicleregion) {

		// Stays null when the region matches none of the four names, so callers must check the
		// result for null.
		Cursor cls = null;
		SQLiteDatabase mDb = mDbHelper.getWritableDatabase();

		String sql;
		if (vehicleregion.contains("South")) {
			sql = "SELECT DISTINCT MANUFACTURERCODE, VEHICLEMODELCODE, SEATINGCAPACITY, CUBICCAPACITY, TXT_FUEL, `alternate fuel type`,KW,TXT_SEGMENTTYPE, EXSHOWROOMPRICE_SOUTH FROM "
					+ DatabaseConstants.tableVehicleModelMasterWithManufac
					+ " WHERE MANUFACTURER = '" + selectedMake
					+ "' AND VEHICLEMODEL = '" + selectedModel
					+ "' AND TXT_VARIANT = '" + variant + "'";
			Log.e("IDV_South", sql);
			// Only the price column changes between branches. The three bound values and the
			// Active filter are the same in every region.
			sql = "SELECT DISTINCT MANUFACTURERCODE, VEHICLEMODELCODE, SEATINGCAPACITY, CUBICCAPACITY, TXT_FUEL, `alternate fuel type`,KW, TXT_SEGMENTTYPE, EXSHOWROOMPRICE_SOUTH FROM "
					+ DatabaseConstants.tableVehicleModelMasterWithManufac
					+ " WHERE MANUFACTURER = ?"
					+ " AND VEHICLEMODEL = ?"
					+ " AND TXT_VARIANT = ?"
					+ " AND VEHICLEMODELSTATUS = 'Active'";
			cls = mDb.rawQuery(sql, bindArgs(selectedMake, selectedModel, variant));
		} else if (vehicleregion.contains("North")) {
			sql = "SELECT DISTINCT MANUFACTURERCODE, VEHICLEMODELCODE, SEATINGCAPACITY, CUBICCAPACITY, TXT_FUEL, `alternate fuel type`,KW,TXT_SEGMENTTYPE, EXSHOWROOMPRICE_NORTH FROM "
					+ DatabaseConstants.tableVehicleModelMasterWithManufac
					+ " WHERE MANUFACTURER = '" + selectedMake
					+ "' AND VEHICLEMODEL = '" + selectedModel
					+ "' AND TXT_VARIANT = '" + variant + "'";

			Log.e("IDV_North", sql);
			sql = "SELECT DISTINCT MANUFACTURERCODE, VEHICLEMODELCODE, SEATINGCAPACITY, CUBICCAPACITY, TXT_FUEL, `alternate fuel type`,KW, TXT_SEGMENTTYPE, EXSHOWROOMPRICE_NORTH FROM "
					+ DatabaseConstants.tableVehicleModelMasterWithManufac
					+ " WHERE MANUFACTURER = ?"
					+ " AND VEHICLEMODEL = ?"
					+ " AND TXT_VARIANT = ?"
					+ " AND VEHICLEMODELSTATUS = 'Active'";

			cls = mDb.rawQuery(sql, bindArgs(selectedMake, selectedModel, variant));
		} else if (vehicleregion.contains("East")) {
			sql = "SELECT DISTINCT MANUFACTURERCODE, VEHICLEMODELCODE, SEATINGCAPACITY, CUBICCAPACITY, TXT_FUEL, `alternate fuel type`,KW, TXT_SEGMENTTYPE, EXSHOWROOMPRICE_EAST FROM "
					+ DatabaseConstants.tableVehicleModelMasterWithManufac
					+ " WHERE MANUFACTURER = '"
					+ selectedMake
					+ "' AND VEHICLEMODEL = '"
					+ selectedModel
					+ "' AND TXT_VARIANT = '" + variant + "'";

			Log.e("IDV_East", sql);
			sql = "SELECT DISTINCT MANUFACTURERCODE, VEHICLEMODELCODE, SEATINGCAPACITY, CUBICCAPACITY, TXT_FUEL, `alternate fuel type`,KW, TXT_SEGMENTTYPE, EXSHOWROOMPRICE_EAST FROM "
					+ DatabaseConstants.tableVehicleModelMasterWithManufac
					+ " WHERE MANUFACTURER = ?"
					+ " AND VEHICLEMODEL = ?"
					+ " AND TXT_VARIANT = ?"
					+ " AND VEHICLEMODELSTATUS = 'Active'";

			cls = mDb.rawQuery(sql, bindArgs(selectedMake, selectedModel, variant));
		} else if (vehicleregion.contains("West")) {
			sql = "SELECT DISTINCT MANUFACTURERCODE, VEHICLEMODELCODE, SEATINGCAPACITY, CUBICCAPACITY, TXT_FUEL, `alternate fuel type`,KW, TXT_SEGMENTTYPE, EXSHOWROOMPRICE_WEST FROM "
					+ DatabaseConstants.tableVehicleModelMasterWithManufac
					+ " WHERE MANUFACTURER = '" + selectedMake
					+ "' AND VEHICLEMODEL = '" + selectedModel
					+ "' AND TXT_VARIANT = '" + variant + "'";
			Log.e("IDV_West", sql);
			sql = "SELECT DISTINCT MANUFACTURERCODE, VEHICLEMODELCODE, SEATINGCAPACITY, CUBICCAPACITY, TXT_FUEL, `alternate fuel type`,KW, TXT_SEGMENTTYPE, EXSHOWROOMPRICE_WEST FROM "
					+ DatabaseConstants.tableVehicleModelMasterWithManufac
					+ " WHERE MANUFACTURER = ?"
					+ " AND VEHICLEMODEL = ?"
					+ " AND TXT_VARIANT = ?"
					+ " AND VEHICLEMODELSTATUS = 'Active'";
			cls = mDb.rawQuery(sql, bindArgs(selectedMake, selectedModel, variant));
		}
		return cls;
	}

	/**
	 * Fetches weight, capacities, fuel data, power, segment and the regional ex-showroom, chassis
	 * and body prices for one Active commercial model. The result is null for an unrecognised
	 * region.
	 */
	public Cursor getMiscellaneousDataBasedOnMakeModelVarient_Commercial(
			String strCatDesc, String mSelectedSubclass,
			String mSelectedSegment, String mSelectedModel, String vehicleregion) {
		Cursor cls = null;
		SQLiteDatabase mDb = mDbHelper.getWritableDatabase();

		String sql;
		if (vehicleregion.contains("South")) {

			// Note that mSelectedSegment is compared with TXT_VARIANT, not with TXT_SEGMENTTYPE.
			sql = "SELECT DISTINCT GROSSVEHICLEWEIGHT, SEATINGCAPACITY, CARRYINGCAPACITY,CUBICCAPACITY, TXT_FUEL, `alternate fuel type`,KW, TXT_SEGMENTTYPE, EXSHOWROOMPRICE_SOUTH, CHASSIS_PRICE_SOUTH, BODY_PRICE_SOUTH  FROM "
					+ DatabaseConstants.tableCommercialVehicleModelMaster
					+ " WHERE VEHICLECLASSDESC = '"
					+ strCatDesc
					+ "' AND SUBCLASS = '"
					+ mSelectedSubclass
					+ "' AND TXT_VARIANT = '"
					+ mSelectedSegment
					+ "' AND VEHICLEMODEL = '" + mSelectedModel + "'";

			Log.e("IDV_South", sql);
			sql = "SELECT DISTINCT GROSSVEHICLEWEIGHT, SEATINGCAPACITY, CARRYINGCAPACITY,CUBICCAPACITY, TXT_FUEL, `alternate fuel type`,KW, TXT_SEGMENTTYPE, EXSHOWROOMPRICE_SOUTH, CHASSIS_PRICE_SOUTH, BODY_PRICE_SOUTH  FROM "
					+ DatabaseConstants.tableCommercialVehicleModelMaster
					+ " WHERE VEHICLECLASSDESC = ?"
					+ " AND SUBCLASS = ?"
					+ " AND TXT_VARIANT = ?"
					+ " AND VEHICLEMODEL = ?"
					+ " AND VEHICLEMODELSTATUS = 'Active'";
			// Values are bound in placeholder order: class description, subclass, variant value,
			// then model.
			cls = mDb.rawQuery(sql, bindArgs(strCatDesc, mSelectedSubclass, mSelectedSegment, mSelectedModel));
		} else if (vehicleregion.contains("North")) {

			sql = "SELECT DISTINCT GROSSVEHICLEWEIGHT, SEATINGCAPACITY,CARRYINGCAPACITY,CUBICCAPACITY, TXT_FUEL, `alternate fuel type`,KW, TXT_SEGMENTTYPE, EXSHOWROOMPRICE_NORTH, CHASSIS_PRICE_NORTH, BODY_PRICE_NORTH  FROM "
					+ DatabaseConstants.tableCommercialVehicleModelMaster
					+ " WHERE VEHICLECLASSDESC = '"
					+ strCatDesc
					+ "' AND SUBCLASS = '"
					+ mSelectedSubclass
					+ "' AND TXT_VARIANT = '"
					+ mSelectedSegment
					+ "'AND VEHICLEMODEL = '"
					+ mSelectedModel
					+ "'";
			Log.e("IDV_North", sql);
			sql = "SELECT DISTINCT GROSSVEHICLEWEIGHT, SEATINGCAPACITY,CARRYINGCAPACITY,CUBICCAPACITY, TXT_FUEL, `alternate fuel type`,KW, TXT_SEGMENTTYPE, EXSHOWROOMPRICE_NORTH, CHASSIS_PRICE_NORTH, BODY_PRICE_NORTH FROM "
					+ DatabaseConstants.tableCommercialVehicleModelMaster
					+ " WHERE VEHICLECLASSDESC = ?"
					+ " AND SUBCLASS = ?"
					+ " AND TXT_VARIANT = ?"
					+ " AND VEHICLEMODEL = ?"
					+ " AND VEHICLEMODELSTATUS = 'Active'";

			cls = mDb.rawQuery(sql, bindArgs(strCatDesc, mSelectedSubclass, mSelectedSegment, mSelectedModel));
		} else if (vehicleregion.contains("East")) {
			sql = "SELECT DISTINCT GROSSVEHICLEWEIGHT, SEATINGCAPACITY,CARRYINGCAPACITY,CUBICCAPACITY, TXT_FUEL, `alternate fuel type`,KW, TXT_SEGMENTTYPE, EXSHOWROOMPRICE_EAST,CHASSIS_PRICE_EAST,BODY_PRICE_EAST FROM "
					+ DatabaseConstants.tableCommercialVehicleModelMaster
					+ " WHERE VEHICLECLASSDESC = '"
					+ strCatDesc
					+ "' AND SUBCLASS = '"
					+ mSelectedSubclass
					+ "' AND TXT_VARIANT = '"
					+ mSelectedSegment
					+ "'AND VEHICLEMODEL = '" + mSelectedModel + "'";

			Log.e("IDV_East", sql);
			sql = "SELECT DISTINCT GROSSVEHICLEWEIGHT, SEATINGCAPACITY,CARRYINGCAPACITY,CUBICCAPACITY, TXT_FUEL, `alternate fuel type`,KW, TXT_SEGMENTTYPE, EXSHOWROOMPRICE_EAST, CHASSIS_PRICE_EAST,BODY_PRICE_EAST FROM "
					+ DatabaseConstants.tableCommercialVehicleModelMaster
					+ " WHERE VEHICLECLASSDESC = ?"
					+ " AND SUBCLASS = ?"
					+ " AND TXT_VARIANT = ?"
					+ " AND VEHICLEMODEL = ?"
					+ " AND VEHICLEMODELSTATUS = 'Active'";
			cls = mDb.rawQuery(sql, bindArgs(strCatDesc, mSelectedSubclass, mSelectedSegment, mSelectedModel));
		} else if (vehicleregion.contains("West")) {
			sql = "SELECT DISTINCT GROSSVEHICLEWEIGHT, SEATINGCAPACITY,CARRYINGCAPACITY,CUBICCAPACITY, TXT_FUEL, `alternate fuel type`,KW, TXT_SEGMENTTYPE, EXSHOWROOMPRICE_WEST,CHASSIS_PRICE_WEST, BODY_PRICE_WEST FROM "
					+ DatabaseConstants.tableCommercialVehicleModelMaster
					+ " WHERE VEHICLECLASSDESC = '"
					+ strCatDesc
					+ "' AND SUBCLASS = '"
					+ mSelectedSubclass
					+ "' AND TXT_VARIANT = '"
					+ mSelectedSegment
					+ "'AND VEHICLEMODEL = '"
					+ mSelectedModel
					+ "'";
			Log.e("IDV_West", sql);
			sql = "SELECT DISTINCT GROSSVEHICLEWEIGHT, SEATINGCAPACITY,CARRYINGCAPACITY,CUBICCAPACITY, TXT_FUEL, `alternate fuel type`,KW,TXT_SEGMENTTYPE, EXSHOWROOMPRICE_WEST,CHASSIS_PRICE_WEST, BODY_PRICE_WEST FROM "
					+ DatabaseConstants.tableCommercialVehicleModelMaster
					+ " WHERE VEHICLECLASSDESC = ?"
					+ " AND SUBCLASS = ?"
					+ " AND TXT_VARIANT = ?"
					+ " AND VEHICLEMODEL = ?"
					+ " AND VEHICLEMODELSTATUS = 'Active'";
			cls = mDb.rawQuery(sql, bindArgs(strCatDesc, mSelectedSubclass, mSelectedSegment, mSelectedModel));
		}
		return cls;
	}

	/**
	 * Returns the distinct Active private-car models of one manufacturer, sorted by name.
	 */
	public Cursor getModel(String make) {
		SQLiteDatabase mDb = mDbHelper.getWritableDatabase();

		String sql = "SELECT DISTINCT VEHICLEMODEL FROM "
				+ DatabaseConstants.tableVehicleModelMasterWithManufac
				+ " WHERE MANUFACTURER = '" + make
				+ "' AND VEHICLECLASSDESC = 'PrivateCar' AND VEHICLEMODELSTATUS = 'Active' ORDER BY VEHICLEMODEL";
		Log.e("query", sql);

		sql = "SELECT DISTINCT VEHICLEMODEL FROM "
				+ DatabaseConstants.tableVehicleModelMasterWithManufac
				+ " WHERE MANUFACTURER = ?"
				+ " AND VEHICLECLASSDESC = 'PrivateCar' AND VEHICLEMODELSTATUS = 'Active' ORDER BY VEHICLEMODEL";

		return mDb.rawQuery(sql, bindArgs(make));
	}

	/**
	 * Fetches full Active rows of ModelMaster. The parameters arrive as make, model, code, but are
	 * bound below as make, code, model to match the placeholder order.
	 */
	public Cursor getModelDetails(String pMake, String pModel, String pModelCode) {
		SQLiteDatabase mDb = mDbHelper.getWritableDatabase();

		String sql = "SELECT  DISTINCT MANUFACTURER FROM "
				+ DatabaseConstants.tableVehicleModelMasterWithManufac
				+ " ORDER BY MANUFACTURER";
		Log.e("query", sql);

		// The table name is written directly here, and the manufacturer query above is only
		// logged.
		sql = "select DISTINCT * from ModelMaster" + " where Manufacturer=?"
				+ " and VehicleModelCode=?"
				+ " and VehicleModel=?"
				+ " AND VEHICLEMODELSTATUS = 'Active'";

		return mDb.rawQuery(sql, bindArgs(pMake, pModelCode, pModel));

	}

	/**
	 * Returns full RTOMaster rows for one location code and vehicle class. This query has no
	 * status filter.
	 */
	public Cursor getRTODetails(String pRTO, String pVhcleClass) {
		SQLiteDatabase mDb = mDbHelper.getWritableDatabase();

		String sql = "SELECT  DISTINCT MANUFACTURER FROM "
				+ DatabaseConstants.tableVehicleModelMasterWithManufac
				+ " ORDER BY MANUFACTURER";
		Log.e("query", sql);

		sql = "select DISTINCT * from RTOMaster" + " where TXT_RTO_LOCATION_CODE=?"
				+ " and Vehicle_class=?";

		return mDb.rawQuery(sql, bindArgs(pRTO, pVhcleClass));

	}

	/**
	 * Two-wheeler counterpart of getMiscellaneousDataBasedOnMakeModelVarient, run against the
	 * commercial model table. Apostrophes are ignored on both sides, so an input of "Rider's Pro"
	 * matches a stored "Riders Pro" and the reverse. The result is null for an unrecognised
	 * region.
	 */
	public Cursor getTWMiscellaneousDataBasedOnMakeModelVarient(
			String selectedMake, String selectedModel, String variant,
			String vehicleregion) {

		Cursor cls = null;
		SQLiteDatabase mDb = mDbHelper.getWritableDatabase();

		String sql;
		// Apostrophes are stripped from both the inputs and the stored values before comparing
		String selectedmakenew = selectedMake.replaceAll("'", "");
		String selectedModelnew = selectedModel.replaceAll("'", "");
		String variantnew = variant.replaceAll("'", "");

		if (vehicleregion.contains("South")) {
			sql = "SELECT DISTINCT MANUFACTURERCODE, VEHICLEMODELCODE, SEATINGCAPACITY, CUBICCAPACITY, TXT_FUEL, `alternate fuel type`,KW, TXT_SEGMENTTYPE, EXSHOWROOMPRICE_SOUTH FROM "
					+ DatabaseConstants.tableCommercialVehicleModelMaster
					+ " WHERE MANUFACTURER = '" + selectedMake
					+ "' AND VEHICLEMODEL = '" + selectedModel
					+ "' AND TXT_VARIANT = '" + variant + "'";
			Log.e("IDV_South", sql);
			// REPLACE removes every apostrophe from the stored value before it is compared with
			// the stripped, bound input. Any other difference in text or letter case still
			// prevents a match.
			sql = "SELECT DISTINCT MANUFACTURERCODE, VEHICLEMODELCODE, SEATINGCAPACITY, CUBICCAPACITY, TXT_FUEL, `alternate fuel type`,KW, TXT_SEGMENTTYPE, EXSHOWROOMPRICE_SOUTH FROM "
					+ DatabaseConstants.tableCommercialVehicleModelMaster
					+ " WHERE REPLACE(MANUFACTURER,"
					+ "\"'\",\"\")"
					+ " = ?"
					+ " AND REPLACE(VEHICLEMODEL,"
					+ "\"'\",\"\")"
					+ " = ?"
					+ " AND REPLACE(TXT_VARIANT,"
					+ "\"'\",\"\")"
					+ " = ?"
					+ " AND VEHICLEMODELSTATUS = 'Active'";
			cls = mDb.rawQuery(sql, bindArgs(selectedmakenew, selectedModelnew, variantnew));
		} else if (vehicleregion.contains("North")) {
			sql = "SELECT DISTINCT MANUFACTURERCODE, VEHICLEMODELCODE, SEATINGCAPACITY, CUBICCAPACITY, TXT_FUEL, `alternate fuel type`,KW, TXT_SEGMENTTYPE, EXSHOWROOMPRICE_NORTH FROM "
					+ DatabaseConstants.tableCommercialVehicleModelMaster
					+ " WHERE MANUFACTURER = '" + selectedMake
					+ "' AND VEHICLEMODEL = '" + selectedModel
					+ "' AND TXT_VARIANT = '" + variant + "'";

			Log.e("IDV_North", sql);
			sql = "SELECT DISTINCT MANUFACTURERCODE, VEHICLEMODELCODE, SEATINGCAPACITY, CUBICCAPACITY, TXT_FUEL, `alternate fuel type`,KW, TXT_SEGMENTTYPE, EXSHOWROOMPRICE_NORTH FROM "
					+ DatabaseConstants.tableCommercialVehicleModelMaster
					+ " WHERE REPLACE(MANUFACTURER,"
					+ "\"'\",\"\")"
					+ " = ?"
					+ " AND REPLACE(VEHICLEMODEL,"
					+ "\"'\",\"\")"
					+ " = ?"
					+ " AND REPLACE(TXT_VARIANT,"
					+ "\"'\",\"\")"
					+ " = ?"
					+ " AND VEHICLEMODELSTATUS = 'Active'";

			cls = mDb.rawQuery(sql, bindArgs(selectedmakenew, selectedModelnew, variantnew));
		} else if (vehicleregion.contains("East")) {
			sql = "SELECT DISTINCT MANUFACTURERCODE, VEHICLEMODELCODE, SEATINGCAPACITY, CUBICCAPACITY, TXT_FUEL, `alternate fuel type`,KW, TXT_SEGMENTTYPE, EXSHOWROOMPRICE_EAST FROM "
					+ DatabaseConstants.tableCommercialVehicleModelMaster
					+ " WHERE MANUFACTURER = '"
					+ selectedMake
					+ "' AND VEHICLEMODEL = '"
					+ selectedModel
					+ "' AND TXT_VARIANT = '" + variant + "'";

			Log.e("IDV_East", sql);
			sql = "SELECT DISTINCT MANUFACTURERCODE, VEHICLEMODELCODE, SEATINGCAPACITY, CUBICCAPACITY, TXT_FUEL, `alternate fuel type`,KW, TXT_SEGMENTTYPE, EXSHOWROOMPRICE_EAST FROM "
					+ DatabaseConstants.tableCommercialVehicleModelMaster
					+ " WHERE REPLACE(MANUFACTURER,"
					+ "\"'\",\"\")"
					+ " = ?"
					+ " AND REPLACE(VEHICLEMODEL,"
					+ "\"'\",\"\")"
					+ " = ?"
					+ " AND REPLACE(TXT_VARIANT,"
					+ "\"'\",\"\")"
					+ " = ?"
					+ " AND VEHICLEMODELSTATUS = 'Active'";
			cls = mDb.rawQuery(sql, bindArgs(selectedmakenew, selectedModelnew, variantnew));
		} else if (vehicleregion.contains("West")) {
			sql = "SELECT DISTINCT MANUFACTURERCODE, VEHICLEMODELCODE, SEATINGCAPACITY, CUBICCAPACITY, TXT_FUEL, `alternate fuel type`,KW, TXT_SEGMENTTYPE, EXSHOWROOMPRICE_WEST FROM "
					+ DatabaseConstants.tableCommercialVehicleModelMaster
					+ " WHERE MANUFACTURER = '" + selectedMake
					+ "' AND VEHICLEMODEL = '" + selectedModel
					+ "' AND TXT_VARIANT = '" + variant + "'";
			Log.e("IDV_West", sql);
			sql = "SELECT DISTINCT MANUFACTURERCODE, VEHICLEMODELCODE, SEATINGCAPACITY, CUBICCAPACITY, TXT_FUEL, `alternate fuel type`,KW, TXT_SEGMENTTYPE, EXSHOWROOMPRICE_WEST FROM "
					+ DatabaseConstants.tableCommercialVehicleModelMaster
					+ " WHERE REPLACE(MANUFACTURER,"
					+ "\"'\",\"\")"
					+ " = ?"
					+ " AND REPLACE(VEHICLEMODEL,"
					+ "\"'\",\"\")"
					+ " = ?"
					+ " AND REPLACE(TXT_VARIANT,"
					+ "\"'\",\"\")"
					+ " = ?"
					+ " AND VEHICLEMODELSTATUS = 'Active'";
			cls = mDb.rawQuery(sql, bindArgs(selectedmakenew, selectedModelnew, variantnew));
		}

		return cls;
	}

	/**
	 * Lists the manufacturers in the commercial model table whose class is 'Two Wheeler', sorted
	 * by name. There is no status filter, so manufacturers that have only inactive rows also
	 * appear.
	 */
	public Cursor getTwoWheelarMake() {
		SQLiteDatabase mDb = mDbHelper.getWritableDatabase();

		String sql = "SELECT  DISTINCT MANUFACTURER FROM "
				+ DatabaseConstants.tableCommercialVehicleModelMaster
				+ " where VEHICLECLASSDESC='Two Wheeler' order by MANUFACTURER";
		Log.e("query", sql);

		sql = "SELECT  DISTINCT MANUFACTURER FROM "
				+ DatabaseConstants.tableCommercialVehicleModelMaster
				+ " where VEHICLECLASSDESC='Two Wheeler'  order by MANUFACTURER";

		return mDb.rawQuery(sql, null);
	}

	/**
	 * Returns the distinct Active two-wheeler models of one manufacturer, sorted by name.
	 */
	public Cursor getTwoWheelarModel(String make) {
		SQLiteDatabase mDb = mDbHelper.getWritableDatabase();

		String sql = "SELECT DISTINCT VEHICLEMODEL FROM "
				+ DatabaseConstants.tableCommercialVehicleModelMaster
				+ " WHERE MANUFACTURER = '" + make + "' AND VEHICLECLASSDESC='Two Wheeler' "
				+ "ORDER BY VEHICLEMODEL";
		Log.e("query", sql);

		sql = "SELECT DISTINCT VEHICLEMODEL FROM "
				+ DatabaseConstants.tableCommercialVehicleModelMaster
				+ " WHERE MANUFACTURER = ? AND VEHICLECLASSDESC='Two Wheeler'"
				+ "AND VEHICLEMODELSTATUS = 'Active' ORDER BY VEHICLEMODEL";

		return mDb.rawQuery(sql, bindArgs(make));
	}

	public Cursor getTwoWheelarVariant(String vehmake, String vehmodel) {
		// Only the model has its apostrophes stripped. The make is bound unchanged and must match
		// the stored value exactly.
		String vehmodelNew = vehmodel.replaceAll("'", "");
		SQLiteDatabase mDb = mDbHelper.getWritableDatabase();
		String sql = "SELECT DISTINCT TXT_VARIANT,VEHICLEMODELCODE FROM "
				+ DatabaseConstants.tableCommercialVehicleModelMaster
				+ " WHERE TXT_VARIANT IS NOT NULL AND  MANUFACTURER = '"
				+ vehmake + "' AND VEHICLEMODEL = '" + vehmodel
				+ "'AND VEHICLECLASSDESC='Two Wheeler'";
		Log.e("query", sql);
		// Each row pairs a variant with its model code. DISTINCT applies to the pair, so one
		// variant can appear more than once if it has several codes.
		sql = "SELECT DISTINCT TXT_VARIANT,VEHICLEMODELCODE FROM "
				+ DatabaseConstants.tableCommercialVehicleModelMaster
				+ " WHERE TXT_VARIANT IS NOT NULL AND  MANUFACTURER = ?"
				+ " AND REPLACE(VEHICLEMODEL,"
				+ "\"'\",\"\")" + " = ?"
				+ " AND VEHICLECLASSDESC='Two Wheeler'"
				+ "AND VEHICLEMODELSTATUS = 'Active'";

		return mDb.rawQuery(sql, bindArgs(vehmake, vehmodelNew));
	}

	/**
	 * Returns the distinct non-null variants of an Active private-car make and model. No ordering
	 * is requested.
	 */
	public Cursor getVariant(String make, String model) {
		SQLiteDatabase mDb = mDbHelper.getWritableDatabase();
		String sql = "SELECT DISTINCT TXT_VARIANT FROM "
				+ DatabaseConstants.tableVehicleModelMasterWithManufac
				+ " WHERE TXT_VARIANT IS NOT NULL AND  MANUFACTURER = '"
				+ make + "' AND VEHICLEMODEL = '" + model + "'";
		Log.e("query", sql);

		sql = "SELECT DISTINCT TXT_VARIANT FROM "
				+ DatabaseConstants.tableVehicleModelMasterWithManufac
				+ " WHERE TXT_VARIANT IS NOT NULL AND  MANUFACTURER = ?"
				+ " AND VEHICLEMODEL = ?"
				+ " AND VEHICLEMODELSTATUS = 'Active'";

		return mDb.rawQuery(sql, bindArgs(make, model));
	}

	/**
	 * Returns this so it can follow createDatabase in a chain. An SQLException is logged under TAG
	 * and then rethrown unchanged.
	 */
	public DataBaseAdapter open() throws SQLException {
		try {
			// The order is openDataBase, then close, then getReadableDatabase. The database
			// returned by the last call is not kept; the query methods later call
			// getWritableDatabase themselves.
			mDbHelper.openDataBase();
			mDbHelper.close();
			mDbHelper.getReadableDatabase();

		} catch (SQLException mSQLException) {
			Log.e(TAG, "open >>" + mSQLException.toString());
			throw mSQLException;
		}
		return this;
	}

	/**
	 * Returns the RTO locations for one vehicle class, with zone, district and price group,
	 * limited to Active rows and sorted by location code.
	 */
	public Cursor readCityMaster(String VhclCls) {
		String sql = "SELECT DISTINCT TXT_RTO_LOCATION_CODE, TXT_RTO_LOCATION_DESC,  TXT_REGISTRATION_ZONE, TXT_CITYDISTRICT, TXT_PRICE_GROUP FROM "
				+ DatabaseConstants.tableCityDistrictMaster
				+ " WHERE Vehicle_Class= '" + VhclCls
				+ "'ORDER BY TXT_RTO_LOCATION_CODE ";
		Log.e("query", sql);
		// The database is obtained only after the logged string is built. The executed query adds
		// the TXT_STATUS = 'Active' filter that the logged string lacks.
		SQLiteDatabase mDb = mDbHelper.getWritableDatabase();
		sql = "SELECT DISTINCT TXT_RTO_LOCATION_CODE, TXT_RTO_LOCATION_DESC,  TXT_REGISTRATION_ZONE, TXT_CITYDISTRICT, TXT_PRICE_GROUP FROM "
				+ DatabaseConstants.tableCityDistrictMaster
				+ " WHERE Vehicle_Class= ?"
				+ " AND TXT_STATUS= 'Active' ORDER BY TXT_RTO_LOCATION_CODE ";

		return mDb.rawQuery(sql, bindArgs(VhclCls));
	}

}
