/*
 * Shows the launch screen and decides whether the app may proceed. One second after onCreate, it
 * either posts a client-credentials token request or, without a network, shows a dialog that
 * closes the screen. A successful token response is saved to the tokendetails preferences and
 * opens MainActivity; a failed one shows a dialog whose OK closes the screen. A version check
 * through GetLatestVersion reports back to onPostExecute, which either opens MainActivity or
 * forces an update or exit. onResume registers the screen with the tracking helpers.
 */
package mobile.quick.quote;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.libertymotorapp.R;

import app.task.BaseTask;
import app.util.AppHelper;
import app.util.DateUtils;
import com.scottyab.rootbeer.RootBeer;
import tracking.AppLogger;
import tracking.LogHelper;
import tracking.SessionTracker;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import mobile.quick.quote.asynctask.GetLatestVersion;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashScreen extends Activity implements GetLatestVersion.PostExecuteListener {

    /**
     * Static fields shared by all instances; mChannelArray has ten slots, all null at start.
     */
    public static int Channel_Number;
    /**
     * Last version string reported to onPostExecute, kept in a static field.
     */
    static String latestVersion = "";
    public static BaseTask[] mChannelArray = new BaseTask[10];
    String CHECK_UPDATE = "checkForUpdate";
    /**
     * REQUEST records which request is outstanding; onPostExecute acts only when it equals
     * CHECK_UPDATE, as set by checkIfNewVersionIsAvailable.
     */
    String REQUEST = "";
    TextView tv_version;
    Context mContext;
    RootBeer rootBeer;
    /**
     * Backed by the private tokendetails file, where the token and its generation time are saved.
     */
    private SharedPreferences sharedPref;

    private native void getLoggingStatus();

    static native String initAnalytics();

    /**
     * Sets REQUEST before starting the task, because onPostExecute ignores results while REQUEST
     * differs from CHECK_UPDATE.
     */
    private void checkIfNewVersionIsAvailable() {
        REQUEST = CHECK_UPDATE;
        GetLatestVersion getLatestVersion = new GetLatestVersion(mContext, CHECK_UPDATE, this);
        getLatestVersion.execute();
    }

    static native boolean checkAnalyticsEnabled();

    /**
     * The extra argument is ignored; the screen is logged through the shared LogHelper instance.
     */
    public void log(String extra) {
        LogHelper.instance.logScreen(this, this);
    }

    public void logStatus() {
        log("");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLoggingStatus();
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.splash_screen);
        mContext = SplashScreen.this;
        rootBeer = new RootBeer(this);
        tv_version = findViewById(R.id.tv_version);
        tv_version.setVisibility(View.VISIBLE);
        tv_version.setText("PROD");
        // Opened in onCreate, before the delayed runnable can reach
        // saveTokenAndgenerateTImeInPref, which needs it.
        sharedPref = getSharedPreferences("tokendetails", Context.MODE_PRIVATE);
        // The Handler is bound to the main thread's looper, so after 1000 ms the network check and
        // any dialog run on the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (AppHelper.isNetworkAvailable(mContext)) {
                    new AppHelper();
                    generateADAzureToken(mContext);
                } else {
                    final Dialog dialog = new Dialog(mContext);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.alert_dialog);
                    TextView txt_alert_title = dialog.findViewById(R.id.alert_dialog_title);
                    txt_alert_title.setText("No Internet");
                    TextView txt_alert_body = dialog.findViewById(R.id.alert_dialog_body_2);
                    txt_alert_body.setText("Please check the internet connection. .!");
                    ImageView iv_alert_img = (ImageView) dialog.findViewById(R.id.alert_dialog_image);
                    iv_alert_img.setVisibility(View.VISIBLE);

                    Button btn_ok = (Button) dialog.findViewById(R.id.alert_dialog_positive_btn);
                    btn_ok.setText("OK");
                    btn_ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            finish();
                        }
                    });

                    dialog.show();
                }


            }
        }, 1000);
    }

    /**
     * Posts a client_credentials token request. Only a response with a non-empty access_token
     * stores the token and moves on to MainActivity. A failed request (timeout, server error or
     * refused credentials) is logged and shown in a dialog whose OK closes this screen.
     */
    private void generateADAzureToken(Context mContext) {
        try {
            // A new request queue is created per call; the POST body comes from getParams and the
            // headers from getHeaders.
            RequestQueue queue = Volley.newRequestQueue(mContext);
            StringRequest postRequest = new StringRequest(Request.Method.POST, "https://login.microsoft.com/YOUR_TENANT_ID/oauth2/v2.0/token",
                    new Response.Listener<String>() {

                        @Override
                        public void onResponse(String response) {
                            try{
                                JSONObject jsonObject = new JSONObject(response);
                                String token = "";

                                // A response without access_token, or with an empty one, leaves
                                // token empty, so nothing is saved and no screen is opened.
                                if(jsonObject.has("access_token")) {
                                    if(jsonObject.getString("access_token")!=null){
                                        token = jsonObject.getString("access_token");

                                    }};
                                if(!token.equalsIgnoreCase("")){
                                    saveTokenAndgenerateTImeInPref(token);}
                            }catch (JSONException e){
                                // A body that is not valid JSON is rethrown as an unchecked
                                // exception from the Volley callback.
                                throw new RuntimeException(e);
                            }
                        }
                    },
                    new Response.ErrorListener() {

                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Log.e("VOLLEY", error.toString());
                            // Uses the mContext parameter of generateADAzureToken, captured by the
                            // listener.
                            showDialogSingleButton(mContext, "Authentication Failed", "Token Authentication Failed, Please close the app and reopen");
                        }
                    }
            ) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    HashMap<String, String> params = new HashMap<String, String>();
                    try{
                        params.put("Content-Type","application/x-www-form-urlencoded");
                        // Decodes two embedded Base64 strings as UTF-8, joins them with a colon as
                        // the Basic scheme expects, and re-encodes the pair with NO_WRAP so the
                        // header value holds no line break.
                        String auth = "Basic "+ Base64.encodeToString((String.format("%s:%s", new String(Base64.decode("MjQzODBmZmEtNGViMi00YTNlLTkxZWMtZGNkMjYxYzZjMDc1", Base64.DEFAULT), StandardCharsets.UTF_8), new String(Base64.decode("Z3R5OFF+UTZVbkJ+T2U1T2w4QVl6aUdfMEtmS3FJeEJERjFId2R4eg==", Base64.DEFAULT), StandardCharsets.UTF_8))).getBytes(), Base64.NO_WRAP);
                        params.put("Authorization",auth);
                    }catch (Exception e){
                        throw new RuntimeException(e);
                    }

                    return params;
                }

                @Override
                protected Map<String, String> getParams() {

                    Map<String, String> params = new HashMap<>();
                    // Sent as the form-encoded POST body; the client_credentials grant asks for a
                    // token for the app itself, not for a user.
                    params.put("grant_type", "client_credentials");
                    params.put("scope", "YOUR_APP_ID/.default");
                    return params;
                }
            };
            // Each attempt waits 10000 ms before timing out, with Volley's default retry count and
            // backoff multiplier.
            postRequest.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            queue.add(postRequest);
            // Pauses the calling thread for 2000 ms after queueing; the request runs on Volley's
            // worker threads, and its listeners are called on the main thread.
            Thread.sleep(2000);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns the installed versionName, or null when the package lookup fails.
     */
    private String getCurrentVersion() {
        PackageManager pm = mContext.getPackageManager();
        PackageInfo pInfo = null;

        String currentVersion = null;

        try {

            if (pm.getPackageInfo(mContext.getPackageName(), 0) != null) {
                pInfo = pm.getPackageInfo(mContext.getPackageName(), 0);
            }
        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        }
        if (pInfo != null) {
            currentVersion = pInfo.versionName;
        }

        return currentVersion;
    }

    /**
     * commit writes synchronously, so both values are stored before MainActivity is started and
     * this screen finishes.
     */
    private void saveTokenAndgenerateTImeInPref(String token_val){
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("generateTokenTime", DateUtils.nowDateTime());
        editor.putString("adazureToken",token_val);
        editor.commit(); startActivity(new Intent(SplashScreen.this, MainActivity.class));
        finish();
    }
    /**
     * Used for errors that end the flow: OK dismisses the dialog and finishes this activity.
     */
    public void showDialogSingleButton(final Context mContext, String title, String message) {
        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.alert_dialog);
        TextView txt_alert_title = dialog.findViewById(R.id.alert_dialog_title);
        txt_alert_title.setText(title);
        TextView txt_alert_body = dialog.findViewById(R.id.alert_dialog_body_2);
        txt_alert_body.setText(message);
        ImageView iv_alert_img = dialog.findViewById(R.id.alert_dialog_image);
        iv_alert_img.setVisibility(View.VISIBLE);

        Button btn_ok = dialog.findViewById(R.id.alert_dialog_positive_btn);
        btn_ok.setText("OK");
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });

        dialog.show();
    }

    @Override
    public void onPostExecute(String s, ProgressDialog progressDialog) {
        if (REQUEST.equals(CHECK_UPDATE)) {
            String v = getCurrentVersion();

            latestVersion = s;
            Log.e("latestVersion", s);
            Log.e("currentVersion", v);

            // The versions are compared as exact strings, so 1.2 and 1.2.0 count as different and
            // trigger the update prompt.
            if (!v.equals(latestVersion)) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
                alertDialogBuilder.setTitle("A new version of app is available. To Continue using app please update new version.");
                alertDialogBuilder.setPositiveButton("Update", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String appPackageName = mContext.getPackageName();
                        try {
                            // Opens the store app through the market scheme; if no activity
                            // handles it, falls back to the store's web page for the same package.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                        } catch (android.content.ActivityNotFoundException anfe) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
                        }
                        dialog.dismiss();
                    }
                });
                alertDialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Cancel finishes the activity and then ends the whole process with
                        // System.exit.
                        finish();
                        System.exit(0);

                    }
                });
                // Not cancelable, so back or a tap outside cannot dismiss it; the user must pick
                // Update or Cancel.
                alertDialogBuilder.setCancelable(false);
                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
            } else {
                // When the versions match, the progress dialog is closed and the app moves on to
                // MainActivity.
                progressDialog.dismiss();

                startActivity(new Intent(SplashScreen.this, MainActivity.class));
                finish();

            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume registers this screen with the session tracker and the activity logger.
        SessionTracker.instance.track(this, this);
        AppLogger.instance.logActivity(this, this);
        // When analytics is reported disabled, an appresumed event is logged and the check repeats
        // 2000 ms later; initAnalytics is called only if analytics is still disabled then.
        if (!checkAnalyticsEnabled()) {
            AppLogger.instance.logEvent("appresumed");
            new android.os.Handler().postDelayed(() ->
                    {
                        if (!checkAnalyticsEnabled())
                            initAnalytics();
                    }
                    , 2000);

        }
    }
}
