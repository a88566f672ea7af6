/*
 * Runs the second login step: it requests a one-time code for the email saved under "userDetails",
 * checks the code the user types, and on success opens MainActivity. generateOtp and verifyOtp
 * each build a JSON body with encrypted fields, add a bearer token read from "tokendetails", and
 * post through one shared Volley queue. Both callbacks close the shared progress dialog and update
 * the resend control. A successful generate commits a reference id to the "apprefid" preferences,
 * and verify reads that id back, so verifying depends on an earlier successful generate. After
 * each successful generate, a five-minute countdown keeps resend disabled.
 */
package mobile.quick.quote.loginMotorPI.mfaOTPAuth;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.libertymotorapp.R;

import app.util.CryptoHelper;
import app.util.DateUtils;
import app.util.JsonObjectRequestWithHeaders;

import java.text.DecimalFormat;
import java.text.NumberFormat;

import mobile.quick.quote.loginMotorPI.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles its own clicks: onClick tells the resend and verify controls apart by view id.
 */
public class MfaOtpVerifyActivity extends AppCompatActivity implements View.OnClickListener {

    private Button verifyButton;
    private TextView resendButton, countdownText;
    private EditText otpInput;
    /**
     * Several methods point this field at different preference files ("userDetails",
     * "tokendetails", "apprefid"), so it is read only right after being assigned.
     */
    private SharedPreferences prefs;
    /**
     * Built once in onCreate and shared by both requests; the show and hide helpers check
     * isShowing, so calling either twice has no further effect.
     */
    private ProgressDialog progressDialog;
    /**
     * Used both as a prefix for log tags and as the tag on every queued request.
     */
    public static String loginTag = "login_activity";

    /**
     * Set from the generate response, then overwritten in onClick with the value stored in
     * "apprefid" just before verifying.
     */
    private String referenceId;

    /**
     * Stays null until the first request creates it through getVolleyQueue, and is stopped in
     * onDestroy.
     */
    private RequestQueue volleyQueue;
    /**
     * Replaced by each successful generate; only the latest timer is kept, and that is the one
     * onDestroy cancels.
     */
    private CountDownTimer countDownTimer;

    @SuppressLint("MissingInflatedId")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mfa_otp_verify);

        // If no email is stored here, no code is requested automatically and the resend control
        // keeps its layout state.
        prefs = getSharedPreferences("userDetails", MODE_PRIVATE);


        progressDialog = new ProgressDialog(this);
        // The user cannot dismiss the dialog while a request is in flight; only hideProgressDialog
        // closes it, and both callbacks call it.
        progressDialog.setCancelable(false); // set cancelable to false

        otpInput = findViewById(R.id.txt_input_otp);
        verifyButton = findViewById(R.id.btn_verify);
        countdownText = findViewById(R.id.tv_countdown_resend_sms);
        resendButton = findViewById(R.id.btn_generate);
        verifyButton.setOnClickListener(this);
        resendButton.setOnClickListener(this);

        // Requests a code as soon as the screen opens, so the user gets a code without pressing
        // resend first.
        if (prefs.getString("emailId", null) != null) {

            String str_MailId = prefs.getString("emailId", null);

            Log.d("emailID", str_MailId);

            generateOtp(str_MailId);
        }

    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from touching this activity's views after it is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Stops the queue's dispatchers so requests still pending are not processed for a screen
        // that no longer exists.
        if (volleyQueue != null) {
            volleyQueue.stop();
        }
        super.onDestroy();
    }

    /**
     * Creates the queue on first use and reuses it afterwards, so the generate and verify requests
     * share one queue.
     */
    private RequestQueue getVolleyQueue() {
        if (volleyQueue == null) {
            volleyQueue = Volley.newRequestQueue(this);
        }
        return volleyQueue;
    }

    //Method for to hide progress dialog
    private void hideProgressDialog() {
        if (progressDialog.isShowing()) {
            // progress dialog is showing, so hide it
            progressDialog.dismiss();
        }
    }

    //Method for generate loginUser otp Api
    private void generateOtp(String strEmailId) {
        // Posts the encrypted email and reacts to the result: on success it saves the reference
        // id, disables resend and starts the countdown; on failure it re-enables resend and shows
        // the server's text.
        Log.d("Response", "Inside loginUser");

        String URL = "https://quote-api.example/api/SyncMaster/rtoList.svc/genearteotp";

        final RequestQueue requestQueue = getVolleyQueue();

        try {

            // Displays a progress dialog while waiting for the response from the server.
            showProgressDialog();

            // The same helper and key string are used in verifyOtp to encrypt the code and decrypt
            // the returned hashkey.
            CryptoHelper cryptoHelper = new CryptoHelper();

            Log.d("Encrypted Emailid", cryptoHelper.encrypt("CRYPTO_KEY_PLACEHOLDER", strEmailId));

            // Constructs a JSON object to send to the server with various parameters.
            JSONObject js_loginRequest = new JSONObject();

            js_loginRequest.put("SourceApplicationName", "MotoPIMobile");
            js_loginRequest.put("EmailId", cryptoHelper.encrypt("CRYPTO_KEY_PLACEHOLDER", strEmailId));
            // Putting a null value with org.json removes the key, so MobileNo and WhatsAppNumber
            // are left out of the request body.
            js_loginRequest.put("MobileNo", null);
            js_loginRequest.put("WhatsAppNumber", null);

            Log.d(loginTag + " Req:", js_loginRequest.toString());

            // Retrieve the token from shared preferences
            prefs = this.getSharedPreferences("tokendetails", MODE_PRIVATE);
            // If no token is stored, Token is null and the header is sent as "Bearer null".
            String Token = prefs.getString("adazureToken", null);

            // Creates a JSON object request with the specified URL, request parameters, and response listeners.
            JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                    URL,
                    js_loginRequest,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            Log.d(loginTag + " Generate OTP Response", response.toString());

                            try {

                                // Parses a copy of the response, so the lookups below work on
                                // their own object.
                                JSONObject jsonObject = new JSONObject(String.valueOf(response));

                                // If the result key is missing, no message is shown; the dialog is
                                // still dismissed after the try block.
                                if (jsonObject.has("GenerateOTPMFAResult")) {
                                    // A result containing "wrong" or "exception" is treated as
                                    // plain error text and shown as-is; any other result is parsed
                                    // as a JSON string in the else branch.
                                    if (jsonObject.getString("GenerateOTPMFAResult").contains("wrong") ||
                                            jsonObject.getString("GenerateOTPMFAResult").contains("exception")) {

                                        resendButton.setClickable(true);
                                        resendButton.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                                        resendButton.setTextColor(getResources().getColor(R.color.txt_white));

                                        Toast.makeText(MfaOtpVerifyActivity.this, jsonObject.getString("GenerateOTPMFAResult"), Toast.LENGTH_LONG).show();

                                    } else {

                                        JSONObject generateObject = new JSONObject(jsonObject.getString("GenerateOTPMFAResult"));

                                        // "Success" is compared case-insensitively, so "SUCCESS"
                                        // also counts.
                                        if (generateObject.has("Status") && generateObject.getString("Status").equalsIgnoreCase("Success")) {

                                            String strResMsg = "";

                                            if (generateObject.has("ResponseMessage") && generateObject.getString("ResponseMessage") != null) {

                                                strResMsg = generateObject.getString("ResponseMessage");
                                            } else {

                                                strResMsg = "";
                                            }

                                            // Only the first comma-separated segment is shown; for
                                            // example, "OTP sent, valid 5 min" displays "OTP
                                            // sent".
                                            if (!strResMsg.isEmpty() && !strResMsg.equalsIgnoreCase("")) {

                                                String[] splitString = strResMsg.split(",");

                                                // Display a toast message with the first part of the message
                                                Toast.makeText(MfaOtpVerifyActivity.this, splitString != null ? splitString[0] : "", Toast.LENGTH_LONG).show();
                                            }

                                            // The id is committed synchronously, so the verify
                                            // click later reads it from "apprefid" rather than
                                            // from this field.
                                            referenceId = "";

                                            if (generateObject.has("SourceApplicationRefranceId") &&
                                                    generateObject.getString("SourceApplicationRefranceId") != null) {

                                                referenceId = generateObject.getString("SourceApplicationRefranceId");

                                            } else {

                                                referenceId = "";
                                            }

                                            prefs = getSharedPreferences("apprefid", MODE_PRIVATE);
                                            SharedPreferences.Editor editor1 = prefs.edit();

                                            editor1.putString("SourceApplicationRefranceId", referenceId);

                                            editor1.commit();

                                            // Resend stays disabled and gray until the countdown's
                                            // onFinish turns it back on.
                                            resendButton.setClickable(false);
                                            resendButton.setBackgroundColor(getResources().getColor(R.color.gray));
                                            resendButton.setTextColor(getResources().getColor(R.color.txt_white));

                                            startCountdown();

                                        } else if (generateObject.has("Status") && generateObject.getString("Status").contains("Failed")) {

                                            // Matches any status containing "Failed"
                                            // (case-sensitive). The id read here only updates the
                                            // field and is never saved, so verify keeps using the
                                            // last id that was saved.
                                            String strResMsg = "";

                                            if (generateObject.has("ResponseMessage") && generateObject.getString("ResponseMessage") != null) {

                                                strResMsg = generateObject.getString("ResponseMessage");

                                            } else {

                                                strResMsg = "";
                                            }

                                            referenceId = "";

                                            if (generateObject.has("SourceApplicationRefranceId") &&
                                                    generateObject.getString("SourceApplicationRefranceId") != null) {

                                                referenceId = generateObject.getString("SourceApplicationRefranceId");

                                            } else {

                                                referenceId = "";
                                            }

                                            // Resend is re-enabled only when the server sent a
                                            // message; with an empty message, no toast appears and
                                            // resend keeps its previous state.
                                            if (!strResMsg.isEmpty() && !strResMsg.equalsIgnoreCase("")) {

                                                resendButton.setClickable(true);
                                                resendButton.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                                                resendButton.setTextColor(getResources().getColor(R.color.txt_white));

                                                String[] splitString = strResMsg.split(",");

                                                // Display a toast message with the first part of the message
                                                Toast.makeText(MfaOtpVerifyActivity.this, splitString != null ? splitString[0] : "", Toast.LENGTH_LONG).show();
                                            }

                                        } else {

                                            // Any other status shows the raw result string and
                                            // lets the user request a new code.
                                            resendButton.setClickable(true);
                                            resendButton.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                                            resendButton.setTextColor(getResources().getColor(R.color.txt_white));

                                            Toast.makeText(MfaOtpVerifyActivity.this, jsonObject.getString("GenerateOTPMFAResult"), Toast.LENGTH_LONG).show();
                                        }

                                    }
                                }

                            } catch (JSONException e) {

                                // Parse failures and any other exception show a generic message
                                // with the exception text; the dialog is still dismissed below.
                                Toast.makeText(MfaOtpVerifyActivity.this, "Something went Wrong, Please try after some time " + e.toString(), Toast.LENGTH_LONG).show();

                            } catch (Exception e) {

                                Toast.makeText(MfaOtpVerifyActivity.this, "Something went Wrong, Please try after some time " + e.toString(), Toast.LENGTH_LONG).show();

                            }

                            hideProgressDialog();
                        }

                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                    Log.d("response", "Error: " + error.getMessage());
                    Log.d("response", "Error: " + error);

                    // A VolleyError can have no message, for example on a timeout, so a generic
                    // text is shown instead.
                    if (error.getMessage() != null) {

                        Toast.makeText(MfaOtpVerifyActivity.this, error.getMessage().toString(), Toast.LENGTH_LONG).show();

                    } else {

                        Toast.makeText(MfaOtpVerifyActivity.this, "Something went Wrong, Please try after some time", Toast.LENGTH_LONG).show();

                    }

                    hideProgressDialog();
                }
            }) {
                // Adds the JSON content type and the bearer token read above to every attempt of
                // this request.
                @Override
                public java.util.Map<String, String> getHeaders() throws AuthFailureError {
                    java.util.Map<String, String> headers = new java.util.HashMap<String, String>();
                    headers.put("Content-Type", "application/json; charset=utf-8");
                    headers.put("Authorization", "Bearer " + Token);
                    return headers;
                }
            };

            // The first attempt waits 10 s; the one retry waits 10 + 10 × 1.0 = 20 s, because
            // Volley grows the timeout by the multiplier.
            jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(10 * 1000, 1, 1.0f));

            // Adding request to request queue
            jsonObjReq.setTag(loginTag);
            requestQueue.add(jsonObjReq);

        } catch (Exception e) {

            // Reached if encryption or building the body throws before the request is queued, so
            // the dialog would otherwise stay open.
            hideProgressDialog();
            Toast.makeText(this, "Something went Wrong, Please try after some time", Toast.LENGTH_LONG).show();
        }

    }

    //Method for to set the timer counter

    private void startCountdown() {
        // Runs for 5 × 60 × 1000 = 300000 ms and ticks once per second.
        countDownTimer = new CountDownTimer(5 * 60 * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                NumberFormat f = new DecimalFormat("00");
                // For example, 125000 ms left gives 125000 / 60000 = 2 minutes and 125 % 60 = 5
                // seconds, shown as "02:05".
                long min = (millisUntilFinished / (60 * 1000)) % 60;
                long sec = (millisUntilFinished / 1000) % 60;
                countdownText.setText(f.format(min) + ":" + f.format(sec));

                countdownText.setTextColor(getResources().getColor(R.color.black));
            }

            @Override
            public void onFinish() {
                // Countdown finished, re-enable the resend button
                countdownText.setText("00:00"); // set to 00:00 after 5 minutes
                // The gray text and the re-enabled resend control signal that a new code can be
                // requested.
                countdownText.setTextColor(getResources().getColor(R.color.gray));

                resendButton.setClickable(true);
                resendButton.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                resendButton.setTextColor(getResources().getColor(R.color.txt_white));

            }

        }.start();

    }

    //Method for to verify loginUser otp Api
    private void verifyOtp(String pin, String refId) {

        String URL = "https://quote-api.example/api/SyncMaster/rtoList.svc/verifyotp";

        final RequestQueue requestQueue = getVolleyQueue();

        try {
            // Displays a progress dialog while waiting for the response from the server.
            showProgressDialog();

            CryptoHelper cryptoHelper = new CryptoHelper();

            // Logs the encrypted code under the tag "Encrypted Emailid".
            Log.d("Encrypted Emailid", cryptoHelper.encrypt("CRYPTO_KEY_PLACEHOLDER", pin));

            // Constructs a JSON object to send to the server with various parameters.
            JSONObject js_VerifyOtpRequest = new JSONObject();

            js_VerifyOtpRequest.put("SourceApplicationName", "MotoPIMobile");
            js_VerifyOtpRequest.put("OTP", cryptoHelper.encrypt("CRYPTO_KEY_PLACEHOLDER", pin));
            // refId is sent unencrypted and is null if no generate has ever succeeded.
            js_VerifyOtpRequest.put("SourceApplicationRefranceId", refId);

            prefs = getSharedPreferences("userDetails", MODE_PRIVATE);
            // The email is read before prefs is pointed at "tokendetails"; it is compared later
            // with the email inside the decrypted hashkey.
            String strEmail = prefs.getString("emailId", null);

            Log.d(loginTag + " Req:", js_VerifyOtpRequest.toString());

            // Retrieve the token from shared preferences
            prefs = this.getSharedPreferences("tokendetails", MODE_PRIVATE);
            String Token = prefs.getString("adazureToken", null);

            // Creates a JSON object request with the specified URL, request parameters, and response listeners.
            JsonObjectRequestWithHeaders jsonObjReq = new JsonObjectRequestWithHeaders(Request.Method.POST,
                    URL,
                    js_VerifyOtpRequest,
                    new Response.Listener<JSONObject>() {
                        @SuppressLint("LongLogTag")
                        @Override
                        public void onResponse(JSONObject responseHeaders) {

                            Log.d(loginTag, "HeaderAwarereq Verify Response "+ responseHeaders.toString());

                            try {

                                JSONObject jsonResponseArray = new JSONObject(String.valueOf(responseHeaders));

                                // Without both keys, nothing is shown except the dialog being
                                // dismissed.
                                if (jsonResponseArray.has("verifyOTPMFAResult") && jsonResponseArray.has("headers")) {
                                    if (jsonResponseArray.getString("verifyOTPMFAResult").contains("wrong") ||
                                            jsonResponseArray.getString("verifyOTPMFAResult").contains("exception")) {

                                        Toast.makeText(MfaOtpVerifyActivity.this, jsonResponseArray.getString("verifyOTPMFAResult"), Toast.LENGTH_LONG).show();

                                    } else {

                                        JSONObject verifyObject = new JSONObject(jsonResponseArray.getString("verifyOTPMFAResult"));
                                        JSONObject headerObject = new JSONObject(jsonResponseArray.getString("headers"));

                                        String str_hashkey = "";

                                        if (headerObject.has("hashkey") && headerObject.getString("hashkey") != null) {

                                            str_hashkey = headerObject.getString("hashkey");
                                        } else {

                                            str_hashkey = "";
                                        }

                                        // The outcome is decided only when a hashkey is present;
                                        // with no hashkey, the user gets no message.
                                        if (str_hashkey != null && !str_hashkey.equalsIgnoreCase("")) {

                                            String decryptHashKey = cryptoHelper.decrypt("CRYPTO_KEY_PLACEHOLDER", str_hashkey);

                                            String[] parts = decryptHashKey.split("\\|");

                                            // With fewer than six fields this throws
                                            // ArrayIndexOutOfBoundsException, which the generic
                                            // catch below turns into the "Something went Wrong"
                                            // message.
                                            String emailId = parts[3]; // 4th element contains emailId
                                            String apprefId = parts[5]; // 6th element contains apprefId


                                            // Ties the response to the email stored on this device
                                            // and to the reference id that was sent, so a true
                                            // status for a different user or request is rejected.
                                            boolean valid = emailId.equals(strEmail) && apprefId.equals(refId);
                                            // valid will be true if both entries are valid, false otherwise


                                            String strResMsg = "";
                                            if (verifyObject.has("ResponseMessage") && verifyObject.getString("ResponseMessage") != null) {
                                                strResMsg = verifyObject.getString("ResponseMessage");
                                            } else {
                                                strResMsg = "";
                                            }

                                            // The status must equal "true" (case-insensitive) and
                                            // the hashkey check must have passed.
                                            if (verifyObject.has("Status") && verifyObject.getString("Status").equalsIgnoreCase("true") && valid == true) {

                                                Toast.makeText(MfaOtpVerifyActivity.this, strResMsg, Toast.LENGTH_LONG).show();


                                                prefs = getSharedPreferences("userDetails", MODE_PRIVATE);
                                                SharedPreferences.Editor b = prefs.edit();
                                                // Records the login start time in "userDetails"
                                                // before leaving the screen.
                                                b.putString("loginstartTime", DateUtils.nowDateTime());
                                                b.commit();

                                                Toast.makeText(MfaOtpVerifyActivity.this, R.string.login_successfully, Toast.LENGTH_LONG).show();
                                                // Move to next page
                                                Intent b_saveintent = new Intent(MfaOtpVerifyActivity.this, MainActivity.class);
                                                startActivity(b_saveintent);
                                                // Finishing removes this screen from the back stack,
                                                // so pressing back from MainActivity does not return
                                                // here.
                                                finish();


                                            } else {

                                                // Covers a false status and a hashkey mismatch
                                                // alike, with the same invalid-code message.
                                                Toast.makeText(MfaOtpVerifyActivity.this, R.string.otp_invalid, Toast.LENGTH_LONG).show();

                                            }
                                        }
                                    }
                                }
                            } catch (JSONException e) {

                                // Parse failures show a generic message with no exception text;
                                // the dialog is dismissed after the catch.
                                Toast.makeText(MfaOtpVerifyActivity.this, "Something went Wrong, Please try after some time", Toast.LENGTH_LONG).show();

                            } catch (Exception e) {

                                Toast.makeText(MfaOtpVerifyActivity.this, "Something went Wrong, Please try after some time", Toast.LENGTH_LONG).show();

                            }


                            hideProgressDialog();
                        }
                    }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {

                    // Falls back to the generic text when the error has no message, as in the
                    // generate request.
                    if (error.getMessage() != null) {

                        Toast.makeText(MfaOtpVerifyActivity.this, error.getMessage().toString(), Toast.LENGTH_LONG).show();

                    } else {

                        Toast.makeText(MfaOtpVerifyActivity.this, "Something went Wrong, Please try after some time", Toast.LENGTH_LONG).show();

                    }

                    hideProgressDialog();
                }
            }) {
                // Sends the same headers as the generate request, using the token read when this
                // method started.
                @Override
                public java.util.Map<String, String> getHeaders() throws AuthFailureError {
                    java.util.Map<String, String> headers = new java.util.HashMap<String, String>();
                    headers.put("Content-Type", "application/json; charset=utf-8");
                    headers.put("Authorization", "Bearer " + Token);
                    return headers;
                }
            };

            // Uses the same timeout and single retry as generateOtp.
            jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(10 * 1000, 1, 1.0f));

            // Adding request to request queue
            jsonObjReq.setTag(loginTag);
            requestQueue.add(jsonObjReq);


        } catch (Exception e) {
            hideProgressDialog();
            Toast.makeText(this, "Something went Wrong, Please try after some time", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Sets the message each time before showing; if the dialog is already visible it is left as it
     * is.
     */
    private void showProgressDialog() {
        if (!progressDialog.isShowing()) {
            // progress dialog is not showing, so show it
            progressDialog.setMessage("Please Wait...");
            progressDialog.show();
        }
    }

    @Override
    public void onClick(View view) {

        String otpCode = "";
        // The two cases line up with the two listeners set in onCreate; any other view id does
        // nothing.
        switch (view.getId()) {

            case R.id.btn_generate:
                // Resend uses the same stored email as the automatic request in onCreate and does
                // nothing if none is stored.
                prefs = getSharedPreferences("userDetails", MODE_PRIVATE);
                if (prefs.getString("emailId", null) != null) {

                    String str_MailId = prefs.getString("emailId", null);

                    Log.d("emailID", str_MailId);

                    generateOtp(str_MailId);
                }

                break;

            case R.id.btn_verify:

                otpCode = otpInput.getText().toString();

                // Both checks match only an empty string, so input of spaces alone is still sent
                // to the server.
                if (otpCode.isEmpty() || otpCode.equalsIgnoreCase("")) {

                    Toast.makeText(this, R.string.str_verifyotp, Toast.LENGTH_LONG).show();

                } else {

                    // Reads the id committed by the last successful generate, not the field, so a
                    // failed generate never changes what is verified.
                    prefs = getSharedPreferences("apprefid", MODE_PRIVATE);
                    referenceId = prefs.getString("SourceApplicationRefranceId", null);

                    Log.d("Onclick VerifyOTP", String.valueOf(referenceId));

                    verifyOtp(otpCode, referenceId);
                }

                break;

        }

    }
}
