/*
 * Checks a pre-inspection user against the local login master, then fetches an access token before
 * the one-time-password screen. The database opened in onCreate stays open for both the
 * master-sync callback and checkUser until onDestroy closes it. A login must pass validateField
 * and then checkUser, which commits the user details before the token request starts. A token is
 * saved in two preference files before the OTP screen opens; any other outcome leaves the user on
 * this screen with a message.
 */
package mobile.quick.quote.loginMotorPI;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.libertymotorapp.R;

import app.util.DateUtils;
import mobile.quick.quote.asynctask.GetLatestVersion;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import mobile.quick.quote.loginMotorPI.adapter.DataBaseAdapterMotorPI;
import mobile.quick.quote.loginMotorPI.datasync.dataSync;
import mobile.quick.quote.loginMotorPI.mfaOTPAuth.MfaOtpVerifyActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Pre-inspection login. On opening, the login, city and branch masters are synced (dataSync) with
 * the stored access token. The user is checked against login_master of the pre-inspection database
 * (filled by that sync). On a match the user details go to "userDetails", an access token
 * is fetched and stored in "tokendetails", and MfaOtpVerifyActivity asks for the one-time password.
 */
public class login_activity extends AppCompatActivity implements View.OnClickListener, GetLatestVersion.PostExecuteListener {

    EditText txtUserID, txtPassword;
    private DataBaseAdapterMotorPI mDbHelper;
    /**
     * Shown by checkUser just before the token request and dismissed by whichever Volley listener
     * answers.
     */
    private ProgressDialog dialog;
    SharedPreferences sharedPref;
    Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_login);
        mContext = this;
        dialog = new ProgressDialog(this);
        dialog.setCancelable(false);
        dialog.setMessage("Please Wait...");

        mDbHelper = new DataBaseAdapterMotorPI(this);
        mDbHelper.createDatabase();
        mDbHelper.open();

        sharedPref = getSharedPreferences("userDetails", Context.MODE_PRIVATE);

        txtUserID = (EditText) findViewById(R.id.txt_userID);
        txtPassword = (EditText) findViewById(R.id.txt_password);
        findViewById(R.id.btn_login).setOnClickListener(this);

        //Sync the login, city and branch masters
        new GetLatestVersion(this, "GetLatestDATA", this).execute("https://quote-api.example/api/SyncMaster/rtoList.svc/GetLatestDATA");
    }

    /**
     * Called when the master sync returns. A result that is not a JSON object only shows the
     * toast, dataSync does not run, and logins are checked against the masters already stored.
     */
    @Override
    public void onPostExecute(String result, ProgressDialog progressDialog) {
        try {
            dataSync.GetLatestDATA(new JSONObject(result), mDbHelper, this);
        } catch (JSONException e) {
            Toast.makeText(this, "Masters not synced, Please try after some time", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                if (validateField()) {
                    // The user ID is trimmed but the password is not, so spaces around the ID are
                    // ignored while spaces in the password count.
                    checkUser(txtUserID.getText().toString().trim(), txtPassword.getText().toString());
                }
                break;
        }
    }

    /**
     * Clears the old errors and then checks both fields. The user ID is checked second, so when
     * both are blank its requestFocus comes last and focus lands on it. Returns false if either
     * field is blank.
     */
    private boolean validateField() {
        txtUserID.setError(null);
        txtPassword.setError(null);
        boolean flag = true;

        if (txtPassword.getText().toString().isEmpty()) {
            txtPassword.requestFocus();
            txtPassword.setError("Password Cannot be Blank");
            flag = false;
        }
        if (txtUserID.getText().toString().trim().isEmpty()) {
            txtUserID.requestFocus();
            txtUserID.setError("User ID Cannot be Blank");
            flag = false;
        }
        return flag;
    }

    //Checks the user against the login master and stores the user details
    private void checkUser(String userID, String passWord) {
        Cursor cursor = mDbHelper.getUserDetails(userID, passWord);
        try {
            // A null cursor and an empty one both count as a failed login; the finally block still
            // closes a non-null cursor.
            if (cursor == null || !cursor.moveToFirst()) {
                txtPassword.setError("Invalid User ID or Password");
                Toast.makeText(this, "Invalid User ID or Password", Toast.LENGTH_LONG).show();
                return;
            }

            //SAVE IN SHARED PREFS
            SharedPreferences.Editor editor = sharedPref.edit();
            // getColumnIndexOrThrow throws if any of these columns is missing, and the login then
            // stops before commit, so nothing is saved.
            editor.putString("userName", cursor.getString(cursor.getColumnIndexOrThrow("userName")));
            editor.putString("userID", userID);
            editor.putString("passWord", passWord);
            editor.putString("mobileNumber", cursor.getString(cursor.getColumnIndexOrThrow("mobileNumber")));
            editor.putString("emailId", cursor.getString(cursor.getColumnIndexOrThrow("emailID")));
            editor.putString("salesMangerName", cursor.getString(cursor.getColumnIndexOrThrow("salesManagerName")));
            editor.putString("loginstartTime", DateUtils.nowDateTime());
            // commit writes before it returns, so the details are stored before the token request
            // is sent.
            editor.commit();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        // Reached only after a matching row; the dialog stays up until a response or error
        // arrives.
        dialog.show();
        generateADAzureToken(mContext);
    }

    private void generateADAzureToken(final Context context) {

        // Each call to this method builds a new request queue.
        RequestQueue queue = Volley.newRequestQueue(context);
        String URL = "https://login.microsoft.com/YOUR_TENANT_ID/oauth2/v2.0/token";

        // Posts a client-credentials grant. Volley sends getParams as the form body and adds
        // getHeaders, which carry the Basic credentials.
        Request<String> request = new StringRequest(Request.Method.POST, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                dialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);

                    String ad_azureToken = "";

                    // A response without access_token leaves the token empty, and this gives the
                    // same message as a parse error; the user stays on this screen.
                    if (jsonObject.has("access_token") && jsonObject.getString("access_token") != null) {
                        ad_azureToken = jsonObject.getString("access_token");
                    }

                    if (!ad_azureToken.equalsIgnoreCase("")) {

                        //UPDATE Token and Token Time
                        saveTokenAndgenerateTImeInPref(ad_azureToken);

                        Intent otpIntent = new Intent(login_activity.this, MfaOtpVerifyActivity.class);
                        startActivity(otpIntent);
                    } else {
                        Toast.makeText(context, "Something went Wrong, Please try after some time", Toast.LENGTH_LONG).show();
                    }

                } catch (JSONException e) {
                    Toast.makeText(context, "Something went Wrong, Please try after some time", Toast.LENGTH_LONG).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network failures, timeouts and HTTP error statuses all arrive here once the
                // retry policy is used up.
                Log.e("VOLLEY", error.toString());
                dialog.dismiss();
                Toast.makeText(context, "Something went Wrong, Please try after some time", Toast.LENGTH_LONG).show();
            }
        })
        {
            @Override
            public Map< String, String > getHeaders() throws AuthFailureError {
                Map< String, String > params = new HashMap< String, String >();
                params.put("Content-Type", "application/x-www-form-urlencoded");

                // The client id and secret are held Base64-encoded. Each is decoded as UTF-8, the
                // two are joined as id:secret, and the result is encoded again without line
                // wrapping to form the Basic value.
                String basicAuth = "Basic " + new String(Base64.encode(String.format("%s:%s", new String(android.util.Base64.decode("MjQzODBmZmEtNGViMi00YTNlLTkxZWMtZGNkMjYxYzZjMDc1" , android.util.Base64.DEFAULT), StandardCharsets.UTF_8),
                        new String(android.util.Base64.decode("Z3R5OFF+UTZVbkJ+T2U1T2w4QVl6aUdfMEtmS3FJeEJERjFId2R4eg==" , android.util.Base64.DEFAULT),StandardCharsets.UTF_8)).getBytes(), Base64.NO_WRAP));

                params.put("Authorization", basicAuth);
                return params;
            }

            @Override
            protected Map< String, String > getParams () {
                Map< String, String > params = new HashMap< String, String >();
                // Only the client credentials are sent in this request; the user's ID and password
                // are not part of it.
                params.put("grant_type", "client_credentials");
                params.put("scope", "YOUR_APP_ID/.default");
                return params;
            }
        };
        // 10 second timeout with one retry. With a multiplier of 1.0, the retry waits 10000 +
        // 10000 = 20000 ms, so the error listener fires after about 30 seconds at most.
        request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));
        queue.add(request);
    }

    /**
     * Saves the token and the time it was created in tokendetails, where the quote screens read
     * adazureToken. The token is also copied into userDetails as sessionToken.
     */
    private void saveTokenAndgenerateTImeInPref(String ad_azurToken) {

        //SAVE IN SHARED PREFS
        SharedPreferences.Editor editor = getSharedPreferences("tokendetails", MODE_PRIVATE).edit();
        editor.putString("generateTokenTime", DateUtils.nowDateTime());
        editor.putString("adazureToken", ad_azurToken);
        editor.commit();

        SharedPreferences.Editor userEditor = sharedPref.edit();
        userEditor.putString("sessionToken", ad_azurToken);
        userEditor.commit();
    }

    @Override
    protected void onDestroy() {
        // Closes the database that onCreate opened.
        if (mDbHelper != null) {
            mDbHelper.close();
        }
        super.onDestroy();
    }
}
