/*
 * Runs the quote app's main screen: a navigation drawer whose six groups swap quote fragments into
 * content_frame or open login screens, plus a segment picker dialog shown at start and on restart.
 * When the network is up at creation, it may run a chained master-data sync of private models,
 * then commercial models, then RTO locations, each fetched by GetLatestVersion and answered
 * through onPostExecute. The shared REQUEST field tells onPostExecute which stage a result belongs
 * to, so stages run one after another, the later two each preceded by a token request. The RTO
 * stage hands the parsed lists to a background thread that upserts them locally and records the
 * sync date CheckFirstTime reads.
 */
package mobile.quick.quote;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.Spanned;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;
import com.libertymotorapp.R;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import mobile.quick.quote.adapter.DataBaseAdapter;
import mobile.quick.quote.adapter.GroupedListAdapter;
import mobile.quick.quote.asynctask.GetLatestVersion;
import mobile.quick.quote.loginMotorPI.adapter.DataBaseAdapterMotorPI;
import mobile.quick.quote.loginMotorPI.db.DataHelper;
import mobile.quick.quote.loginMotorPI.login_activity;
import mobile.quick.quote.loginMotorPI.models.BranchMaster;
import mobile.quick.quote.loginMotorPI.models.CityMaster;
import mobile.quick.quote.loginMotorPI.models.LoginMaster;
import mobile.quick.quote.model.COMMODEL;
import mobile.quick.quote.model.ExpandableListDataPump;
import mobile.quick.quote.model.PMODEL;
import mobile.quick.quote.model.RTO;
import mobile.quick.quote.slidingmenu.fragments.AboutUsFragment;
import mobile.quick.quote.slidingmenu.fragments.GoodsCarryingFragment;
import mobile.quick.quote.slidingmenu.fragments.MiscDFragment;
import mobile.quick.quote.slidingmenu.fragments.PassengerCarryingFragment;
import mobile.quick.quote.slidingmenu.fragments.PrivateCarFragment;
import mobile.quick.quote.slidingmenu.fragments.TwoWheelerFragment;
import navigation.GroupHeader;
import app.util.AppHelper;
import app.util.DateUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements GetLatestVersion.PostExecuteListener so every background fetch started here reports
 * back through the single onPostExecute method; which branch handles a result depends on REQUEST
 * at that moment, not on the task that produced it.
 */
public class MainActivity extends AppCompatActivity implements
        GetLatestVersion.PostExecuteListener {

    /**
     * Static handle to the segment picker; non-null while that dialog is open, cleared when a
     * segment is chosen or the dialog is cancelled. onRestart reopens the picker only when it is
     * null, so a stale non-null value keeps the picker from coming back.
     */
    public static AlertDialog mAlertDialog = null;
    /**
     * When true, the next onRestart skips reopening the segment picker and resets the flag;
     * choosing a segment also resets it. Being public static, it can be set from any screen before
     * it leaves this activity.
     */
    public static boolean pdf_check = false;
    String MOTOPI_DB = "MOTOPIDB";
    private ExpandableListView expandableListView;
    private ExpandableListAdapter expandableListAdapter;
    private List<String> expandableListTitle;
    private DrawerLayout mDrawerLayout;
    private ActionBarDrawerToggle mDrawerToggle;
    /**
     * Drawer data from ExpandableListDataPump; its key order becomes expandableListTitle, so group
     * positions follow the map's insertion order.
     */
    LinkedHashMap expandableListDetail;
    /**
     * Token read from the tokendetails preferences in onCreate and sent with the private-model
     * request; it is null when none has been stored yet, and it is not refreshed when
     * generateADAzureToken saves a new one.
     */
    String token;
    Context mContext = null;
    /**
     * Last version string returned by the update check; static, so it outlives this activity
     * instance.
     */
    static String latestVersion = "";
    /**
     * Lookups for the model, commercial model and RTO upserts go through mDHelper, which onCreate
     * creates and opens; the matching inserts and updates go through mdataHelper.
     */
    private DataBaseAdapter mDHelper;
    private DataBaseAdapterMotorPI mDbHelper;
    private mobile.quick.quote.db.DataHelper mdataHelper;
    /**
     * These lists hold the rows parsed from the latest responses. Each is replaced wholesale by a
     * Gson parse in onPostExecute or GetLatestDATA and read back by the update methods, so a list
     * keeps its old content until its own stage parses successfully.
     */
    private ArrayList<LoginMaster> loginList = new ArrayList<>();
    private ArrayList<CityMaster> cityList = new ArrayList<>();
    private ArrayList<BranchMaster> branchList = new ArrayList<>();
    private ArrayList<RTO> rtoList = new ArrayList<>();
    private ArrayList<COMMODEL> comModelList = new ArrayList<>();
    private ArrayList<PMODEL> pmodelList = new ArrayList<>();
    JSONObject dateJson;
    /**
     * Working copy of the sync start date; almost every sync method overwrites it with the same
     * fixed date before use, and the update methods persist it under DBSTARTDATE.
     */
    String dbStartDate = "";
    /**
     * Stage names compared against REQUEST in onPostExecute; the comparisons ignore case except
     * for CHECK_UPDATE, which uses equals.
     */
    String SYNC_RTO = "GetLatestRTO";
    String SYNC_MODEL = "GetLatestModel";
    String SYNC_COMM_MODEL = "GetLatestComModel";
    String CHECK_UPDATE = "checkForUpdate";
    /**
     * Name of the stage most recently started. It starts empty, and an empty value routes a result
     * to the login, city and branch branch of onPostExecute.
     */
    String REQUEST = "";

    /**
     * Scratch objects rebuilt for each row in the update loops; because they are fields, the
     * background update thread writes them too.
     */
    PMODEL pModelMaster;
    COMMODEL cModelMaster;

    LoginMaster loginMaster;
    CityMaster cityMaster;
    BranchMaster branchMaster;
    RTO rtolocation;
    public static int backPressPrivateCar = 0;
    public static int backPressTwoWheeler = 0;
    public static int backPressCountGoodsCarrying = 0;
    public static int backPressCountMiscD = 0;
    public static int backPressCounPublicCarrying = 0;
    /**
     * Receives the login, city and branch writes made by UpdateDatabase.
     */
    DataHelper mdHelper;

    /**
     * prefs is the default preferences file holding firstTime and DBSTARTDATE; sharedPref is the
     * tokendetails file holding the token and the time it was generated.
     */
    SharedPreferences prefs;
    SharedPreferences sharedPref;

    /**
     * Decides whether to start the sync chain. On a first run SyncDatabase starts and firstTime is
     * committed as true at once, before any response arrives. Later runs sync again only while
     * DBSTARTDATE differs from the fixed date: an interrupted first sync leaves DBSTARTDATE empty,
     * so the next launch syncs again, while a finished update method stores the fixed date and
     * later launches skip the sync.
     */
    private void CheckFirstTime(SharedPreferences prefs) {
        dbStartDate = "01/01/2024";
        // A missing key reads as false, so a fresh install takes the first-run branch.
        boolean frist = prefs.getBoolean("firstTime", false);
        if (!frist) {
            dbStartDate = "01/01/2024";
            SyncDatabase();
            Log.e("FirstTime Date", dbStartDate);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("firstTime", true);
            // commit writes synchronously, so the flag is on disk before onCreate continues.
            editor.commit();
        } else {
            // Empty until one of the UpdateQuickQuoteDatabase variants has committed DBSTARTDATE.
            dbStartDate = prefs.getString("DBSTARTDATE", "");
            Log.e("NextTime Date", dbStartDate);
            if (!dbStartDate.equalsIgnoreCase("01/01/2024")) {
                SyncDatabase();
            }
        }
    }

    /**
     * Public entry that restarts the chain at the private-model stage. The toDate stored here is
     * overwritten by SyncDatabase and again by fromDateObj, so the request body carries the fixed
     * date, not toDate.
     */
    public void SyncMMM(String toDate) {
        dbStartDate = toDate;
        SyncDatabase();
    }

    /**
     * Second stage, posted by onPostExecute 2000 ms after the private models parse. REQUEST is set
     * before the token request goes out, so any GetLatestVersion result arriving meanwhile is
     * routed to the commercial-model branch; the fetch itself starts only in
     * generateADAzureToken's success callback.
     */
    private void SyncComModels() {

        Log.e("Test 885 MainActivity", "Test 885");
        REQUEST = SYNC_COMM_MODEL;
        dbStartDate = "01/01/2024";
        Log.e("SyncComModels", "01/01/2024");
        Log.e("SyncComModels", "https://api.quotes.example/api/SyncMaster/rtoList.svc/GetUpdatedcommodelList" + dbStartDate);
        generateADAzureToken(mContext, REQUEST);
    }

    /**
     * First stage: fetches private models with the token read in onCreate rather than a freshly
     * requested one, so on a device with no stored token the token slot is null. The reply returns
     * through onPostExecute under SYNC_MODEL.
     */
    private void SyncDatabase() {
        REQUEST = SYNC_MODEL;
        dbStartDate = "01/01/2024";
        Log.e("SyncdataBase", "01/01/2024");
        Log.e("SyncdataBase", "https://api.quotes.example/api/SyncMaster/rtoList.svc/GetUpdatedmodelList");
        GetLatestVersion getLatestVersion = new GetLatestVersion(mContext, SYNC_MODEL, this);
        // GetLatestVersion receives URL, JSON body and token as a three-element array, the same
        // order the later stages use.
        getLatestVersion.execute(new String[]{"https://api.quotes.example/api/SyncMaster/rtoList.svc/GetUpdatedmodelList", fromDateObj(), token});
    }

    /**
     * Third stage, posted 2000 ms after the commercial models parse, or at once if that parse
     * throws. Like SyncComModels it sets REQUEST and then waits for a fresh token before
     * GetLatestVersion is started with the RTO list URL.
     */
    private void SyncRto() {
        REQUEST = SYNC_RTO;
        dbStartDate = "01/01/2024";
        Log.e("SyncRto", "01/01/2024");
        Log.e("SyncRto", "https://api.quotes.example/api/SyncMaster/rtoList.svc/GetUpdatedrtoList" + dbStartDate);
        generateADAzureToken(mContext, REQUEST);
    }

    /**
     * Applies the login, city and branch lists filled by GetLatestDATA. Logins are a full replace,
     * while cities and branches are upserts: each row is looked up by its name fields and updated
     * when the cursor has any row, inserted otherwise, so stored rows absent from the lists stay
     * in place.
     */
    private void UpdateDatabase() {
        // deleteLoginData runs before the size check, so an empty login list still clears the
        // stored logins.
        mdHelper.deleteLoginData();
        Log.e("", "Tables Deleted");
        if (loginList.size() > 0) {
            for (int i = 0; i < loginList.size(); i++) {
                String emailId = loginList.get(i).getEmailID();
                String flag = loginList.get(i).getFlag();
                String mobileNumber = loginList.get(i).getMobileNumber();
                String password = loginList.get(i).getPassword();
                String role = loginList.get(i).getRole();
                String salesManagerName = loginList.get(i).getSalesManagerName();
                String userID = loginList.get(i).getUserID();
                // userName is filled from getEmailID as well, so the stored user name equals the
                // email id.
                String userName = loginList.get(i).getEmailID();

                loginMaster = new LoginMaster(emailId, flag, mobileNumber, password, role, salesManagerName, userID, userName);
                mdHelper.insertLoginData(loginMaster);
            }
            Log.e("", "Login master created");
        }
        if (cityList.size() > 0) {
            for (int i = 0; i < cityList.size(); i++) {
                String cityName = cityList.get(i).getCityName();
                String stateName = cityList.get(i).getStateName();
                cityMaster = new CityMaster(cityName, stateName);
                // Declared outside try so finally can close the cursor whether the lookup, the
                // update or the insert throws.
                Cursor cityData = null;
                try {
                    cityData = mDbHelper.getCityDetails(cityName, stateName);
                    if (cityData.getCount() > 0) {
                        if (cityMaster != null)
                            mdHelper.updateCityData(cityMaster, cityName, stateName);
                    } else {
                        if (cityMaster != null)
                            mdHelper.insertCityData(cityMaster);
                    }
                } finally {
                    if (cityData != null) cityData.close();
                }
            }
            Log.e("", "City master created");
        }
        if (branchList.size() > 0) {
            for (int i = 0; i < branchList.size(); i++) {
                String branchName = branchList.get(i).getBranchName();
                String branchId = branchList.get(i).getBranchID();
                branchMaster = new BranchMaster(branchName, branchId);

                Cursor branchDetails = null;
                try {
                    // Branch lookups pass the id before the name; updateBranchData takes the same
                    // pair in the same order.
                    branchDetails = mDbHelper.getBranchDetails(branchId, branchName);
                    if (branchDetails.getCount() > 0) {
                        if (branchMaster != null)
                            mdHelper.updateBranchData(branchMaster, branchId, branchName);
                    } else {
                        if (branchMaster != null)
                            mdHelper.insertBranchData(branchMaster);
                    }
                } finally {
                    if (branchDetails != null) branchDetails.close();
                }
            }
            Log.e("", "Branch master created");
        }
    }

    /**
     * Plain variant of the model, commercial model and RTO upsert, storing the vehicle category
     * and subclass as received. Each row is copied field by field into a fresh PMODEL, COMMODEL or
     * RTO, looked up, then updated when the cursor has any row and inserted otherwise. After all
     * three lists the fixed date is committed as DBSTARTDATE, which makes CheckFirstTime skip
     * later syncs.
     */
    private void UpdateQuickQuoteDatabase() {
        if (pmodelList.size() > 0) {
            for (int i = 0; i < pmodelList.size(); i++) {
                // The first PMODEL argument, ID, is taken from the vehicle class description.
                String ID = pmodelList.get(i).getVEHICLECLASSDESC();
                String VEHICLECLASSCODE = pmodelList.get(i).getVEHICLECLASSCODE();
                String MAKE = pmodelList.get(i).getMANUFACTURER();
                String MAKE_CODE = pmodelList.get(i).getMANUFACTURERCODE();
                String MODEL = pmodelList.get(i).getVEHICLEMODEL();
                String MODEL_CODE = pmodelList.get(i).getVEHICLEMODELCODE();

                String VARIANT = pmodelList.get(i).getTXT_VARIANT();
                String WHEELER = pmodelList.get(i).getNUMBEROFWHEELS();
                String CC = pmodelList.get(i).getCUBICCAPACITY();
                String GVW = pmodelList.get(i).getGROSSVEHICLEWEIGHT();
                String seatingcapacity = pmodelList.get(i).getSEATINGCAPACITY();
                String CARRYINGCAPACITY = pmodelList.get(i).getCARRYINGCAPACITY();
                String KW = pmodelList.get(i).getKW();
                String VEHICLEBODYTYPEDESCRIPTION = pmodelList.get(i).getVEHICLEBODYTYPEDESCRIPTION();
                String FUEL = pmodelList.get(i).getTXT_FUEL();
                String alternate_FUELTYPE = pmodelList.get(i).getALTERNATE_FUELTYPE();
                String txt_SEGMENTTYPE = pmodelList.get(i).getTXT_SEGMENTTYPE();
                String VEHICLEMODELSTATUS = pmodelList.get(i).getVEHICLEMODELSTATUS();
                String EXSHOWROOMPRICE_WEST = pmodelList.get(i).getEXSHOWROOMPRICE_WEST();
                String EXSHOWROOMPRICE_NORTH = pmodelList.get(i).getEXSHOWROOMPRICE_NORTH();
                String EXSHOWROOMPRICE_EAST = pmodelList.get(i).getEXSHOWROOMPRICE_EAST();
                String EXSHOWROOMPRICE_SOUTH = pmodelList.get(i).getEXSHOWROOMPRICE_SOUTH();

                pModelMaster = new PMODEL(ID, VEHICLECLASSCODE, MAKE, MAKE_CODE,
                        MODEL, MODEL_CODE,
                        VARIANT, WHEELER, CC,
                        GVW, seatingcapacity, CARRYINGCAPACITY,
                        KW, VEHICLEBODYTYPEDESCRIPTION, FUEL,
                        alternate_FUELTYPE, txt_SEGMENTTYPE, VEHICLEMODELSTATUS,
                        EXSHOWROOMPRICE_WEST, EXSHOWROOMPRICE_NORTH, EXSHOWROOMPRICE_EAST,
                        EXSHOWROOMPRICE_SOUTH);

                // The existence check is keyed on make, model and model code, while the update
                // call also passes the vehicle class code.
                Cursor model = mDHelper.getModelDetails(MAKE, MODEL, MODEL_CODE);
                if (model.getCount() > 0) {
                    mdataHelper.updateModelData(pModelMaster, MAKE, MODEL_CODE, MODEL, VEHICLECLASSCODE);
                } else {
                    mdataHelper.insertModelData(pModelMaster);
                }
            }
        }

        if (comModelList.size() > 0) {
            for (int i = 0; i < comModelList.size(); i++) {
                String ID = comModelList.get(i).getVEHICLECLASSDESC();
                String VEHICLECLASSCODE = comModelList.get(i).getVEHICLECLASSCODE();
                String MAKE = comModelList.get(i).getMANUFACTURER();
                String MAKE_CODE = comModelList.get(i).getMANUFACTURERCODE();
                String MODEL = comModelList.get(i).getVEHICLEMODEL();
                String MODEL_CODE = comModelList.get(i).getVEHICLEMODELCODE();

                String VARIANT = comModelList.get(i).getTXT_VARIANT();
                String WHEELER = comModelList.get(i).getNUMBEROFWHEELS();
                String CC = comModelList.get(i).getCUBICCAPACITY();
                String GVW = comModelList.get(i).getGROSSVEHICLEWEIGHT();
                String seatingcapacity = comModelList.get(i).getSEATINGCAPACITY();
                String CARRYINGCAPACITY = comModelList.get(i).getCARRYINGCAPACITY();
                String KW = comModelList.get(i).getKW();
                String VEHICLEBODYTYPEDESCRIPTION = comModelList.get(i).getVEHICLEBODYTYPEDESCRIPTION();
                String FUEL = comModelList.get(i).getTXT_FUEL();
                String alternate_FUELTYPE = comModelList.get(i).getALTERNATE_FUELTYPE();
                String txt_SEGMENTTYPE = comModelList.get(i).getTXT_SEGMENTTYPE();
                String VEHICLEMODELSTATUS = comModelList.get(i).getVEHICLEMODELSTATUS();
                String EXSHOWROOMPRICE_WEST = comModelList.get(i).getEXSHOWROOMPRICE_WEST();
                String EXSHOWROOMPRICE_NORTH = comModelList.get(i).getEXSHOWROOMPRICE_NORTH();
                String EXSHOWROOMPRICE_EAST = comModelList.get(i).getEXSHOWROOMPRICE_EAST();
                String EXSHOWROOMPRICE_SOUTH = comModelList.get(i).getEXSHOWROOMPRICE_SOUTH();

                String VEHICLECATEGORY = comModelList.get(i).getVEHICLECATEGORY();
                String SUBCLASS_CODE = comModelList.get(i).getSUBCLASS_CODE();
                String SUBCLASS = comModelList.get(i).getSUBCLASS();

                String CHASSIS_PRICE_WEST = comModelList.get(i).getCHASSIS_PRICE_WEST();
                String BODY_PRICE_WEST = comModelList.get(i).getBODY_PRICE_WEST();
                String CHASSIS_PRICE_NORTH = comModelList.get(i).getCHASSIS_PRICE_NORTH();
                String BODY_PRICE_NORTH = comModelList.get(i).getBODY_PRICE_NORTH();
                String CHASSIS_PRICE_EAST = comModelList.get(i).getCHASSIS_PRICE_EAST();
                String BODY_PRICE_EAST = comModelList.get(i).getBODY_PRICE_EAST();
                String CHASSIS_PRICE_SOUTH = comModelList.get(i).getCHASSIS_PRICE_SOUTH();
                String BODY_PRICE_SOUTH = comModelList.get(i).getBODY_PRICE_SOUTH();

                cModelMaster = new COMMODEL(ID, VEHICLECLASSCODE, MAKE, MAKE_CODE,
                        MODEL, MODEL_CODE,
                        VARIANT, WHEELER, CC,
                        GVW, seatingcapacity, CARRYINGCAPACITY,
                        KW, VEHICLEBODYTYPEDESCRIPTION, FUEL,
                        alternate_FUELTYPE, txt_SEGMENTTYPE, VEHICLEMODELSTATUS,
                        EXSHOWROOMPRICE_WEST, EXSHOWROOMPRICE_NORTH, EXSHOWROOMPRICE_EAST,
                        EXSHOWROOMPRICE_SOUTH, VEHICLECATEGORY, SUBCLASS_CODE, SUBCLASS,
                        CHASSIS_PRICE_WEST, BODY_PRICE_WEST, CHASSIS_PRICE_NORTH, BODY_PRICE_NORTH,
                        CHASSIS_PRICE_EAST, BODY_PRICE_EAST, CHASSIS_PRICE_SOUTH, BODY_PRICE_SOUTH);
                // Commercial rows are looked up and updated with the same four values: make, model
                // code, model and vehicle class code.
                Cursor comModel = mDHelper.getComModelDetails(MAKE, MODEL_CODE, MODEL, VEHICLECLASSCODE);
                if (comModel.getCount() > 0) {
                    mdataHelper.updateComModelData(cModelMaster, MAKE, MODEL_CODE, MODEL, VEHICLECLASSCODE);
                } else {
                    mdataHelper.insertComModelData(cModelMaster);
                }

            }
        }
        if (rtoList.size() > 0) {
            for (int i = 0; i < rtoList.size(); i++) {
                String TXT_CITYDISTRICT = rtoList.get(i).getTXT_CITYDISTRICT();
                String TXT_RTO_LOCATION_CODE = rtoList.get(i).getTXT_RTO_LOCATION_CODE();
                String TXT_RTO_LOCATION_DESC = rtoList.get(i).getTXT_RTO_LOCATION_DESC();
                String Vehicle_Class = rtoList.get(i).getVehicle_Class();
                String TXT_REGISTRATION_ZONE = rtoList.get(i).getTXT_REGISTRATION_ZONE();
                String Start_Date = rtoList.get(i).getStart_Date();
                String End_Date = rtoList.get(i).getEnd_Date();
                String Insert_Date = rtoList.get(i).getInsert_Date();
                String Modify_Date = rtoList.get(i).getModify_Date();
                String TXT_PRICE_GROUP = rtoList.get(i).getTXT_PRICE_GROUP();
                String RTO_Category = rtoList.get(i).getRTO_Category();
                String Trans_Date = rtoList.get(i).getTrans_Date();
                String TXT_STATUS = rtoList.get(i).getTXT_STATUS();
                String ACTIVE_FLAG = rtoList.get(i).getACTIVE_FLAG();
                String NUM_PG_ID = rtoList.get(i).getNUM_PG_ID();

                rtolocation = new RTO(TXT_CITYDISTRICT, TXT_RTO_LOCATION_CODE, TXT_RTO_LOCATION_DESC,
                        Vehicle_Class, TXT_REGISTRATION_ZONE, Start_Date, End_Date,
                        Insert_Date, Modify_Date, TXT_PRICE_GROUP,
                        RTO_Category, Trans_Date, TXT_STATUS,
                        ACTIVE_FLAG, NUM_PG_ID);
                // RTO rows are matched on location code plus vehicle class.
                Cursor rtoLocation = mDHelper.getRTODetails(TXT_RTO_LOCATION_CODE, Vehicle_Class);
                if (rtoLocation.getCount() > 0) {
                    mdataHelper.updateRtoData(rtolocation, TXT_RTO_LOCATION_CODE, Vehicle_Class);
                } else {
                    mdataHelper.insertData(rtolocation);
                }
            }
        }
        // Reached only after every list has been processed; an exception part-way leaves
        // DBSTARTDATE as it was.
        dbStartDate = "01/01/2024";
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("DBSTARTDATE", dbStartDate);
        editor.commit();
    }

    /**
     * Variant that translates each commercial row before storing it: the long vehicle category
     * text becomes one of the segment codes MISCD, TW, GOODS CARRYING or PUBLIC CARRYING, subclass
     * codes 100 to 105 become names, and single quotes in the model name become spaces. It
     * dismisses the given dialog after all writes, then commits the fixed DBSTARTDATE.
     */
    private void UpdateQuickQuoteDatabase(ProgressDialog progressDialog) {
        if (pmodelList.size() > 0) {
            for (int i = 0; i < pmodelList.size(); i++) {
                String ID = pmodelList.get(i).getVEHICLECLASSDESC();
                String VEHICLECLASSCODE = pmodelList.get(i).getVEHICLECLASSCODE();
                String MAKE = pmodelList.get(i).getMANUFACTURER();
                String MAKE_CODE = pmodelList.get(i).getMANUFACTURERCODE();
                String MODEL = pmodelList.get(i).getVEHICLEMODEL();
                String MODEL_CODE = pmodelList.get(i).getVEHICLEMODELCODE();

                String VARIANT = pmodelList.get(i).getTXT_VARIANT();
                String WHEELER = pmodelList.get(i).getNUMBEROFWHEELS();
                String CC = pmodelList.get(i).getCUBICCAPACITY();
                String GVW = pmodelList.get(i).getGROSSVEHICLEWEIGHT();
                String seatingcapacity = pmodelList.get(i).getSEATINGCAPACITY();
                String CARRYINGCAPACITY = pmodelList.get(i).getCARRYINGCAPACITY();
                String KW = pmodelList.get(i).getKW();
                String VEHICLEBODYTYPEDESCRIPTION = pmodelList.get(i).getVEHICLEBODYTYPEDESCRIPTION();
                String FUEL = pmodelList.get(i).getTXT_FUEL();
                String alternate_FUELTYPE = pmodelList.get(i).getALTERNATE_FUELTYPE();
                String txt_SEGMENTTYPE = pmodelList.get(i).getTXT_SEGMENTTYPE();
                String VEHICLEMODELSTATUS = pmodelList.get(i).getVEHICLEMODELSTATUS();
                String EXSHOWROOMPRICE_WEST = pmodelList.get(i).getEXSHOWROOMPRICE_WEST();
                String EXSHOWROOMPRICE_NORTH = pmodelList.get(i).getEXSHOWROOMPRICE_NORTH();
                String EXSHOWROOMPRICE_EAST = pmodelList.get(i).getEXSHOWROOMPRICE_EAST();
                String EXSHOWROOMPRICE_SOUTH = pmodelList.get(i).getEXSHOWROOMPRICE_SOUTH();

                pModelMaster = new PMODEL(ID, VEHICLECLASSCODE, MAKE, MAKE_CODE,
                        MODEL, MODEL_CODE,
                        VARIANT, WHEELER, CC,
                        GVW, seatingcapacity, CARRYINGCAPACITY,
                        KW, VEHICLEBODYTYPEDESCRIPTION, FUEL,
                        alternate_FUELTYPE, txt_SEGMENTTYPE, VEHICLEMODELSTATUS,
                        EXSHOWROOMPRICE_WEST, EXSHOWROOMPRICE_NORTH, EXSHOWROOMPRICE_EAST,
                        EXSHOWROOMPRICE_SOUTH);

                Cursor model = mDHelper.getModelDetails(MAKE, MODEL, MODEL_CODE);
                if (model.getCount() > 0) {
                    mdataHelper.updateModelData(pModelMaster, MAKE, MODEL_CODE, MODEL, VEHICLECLASSCODE);
                } else {
                    mdataHelper.insertModelData(pModelMaster);
                }
            }
        }

        if (comModelList.size() > 0) {
            for (int i = 0; i < comModelList.size(); i++) {
                String ID = comModelList.get(i).getVEHICLECLASSDESC();
                String VEHICLECLASSCODE = comModelList.get(i).getVEHICLECLASSCODE();
                String MAKE = comModelList.get(i).getMANUFACTURER();
                String MAKE_CODE = comModelList.get(i).getMANUFACTURERCODE();
                String MODEL = comModelList.get(i).getVEHICLEMODEL();
                String MODEL_CODE = comModelList.get(i).getVEHICLEMODELCODE();

                String VARIANT = comModelList.get(i).getTXT_VARIANT();
                String WHEELER = comModelList.get(i).getNUMBEROFWHEELS();
                String CC = comModelList.get(i).getCUBICCAPACITY();
                String GVW = comModelList.get(i).getGROSSVEHICLEWEIGHT();
                String seatingcapacity = comModelList.get(i).getSEATINGCAPACITY();
                String CARRYINGCAPACITY = comModelList.get(i).getCARRYINGCAPACITY();
                String KW = comModelList.get(i).getKW();
                String VEHICLEBODYTYPEDESCRIPTION = comModelList.get(i).getVEHICLEBODYTYPEDESCRIPTION();
                String FUEL = comModelList.get(i).getTXT_FUEL();
                String alternate_FUELTYPE = comModelList.get(i).getALTERNATE_FUELTYPE();
                String txt_SEGMENTTYPE = comModelList.get(i).getTXT_SEGMENTTYPE();
                String VEHICLEMODELSTATUS = comModelList.get(i).getVEHICLEMODELSTATUS();
                String EXSHOWROOMPRICE_WEST = comModelList.get(i).getEXSHOWROOMPRICE_WEST();
                String EXSHOWROOMPRICE_NORTH = comModelList.get(i).getEXSHOWROOMPRICE_NORTH();
                String EXSHOWROOMPRICE_EAST = comModelList.get(i).getEXSHOWROOMPRICE_EAST();
                String EXSHOWROOMPRICE_SOUTH = comModelList.get(i).getEXSHOWROOMPRICE_SOUTH();
                // Matching ignores letter case but does not trim, which is why the two-wheeler
                // passenger text is listed both with and without a trailing space. Example: "c2
                // pcv 4 wheeler exceeding 6 or 3 wheeler exceeding 17" maps to PUBLIC CARRYING,
                // while any text not listed leaves the category empty. A null category throws
                // NullPointerException on the first comparison.
                String VEHICLECATEGORY = "";
                if (comModelList.get(i).getVEHICLECATEGORY().equalsIgnoreCase("Miscellaneous Vehicles")) {
                    VEHICLECATEGORY = "MISCD";
                } else if (comModelList.get(i).getVEHICLECATEGORY().equalsIgnoreCase("Two Wheeler")) {
                    VEHICLECATEGORY = "TW";
                } else if (comModelList.get(i).getVEHICLECATEGORY().equalsIgnoreCase("A2 GCV Private Carriers other than 3 wheelers")) {
                    VEHICLECATEGORY = "GOODS CARRYING";
                } else if (comModelList.get(i).getVEHICLECATEGORY().equalsIgnoreCase("A3 GCV Public Carriers Motorized 3 wheelers and Motorized pedal cycles")) {
                    VEHICLECATEGORY = "GOODS CARRYING";
                } else if (comModelList.get(i).getVEHICLECATEGORY().equalsIgnoreCase("A4 GCV Private Carriers Motorized 3 wheelers and Motorized pedal cycles")) {
                    VEHICLECATEGORY = "GOODS CARRYING";
                } else if (comModelList.get(i).getVEHICLECATEGORY().equalsIgnoreCase("A1 GCV Public Carriers other than 3 wheelers")) {
                    VEHICLECATEGORY = "GOODS CARRYING";
                } else if (comModelList.get(i).getVEHICLECATEGORY().equalsIgnoreCase("C1A PCV 4 Wheeler not exceeding 6 passengers")) {
                    VEHICLECATEGORY = "PUBLIC CARRYING";
                } else if (comModelList.get(i).getVEHICLECATEGORY().equalsIgnoreCase("C1B PCV 3 Wheeler not exceeding 6 passengers")) {
                    VEHICLECATEGORY = "PUBLIC CARRYING";
                } else if (comModelList.get(i).getVEHICLECATEGORY().equalsIgnoreCase("C2 PCV 4 Wheeler exceeding 6 or 3 Wheeler exceeding 17")) {
                    VEHICLECATEGORY = "PUBLIC CARRYING";
                } else if (comModelList.get(i).getVEHICLECATEGORY().equalsIgnoreCase("C3 PCV 3 Wheeler exceeding 6 but 17")) {
                    VEHICLECATEGORY = "PUBLIC CARRYING";
                } else if (comModelList.get(i).getVEHICLECATEGORY().equalsIgnoreCase("C4 PCV 2 Wheeler")) {
                    VEHICLECATEGORY = "PUBLIC CARRYING";
                } else if (comModelList.get(i).getVEHICLECATEGORY().equalsIgnoreCase("C4 PCV 2 Wheeler ")) {
                    VEHICLECATEGORY = "PUBLIC CARRYING";
                }

                String SUBCLASS_CODE = comModelList.get(i).getSUBCLASS_CODE();
                // Codes are compared as strings: "103" becomes "Tipper / Dumper", while an
                // unlisted code such as "7" is stored unchanged. A null subclass throws on
                // toString.
                String SUBCLASS = comModelList.get(i).getSUBCLASS().toString().equalsIgnoreCase("100") ?
                        "Heavy Truck / Trailer" : comModelList.get(i).getSUBCLASS().toString().equalsIgnoreCase("101") ?
                        "Pick Up Van" : comModelList.get(i).getSUBCLASS().toString().equalsIgnoreCase("102") ?
                        "TANKER" : comModelList.get(i).getSUBCLASS().toString().equalsIgnoreCase("103") ?
                        "Tipper / Dumper" : comModelList.get(i).getSUBCLASS().toString().equalsIgnoreCase("104") ?
                        "TRUCK" : comModelList.get(i).getSUBCLASS().toString().equalsIgnoreCase("105") ?
                        "TRACTORS" :
                        comModelList.get(i).getSUBCLASS().toString();
                String CHASSIS_PRICE_WEST = comModelList.get(i).getCHASSIS_PRICE_WEST();
                String BODY_PRICE_WEST = comModelList.get(i).getBODY_PRICE_WEST();
                String CHASSIS_PRICE_NORTH = comModelList.get(i).getCHASSIS_PRICE_NORTH();
                String BODY_PRICE_NORTH = comModelList.get(i).getBODY_PRICE_NORTH();
                String CHASSIS_PRICE_EAST = comModelList.get(i).getCHASSIS_PRICE_EAST();
                String BODY_PRICE_EAST = comModelList.get(i).getBODY_PRICE_EAST();
                String CHASSIS_PRICE_SOUTH = comModelList.get(i).getCHASSIS_PRICE_SOUTH();
                String BODY_PRICE_SOUTH = comModelList.get(i).getBODY_PRICE_SOUTH();
                // Every single quote becomes a space, so an input of A'B is stored as A B; the
                // cleaned value goes into the COMMODEL and into the lookup and update keys below.
                if (MODEL.contains("'")) {
                    MODEL = MODEL.replace("'", " ");
                }
                cModelMaster = new COMMODEL(ID, VEHICLECLASSCODE, MAKE, MAKE_CODE,
                        MODEL, MODEL_CODE,
                        VARIANT, WHEELER, CC,
                        GVW, seatingcapacity, CARRYINGCAPACITY,
                        KW, VEHICLEBODYTYPEDESCRIPTION, FUEL,
                        alternate_FUELTYPE, txt_SEGMENTTYPE, VEHICLEMODELSTATUS,
                        EXSHOWROOMPRICE_WEST, EXSHOWROOMPRICE_NORTH, EXSHOWROOMPRICE_EAST,
                        EXSHOWROOMPRICE_SOUTH, VEHICLECATEGORY, SUBCLASS_CODE, SUBCLASS,
                        CHASSIS_PRICE_WEST, BODY_PRICE_WEST, CHASSIS_PRICE_NORTH, BODY_PRICE_NORTH,
                        CHASSIS_PRICE_EAST, BODY_PRICE_EAST, CHASSIS_PRICE_SOUTH, BODY_PRICE_SOUTH);
                Cursor comModel = mDHelper.getComModelDetails(MAKE, MODEL_CODE, MODEL, VEHICLECLASSCODE);
                if (comModel.getCount() > 0) {
                    mdataHelper.updateComModelData(cModelMaster, MAKE, MODEL_CODE, MODEL, VEHICLECLASSCODE);
                } else {
                    mdataHelper.insertComModelData(cModelMaster);
                }
            }
        }
        if (rtoList.size() > 0) {
            for (int i = 0; i < rtoList.size(); i++) {
                String TXT_CITYDISTRICT = rtoList.get(i).getTXT_CITYDISTRICT();
                String TXT_RTO_LOCATION_CODE = rtoList.get(i).getTXT_RTO_LOCATION_CODE();
                String TXT_RTO_LOCATION_DESC = rtoList.get(i).getTXT_RTO_LOCATION_DESC();
                String Vehicle_Class = rtoList.get(i).getVehicle_Class();
                String TXT_REGISTRATION_ZONE = rtoList.get(i).getTXT_REGISTRATION_ZONE();
                String Start_Date = rtoList.get(i).getStart_Date();
                String End_Date = rtoList.get(i).getEnd_Date();
                String Insert_Date = rtoList.get(i).getInsert_Date();
                String Modify_Date = rtoList.get(i).getModify_Date();
                String TXT_PRICE_GROUP = rtoList.get(i).getTXT_PRICE_GROUP();
                String RTO_Category = rtoList.get(i).getRTO_Category();
                String Trans_Date = rtoList.get(i).getTrans_Date();
                String TXT_STATUS = rtoList.get(i).getTXT_STATUS();
                String ACTIVE_FLAG = rtoList.get(i).getACTIVE_FLAG();
                String NUM_PG_ID = rtoList.get(i).getNUM_PG_ID();

                rtolocation = new RTO(TXT_CITYDISTRICT, TXT_RTO_LOCATION_CODE, TXT_RTO_LOCATION_DESC,
                        Vehicle_Class, TXT_REGISTRATION_ZONE, Start_Date, End_Date,
                        Insert_Date, Modify_Date, TXT_PRICE_GROUP,
                        RTO_Category, Trans_Date, TXT_STATUS,
                        ACTIVE_FLAG, NUM_PG_ID);

                Cursor rtoLocation = mDHelper.getRTODetails(TXT_RTO_LOCATION_CODE, Vehicle_Class);
                if (rtoLocation.getCount() > 0) {
                    mdataHelper.updateRtoData(rtolocation, TXT_RTO_LOCATION_CODE, Vehicle_Class);
                } else {
                    mdataHelper.insertData(rtolocation);
                }
            }
        }
        // Dismissed before the preference write; the isShowing check at the end dismisses again
        // only if the dialog is still up.
        progressDialog.dismiss();
        dbStartDate = "01/01/2024";
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("DBSTARTDATE", dbStartDate);
        editor.commit();

        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Variant run on the background thread the RTO stage starts; its argument is not read. Besides
     * the translations of the ProgressDialog variant it knows a longer list of subclass codes and
     * closes each lookup cursor after its update or insert. Running off the main thread, it reads
     * the three list fields and writes the scratch fields while the main thread may still start
     * another stage.
     */
    private void UpdateQuickQuoteDatabase(String ignored) {
        if (pmodelList.size() > 0) {
            for (int i = 0; i < pmodelList.size(); i++) {
                String ID = pmodelList.get(i).getVEHICLECLASSDESC();
                String VEHICLECLASSCODE = pmodelList.get(i).getVEHICLECLASSCODE();
                String MAKE = pmodelList.get(i).getMANUFACTURER();
                String MAKE_CODE = pmodelList.get(i).getMANUFACTURERCODE();
                String MODEL = pmodelList.get(i).getVEHICLEMODEL();
                String MODEL_CODE = pmodelList.get(i).getVEHICLEMODELCODE();

                String VARIANT = pmodelList.get(i).getTXT_VARIANT();
                String WHEELER = pmodelList.get(i).getNUMBEROFWHEELS();
                String CC = pmodelList.get(i).getCUBICCAPACITY();
                String GVW = pmodelList.get(i).getGROSSVEHICLEWEIGHT();
                String seatingcapacity = pmodelList.get(i).getSEATINGCAPACITY();
                String CARRYINGCAPACITY = pmodelList.get(i).getCARRYINGCAPACITY();
                String KW = pmodelList.get(i).getKW();
                String VEHICLEBODYTYPEDESCRIPTION = pmodelList.get(i).getVEHICLEBODYTYPEDESCRIPTION();
                String FUEL = pmodelList.get(i).getTXT_FUEL();
                String alternate_FUELTYPE = pmodelList.get(i).getALTERNATE_FUELTYPE();
                String txt_SEGMENTTYPE = pmodelList.get(i).getTXT_SEGMENTTYPE();
                String VEHICLEMODELSTATUS = pmodelList.get(i).getVEHICLEMODELSTATUS();
                String EXSHOWROOMPRICE_WEST = pmodelList.get(i).getEXSHOWROOMPRICE_WEST();
                String EXSHOWROOMPRICE_NORTH = pmodelList.get(i).getEXSHOWROOMPRICE_NORTH();
                String EXSHOWROOMPRICE_EAST = pmodelList.get(i).getEXSHOWROOMPRICE_EAST();
                String EXSHOWROOMPRICE_SOUTH = pmodelList.get(i).getEXSHOWROOMPRICE_SOUTH();

                pModelMaster = new PMODEL(ID, VEHICLECLASSCODE, MAKE, MAKE_CODE,
                        MODEL, MODEL_CODE,
                        VARIANT, WHEELER, CC,
                        GVW, seatingcapacity, CARRYINGCAPACITY,
                        KW, VEHICLEBODYTYPEDESCRIPTION, FUEL,
                        alternate_FUELTYPE, txt_SEGMENTTYPE, VEHICLEMODELSTATUS,
                        EXSHOWROOMPRICE_WEST, EXSHOWROOMPRICE_NORTH, EXSHOWROOMPRICE_EAST,
                        EXSHOWROOMPRICE_SOUTH);

                Cursor model = mDHelper.getModelDetails(MAKE, MODEL, MODEL_CODE);
                if (model.getCount() > 0) {
                    mdataHelper.updateModelData(pModelMaster, MAKE, MODEL_CODE, MODEL, VEHICLECLASSCODE);
                } else {
                    mdataHelper.insertModelData(pModelMaster);
                }
                // Closing inside the loop keeps at most one lookup cursor open at a time across
                // rows.
                model.close();
            }
        }

        if (comModelList.size() > 0) {
            for (int i = 0; i < comModelList.size(); i++) {
                String ID = comModelList.get(i).getVEHICLECLASSDESC();
                String VEHICLECLASSCODE = comModelList.get(i).getVEHICLECLASSCODE();
                String MAKE = comModelList.get(i).getMANUFACTURER();
                String MAKE_CODE = comModelList.get(i).getMANUFACTURERCODE();
                String MODEL = comModelList.get(i).getVEHICLEMODEL();
                String MODEL_CODE = comModelList.get(i).getVEHICLEMODELCODE();

                String VARIANT = comModelList.get(i).getTXT_VARIANT();
                String WHEELER = comModelList.get(i).getNUMBEROFWHEELS();
                String CC = comModelList.get(i).getCUBICCAPACITY();
                String GVW = comModelList.get(i).getGROSSVEHICLEWEIGHT();
                String seatingcapacity = comModelList.get(i).getSEATINGCAPACITY();
                String CARRYINGCAPACITY = comModelList.get(i).getCARRYINGCAPACITY();
                String KW = comModelList.get(i).getKW();
                String VEHICLEBODYTYPEDESCRIPTION = comModelList.get(i).getVEHICLEBODYTYPEDESCRIPTION();
                String FUEL = comModelList.get(i).getTXT_FUEL();
                String alternate_FUELTYPE = comModelList.get(i).getALTERNATE_FUELTYPE();
                String txt_SEGMENTTYPE = comModelList.get(i).getTXT_SEGMENTTYPE();
                String VEHICLEMODELSTATUS = comModelList.get(i).getVEHICLEMODELSTATUS();
                String EXSHOWROOMPRICE_WEST = comModelList.get(i).getEXSHOWROOMPRICE_WEST();
                String EXSHOWROOMPRICE_NORTH = comModelList.get(i).getEXSHOWROOMPRICE_NORTH();
                String EXSHOWROOMPRICE_EAST = comModelList.get(i).getEXSHOWROOMPRICE_EAST();
                String EXSHOWROOMPRICE_SOUTH = comModelList.get(i).getEXSHOWROOMPRICE_SOUTH();
                String VEHICLECATEGORY = "";
                if (comModelList.get(i).getVEHICLECATEGORY().equalsIgnoreCase("Miscellaneous Vehicles")) {
                    VEHICLECATEGORY = "MISCD";
                } else if (comModelList.get(i).getVEHICLECATEGORY().equalsIgnoreCase("Two Wheeler")) {
                    VEHICLECATEGORY = "TW";
                } else if (comModelList.get(i).getVEHICLECATEGORY().equalsIgnoreCase("A2 GCV Private Carriers other than 3 wheelers")) {
                    VEHICLECATEGORY = "GOODS CARRYING";
                } else if (comModelList.get(i).getVEHICLECATEGORY().equalsIgnoreCase("A3 GCV Public Carriers Motorized 3 wheelers and Motorized pedal cycles")) {
                    VEHICLECATEGORY = "GOODS CARRYING";
                } else if (comModelList.get(i).getVEHICLECATEGORY().equalsIgnoreCase("A4 GCV Private Carriers Motorized 3 wheelers and Motorized pedal cycles")) {
                    VEHICLECATEGORY = "GOODS CARRYING";
                } else if (comModelList.get(i).getVEHICLECATEGORY().equalsIgnoreCase("A1 GCV Public Carriers other than 3 wheelers")) {
                    VEHICLECATEGORY = "GOODS CARRYING";
                } else if (comModelList.get(i).getVEHICLECATEGORY().equalsIgnoreCase("C1A PCV 4 Wheeler not exceeding 6 passengers")) {
                    VEHICLECATEGORY = "PUBLIC CARRYING";
                } else if (comModelList.get(i).getVEHICLECATEGORY().equalsIgnoreCase("C1B PCV 3 Wheeler not exceeding 6 passengers")) {
                    VEHICLECATEGORY = "PUBLIC CARRYING";
                } else if (comModelList.get(i).getVEHICLECATEGORY().equalsIgnoreCase("C2 PCV 4 Wheeler exceeding 6 or 3 Wheeler exceeding 17")) {
                    VEHICLECATEGORY = "PUBLIC CARRYING";
                } else if (comModelList.get(i).getVEHICLECATEGORY().equalsIgnoreCase("C3 PCV 3 Wheeler exceeding 6 but 17")) {
                    VEHICLECATEGORY = "PUBLIC CARRYING";
                } else if (comModelList.get(i).getVEHICLECATEGORY().equalsIgnoreCase("C4 PCV 2 Wheeler")) {
                    VEHICLECATEGORY = "PUBLIC CARRYING";
                } else if (comModelList.get(i).getVEHICLECATEGORY().equalsIgnoreCase("C4 PCV 2 Wheeler ")) {
                    VEHICLECATEGORY = "PUBLIC CARRYING";
                }

                String SUBCLASS_CODE = comModelList.get(i).getSUBCLASS_CODE();
                // Same string matching as the shorter chain, extended with further codes: "49"
                // becomes "AGRICULTURAL TRACTORS (>6HP)" and "36" becomes "ROAD ROLLERS"; unlisted
                // codes pass through unchanged.
                String SUBCLASS = comModelList.get(i).getSUBCLASS().toString().equalsIgnoreCase("100") ?
                        "Heavy Truck / Trailer" : comModelList.get(i).getSUBCLASS().toString().equalsIgnoreCase("101") ?
                        "Pick Up Van" : comModelList.get(i).getSUBCLASS().toString().equalsIgnoreCase("102") ?
                        "TANKER" : comModelList.get(i).getSUBCLASS().toString().equalsIgnoreCase("103") ?
                        "Tipper / Dumper" : comModelList.get(i).getSUBCLASS().toString().equalsIgnoreCase("104") ?
                        "TRUCK" : comModelList.get(i).getSUBCLASS().toString().equalsIgnoreCase("105") ?
                        "TRACTORS" : comModelList.get(i).getSUBCLASS().toString().equalsIgnoreCase("49") ?
                        "AGRICULTURAL TRACTORS (>6HP)" : comModelList.get(i).getSUBCLASS().toString().equalsIgnoreCase("3") ?
                        "AMBULANCES" : comModelList.get(i).getSUBCLASS().toString().equalsIgnoreCase("63") ?
                        "BACKHOE LOADER" : comModelList.get(i).getSUBCLASS().toString().equalsIgnoreCase("5") ?
                        "BREAKDOWN VEHICLES" : comModelList.get(i).getSUBCLASS().toString().equalsIgnoreCase("69") ?
                        "BULLDOZERS AND BULLGRADERS" : comModelList.get(i).getSUBCLASS().toString().equalsIgnoreCase("6") ?
                        "CINEMA FILM RECORDING AND PUBLICITY VANS" : comModelList.get(i).getSUBCLASS().toString().equalsIgnoreCase("8") ?
                        "COMPRESSORS" : comModelList.get(i).getSUBCLASS().toString().equalsIgnoreCase("9") ?
                        "CRANES" : comModelList.get(i).getSUBCLASS().toString().equalsIgnoreCase("12") ?
                        "DRILLING RIGS" : comModelList.get(i).getSUBCLASS().toString().equalsIgnoreCase("14") ?
                        "DUST CARTS WATER CARTS ROAD SWEEPER AND TOWER WAGONS USED FOR OVERHEAD MAINS SERVICE" : comModelList.get(i).getSUBCLASS().toString().equalsIgnoreCase("60") ?
                        "EXCAVATORS" : comModelList.get(i).getSUBCLASS().toString().equalsIgnoreCase("17") ?
                        "FIRE BRIGADE AND SALVAGE CROPS VEHICLES" : comModelList.get(i).getSUBCLASS().toString().equalsIgnoreCase("19") ?
                        "FORK LIFT TRUCKS" : comModelList.get(i).getSUBCLASS().toString().equalsIgnoreCase("62") ?
                        "GRABS" : comModelList.get(i).getSUBCLASS().toString().equalsIgnoreCase("21") ?
                        "HEARSES" : comModelList.get(i).getSUBCLASS().toString().equalsIgnoreCase("24") ?
                        "LADDER CARRIER CARTS" : comModelList.get(i).getSUBCLASS().toString().equalsIgnoreCase("28") ?
                        "MOBILE PLANT" : comModelList.get(i).getSUBCLASS().toString().equalsIgnoreCase("29") ?
                        "MOBILE SHOPS AND CANTEENS" : comModelList.get(i).getSUBCLASS().toString().equalsIgnoreCase("30") ?
                        "MOBILE SURGERIES AND DISPENSARIES" : comModelList.get(i).getSUBCLASS().toString().equalsIgnoreCase("70") ?
                        "OTHER MISC AND SPECIAL TYPE OF VEHICLES" : comModelList.get(i).getSUBCLASS().toString().equalsIgnoreCase("36") ?
                        "ROAD ROLLERS" :
                        comModelList.get(i).getSUBCLASS().toString();
                String CHASSIS_PRICE_WEST = comModelList.get(i).getCHASSIS_PRICE_WEST();
                String BODY_PRICE_WEST = comModelList.get(i).getBODY_PRICE_WEST();
                String CHASSIS_PRICE_NORTH = comModelList.get(i).getCHASSIS_PRICE_NORTH();
                String BODY_PRICE_NORTH = comModelList.get(i).getBODY_PRICE_NORTH();
                String CHASSIS_PRICE_EAST = comModelList.get(i).getCHASSIS_PRICE_EAST();
                String BODY_PRICE_EAST = comModelList.get(i).getBODY_PRICE_EAST();
                String CHASSIS_PRICE_SOUTH = comModelList.get(i).getCHASSIS_PRICE_SOUTH();
                String BODY_PRICE_SOUTH = comModelList.get(i).getBODY_PRICE_SOUTH();
                if (MODEL.contains("'")) {
                    MODEL = MODEL.replace("'", " ");
                }
                cModelMaster = new COMMODEL(ID, VEHICLECLASSCODE, MAKE, MAKE_CODE,
                        MODEL, MODEL_CODE,
                        VARIANT, WHEELER, CC,
                        GVW, seatingcapacity, CARRYINGCAPACITY,
                        KW, VEHICLEBODYTYPEDESCRIPTION, FUEL,
                        alternate_FUELTYPE, txt_SEGMENTTYPE, VEHICLEMODELSTATUS,
                        EXSHOWROOMPRICE_WEST, EXSHOWROOMPRICE_NORTH, EXSHOWROOMPRICE_EAST,
                        EXSHOWROOMPRICE_SOUTH, VEHICLECATEGORY, SUBCLASS_CODE, SUBCLASS,
                        CHASSIS_PRICE_WEST, BODY_PRICE_WEST, CHASSIS_PRICE_NORTH, BODY_PRICE_NORTH,
                        CHASSIS_PRICE_EAST, BODY_PRICE_EAST, CHASSIS_PRICE_SOUTH, BODY_PRICE_SOUTH);
                Cursor comModel = mDHelper.getComModelDetails(MAKE, MODEL_CODE, MODEL, VEHICLECLASSCODE);
                if (comModel.getCount() > 0) {
                    mdataHelper.updateComModelData(cModelMaster, MAKE, MODEL_CODE, MODEL, VEHICLECLASSCODE);
                } else {
                    mdataHelper.insertComModelData(cModelMaster);
                }
                comModel.close();
            }
        }
        if (rtoList.size() > 0) {
            for (int i = 0; i < rtoList.size(); i++) {
                String TXT_CITYDISTRICT = rtoList.get(i).getTXT_CITYDISTRICT();
                String TXT_RTO_LOCATION_CODE = rtoList.get(i).getTXT_RTO_LOCATION_CODE();
                String TXT_RTO_LOCATION_DESC = rtoList.get(i).getTXT_RTO_LOCATION_DESC();
                String Vehicle_Class = rtoList.get(i).getVehicle_Class();
                String TXT_REGISTRATION_ZONE = rtoList.get(i).getTXT_REGISTRATION_ZONE();
                String Start_Date = rtoList.get(i).getStart_Date();
                String End_Date = rtoList.get(i).getEnd_Date();
                String Insert_Date = rtoList.get(i).getInsert_Date();
                String Modify_Date = rtoList.get(i).getModify_Date();
                String TXT_PRICE_GROUP = rtoList.get(i).getTXT_PRICE_GROUP();
                String RTO_Category = rtoList.get(i).getRTO_Category();
                String Trans_Date = rtoList.get(i).getTrans_Date();
                String TXT_STATUS = rtoList.get(i).getTXT_STATUS();
                String ACTIVE_FLAG = rtoList.get(i).getACTIVE_FLAG();
                String NUM_PG_ID = rtoList.get(i).getNUM_PG_ID();

                rtolocation = new RTO(TXT_CITYDISTRICT, TXT_RTO_LOCATION_CODE, TXT_RTO_LOCATION_DESC,
                        Vehicle_Class, TXT_REGISTRATION_ZONE, Start_Date, End_Date,
                        Insert_Date, Modify_Date, TXT_PRICE_GROUP,
                        RTO_Category, Trans_Date, TXT_STATUS,
                        ACTIVE_FLAG, NUM_PG_ID);

                Cursor rtoLocation = mDHelper.getRTODetails(TXT_RTO_LOCATION_CODE, Vehicle_Class);
                if (rtoLocation.getCount() > 0) {
                    mdataHelper.updateRtoData(rtolocation, TXT_RTO_LOCATION_CODE, Vehicle_Class);
                } else {
                    mdataHelper.insertData(rtolocation);
                }
                rtoLocation.close();
            }
        }
        // Committed only when all three loops finish; CheckFirstTime compares it with the fixed
        // date on the next launch, so a completed run stops further automatic syncs.
        dbStartDate = "01/01/2024";
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("DBSTARTDATE", dbStartDate);
        editor.commit();
    }

    /**
     * Returns the installed versionName, or null when the package lookup throws
     * NameNotFoundException or returns null. getPackageInfo is called twice, once for the check
     * and once for the value.
     */
    private String getCurrentVersion() {
        PackageInfo pinfo = null;
        String currentVersion = null;
        PackageManager packageManager = mContext.getPackageManager();
        try {
            if (packageManager.getPackageInfo(mContext.getPackageName(), 0) != null)
                pinfo = packageManager.getPackageInfo(mContext.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (pinfo != null) {
            currentVersion = pinfo.versionName;
        }
        return currentVersion;
    }

    /**
     * Sets REQUEST before execute so the reply, the latest version string, lands in the
     * CHECK_UPDATE branch of onPostExecute, which compares it with getCurrentVersion and calls
     * CheckFirstTime whether or not the versions match.
     */
    private void checkIfNewVersionIsAvailable() {
        REQUEST = CHECK_UPDATE;
        new GetLatestVersion(mContext, CHECK_UPDATE, this).execute();
    }

    /**
     * Despite the name, subtracts two calendar days from now and formats the result as day, month
     * and four-digit year, using the device's default locale and time zone.
     */
    private String getYesterdayDateString() {
        DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -2);
        return dateFormat.format(cal.getTime());
    }

    /**
     * Today's date in the same dd/MM/yyyy pattern.
     */
    private String getCurrentDateString() {
        DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        return dateFormat.format(Calendar.getInstance().getTime());
    }

    /**
     * Builds the request body for each sync stage: a JSON object with the single key modifiedDate,
     * always set to the fixed date. It resets dbStartDate and stores the object in dateJson as
     * side effects; a JSONException from put is rethrown unchecked.
     */
    private String fromDateObj() {
        dateJson = new JSONObject();
        try {
            dbStartDate = "01/01/2024";
            dateJson.put("modifiedDate", dbStartDate);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        return dateJson.toString();
    }

    /**
     * Requests an OAuth2 access token with the client-credentials grant and, on success, starts
     * the stage named by request. Only SYNC_COMM_MODEL and SYNC_RTO lead to a fetch; for any other
     * name the token is stored and nothing else happens. A failed or tokenless response ends the
     * chain without touching the database. A new Volley queue is created on every call.
     */
    private void generateADAzureToken(Context mContext, String request) {
        try {
            // Volley delivers the listener callbacks on the main thread, so onResponse can start
            // GetLatestVersion directly.
            RequestQueue requestQueue = Volley.newRequestQueue(mContext);
            // Method 1 is POST
            StringRequest jsonObjectRequest = new StringRequest(1, "https://login.microsoft.com/YOUR_TENANT_ID/oauth2/v2.0/token", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        Log.d("Token Generate", "token response received");
                        JSONObject jsonObject = new JSONObject(response);
                        String adazureToken;
                        // A response without access_token yields an empty token, which skips both
                        // the save and the next stage.
                        if (jsonObject.has("access_token") && jsonObject.getString("access_token") != null) {
                            adazureToken = jsonObject.getString("access_token");
                        } else {
                            adazureToken = "";
                        }

                        if (!adazureToken.equalsIgnoreCase("")) {
                            // The token is saved before the fetch starts, but the token field read
                            // in onCreate keeps its old value.
                            saveTokenAndgenerateTImeInPref(adazureToken);
                            if (request.equalsIgnoreCase(SYNC_COMM_MODEL)) {
                                GetLatestVersion getLatestVersion = new GetLatestVersion(mContext, SYNC_COMM_MODEL, MainActivity.this);
                                // Passes the freshly received token, not the token field, as the
                                // third argument.
                                getLatestVersion.execute(new String[]{"https://api.quotes.example/api/SyncMaster/rtoList.svc/GetUpdatedcommodelList", fromDateObj(), adazureToken});
                            }
                            if (request.equalsIgnoreCase(SYNC_RTO)) {
                                GetLatestVersion getLatestVersion = new GetLatestVersion(mContext, SYNC_RTO, MainActivity.this);
                                getLatestVersion.execute(new String[]{"https://api.quotes.example/api/SyncMaster/rtoList.svc/GetUpdatedrtoList", fromDateObj(), adazureToken});
                            }
                        }

                    } catch (JSONException e) {
                        // A response body that is not JSON is rethrown unchecked out of the
                        // listener rather than handled here.
                        throw new RuntimeException(e);
                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Network or HTTP errors are only logged; REQUEST stays at the pending stage
                    // and no further request is made.
                    Log.e("VOLLEY", error.toString());
                }
            }) {

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    HashMap<String, String> params = new HashMap<String, String>();


                    try {
                        params.put("Content-Type", "application/x-www-form-urlencoded");
                        String basicUser = new String(Base64.decode("MjQzODBmZmEtNGViMi00YTNlLTkxZWMtZGNkMjYxYzZjMDc1", Base64.DEFAULT), StandardCharsets.UTF_8);
                        String basicPassword = new String(Base64.decode("Z3D1GBP+UTRLpnG+K4C2P3g3TJv9hPfiDMytW0MBwFVIYlWQo0Z9fe==", Base64.DEFAULT), StandardCharsets.UTF_8);
                        String credentials = String.format("%s:%s", basicUser, basicPassword);
                        String auth = "Basic " + Base64.encodeToString(credentials.getBytes(), Base64.NO_WRAP);
                        params.put("Authorization", auth);
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }

                    return params;
                }

                @Override
                protected Map<String, String> getParams() {

                    Map<String, String> params = new HashMap<String, String>();
                    params.put("grant_type", "client_credentials");
                    params.put("scope", "YOUR_API_CLIENT_ID/.default");
                    return params;
                }
            };
            // 10000 ms initial timeout with one retry; Volley grows the timeout by itself times
            // the multiplier, so the retry waits 10000 + 10000 × 1.0 = 20000 ms.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));
            requestQueue.add(jsonObjectRequest);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Stores the token and the time from DateUtils.nowDateTime in the tokendetails file that
     * onCreate reads on the next launch; one commit writes both synchronously.
     */
    private void saveTokenAndgenerateTImeInPref(String adazureToken) {
        // Store the token together with the time it was generated
        SharedPreferences.Editor myEdit = sharedPref.edit();
        myEdit.putString("generateTokenTime", DateUtils.nowDateTime());
        myEdit.putString("adazureToken", adazureToken);

        myEdit.commit();
    }

    /*****
     * Dialog to select segment
     *****/
    private void selectSegment() {
        // One-element array so the anonymous click listener can assign the chosen fragment, since
        // a captured local must be effectively final.
        final Fragment[] fragment = {null};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Select Segment");
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                mAlertDialog = null;
            }
        });
        // Item positions map onto fragments by index; position 5 opens TwoWheelerFragment like
        // position 1, and a position past 5 leaves the fragment null and is only logged.
        builder.setItems(R.array.segments, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        fragment[0] = new PrivateCarFragment();
                        break;
                    case 1:
                        fragment[0] = new TwoWheelerFragment();
                        break;
                    case 2:
                        fragment[0] = new GoodsCarryingFragment();
                        break;
                    case 3:
                        fragment[0] = new PassengerCarryingFragment();
                        break;
                    case 4:
                        fragment[0] = new MiscDFragment();
                        break;
                    case 5:
                        fragment[0] = new TwoWheelerFragment();
                        break;
                }

                // After the swap pdf_check is cleared and mAlertDialog nulled, so onRestart will
                // offer the picker again later.
                if (fragment[0] != null) {
                    pdf_check = false;
                    getFragmentManager().beginTransaction().replace(R.id.content_frame, fragment[0]).commit();
                    Spanned s = Html.fromHtml("<b> Quick Quote</b>");
                    getSupportActionBar().setTitle(s);
                    mAlertDialog = null;
                } else {
                    Log.e("MainActivity", "Error in creating fragment");
                }
            }
        });
        // The static handle is set before show, so onRestart sees the dialog as open.
        mAlertDialog = builder.create();
        builder.setCancelable(false);
        mAlertDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.main_activity);
        // Must be set before anything below that reads it, including CheckFirstTime's sync and the
        // token request it leads to.
        mContext = this;
        // The same file saveTokenAndgenerateTImeInPref writes; the stored token is read once here
        // for the first sync stage.
        sharedPref = getSharedPreferences("tokendetails", Context.MODE_PRIVATE);
        token = sharedPref.getString("adazureToken", null);
        Log.d("token--", token == null ? "none" : "stored");
        mdataHelper = new mobile.quick.quote.db.DataHelper(this);
        mDHelper = new DataBaseAdapter(mContext);
        // createDatabase runs before open; the lookups in the update methods go through this
        // adapter.
        mDHelper.createDatabase();
        mDHelper.open();

        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

        expandableListView = (ExpandableListView) findViewById(R.id.expandableListView);
        // The six headers follow the positions selectItem handles: 0 private car, 1 commercial
        // vehicle with children, 2 two wheeler, 3 employee login, 4 pre-inspection, 5 about us.
        GroupHeader[] groups = new GroupHeader[]{
                new GroupHeader("Private Car",
                        R.drawable.ic_car_logo),
                new GroupHeader("Commercial Vehicle",
                        R.drawable.commercial_vehicle),
                new GroupHeader("Two Wheeler",
                        R.drawable.ic_motorcycle),
                new GroupHeader("Employee Login",
                        R.drawable.ic_person),
                new GroupHeader("Pre-Inspection",
                        R.drawable.make_wise1),
                new GroupHeader("About Us", R.drawable.ic_about_us),
        };

        expandableListDetail = ExpandableListDataPump.getData();
        // The title list copies the map's keys in insertion order, which fixes the group
        // positions.
        expandableListTitle = new ArrayList<String>(expandableListDetail.keySet());
        expandableListAdapter = new GroupedListAdapter(this, expandableListTitle, expandableListDetail, groups);
        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v,
                                        int groupPosition, int childPosition, long id) {

                final String selected = expandableListTitle.get(groupPosition) + " -> "
                        + expandableListTitle.get(childPosition);
                Toast.makeText(getApplicationContext(), selected, Toast.LENGTH_SHORT)
                        .show();

                return false;
            }
        });

        expandableListView.setAdapter(expandableListAdapter);

        // Only on a fresh start; after recreation the fragment manager restores the current
        // fragment, so it is not replaced.
        if (savedInstanceState == null) {
            selectItem(0, 0);
        }
        // These handlers route drawer taps to selectItem.
        expandableListView.setOnGroupClickListener(new GroupClickHandler());
        expandableListView.setOnChildClickListener(new ChildClickHandler());
        // Must follow the lookup of mDrawerLayout above, which the toggle wraps.
        setUpDrawerToggle();

        // Request runtime permissions; media permissions are added on Android 13 and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // All permissions are asked for in one prompt under request code 100.
            this.requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO}, 100);
        } else {
            this.requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 100);
        }

        // Default preferences hold firstTime and DBSTARTDATE; prefs must be set before any update
        // method commits to it.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Without a network the sync is not attempted on this launch and firstTime stays
        // unchanged.
        if (AppHelper.isNetworkAvailable(mContext)) {
            CheckFirstTime(prefs);
        }
        // The picker opens on every creation, on top of the fragment chosen above.
        selectSegment();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Syncs the drawer indicator after the activity has restored its state.
        mDrawerToggle.syncState();
    }

    /**
     * Makes the action bar's home button the drawer toggle and colors the bar. Opening or closing
     * the drawer invalidates the options menu so it is rebuilt for the new state, and syncState is
     * also posted to the drawer's queue so the indicator is set once the layout is attached.
     */
    private void setUpDrawerToggle() {
        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        supportActionBar.setHomeButtonEnabled(true);
        supportActionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#104e8b")));
        supportActionBar.setStackedBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout,
                R.string.drawer_open, /* "open drawer" description for accessibility */
                R.string.drawer_close) /* "close drawer" description for accessibility */ {
            @Override
            public void onDrawerOpened(View drawerView) {
                invalidateOptionsMenu();

            }

            @Override
            public void onDrawerClosed(View drawerView) {
                invalidateOptionsMenu();
            }
        };
        mDrawerLayout.post(new Runnable() {
            @Override
            public void run() {
                mDrawerToggle.syncState();
            }
        });
        mDrawerLayout.setDrawerListener(mDrawerToggle);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toggle consumes taps on the home button, opening or closing the drawer; other items
        // fall through to the default handling.
        if (mDrawerToggle.onOptionsItemSelected(item)) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Reads the whole model.json asset into a UTF-8 string, or returns null on IOException. The
     * buffer is sized by available() and filled by one read call, so the string holds as many
     * bytes as that call returns.
     */
    public String loadJSONFromAsset() {
        String json = null;
        try {
            InputStream is = getAssets().open("model.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    /**
     * Same as the no-argument variant for any asset name, but reads through mContext, so it needs
     * onCreate to have set mContext first.
     */
    public String loadJSONFromAsset(String modelFile) {
        String json = null;
        try {
            InputStream is = mContext.getAssets().open(modelFile);

            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    /**
     * Forwards a view click to whichever segment fragment is visible in content_frame; with no
     * fragment, a hidden one or AboutUsFragment, the click is dropped.
     */
    public void onCheckboxClicked(View view) {

        Fragment fragment = getFragmentManager().findFragmentById(R.id.content_frame);
        if (fragment != null && fragment.isVisible() && fragment instanceof PrivateCarFragment) {
            PrivateCarFragment privateCarFragment = (PrivateCarFragment) fragment;
            privateCarFragment.onViewClicked(view);
        } else if (fragment != null && fragment.isVisible() && fragment instanceof GoodsCarryingFragment) {
            GoodsCarryingFragment goodsCarryingFragment = (GoodsCarryingFragment) fragment;
            goodsCarryingFragment.onViewClicked(view);
        } else if (fragment != null && fragment.isVisible() && fragment instanceof TwoWheelerFragment) {
            TwoWheelerFragment twoWheelerFragment = (TwoWheelerFragment) fragment;
            twoWheelerFragment.onViewClicked(view);
        } else if (fragment != null && fragment.isVisible() && fragment instanceof PassengerCarryingFragment) {
            PassengerCarryingFragment passengerCarryingFragment = (PassengerCarryingFragment) fragment;
            passengerCarryingFragment.onViewClicked(view);
        } else if (fragment != null && fragment.isVisible() && fragment instanceof MiscDFragment) {
            MiscDFragment miscDFragment = (MiscDFragment) fragment;
            miscDFragment.onViewClicked(view);
        }

    }

    /* The click listener for ListView in the navigation drawer */
    private class GroupClickHandler implements ExpandableListView.OnGroupClickListener {

        @Override
        public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
            // Returning false for group 1 lets the list expand or collapse it; every other group
            // goes straight to selectItem with child -1, and returning true stops the default
            // expansion.
            switch (groupPosition) {
                case 1:
                    // Commercial Vehicle group expands to show its children
                    return false;
            }
            selectItem(groupPosition, -1);
            return true;
        }
    }

    private class ChildClickHandler implements ExpandableListView.OnChildClickListener {

        @Override
        public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
                                    int childPosition, long id) {
            // Returning true marks the child click as handled.
            selectItem(groupPosition, childPosition);
            return true;
        }
    }

    /**
     * Maps a drawer position to a screen. Group 1 picks by child: 0 goods carrying, 1 passenger
     * carrying, 2 misc; any other child, including the -1 a group click sends, falls back to the
     * private car fragment. Groups 3 and 4 close the drawer and start a login activity, leaving
     * fragment null so they reach the logging branch below, as does any position above 5.
     */
    public void selectItem(int groupPosition, int childPosition) {

        Fragment fragment = null;
        switch (groupPosition) {
            case 0:
                fragment = new PrivateCarFragment();
                break;
            case 1:
                switch (childPosition) {
                    case 0:
                        fragment = new GoodsCarryingFragment();
                        break;
                    case 1:
                        fragment = new PassengerCarryingFragment();
                        break;
                    case 2:
                        fragment = new MiscDFragment();
                        break;
                    default:
                        fragment = new PrivateCarFragment();
                        break;
                }
                break;
            case 2:
                fragment = new TwoWheelerFragment();
                break;
            case 3:
                mDrawerLayout.closeDrawer(expandableListView);
                startActivity(new Intent(this, LoginActivity.class));
                break;
            case 4:
                mDrawerLayout.closeDrawer(expandableListView);
                startActivity(new Intent(this, login_activity.class));
                break;
            case 5:
                fragment = new AboutUsFragment();
                break;
        }

        if (fragment != null) {
            // Replaces whatever content_frame holds, then marks the group checked, scrolls to it,
            // resets the bold title and closes the drawer.
            getFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
            expandableListView.setItemChecked(groupPosition, true);
            expandableListView.setSelection(groupPosition);
            Spanned s = Html.fromHtml("<b> Quick Quote</b>");
            getSupportActionBar().setTitle(s);
            mDrawerLayout.closeDrawer(expandableListView);
        } else {
            Log.e("MainActivity", "Error in creating fragment");
        }
    }

    // Handles the results of the GetLatestVersion requests
    @Override
    public void onPostExecute(String result, ProgressDialog progressDialog) {
        // An empty result means a connection failure; a non-empty one is parsed according to
        // REQUEST. Any exception outside the inner catches, including a null result or an
        // unexpected reply shape, ends in the outer catch, which only dismisses the dialog when
        // present.
        try {
            Log.d("MainActivity 549", result);
            if (result.equals("")) {
                Toast.makeText(this, "Connection Error", Toast.LENGTH_LONG).show();
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

            } else {
                // finishActivity only shows the exit dialog; handling continues with the REQUEST
                // branches below.
                if (result.contains("not authorized")) {
                    finishActivity();
                }
                Log.d("MainActivity 558", REQUEST);

                if (REQUEST.equalsIgnoreCase(SYNC_MODEL)) {
                    try {
                        Log.d("Mainactivity 560", result);
                        JSONObject jsonobject = new JSONObject(result);
                        // getString returns the value as text whether the server sent a nested
                        // object or a string, so it is parsed again before the makes array is
                        // read.
                        String makeModelsObject = jsonobject.getString("getUpdatedModelResult");
                        JSONObject makeModels = new JSONObject(makeModelsObject);
                        JSONArray jsonArray = makeModels.getJSONArray("makes");

                        Log.d("MainActivity 567", "Mainactivity 567");
                        Log.d("listtype", "List 1");
                        Log.d("listtype", "List 2");
                        Log.d("listtype", "List 3");
                        Log.d("listtype", jsonArray.toString());
                        // Gson builds an ArrayList for a List target type, which the cast relies
                        // on.
                        pmodelList = (ArrayList<PMODEL>) new Gson().fromJson(jsonArray.toString(),
                                new TypeToken<List<PMODEL>>() {
                                }.getType());
                        // The next stage is posted 2000 ms later through a Handler on the calling
                        // thread's looper; if the parse above throws, the chain stops here and the
                        // commercial and RTO stages are not started.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                SyncComModels();
                            }
                        }, 2000);

                        Log.e("MODEL_COUNT", String.valueOf(pmodelList.size()));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        progressDialog.dismiss();
                    }
                } else if (REQUEST.equalsIgnoreCase(SYNC_COMM_MODEL)) {
                    try {
                        JSONObject jsonobject = new JSONObject(result);
                        String makeModelsObject = jsonobject.getString("getUpdatedComModelResult");
                        JSONObject makeModels = new JSONObject(makeModelsObject);
                        JSONArray jsonArray = makeModels.getJSONArray("makes");
                        comModelList = (ArrayList<COMMODEL>) new Gson().fromJson(jsonArray.toString(), new TypeToken<List<COMMODEL>>() {
                        }.getType());
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                SyncRto();
                            }
                        }, 2000);
                        Log.e("COM_MODEL_COUNT", String.valueOf(comModelList.size()));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        progressDialog.dismiss();
                        // A failed commercial parse still moves on at once, keeping the previous
                        // comModelList for the final write.
                        SyncRto();
                    }
                } else if (REQUEST.equalsIgnoreCase(SYNC_RTO)) {
                    try {
                        JSONObject jsonobject = new JSONObject(result);
                        // The RTO reply has the same shape: getUpdatedRtoResult text holding a
                        // makes array.
                        String makeModelsObject = jsonobject.getString("getUpdatedRtoResult");
                        JSONObject makeModels = new JSONObject(makeModelsObject);
                        JSONArray jsonArray = makeModels.getJSONArray("makes");
                        rtoList = (ArrayList<RTO>) new Gson().fromJson(jsonArray.toString(), new TypeToken<List<RTO>>() {
                        }.getType());
                        // The database write runs on a new thread and the dialog is dismissed at
                        // once, before the writes finish; the thread reads the three list fields
                        // as they stand when it runs.
                        Thread thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                UpdateQuickQuoteDatabase("");
                            }
                        });
                        thread.start();
                        progressDialog.dismiss();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        progressDialog.dismiss();
                    }
                } else {
                    if (REQUEST.equals(CHECK_UPDATE)) {
                        String currentVersion = getCurrentVersion();
                        latestVersion = result;
                        Log.e("latestVersion", latestVersion);
                        Log.e("currentVersion", currentVersion);
                        // A null version from getCurrentVersion ends in the outer catch without
                        // CheckFirstTime being called.
                        if (!currentVersion.equals(latestVersion)) {
                            // Any mismatch, newer or older, shows the dialog, since the strings
                            // are compared only for equality.
                            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                            builder.setTitle("A new version of app is available. To Continue using app please update new version.");

                            builder.setPositiveButton("Update", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    final String appPackageName = mContext.getPackageName(); // getPackageName() from Context or Activity object
                                    try {
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                                    } catch (ActivityNotFoundException anfe) {
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
                                    }
                                    dialog.dismiss();

                                }
                            });

                            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                    // Cancel closes the activity and ends the process.
                                    System.exit(0);

                                }
                            });
                            builder.setCancelable(false);
                            builder.show();

                            // The sync check runs even while the update dialog is showing.
                            CheckFirstTime(prefs);
                        } else {
                            CheckFirstTime(prefs);
                        }
                    } else {
                        // Any other REQUEST, including the initial empty value, treats the result
                        // as the login, city and branch payload.
                        JSONObject jsonObj = new JSONObject(result);
                        Log.e("", jsonObj.toString());
                        GetLatestDATA(jsonObj);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    public void finishActivity() {
        // Shows the authentication-failed message through AppHelper.showDialogAndExit.
        AppHelper.showDialogAndExit(MainActivity.this, "Authentication Failed", "Token Authentication Failed, Please close the app and reopen");
    }

    /**
     * Parses the login_master, city_master and branch_master arrays into the three lists with
     * Gson, then calls UpdateDatabase. A missing key throws JSONException, which is only logged;
     * lists parsed before it are already replaced in memory, but nothing is written.
     */
    public void GetLatestDATA(JSONObject response) {
        try {
            JSONArray loginMaster = response.getJSONArray("login_master");
            Type type = new TypeToken<List<LoginMaster>>() {
            }.getType();
            loginList = new Gson().fromJson(loginMaster.toString(), type);
            int loginSize = loginList.size();
            Log.e("LOGIN_COUNT", String.valueOf(loginSize));

            JSONArray cityMaster = response.getJSONArray("city_master");
            Type cityType = new TypeToken<List<CityMaster>>() {
            }.getType();
            cityList = new Gson().fromJson(cityMaster.toString(), cityType);
            int citySize = cityList.size();
            Log.e("CITY_COUNT", String.valueOf(citySize));

            JSONArray branchMaster = response.getJSONArray("branch_master");
            Type branchType = new TypeToken<List<BranchMaster>>() {
            }.getType();
            branchList = new Gson().fromJson(branchMaster.toString(), branchType);
            int branchSize = branchList.size();
            Log.e("BRANCH_COUNT", String.valueOf(branchSize));

            Log.e("totalcount", String.valueOf(branchList.size()));
            UpdateDatabase();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Lets the toggle adjust to configuration changes the activity receives without being
        // recreated.
        mDrawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning to this activity reopens the segment picker unless it is already open or
        // pdf_check is set; in the latter case the flag is cleared, so only this one restart is
        // skipped.
        if (mAlertDialog == null && !pdf_check) {
            selectSegment();
        } else if (pdf_check) {
            pdf_check = false;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

    }


}
