/*
 * Lets a signed-in user change their password. Tapping the change button runs validateData, and
 * only if every check passes does sendChangeRequest post the user id with the old and new
 * passwords through a Volley queue. onCreate must run first: it reads the user id from the
 * launching intent or the userDetails preferences, and it builds the progress dialog that every
 * request path shows and hides. A reply whose status contains "successfully" wipes userDetails
 * through logout and replaces this screen with the login screen. Any other status is shown as a
 * toast and the user stays here.
 */
package mobile.quick.quote.loginMotorPI.passwordchangeforgot;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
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

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import mobile.quick.quote.loginMotorPI.http.HttpPostAsyncTask;
import mobile.quick.quote.loginMotorPI.login_activity;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePasswordActivity extends AppCompatActivity implements View.OnClickListener, HttpPostAsyncTask.PostExecuteCallback {

    public static String TAG = "ChangePasswordActivity";
    /**
     * Bound in onCreate; their text is read afresh each time validateData or onClick runs.
     */
    EditText oldPasswordField, newPasswordField, confirmPasswordField;
    Button changeButton;
    /**
     * Sent to the server as the Username field; set in onCreate.
     */
    String userId = "";
    private SharedPreferences prefs;
    private ProgressDialog progressDialog;
    /**
     * Created by the first sendChangeRequest and stopped in onDestroy; stays null if no request
     * was sent.
     */
    private RequestQueue requestQueue;

    /**
     * The isShowing guards here and in showProgressDialog make repeated calls harmless, so
     * onResponse and its catch block can both hide the dialog.
     */
    private void hideProgressDialog() {
        if (progressDialog.isShowing()) progressDialog.dismiss();
    }

    private void showProgressDialog() {
        if (!progressDialog.isShowing()) {
            progressDialog.setMessage("Please Wait...");
            progressDialog.show();
        }
    }

    /**
     * Checks run as an else-if chain, so only the first failing rule gets an error and a toast;
     * errors left from the previous tap are cleared first. Order: current, new and confirm must be
     * non-empty, new must differ from current, confirm must equal new, new must be 8 to 16
     * characters, and last isComplexEnough. Example: current "abc" and new "abc" stop at the
     * sameness check, although "abc" is also too short.
     */
    private boolean validateData() {
        boolean flag = true;
        oldPasswordField.setError(null);
        newPasswordField.setError(null);
        confirmPasswordField.setError(null);

        if (oldPasswordField.getText().toString().length() == 0) {
            oldPasswordField.setError("Current password cannot be Blank");
            oldPasswordField.setFocusable(true);
            flag = false;
            Toast.makeText(this, "Current password cannot be Blank", Toast.LENGTH_LONG).show();
        } else if (newPasswordField.getText().toString().length() == 0) {
            newPasswordField.setError("Password cannot be Blank");
            newPasswordField.setFocusable(true);
            flag = false;
            Toast.makeText(this, "Change Password cannot be Blank", Toast.LENGTH_LONG).show();
        } else if (confirmPasswordField.getText().toString().length() == 0) {
            confirmPasswordField.setError("Password cannot be Blank");
            confirmPasswordField.setFocusable(true);
            flag = false;
            Toast.makeText(this, "Confirm Password cannot be Blank", Toast.LENGTH_LONG).show();
        } else if (oldPasswordField.getText().toString().equals(newPasswordField.getText().toString())) {
            newPasswordField.setError("Change Password and Current password can not same");
            newPasswordField.setFocusable(true);
            flag = false;
            Toast.makeText(this, "Change Password and Current password can't be same", Toast.LENGTH_LONG).show();
        } else if (!newPasswordField.getText().toString().equals(confirmPasswordField.getText().toString())) {
            confirmPasswordField.setError("Change Password and confirm password should be same same");
            confirmPasswordField.setFocusable(true);
            flag = false;
            Toast.makeText(this, "Change Password and confirm password should be same same", Toast.LENGTH_LONG).show();
        } else if (newPasswordField.getText().toString().length() < 8 || newPasswordField.getText().toString().length() > 16) {
            newPasswordField.setError("Password length should be between 8 to 16 charcter");
            newPasswordField.setFocusable(true);
            flag = false;
            Toast.makeText(this, "Password length should be between 8 to 16 charcter", Toast.LENGTH_LONG).show();

        } else {
            // Reached only when every earlier check passed, so the complexity rule always sees a
            // non-empty password of 8 to 16 characters.
            if (!isComplexEnough(newPasswordField.getText().toString())) {
                newPasswordField.setError("Change Password is not as per complexity");
                newPasswordField.setFocusable(true);
                flag = false;
                Toast.makeText(this, "Change Password is not as per complexity", Toast.LENGTH_LONG).show();
            }
        }
        // True only when no branch above set an error.
        return flag;
    }

    /**
     * Posts the change as JSON with the keys Username, OldPassword and Password. The request
     * queue is made on the first call and reused after that.
     */
    void sendChangeRequest(String username, String currentPassword, String newPassword) {
        // Shown before the request is queued; both the response listener and the error listener
        // hide it, so it stays up until the server answers or Volley gives up.
        showProgressDialog();
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }

        // Wrapped by JSONObject, so the body is one flat object of three string fields.
        Map<String, String> params = new HashMap<>();
        params.put("Username", username);
        params.put("OldPassword", currentPassword);
        params.put("Password", newPassword);
        Request<JSONObject> jsonObjReq = new JsonObjectRequest(
                Request.Method.POST,
                "https://api.motor-portal.example/AIIntegration/Api/change-password",
                new JSONObject(params),
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("Response", response.toString());
                        hideProgressDialog();
                        try {
                            // A reply without a status key changes nothing visible beyond the
                            // dialog closing; no toast appears.
                            if (response.has("status")) {
                                // Success is judged by substring, so any status text containing
                                // "successfully" counts, whatever else it says.
                                if (response.getString("status").contains("successfully")) {
                                    // Clears the stored user details before the login screen
                                    // starts, so the userDetails preferences are empty when it
                                    // opens.
                                    logout();
                                    Toast.makeText(ChangePasswordActivity.this, response.getString("status"), Toast.LENGTH_LONG).show();

                                    Intent intent = new Intent(ChangePasswordActivity.this, login_activity.class);
                                    startActivity(intent);
                                    // finish removes this screen, so Back from the login screen
                                    // does not return here.
                                    finish();
                                } else {
                                    Toast.makeText(ChangePasswordActivity.this, response.getString("status"), Toast.LENGTH_LONG).show();
                                }
                            }
                        } catch (JSONException e) {
                            hideProgressDialog();
                            Toast.makeText(ChangePasswordActivity.this, "Something went Wrong, Please try after some time", Toast.LENGTH_LONG).show();
                            throw new RuntimeException(e);
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Timeouts and HTTP errors reach only the log; the dialog closes and the fields
                // keep their text, so the user can tap again.
                Log.d("response", "Error: " + error.getMessage());
                Log.d("response", "Error: " + error);
                hideProgressDialog();
            }
        })

        {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                return headers;
            }

        };
        // Each attempt waits 10000 ms before timing out, then Volley's default retry count and
        // backoff multiplier apply.
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(
                10000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        jsonObjReq.setTag(TAG);
        requestQueue.add(jsonObjReq);
    }

    @Override
    public void onClick(@NonNull View v) {
        // Only the change button is wired to this listener in onCreate; any other id falls through
        // the switch with no effect.
        switch (v.getId()) {

            case R.id.btn_change_password:
                if (validateData()) {
                    sendChangeRequest(userId, oldPasswordField.getText().toString(), newPasswordField.getText().toString());
                }
        }
    }

    @Override
    public void onPostExecute(String response) {

    }

    @Override
    @SuppressLint("MissingInflatedId")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below.
        setContentView(R.layout.activity_change_password);
        progressDialog = new ProgressDialog(this);
        // Not cancelable, so the user cannot dismiss the dialog while a request is in flight.
        progressDialog.setCancelable(false);
        prefs = getSharedPreferences("userDetails", Context.MODE_PRIVATE);
        // Any extras bundle takes priority over the stored value; when that bundle lacks userID,
        // getString yields null rather than the empty default.
        if (getIntent().getExtras() != null) {
            userId = getIntent().getExtras().getString("userID");
        } else {
            userId = prefs.getString("userID", "");
        }
        oldPasswordField = (EditText) findViewById(R.id.et_current_password);
        newPasswordField = (EditText) findViewById(R.id.et_change_password);
        confirmPasswordField = (EditText) findViewById(R.id.et_confirm_password);
        changeButton = (Button) findViewById(R.id.btn_change_password);
        changeButton.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        // Null when no request was ever made; stopping halts the queue's dispatch threads.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    // Complex enough when at least three of the four checks pass.
    public boolean isComplexEnough(@NonNull String password) {
        // Example: "Password1" matches upper, lower, digit and allowed-only for 4; "password1"
        // scores 3 and passes; "password" scores 2 (lower, allowed-only) and fails; "Pass word1"
        // loses allowed-only for its space but still scores 3.
        int conditionsMet = 0;

        Pattern uppercase = Pattern.compile(".*[A-Z].*");
        // Unlike its neighbours this pattern has no .* padding, so it is tested with find, which
        // looks for one lowercase letter anywhere; matches would require the whole string to be a
        // single letter.
        Pattern lowercase = Pattern.compile("[a-z]");
        Pattern digits = Pattern.compile(".*\\d.*");

        if (uppercase.matcher(password).matches()) {
            conditionsMet++;
        }
        if (lowercase.matcher(password).find()) {
            conditionsMet++;
        }
        if (digits.matcher(password).matches()) {
            conditionsMet++;
        }
        if (containsOnlyAllowedChars(password)) {
            conditionsMet++;
        }
        Log.d("conditionsMet", "conditionsMet = " + conditionsMet);

        return conditionsMet >= 3;
    }

    /**
     * Builds one character class from the listed symbols plus ASCII letters and digits, anchored
     * with *, so the empty string also matches. The leading - is literal because it opens the
     * class, and ^ is literal because it is not first.
     */
    public boolean containsOnlyAllowedChars(@NonNull String inputPassword) {
        String allowedStr = "-_*&^%$#@!\".";
        String regexPattern = "^[" + allowedStr + "ABCDEFGHIJKLMNOPQRSTUVWXYZ" + "abcdefghijklmnopqrstuvwxyz" + "1234567890" + "]*$";
        Log.d("regexPattern", "regexPattern = " + regexPattern);
        return inputPassword.matches(regexPattern);
    }

    /**
     * Removes every key in userDetails, not only userID; commit writes synchronously, so the
     * cleared preferences are stored before onResponse starts the login screen.
     */
    void logout() {
        SharedPreferences preferences = getSharedPreferences("userDetails", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.commit();
    }
}
