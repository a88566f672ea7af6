/*
 * Collects a vehicle-inspection lead on one screen, checks it, and posts it as a SOAP envelope
 * whose body carries a one-element JSON array; the server's CreateLeadJsonResult then decides what
 * happens next. For a "Self" lead the record goes into the local lead table and post_leads opens
 * at once. For a "Customer" lead the record is stored as a customer lead, an OAuth
 * client-credentials token is fetched with Volley, and an SMS link request is sent before
 * post_leads opens. Dependent pickers read DataBaseAdapterMotorPI and need the earlier choice
 * first: state before city, and vehicle type before make, model and variant. Every picker except
 * the reason list, and the create button, refreshes the stored login start time or logs out.
 */
package mobile.quick.quote.loginMotorPI;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.format.Time;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.libertymotorapp.R;

import app.util.AppHelper;
import app.util.DateUtils;
import app.util.LocationHelper;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import mobile.quick.quote.asynctask.GetLatestVersion;
import mobile.quick.quote.loginMotorPI.adapter.DataBaseAdapterMotorPI;
import mobile.quick.quote.loginMotorPI.adapter.LeadRecord;
import mobile.quick.quote.loginMotorPI.adapter.statusAdapter;
import mobile.quick.quote.loginMotorPI.http.HttpPostAsyncTask;
import mobile.quick.quote.model.SendSms;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.xml.sax.SAXException;

/**
 * Acts as the click listener, the mobile-number text watcher and the listener for both HTTP tasks,
 * so every result comes back to the same instance that holds the form views and the shared
 * ProgressDialog.
 */
public class create_leads extends AppCompatActivity implements View.OnClickListener, TextWatcher, HttpPostAsyncTask.PostExecuteCallback, GetLatestVersion.PostExecuteListener, mobile.quick.quote.loginMotorPI.adapter.StatusListener {
    private final String Tag = getClass().getSimpleName();
    static HashMap<String, LeadRecord> newLeadsDatas;
    HashMap<String, String> branchmap;
    TextView txtRegFormat, txtBranch, txtType, txtBranchID;

    EditText txtMiddleName, txtFirstName, txtLastName, txtMobileNumber, txtRegNumber,
            txtChassisNumber, txtEngineNumber, txtEmailID;

    /**
     * Holds the LeadRecord most recently built by storeUserValue or storeCustomerValue; being
     * static, it belongs to the class rather than to one activity instance.
     */
    public static LeadRecord data;
    SharedPreferences sharedPref;

    /**
     * Choices for txtType. onPostExecute compares the picked text exactly with "Self" and
     * "Customer" to choose the follow-up, so these strings must stay equal to those checks.
     */
    private String[] user_type = {"Customer", "Self"};
    /**
     * Shown by showList for the reason field; the picked text is sent to the server as
     * Purposeofinspection and stored as the inspection reason.
     */
    private String[] inspectionReason = {"Add on", "Break In", "Bi-fuel Kit", "Change in Product", "Cheque Bounce", "NCB Falsification", "Old manufacturing", "Roll Over", "Substitution of vehicle", "TP to comprehensive", "Transfer of ownership", "Used Vehicle", "Valuation"};
    private String[] registrationType = {"Registered", "Unregistered"};
    private String[] vehicleType = {"GCV < 3500", "MISC-D-tractor", "PCV 3 wheeler", "PVT. CAR", "Two wheeler"};
    TextView txtInitiatorName, txtReason, txtState, txtCity,
            txtVehicleType, txtSubClass, txtMake, txtMakeID, txtModelID, txtModel, txtVariant;
    private DataBaseAdapterMotorPI mDbHelper;

    RadioGroup rg_bh_type;
    LinearLayout layout_vehicle_reg_format;

    /**
     * Filled from the userDetails preferences in onCreate and sent as UserID and Passwd inside the
     * lead JSON.
     */
    private String userID = "";
    private String passWord = "";
    private String sessionToken = "";
    String currentCity;
    /**
     * One ProgressDialog reused for the location search, lead creation and SMS sending; each step
     * changes its message and shows it again.
     */
    private ProgressDialog dialog;
    AppHelper utility;
    /**
     * Session start time as stored in preferences; guarded clicks overwrite it with the current
     * time, and onResume compares it with now.
     */
    String loginstartTime;
    Context mContext;
    /**
     * Set to SENDSMS by sendMsg; the two-argument onPostExecute acts on a reply only while this
     * equals SENDSMS.
     */
    String REQUEST = "";
    String SENDSMS = "sendsms";
    SendSms sendSms;
    /**
     * Set by the BH radio group; when true, validateField also requires the registration number to
     * match the BH pattern.
     */
    boolean isBhSeriesNo = false;
    /**
     * Assigned only when SDK_INT is above 22, and read only under the same check in onPostExecute,
     * so it is never used unassigned.
     */
    private static FirebaseAnalytics firebaseAnalytics;
    TextView txt_bhreg_format;
    boolean validSessionFlag = false;
    Context context;
    /**
     * Created lazily by generateADAzureToken and stopped in onDestroy.
     */
    private RequestQueue queue;

    /**
     * Fetches a client-credentials token with a form POST. When the reply holds a non-empty
     * access_token it saves token and time, then starts GetLatestVersion with the SMS endpoint,
     * the prepared smsRequest body and the token; that reply arrives in onPostExecute(String,
     * ProgressDialog). A network error dismisses the shared dialog, clears the keep-screen-on flag
     * set by sendMsg, and shows a toast.
     */
    private void generateADAzureToken(final Context context, final String smsRequest) {

        try {
            // Reusing one queue keeps every later send on the same dispatcher threads.
            if (queue == null) {
                queue = Volley.newRequestQueue(context);
            }
            String URL = "https://login.microsoft.com/YOUR_TENANT_ID/oauth2/v2.0/token";

            Request<String> request = new StringRequest(Request.Method.POST, URL, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);

                        String ad_azureToken = "";

                        // A missing or empty access_token leaves ad_azureToken empty, so nothing
                        // is saved and no SMS request is started.
                        if (jsonObject.has("access_token") && jsonObject.getString("access_token") != null) {
                            ad_azureToken = jsonObject.getString("access_token");
                        }

                        if (!ad_azureToken.equalsIgnoreCase("")) {

                            //UPDATE Token and Token Time
                            saveTokenAndgenerateTImeInPref(ad_azureToken);

                            // The SENDSMS tag and the shared dialog travel with the task, and the
                            // fresh token is passed directly rather than read back from
                            // preferences.
                            new GetLatestVersion(context, SENDSMS, create_leads.this, dialog).execute("https://mobilityapi.insurer.example/api/Msg/MsgService.svc/SendSMS", smsRequest, ad_azureToken);

                        }

                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.e("VOLLEY", error.toString());
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    Toast.makeText(context, "Poor Internet Connection, Please Try Again !!!", Toast.LENGTH_LONG).show();
                }
            })
            {
                @Override
                public Map< String, String > getHeaders() throws AuthFailureError {
                    Map< String, String > params = new HashMap< String, String >();
                    try {
                        params.put("Content-Type", "application/x-www-form-urlencoded");

                        // The header value is "Basic " plus the Base64 form of two decoded parts
                        // joined by a colon; NO_WRAP keeps the encoded text free of line breaks,
                        // which a header value cannot hold.
                        String basicAuth = "Basic " + new String(Base64.encode(String.format("%s:%s", new String(android.util.Base64.decode("MjQzODBmZmEtNGViMi00YTNlLTkxZWMtZGNkMjYxYzZjMDc1" , android.util.Base64.DEFAULT), StandardCharsets.UTF_8),
                                new String(android.util.Base64.decode("Z3R5OFF+UTZVbkJ+T2U1T2w4QVl6aUdfMEtmS3FJeEJERjFId2R4eg==" , android.util.Base64.DEFAULT),StandardCharsets.UTF_8)).getBytes(), Base64.NO_WRAP));

                        params.put("Authorization", basicAuth);

                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                    return params;
                }

                @Override
                protected Map< String, String > getParams () {
                    Map< String, String > params = new HashMap< String, String >();
                    // Volley form-encodes these pairs into the POST body for the
                    // client-credentials grant.
                    params.put("grant_type", "client_credentials");
                    params.put("scope", "YOUR_APP_ID/.default");
                    return params;
                }
            };
            int socketTimeout = 10000;
            // Volley waits 10000 ms, then retries once; with multiplier 1.0 the retry timeout
            // grows by 10000 × 1.0 to 20000 ms, so an unreachable endpoint reports failure after
            // about 30 seconds.
            DefaultRetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
            request.setRetryPolicy(policy);
            queue.add(request);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("MissingInflatedId")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_create_leads);
        mContext = this;
        // Shown as non-cancelable at once and dismissed by the location callback or by the
        // failed-start branch below.
        dialog = new ProgressDialog(this);
        dialog.setCancelable(false);
        dialog.setMessage("Searching Location");
        dialog.show();

        txtBranch = findViewById(R.id.txt_branch);
        txtBranchID = findViewById(R.id.txt_branchID);

        context = this;
        if (Build.VERSION.SDK_INT > 22) {
            firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        }


        // Geocodes each reported location to a locality and preselects the branch whose name
        // contains it. Only a null locality is replaced by "Mumbai", and that fallback does not
        // preselect a branch. The dialog is dismissed whether or not a location arrived.
        LocationHelper.LocationCallback locationCallback = new LocationHelper.LocationCallback() {
            @Override
            public void onLocation(Location location) {
                if (location != null) {
                    // use latitude & longitude
                    Log.e("LOCATION", location.toString());
                    currentCity = getcityname(location.getLatitude(), location.getLongitude());
                    if (currentCity != null) {
                        // setBranchNameBasedOnLocation posts its view updates with runOnUiThread,
                        // so it can run from this callback on whatever thread delivers it.
                        setBranchNameBasedOnLocation(currentCity);

                    } else {
                        currentCity = "Mumbai";
                    }
                    Log.e("LOCATION_CITY", currentCity);
                } else {
                    Log.e("LOCATION_CITY", "Location not found");
                }
                if (dialog != null) {
                    dialog.dismiss();
                }

            }
        };

        LocationHelper locationHelper = new LocationHelper();
        // When start reports false, the dialog is dismissed here so the screen is not left blocked
        // behind it.
        if(!locationHelper.start(this, locationCallback)){
            Toast.makeText(context, "Location not found", Toast.LENGTH_SHORT).show();
            if (dialog != null) {
                dialog.dismiss();
            }
        }



        LayoutInflater inflater = LayoutInflater.from(this);
        View custom = inflater.inflate(R.layout.layout_custom_actionbar, null);
        TextView tv = custom.findViewById(R.id.title);
        tv.setText(getTitle());

        ActionBar actionBar = getSupportActionBar();

        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setCustomView(custom);
        // The database must be created and opened before any picker or the location callback
        // queries it; onDestroy closes it.
        mDbHelper = new DataBaseAdapterMotorPI(this);
        mDbHelper.createDatabase();
        mDbHelper.open();
        findViewById(R.id.btn_create).setOnClickListener(this);

        txtFirstName = (EditText) findViewById(R.id.txt_firstName);
        txtMiddleName = (EditText) findViewById(R.id.txt_middleName);
        txtLastName = (EditText) findViewById(R.id.txt_lastName);
        txtMobileNumber = (EditText) findViewById(R.id.txt_mobileNumer);
        txtEmailID = (EditText) findViewById(R.id.txt_emailID);

        txtInitiatorName = (TextView) findViewById(R.id.txt_initiatorName);
        txtReason = (TextView) findViewById(R.id.txt_reason);
        txtState = (TextView) findViewById(R.id.txt_state);
        txtCity = (TextView) findViewById(R.id.txt_city);
        txtRegFormat = (TextView) findViewById(R.id.txt_numberFormat);
        txtRegNumber = (EditText) findViewById(R.id.txt_registrationNumber);
        txtVehicleType = (TextView) findViewById(R.id.txt_vehicleType);
        txtSubClass = (TextView) findViewById(R.id.txt_subClass);
        txtMake = (TextView) findViewById(R.id.txt_make);
        txtModel = (TextView) findViewById(R.id.txt_model);
        txtModelID = (TextView) findViewById(R.id.txt_modelID);
        txtMakeID = (TextView) findViewById(R.id.txt_makeID);
        txtVariant = (TextView) findViewById(R.id.txt_variant);
        txtType = (TextView) findViewById(R.id.txt_type);
        txtChassisNumber = (EditText) findViewById(R.id.txt_chassisNumber);
        txtEngineNumber = (EditText) findViewById(R.id.txt_engineNumber);
        final ListView listView = (ListView) findViewById(R.id.search_list);

        ArrayList<String> inspectionR = new ArrayList<String>(Arrays.asList(inspectionReason));
        sharedPref = getSharedPreferences("userDetails", Context.MODE_PRIVATE);
        // With a stored userName the initiator shows that name; otherwise it shows "NA" followed
        // by the user ID, e.g. "NA" + "u42" gives "NAu42".
        if (sharedPref.getString("userName", null) != null) {
            txtInitiatorName.setText(sharedPref.getString("userName", ""));
            userID = sharedPref.getString("userID", "");
            passWord = sharedPref.getString("passWord", "");
        } else {
            txtInitiatorName.setText("NA" +
                    sharedPref.getString("userID", ""));
            userID = sharedPref.getString("userID", "");
            passWord = sharedPref.getString("passWord", "");
        }
        // Defaults to an empty string when absent; every guarded click and onResume pass this
        // value to the DateUtils check.
        loginstartTime = sharedPref.getString("loginstartTime", "");
        userID = sharedPref.getString("userID", "");
        sessionToken = sharedPref.getString("sessionToken", "");

        txtBranch.setOnClickListener(this);
        txtMake.setOnClickListener(this);
        txtModel.setOnClickListener(this);
        txtVariant.setOnClickListener(this);
        txtReason.setOnClickListener(this);
        txtVehicleType.setOnClickListener(this);
        txtRegFormat.setOnClickListener(this);
        txtState.setOnClickListener(this);
        txtCity.setOnClickListener(this);
        txtType.setOnClickListener(this);
        // The activity's own beforeTextChanged clears the mobile-number error on each edit.
        txtMobileNumber.addTextChangedListener(this);
        // Moving into the email field while the mobile number has fewer than 10 characters sends
        // focus back with an error; leaving the email field clears that error again.
        txtEmailID.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    if (txtMobileNumber.getText().toString().length() < 10) {
                        txtMobileNumber.requestFocus();
                        txtMobileNumber.setError("Please Enter 10 Digit Mobile Number");
                    }
                } else {
                    txtMobileNumber.requestFocus(0);
                    txtMobileNumber.setError(null);
                }
            }
        });

        rg_bh_type = findViewById(R.id.rg_bh_type);
        layout_vehicle_reg_format = findViewById(R.id.layout_vehicle_reg_format);
        txt_bhreg_format = findViewById(R.id.txt_bhreg_format);


        // "Yes" shows the format row with BH examples and turns on the BH pattern check; any other
        // choice hides the row and shows the standard example.
        rg_bh_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_bh_yes) {
                    isBhSeriesNo = true;
                    layout_vehicle_reg_format.setVisibility(View.VISIBLE);
                    txt_bhreg_format.setText("22BH1234AZ OR 22BH1234A");
                } else {
                    isBhSeriesNo = false;
                    layout_vehicle_reg_format.setVisibility(View.GONE);
                    txt_bhreg_format.setText("MH05DL9023");
                }
            }
        });
    }

    /**
     * Accepts a two-letter state code, two digits, one or two letters and four digits, each group
     * optionally split by one space or hyphen. "MH05DL9023" and "MH-05 DL 9023" pass; "MH05D923"
     * fails for its three-digit tail; lower case fails; null returns false before matching.
     */
    public static boolean isValidVehicleRegNumber(String vehicleNo) {

        // Two-letter state code, two-digit RTO code, one or two series letters and a four-digit number
        Pattern pattern = Pattern.compile("^[A-Z]{2}[\\ -]{0,1}[0-9]{2}[\\ -]{0,1}[A-Z]{1,2}[\\ -]{0,1}[0-9]{4}$");
        if (vehicleNo == null)
            return false;
        Matcher m = pattern.matcher(vehicleNo);
        return m.matches();
    }

    /**
     * Writes to the tokendetails file, separate from userDetails, so the clear done by logout
     * leaves the token in place. commit writes synchronously before GetLatestVersion starts.
     */
    private void saveTokenAndgenerateTImeInPref(String ad_azurToken) {

        //SAVE IN SHARED PREFS
        SharedPreferences.Editor editor = getSharedPreferences("tokendetails", MODE_PRIVATE).edit();
        editor.putString("generateTokenTime", DateUtils.nowDateTime());
        editor.putString("adazureToken",ad_azurToken);
        editor.commit();

    }

    /**
     * Scans every PrivateCar branch row and keeps those whose name contains the city as a
     * substring; each match overwrites the previous one, so the last matching row wins. For city
     * "Pune", rows "Pune" and "Pune Camp" both match and the later one is shown.
     */
    private void setBranchNameBasedOnLocation(String currentCity) {
        Cursor cursor = mDbHelper.readCityMaster("PrivateCar");
        if (cursor.moveToFirst()) {
            do {
                final String branchName = cursor.getString(cursor.getColumnIndexOrThrow("branchName"));
                final String branchId = cursor.getString(cursor.getColumnIndexOrThrow("branchID"));
                if (branchName.contains(currentCity)) {
                    try {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                txtBranch.setText(branchName);
                                txtBranchID.setText(branchId);
                            }
                        });
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    }
                }
            }
            while (cursor.moveToNext());
        }
        // Closed after the scan; the queued runnables only capture the strings already read, not
        // the cursor.
        cursor.close();
    }


    /**
     * Builds a LeadRecord from the form and saves it through setCustomerLead with status "4".
     * Blank middle name, email and subclass are stored as empty strings, and the email text is
     * stored in the CustomerID field.
     */
    private void storeCustomerValue(String leadNumber) {
        data = new LeadRecord();
        data.setFirstName((txtFirstName.getText().toString()));
        if (!txtMiddleName.getText().toString().isEmpty()) {
            data.setMiddleName((txtMiddleName.getText().toString()));
        } else {
            data.setMiddleName("");
        }
        data.setLastName((txtLastName.getText().toString()));
        data.setMobileNumber((txtMobileNumber.getText().toString()));
        if (!txtEmailID.getText().toString().isEmpty()) {
            data.setCustomerID((txtEmailID.getText().toString()));
        } else {
            data.setCustomerID("");
        }
        data.setInspectionReason((txtReason.getText().toString()));
        data.setLeadState((txtState.getText().toString()));
        data.setLeadCity((txtCity.getText().toString()));
        data.setLeadBranch((txtBranch.getText().toString()));
        data.setRegNumFormat((txtRegFormat.getText().toString()));
        data.setRegistrationNumber((txtRegNumber.getText().toString()));
        data.setEngineNumber((txtEngineNumber.getText().toString()));
        data.setChassisNumber((txtChassisNumber.getText().toString()));
        data.setVehicleType((txtVehicleType.getText().toString()));
        if (!txtSubClass.getText().toString().isEmpty()) {
            data.setVehcleSubclass((txtSubClass.getText().toString()));
        } else {
            data.setVehcleSubclass("");
        }
        data.setVehicleMake((txtMake.getText().toString()));
        data.setVehicleModel((txtModel.getText().toString()));
        data.setLeadNumber(leadNumber);
        // "hh" is the 12-hour clock field, so a lead saved at 14:05:09 is written as 02:05:09 with
        // the day, e.g. "05-Mar-2024 02:05:09" style output.
        SimpleDateFormat format = new SimpleDateFormat("dd-MMM-yyyy hh:mm:ss", Locale.getDefault());
        data.setDateTime(format.format(new Date()));
        data.setLeadStatus("4");
        mDbHelper.setCustomerLead(data);
    }

    /**
     * Builds the same LeadRecord fields as storeCustomerValue but saves through setTableLead with
     * status "0"; the two differ only in table and status.
     */
    private void storeUserValue(String leadNumber) {
        data = new LeadRecord();
        data.setFirstName((txtFirstName.getText().toString()));
        if (!txtMiddleName.getText().toString().isEmpty()) {
            data.setMiddleName((txtMiddleName.getText().toString()));
        } else {
            data.setMiddleName("");
        }
        data.setLastName((txtLastName.getText().toString()));
        data.setMobileNumber((txtMobileNumber.getText().toString()));
        if (!txtEmailID.getText().toString().isEmpty()) {
            data.setCustomerID((txtEmailID.getText().toString()));
        } else {
            data.setCustomerID("");
        }
        data.setInspectionReason((txtReason.getText().toString()));
        data.setLeadState((txtState.getText().toString()));
        data.setLeadCity((txtCity.getText().toString()));
        data.setLeadBranch((txtBranch.getText().toString()));
        data.setRegNumFormat((txtRegFormat.getText().toString()));
        data.setRegistrationNumber((txtRegNumber.getText().toString()));
        data.setEngineNumber((txtEngineNumber.getText().toString()));
        data.setChassisNumber((txtChassisNumber.getText().toString()));
        data.setVehicleType((txtVehicleType.getText().toString()));
        if (!txtSubClass.getText().toString().isEmpty()) {
            data.setVehcleSubclass((txtSubClass.getText().toString()));
        } else {
            data.setVehcleSubclass("");
        }
        data.setVehicleMake((txtMake.getText().toString()));
        data.setVehicleModel((txtModel.getText().toString()));
        data.setLeadNumber(leadNumber);
        SimpleDateFormat format = new SimpleDateFormat("dd-MMM-yyyy hh:mm:ss", Locale.getDefault());
        data.setDateTime(format.format(new Date()));
        data.setLeadStatus("0");
        mDbHelper.setTableLead(data);
    }

    /**
     * Clears every earlier error first, then runs all checks without stopping so each failing
     * field shows its message at once. Fields that request focus are checked from the bottom of
     * the form upward, so the last requestFocus, and the final focus, lands on the topmost failing
     * one; e.g. an empty first name plus a short engine number leaves focus on the first name.
     */
    private boolean validateField() {
        txtFirstName.setError(null);
        txtLastName.setError(null);
        txtMobileNumber.setError(null);
        txtReason.setError(null);
        txtState.setError(null);
        txtCity.setError(null);
        txtBranch.setError(null);
        txtVehicleType.setError(null);
        txtSubClass.setError(null);
        txtMake.setError(null);
        txtModel.setError(null);
        txtChassisNumber.setError(null);
        txtEngineNumber.setError(null);
        txtVariant.setError(null);
        boolean flag = true;

        if (txtVariant.getText().toString().isEmpty()) {
            txtVariant.setError("Variant Cannot be Blank");
            flag = false;
        }
        if (txtModel.getText().toString().isEmpty()) {
            txtModel.setError("Model Cannot be Blank");
            flag = false;
        }
        if (txtMake.getText().toString().isEmpty()) {
            txtMake.setError("Make Cannot be Blank");
            flag = false;
        }
        if (txtEngineNumber.getText().toString().isEmpty()) {
            txtEngineNumber.setError("Engine Number Cannot be Blank");
            txtEngineNumber.requestFocus();
            flag = false;
        }
        // An empty engine number fails both this and the blank check, and this later setError
        // replaces the blank message; the chassis and registration pairs below behave the same
        // way.
        if (txtEngineNumber.getText().toString().length() < 6) {
            txtEngineNumber.setError("Engine Number Cannot be Less than 6");
            txtEngineNumber.requestFocus();
            flag = false;
        }
        if (txtChassisNumber.getText().toString().isEmpty()) {
            txtChassisNumber.setError("Chassis Number Cannot be Blank");
            txtChassisNumber.requestFocus();
            flag = false;
        }
        if (txtChassisNumber.getText().toString().length() < 6) {
            txtChassisNumber.setError("Chassis Number Cannot be Less than 6");
            txtChassisNumber.requestFocus();
            flag = false;
        }
        if (txtRegNumber.getText().toString().isEmpty()) {
            txtRegNumber.setError("Registration Number Cannot be Blank");
            flag = false;
        }
        // Fewer than 7 characters fails, e.g. "MH05D9" has 6; this is the only registration format
        // rule applied when BH is off.
        if (txtRegNumber.getText().toString().length() < 7) {
            txtRegNumber.setError("Please Provide Valid Registration No.");
            flag = false;
        }

        // Requires two digits, "BH", four digits and one or two capitals, e.g. "22BH1234AZ" or
        // "22BH1234A"; "22BH123A" fails. Its message replaces any length message set just above.
        if(isBhSeriesNo){
            String regex = "^\\d{2}BH\\d{4}[A-Z]{1,2}$";

            Pattern pattern = Pattern.compile(regex);
            if (!pattern.matcher(txtRegNumber.getText().toString()).matches()) {
                txtRegNumber.setError("Please Provide Valid BH series Registration No.");
                flag = false;
            }
        }

        if (txtVehicleType.getText().toString().isEmpty()) {
            txtVehicleType.setError("Vehicle Type Cannot be Blank");
            flag = false;
        }
        if (txtBranch.getText().toString().isEmpty()) {
            txtBranch.setError("Branch Cannot be Blank");
            flag = false;
        }
        if (txtCity.getText().toString().isEmpty()) {
            txtCity.setError("City Cannot be Blank");
            flag = false;
        }
        if (txtState.getText().toString().isEmpty()) {
            txtState.setError("State Cannot be Blank");
            flag = false;
        }
        if (txtReason.getText().toString().isEmpty()) {
            txtReason.requestFocus();
            txtReason.setError("Reason Cannot be Blank");
            flag = false;
        }
        if (txtMobileNumber.getText().toString().length() < 10) {
            txtMobileNumber.requestFocus();
            txtMobileNumber.setError("Please Enter 10 Digit Mobile Number");
            flag = false;
        }
        if (txtLastName.getText().toString().isEmpty()) {
            txtLastName.requestFocus();
            txtLastName.setError("Last Name Cannot be Blank");
            flag = false;
        }
        if (txtFirstName.getText().toString().isEmpty()) {
            txtFirstName.requestFocus();
            txtFirstName.setError("First Name Cannot be Blank");
            flag = false;
        }
        return flag;
    }

    //This Method Is Used For Checking The User Type
    public void CheckUserType() {

        // Only prints to standard output; the real branch on user type happens in onPostExecute
        // after the server replies.
        if ("Customer".equals(txtType.getText().toString())) {
            System.out.println("Send Mgs");
        } else {
            System.out.println("Goto nextPage");
        }

    }

    /**
     * Re-checks the session each time the screen comes to the front, so returning after the
     * allowed window triggers logout.
     */
    @Override
    protected void onResume() {
        super.onResume();
        String currentTime = DateUtils.nowDateTime();
        if (loginstartTime != null) {
            if (!DateUtils.isWithinTenMinutes(loginstartTime, currentTime)) {
                logout();
            }
        }
    }

    /**
     * Stopping the queue halts pending token requests' dispatch, and the database opened in
     * onCreate is closed before the activity goes.
     */
    @Override
    protected void onDestroy() {
        if (queue != null) {
            queue.stop();
        }
        if (mDbHelper != null) {
            mDbHelper.close();
        }
        super.onDestroy();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Runs before every edit of the mobile number, dropping any error set by validation or the
     * email focus check.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        txtMobileNumber.requestFocus(0);
        txtMobileNumber.setError(null);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }


    //CREATE LEAD JSON METHOD
    public StringBuffer createJsonData() {

        // Builds one JSON object from the session credentials, the intimator's stored phone and
        // email, and the form, then wraps it as a one-element array inside a CreateLeadJson SOAP
        // envelope. If a put throws, a toast is shown and the still-empty buffer is returned.
        StringBuffer req = new StringBuffer();
        String proposal_id = "";
        SharedPreferences sharedPreferences = getSharedPreferences("userDetails", Context.MODE_PRIVATE);
        Time now = new Time();
        now.setToNow();

        String jsontring = "";
        JSONObject empdetail = new JSONObject();
        try {
            empdetail.put("UserID", userID);
            empdetail.put("Passwd", passWord);
            empdetail.put("ProposalID",proposal_id);
            empdetail.put("AgencyID", "intlv");
            empdetail.put("IntimatorName", txtInitiatorName.getText().toString());
            // getString with a null default tests presence; a missing mobile number or email is
            // sent as an empty string.
            if (sharedPreferences.getString("mobileNumber", null) != null) {
                empdetail.put("IntimatorPhone", sharedPreferences.getString("mobileNumber", ""));
            } else {
                empdetail.put("IntimatorPhone", "");
            }
            if (sharedPreferences.getString("emailId", null) != null) {
                empdetail.put("IntimatorEmailId", sharedPreferences.getString("emailId", ""));
            } else {
                empdetail.put("IntimatorEmailId", "");
            }

            // Any vehicle type containing "MISC-D OTHER" is sent as "MISC-D OTHERS"; a value
            // already ending in "OTHERS" also matches and stays the same.
            String vehicleType = txtVehicleType.getText().toString();
            if (vehicleType.contains("MISC-D OTHER")){
                vehicleType = "MISC-D OTHERS";
            }

            // Only the first name is sent as CustomerName; middle and last names are kept only in
            // the local LeadRecord.
            empdetail.put("CustomerName", txtFirstName.getText().toString());
            empdetail.put("CustomerPhone", txtMobileNumber.getText().toString());
            empdetail.put("VehicleType", vehicleType);
            // The inspection address carries the selected branch name, not a street address.
            empdetail.put("VehicleInspectionAddress", txtBranch.getText().toString());
            // MakeId and ModelID come from the hidden ID views filled by the make and variant
            // pickers, not from the visible names.
            empdetail.put("MakeId", txtMakeID.getText().toString());
            empdetail.put("ModelID", txtModelID.getText().toString());
            empdetail.put("VehicleRegNo", txtRegNumber.getText().toString());
            empdetail.put("EngineNo", txtEngineNumber.getText().toString());
            empdetail.put("ChassisNo", txtChassisNumber.getText().toString());
            // The date uses the default locale; the time uses HH, a 24-hour clock, so 2:05 pm is
            // sent as "14:05:09".
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            empdetail.put("InspectionDate", format.format(new Date()));
            format = new SimpleDateFormat("HH:mm:ss");
            empdetail.put("InspectionTime", format.format(new Date()));
            empdetail.put("MfgYear", "2018");
            empdetail.put("Purposeofinspection", txtReason.getText().toString());
            empdetail.put("BranchID", txtBranchID.getText().toString());
            empdetail.put("ZipFileSize", "");
            empdetail.put("ChannelType", "");
            empdetail.put("FeestobeBornBy", "");

            empdetail.put("RegistrationType", "Registered");

            // Falls back to a fixed manager name when salesMangerName is absent from userDetails.
            if (sharedPreferences.getString("salesMangerName", null) != null) {
                empdetail.put("SalesManager", sharedPreferences.getString("salesMangerName", ""));
            } else {
                empdetail.put("SalesManager", "Anil Mehta");
            }

        } catch (JSONException e) {
            Log.e(Tag, "JSONObject Error Occurred while Parsing:" + e);
            Toast.makeText(this, "Error Occurred", Toast.LENGTH_LONG).show();
            e.printStackTrace();
            return req;
        }

        // Escape XML special characters so the JSON payload stays inside the SOAP element
        jsontring = ("[" + empdetail.toString() + "]").replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");

        // The ser prefix declared here must match the CreateLeadJson and json elements below; the
        // reply is read back through its CreateLeadJsonResult element.
        req.append("<soapenv:Envelope xmlns:ser=\"http://www.claimlook.com/\" xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\">");
        req.append("<soapenv:Body>");
        req.append("<ser:CreateLeadJson>");
        req.append("<ser:json>" + jsontring + "</ser:json>");
        req.append("</ser:CreateLeadJson>");
        req.append("</soapenv:Body>");
        req.append("</soapenv:Envelope>");

        return req;
    }

    /**
     * Handles the create-lead reply: parses the SOAP XML, takes the text of the first
     * CreateLeadJsonResult element, reads it as a JSON array and branches on the first object's
     * Error field. Every parse failure shows a toast and returns with the form untouched, so the
     * user can tap create again.
     */
    @Override
    public void onPostExecute(String response) {

        if (dialog.isShowing()) {
            dialog.cancel();
        }
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (!response.isEmpty()) {
            Document document = null;

            DocumentBuilder documentBuilder = null;
            try {
                DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                // Entity references in the server XML are left unexpanded while parsing.
                factory.setExpandEntityReferences(false);
                documentBuilder = factory.newDocumentBuilder();
            } catch (ParserConfigurationException e) {
                e.printStackTrace();
            }
            try {
                // getBytes uses the platform default charset, which on Android is UTF-8.
                document = documentBuilder.parse(new ByteArrayInputStream(response.getBytes()));
            } catch (SAXException e) {
                e.printStackTrace();
                Toast.makeText(this, "Error Occurred Please try again", Toast.LENGTH_LONG).show();
                return;
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this, "Error Occurred Please try again", Toast.LENGTH_LONG).show();
                return;
            } catch (DOMException e) {
                e.printStackTrace();
                Toast.makeText(this, "Error Occurred Please try again", Toast.LENGTH_LONG).show();
                return;
            }
            String element;
            try {
                // item(0) is null when the element is absent, so getTextContent throws and the
                // catch reports a server error instead of crashing.
                element = document.getElementsByTagName("CreateLeadJsonResult").item(0).getTextContent();
            } catch (Exception e) {
                Toast.makeText(this, "Server Error!Please Contact the IT Team for the Issue", Toast.LENGTH_LONG).show();
                return;
            }

            try {
                JSONArray jsonArray = new JSONArray(element);
                // Only the first object is read; Error must equal "Success" exactly, and LeadID is
                // then required or the JSONException catch shows an error.
                JSONObject jsonObject = jsonArray.getJSONObject(0);
                String error = jsonObject.getString("Error");
                String returnString = jsonObject.getString("Return");
                if (error.equals("Success")) {
                    String leadNumber = jsonObject.getString("LeadID");
                    // The analytics name joins lead, registration, email and mobile with hyphens;
                    // with lead 1234, registration MH05DL9023, a blank email and mobile 9876543210
                    // it becomes "1234-MH05DL9023--9876543210".
                    String name = leadNumber + "-"+ txtRegNumber.getText().toString() + "-" + txtEmailID.getText().toString() + "-" + txtMobileNumber.getText().toString();

                    if (Build.VERSION.SDK_INT > 22){
                        Bundle selectedImage = new Bundle();
                        selectedImage.putString(FirebaseAnalytics.Param.ITEM_ID, DateUtils.currentCompactTimestamp());
                        selectedImage.putString(FirebaseAnalytics.Param.ITEM_NAME, name);
                        selectedImage.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "text");
                        firebaseAnalytics.logEvent("select_content", selectedImage);
                    }
                    // Self lead: stores it with status "0", writes the current time as
                    // loginstartTime, opens post_leads with isCustomerType false and closes this
                    // screen.
                    if ("Self".equals(txtType.getText().toString())) {
                        storeUserValue(leadNumber);
                        SharedPreferences.Editor editor = sharedPref.edit();
                        editor.putString("loginstartTime", DateUtils.nowDateTime());
                        editor.commit();

                        Intent resultIntent = new Intent(this, post_leads.class);
                        resultIntent.putExtra("isCustomerType", false);
                        startActivity(resultIntent);
                        finish();
                    } else if ("Customer".equals(txtType.getText().toString())) {
                        // Customer lead: the link carries the lead number as its LeadNumber query
                        // value; it is stored locally first, then sent by SMS with flag "0", 48
                        // valid hours and a fixed expiry message.
                        String link = "https://mobilityservice.insurer.example/MotorPIVideoRecord/index.html?LeadNumber=" + leadNumber;
                        /*Store Customer Value in DB*/
                        storeCustomerValue(leadNumber);
                        sendSms = new SendSms();
                        sendSms.setLeadID(leadNumber);
                        sendSms.setFlag("0");
                        sendSms.setfURL("Link you followed has expired, Please contact your SM for any queries");
                        sendSms.setsURL(link);
                        sendSms.setValidHour("48");
                        sendSms.setMobileNumber(txtMobileNumber.getText().toString());
                        sendMsg(sendSms);
                    }

                } else {
                    // The server's Error text is shown with the selected type appended, and the
                    // form stays as entered.
                    Toast.makeText(this, error + txtType.getText().toString(), Toast.LENGTH_LONG).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(this, "Error Occurred Please try again", Toast.LENGTH_LONG).show();
            }
        } else if (response.isEmpty()) {
            // An empty reply is reported as a connection error; appending the empty response adds
            // nothing to the message.
            Toast.makeText(this, "Connection Error" + response, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Every branch except the reason list first checks the session; inside the window it writes
     * the current time both into loginstartTime and into preferences through the assignment inside
     * putString, keeping the two equal for onResume, then opens its picker. Outside the window it
     * calls logout.
     */
    @Override
    public void onClick(View view) {

        utility = new AppHelper();

        switch (view.getId()) {
            case R.id.txt_reason:
                showList(inspectionReason, (TextView) view);
                break;
            case R.id.txt_numberFormat:
                if (DateUtils.isWithinTenMinutes(loginstartTime, DateUtils.nowDateTime())) {
                    //SAVE IN SHARED PREFS
                    SharedPreferences.Editor editor = sharedPref.edit();
                    editor.putString("loginstartTime", loginstartTime = DateUtils.nowDateTime());
                    editor.commit();

                    showList(registrationType, (TextView) view);
                } else {
                    logout();
                }
                break;
            case R.id.txt_state:
                if (DateUtils.isWithinTenMinutes(loginstartTime, DateUtils.nowDateTime())) {
                    //SAVE IN SHARED PREFS
                    SharedPreferences.Editor editor = sharedPref.edit();
                    editor.putString("loginstartTime", loginstartTime = DateUtils.nowDateTime());
                    editor.commit();

                    // The column names passed here tell showSearchDialog both which cursor column
                    // to list and which field the choice fills.
                    showSearchDialog(mDbHelper.getState(), "State", "stateName");
                } else {
                    logout();
                }
                break;
            case R.id.txt_city:
                if (DateUtils.isWithinTenMinutes(loginstartTime, DateUtils.nowDateTime())) {
                    //SAVE IN SHARED PREFS
                    SharedPreferences.Editor editor = sharedPref.edit();
                    editor.putString("loginstartTime", loginstartTime = DateUtils.nowDateTime());
                    editor.commit();

                    // City needs a chosen state, since the city query is filtered by the state
                    // name.
                    if (!txtState.getText().toString().isEmpty()) {
                        showSearchDialog(mDbHelper.getCity(txtState.getText().toString()), "City", "cityName");
                    } else {
                        Toast.makeText(this, "Please Select the State First", Toast.LENGTH_LONG).show();
                    }
                } else {
                    logout();
                }
                break;
            case R.id.txt_vehicleType:
                if (DateUtils.isWithinTenMinutes(loginstartTime, DateUtils.nowDateTime())) {
                    //SAVE IN SHARED PREFS
                    SharedPreferences.Editor editor = sharedPref.edit();
                    editor.putString("loginstartTime", loginstartTime = DateUtils.nowDateTime());
                    editor.commit();

                    showSearchDialog(mDbHelper.getVehicleType(), "Vehicle Type", "vehicle_type");
                } else {
                    logout();
                }
                break;
            case R.id.txt_make:
                if (DateUtils.isWithinTenMinutes(loginstartTime, DateUtils.nowDateTime())) {
                    //SAVE IN SHARED PREFS
                    SharedPreferences.Editor editor = sharedPref.edit();
                    editor.putString("loginstartTime", loginstartTime = DateUtils.nowDateTime());
                    editor.commit();

                    // Make needs a vehicle type, which filters the make query.
                    if (!txtVehicleType.getText().toString().isEmpty()) {
                        showSearchDialog(mDbHelper.getMake(txtVehicleType.getText().toString()), "Make", "make_name");
                    } else {
                        Toast.makeText(this, "Please Select the Vehicle Type", Toast.LENGTH_LONG).show();
                    }
                } else {
                    logout();
                }
                break;
            case R.id.txt_model:
                if (DateUtils.isWithinTenMinutes(loginstartTime, DateUtils.nowDateTime())) {
                    //SAVE IN SHARED PREFS
                    SharedPreferences.Editor editor = sharedPref.edit();
                    editor.putString("loginstartTime", loginstartTime = DateUtils.nowDateTime());
                    editor.commit();

                    if (!txtMake.getText().toString().isEmpty()) {
                        // Models are looked up by the hidden make ID set by the make picker, so
                        // the make must be picked from the list and not only typed.
                        showSearchDialog(mDbHelper.getModel(txtMakeID.getText().toString()), "Model", "model_name");
                    } else {
                        Toast.makeText(this, "Please Select the Make First", Toast.LENGTH_LONG).show();
                    }
                } else {
                    logout();
                }
                break;
            case R.id.txt_variant:
                if (DateUtils.isWithinTenMinutes(loginstartTime, DateUtils.nowDateTime())) {
                    //SAVE IN SHARED PREFS
                    SharedPreferences.Editor editor = sharedPref.edit();
                    editor.putString("loginstartTime", loginstartTime = DateUtils.nowDateTime());
                    editor.commit();

                    if (!txtModel.getText().toString().isEmpty()) {
                        // Variants are looked up by model name plus make ID; choosing one sets
                        // txtModelID, which is sent as ModelID.
                        showSearchDialog(mDbHelper.getVariance(txtModel.getText().toString(), txtMakeID.getText().toString()), "Variance", "model_variance");
                    } else {
                        Toast.makeText(this, "Please Select the Model First", Toast.LENGTH_LONG).show();
                    }
                } else {
                    logout();
                }
                break;
            case R.id.txt_type:
                if (DateUtils.isWithinTenMinutes(loginstartTime, DateUtils.nowDateTime())) {
                    //SAVE IN SHARED PREFS
                    SharedPreferences.Editor editor = sharedPref.edit();
                    editor.putString("loginstartTime", loginstartTime = DateUtils.nowDateTime());
                    editor.commit();

                    showList(user_type, (TextView) view);
                } else {
                    logout();
                }
                break;
            case R.id.txt_branch:
                if (DateUtils.isWithinTenMinutes(loginstartTime, DateUtils.nowDateTime())) {
                    //SAVE IN SHARED PREFS
                    SharedPreferences.Editor editor = sharedPref.edit();
                    editor.putString("loginstartTime", loginstartTime = DateUtils.nowDateTime());
                    editor.commit();

                    // Reuses the same PrivateCar branch query as the location preselect, so a
                    // manual choice replaces the automatic one.
                    showSearchDialog(mDbHelper.readCityMaster("PrivateCar"), "Choose Registration City", "branchName");
                } else {
                    logout();
                }
                break;
            case R.id.btn_create:
                if (DateUtils.isWithinTenMinutes(loginstartTime, DateUtils.nowDateTime())) {
                    //SAVE IN SHARED PREFS
                    SharedPreferences.Editor editor = sharedPref.edit();
                    editor.putString("loginstartTime", loginstartTime = DateUtils.nowDateTime());
                    editor.commit();

                    // Validation errors leave the form on screen; only a fully valid form is
                    // posted.
                    if (validateField()) {
                        StringBuffer body = createJsonData();
                        // The reply arrives in onPostExecute(String), which cancels the dialog and
                        // clears the keep-screen-on flag set just below.
                        new HttpPostAsyncTask(create_leads.this, body, this, "CREATELEAD").execute("https://motorpi.insurer.example/motopiapi/MotoVeysClaimLook.asmx?op=CreateLeadJson");
                        dialog.setMessage("Creating Lead");
                        dialog.show();
                        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                        CheckUserType();
                    }
                } else {
                    logout();
                }
        }

    }

    //SEND MSG METHOD
    public void sendMsg(SendSms sendSms) {
        // Builds the SMS JSON and, when it is non-empty, marks the request as SENDSMS and asks for
        // a token whose success handler sends the message. The shared dialog is shown and the
        // screen kept on until the token error handler or the SMS reply handling takes over.
        SharedPreferences sharedPref = getSharedPreferences("tokendetails", MODE_PRIVATE);

        String adAzureToken = sharedPref.getString("adazureToken", null);

        String smsRequest = jsonSenSmsRequest(sendSms);

        dialog.setMessage("Sending Message");
        dialog.show();

        if (!smsRequest.isEmpty()) {
            // Must be set before the token request so the two-argument onPostExecute recognises
            // the SMS reply.
            REQUEST = SENDSMS;
            generateADAzureToken(mContext, smsRequest);
        }

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

    }

    /**
     * Opens a plain list dialog with its title and search box hidden; a tap writes the chosen text
     * into the field whose view launched it and closes the dialog.
     */
    public void showList(final String[] array, final TextView source) {
        final ArrayList<String> arrayList = new ArrayList<String>(Arrays.asList(array));
        final Dialog dialogSearch = new Dialog(this);
        dialogSearch.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogSearch.setContentView(R.layout.search_dialog);
        TextView textView = dialogSearch.findViewById(R.id.search_dialog_title);
        textView.setVisibility(View.GONE);
        final ListView listView = dialogSearch.findViewById(R.id.search_list);
        EditText searchEdit = dialogSearch.findViewById(R.id.search_edittext);
        searchEdit.setVisibility(View.GONE);
        final ArrayAdapter adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, arrayList);
        listView.setAdapter(adapter);


        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Routes by the launching view's id; ids not listed here leave every field
                // unchanged but still close the dialog.
                switch (source.getId()) {
                    case R.id.txt_type:
                        txtType.setText((String) listView.getItemAtPosition(position));
                        break;
                    case R.id.txt_reason:
                        txtReason.setText((String) listView.getItemAtPosition(position));
                        break;
                    case R.id.txt_vehicleType:
                        txtVehicleType.setText((String) listView.getItemAtPosition(position));
                        break;
                    case R.id.txt_numberFormat:
                        txtRegFormat.setText((String) listView.getItemAtPosition(position));
                        break;
                    default:
                        break;
                }
                dialogSearch.dismiss();
            }
        });

        dialogSearch.show();

    }


    /*
    Shows a searchable list filled from the cursor and writes the chosen value into the matching field
     */
    public void showSearchDialog(Cursor search_cursor, String Menu, final String column) {
        final ArrayList<String> arrayList = new ArrayList<String>();
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.search_dialog);
        TextView textView = dialog.findViewById(R.id.search_dialog_title);
        textView.setText(Menu);
        final ListView listView = dialog.findViewById(R.id.search_list);
        final ArrayList<HashMap<String, String>> branchList = new ArrayList<>();
        final EditText searchEdit = dialog.findViewById(R.id.search_edittext);
        // Reset for each dialog so lookups only see names from the current query; it maps display
        // names to branch, make or model IDs.
        branchmap = new HashMap<>();
        final ArrayAdapter arrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, arrayList);
        // This runs from onClick on the main thread, where runOnUiThread executes each runnable at
        // once while the cursor still sits on the current row; that is why the runnables can read
        // the cursor and it can be closed right after the loop.
        if (search_cursor.moveToFirst()) {
            do {
                if (column.equalsIgnoreCase("branchName")) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            String branchID = search_cursor.getString(search_cursor.getColumnIndexOrThrow("branchID"));
                            String branchName = search_cursor.getString(search_cursor.getColumnIndexOrThrow("branchName"));
                            // Duplicate branch names keep the branchID of the last row read.
                            branchmap.put(branchName, branchID);
                            branchList.add(branchmap);
                            arrayAdapter.add(branchName);
                            listView.setAdapter(arrayAdapter);
                            listView.requestLayout();
                            searchEdit.addTextChangedListener(new AdapterFilterWatcher(arrayAdapter));
                        }
                    });
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Of these five columns only make_name also records an ID, taken from
                            // make_id; any other column, here model_variance from the variant
                            // picker, maps each name to its model_id.
                            if (column.equals("make_name") || column.equals("cityName") || column.equals("stateName") || column.equals("vehicle_type") || column.equals("model_name")) {
                                arrayAdapter.add(search_cursor.getString(search_cursor.getColumnIndexOrThrow(column)));
                                if (column.equals("make_name")) {
                                    branchmap.put(search_cursor.getString(search_cursor.getColumnIndexOrThrow(column)), search_cursor.getString(search_cursor.getColumnIndexOrThrow("make_id")));
                                }
                            } else {
                                arrayAdapter.add(search_cursor.getString(search_cursor.getColumnIndexOrThrow(column)));
                                branchmap.put(search_cursor.getString(search_cursor.getColumnIndexOrThrow(column)), search_cursor.getString(search_cursor.getColumnIndexOrThrow("model_id")));

                            }
                            listView.setAdapter(arrayAdapter);
                            searchEdit.addTextChangedListener(new AdapterFilterWatcher(arrayAdapter));
                            arrayAdapter.notifyDataSetChanged();
                        }
                    });
                }
            }
            while (search_cursor.moveToNext());
        }
        search_cursor.close();

        listView.setTextFilterEnabled(true);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // IDs are fetched from branchmap by the clicked text rather than by position,
                // because getItemAtPosition returns the item from the filtered list; for duplicate
                // names the last row's ID is used.
                switch (column) {
                    case "branchName":
                        String branchname = (String) listView.getItemAtPosition(position);
                        String branchID = branchmap.get(branchname);
                        txtBranchID.setText(branchID);
                        txtBranch.setText(branchname);
                        break;
                    case "cityName":
                        String cityname = (String) listView.getItemAtPosition(position);
                        txtCity.setText(cityname);
                        break;
                    case "stateName":
                        String statename = (String) listView.getItemAtPosition(position);
                        txtState.setText(statename);
                        break;
                    case "vehicle_type":
                        String vehicalType = (String) listView.getItemAtPosition(position);
                        txtVehicleType.setText(vehicalType);
                        break;
                    case "make_name":
                        String makename = (String) listView.getItemAtPosition(position);
                        String makeid = branchmap.get(makename);
                        txtMakeID.setText(makeid);
                        txtMake.setText(makename);
                        break;
                    case "model_name":
                        String modelname = (String) listView.getItemAtPosition(position);
                        txtModel.setText(modelname);
                        break;
                    case "model_variance":
                        String modelvariance = (String) listView.getItemAtPosition(position);
                        String modelVarID = branchmap.get(modelvariance);
                        txtModelID.setText(modelVarID);
                        txtVariant.setText(modelvariance);
                        break;
                    default:

                        break;
                }

                dialog.dismiss();

            }

        });
        dialog.show();
    }

    /*
    Filters the adapter while the search text changes
     */
    class AdapterFilterWatcher implements TextWatcher {
        private final ArrayAdapter<String> adapter;

        AdapterFilterWatcher(ArrayAdapter<String> adapter) {
            this.adapter = adapter;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // ArrayAdapter's filter keeps items whose lower-case text, or any space-separated word
            // in it, starts with the typed text; e.g. "mum" keeps both "Mumbai" and "Navi Mumbai".
            // Filtering runs in the background and updates the list when done.
            adapter.getFilter().filter(s);

        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    /*
    Http response
     */
    @Override
    public void onPostExecute(String httpResponse, ProgressDialog pDialog) {
        // Handles the SMS reply from GetLatestVersion. An empty reply reports a poor connection; a
        // reply containing "not authorized" shows the authentication-failed dialog; otherwise,
        // when the pending request is SENDSMS, it shows the server's SMSLinkResult, refreshes the
        // login time and opens post_leads for a customer lead.
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }


        if (httpResponse.isEmpty()) {
            Toast.makeText(context, "Poor Internet Connection, Please Try Again !!!", Toast.LENGTH_LONG).show();
            Log.d("HttpResponse", "Response None");
            pDialog.dismiss();
            return;
        } else if (httpResponse.contains("not authorized")) {
            finishActivity();
            return;
        }

        if (REQUEST.equalsIgnoreCase(SENDSMS)) {
            try {
                JSONObject outerJsonObject = new JSONObject(httpResponse);

                // Get the value of "SMSLinkResult" as a String
                String resultString = outerJsonObject.optString("SMSLinkResult");
                // optString returns an empty string when SMSLinkResult is missing, so the toast
                // can be blank while the flow still moves on.
                Toast.makeText(mContext, resultString, Toast.LENGTH_LONG).show();
                pDialog.dismiss();


                // Refreshing loginstartTime here gives the next screen a fresh session window;
                // post_leads is then opened with isCustomerType true.
                SharedPreferences.Editor editor = sharedPref.edit();
                editor.putString("loginstartTime", DateUtils.nowDateTime());
                editor.commit();

                Intent resultIntent = new Intent(this, post_leads.class);
                resultIntent.putExtra("isCustomerType", true);
                startActivity(resultIntent);
                finish();
            } catch (Exception e) {
                // A reply that is not JSON is only logged, leaving the user on this screen.
                Log.e("LOG", e.toString());
            }

        }
    }

    /**
     * Required by StatusListener; this screen has no resend action, so it does nothing.
     */
    @Override
    public void onResendButtonclick(int position, LeadRecord leads) {

    }


    /**
     * Serialises the six SMS fields into a flat JSON object, e.g. leadID, flag "0", validHour
     * "48", both URLs and the mobile number. Returns an empty string if a put throws, which makes
     * sendMsg skip the token request.
     */
    public String jsonSenSmsRequest(SendSms sendSms) {

        JSONObject JSONdata = new JSONObject();
        String jsonStr = "";

        try {

            JSONdata.put("leadID", sendSms.getLeadID());

            JSONdata.put("flag", sendSms.getFlag());

            JSONdata.put("validHour", sendSms.getValidHour());

            JSONdata.put("sURL", sendSms.getsURL());

            JSONdata.put("fURL", sendSms.getfURL());

            JSONdata.put("mobileNumber", sendSms.getMobileNumber());

            //return JSON String
            jsonStr = JSONdata.toString();

        } catch (JSONException e) {

            Log.e("JSON Error", "Error E:" + e);

        }
        return jsonStr;
    }

    public void finishActivity() {
        // Shows the authentication-failed dialog through AppHelper.showDialogAndExit.
        AppHelper.showDialogAndExit(this, "Authentication Failed", "Token Authentication Failed, Please close the app and reopen");
    }

    /**
     * Asks Geocoder for at most one address at the given point. Returns an empty string when the
     * lookup throws or finds nothing, because the null list or empty list is caught below; a found
     * address may still give a null locality, which the location callback replaces with "Mumbai".
     */
    public String getcityname(Double la, Double lon) {
        String localArea = "";
        Geocoder gcd = new Geocoder(this, Locale.getDefault());
        List<Address> addresses = null;
        try {
            addresses = gcd.getFromLocation(la, lon, 1);
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            localArea = addresses.get(0).getLocality();
        } catch (NullPointerException | IndexOutOfBoundsException e) {
            Log.e("Location", "Location not fopund");
        }
        return localArea;
    }

    void logout() {

        // Only when AppHelper.startTokenRequest returns true are the userDetails preferences
        // cleared, the local database deleted and login_activity started; when it returns false
        // the user stays on this screen with nothing cleared.
        boolean isLogout = AppHelper.startTokenRequest(this, sharedPref.getString("userID", ""), sharedPref.getString("sessionToken", ""));
        if (isLogout) {
            Toast.makeText(this, "Your Session is Timeout", Toast.LENGTH_LONG).show();
            SharedPreferences sharedPrefUser = getSharedPreferences("userDetails", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPrefUser.edit();
            editor.clear();
            // commit writes the cleared preferences synchronously, so login_activity starts with
            // no stored user.
            editor.commit();

            mDbHelper.DeleteDatabase();
            Intent taskActivity = new Intent(this, login_activity.class);

            startActivity(taskActivity);

            finish();
        }


    }
}
