package app.util;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.libertymotorapp.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Random;

/**
 * Shared helpers of the quote screens: network state, the premium service call, dialogs and
 * toasts, field checks and rounding.
 */
public class AppHelper {

    /**
     * The premium service. The request type ("LD" for the loading/discount rates, "PC" for the
     * premium calculation) is appended to this address.
     */
    public static final String PREMIUM_SERVICE_URL = "https://quote-service.example/PRD/premiumService/";

    private static final Random random = new Random();

    /**
     * True when the device has an active, connected network.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Posts the SOAP request (text/xml) to the premium service for the given request type, with the
     * access token as a bearer token, and returns the response body. An error status returns the
     * error body (for example "not authorized"); a failed connection returns null.
     */
    public static String postSoapRequest(StringBuffer request, String requestType, Context context, String token) {
        StringBuilder response = new StringBuilder();
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(PREMIUM_SERVICE_URL + requestType).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
            connection.setRequestProperty("Authorization", "Bearer " + token);
            OutputStream os = connection.getOutputStream();
            os.write(request.toString().getBytes(StandardCharsets.UTF_8));
            os.close();
            InputStream in = connection.getResponseCode() >= 400 ? connection.getErrorStream() : connection.getInputStream();
            if (in != null) {
                BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
                String line;
                while ((line = reader.readLine()) != null) {
                    response.append(line);
                }
                reader.close();
            }
        } catch (IOException e) {
            Log.e("AppHelper", requestType + " request failed: " + e);
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return response.toString();
    }

    /**
     * Same call as postSoapRequest.
     */
    public static String invokeService(StringBuffer request, String requestType, Context context, String token) {
        return postSoapRequest(request, requestType, context, token);
    }

    /**
     * Ends the current session's access token, so that the next screen asks for a new one. Returns
     * true: the caller logs the user out.
     */
    public static boolean startTokenRequest(Context context, String userID, String sessionToken) {
        Log.d("AppHelper", "session ended for " + userID);
        SharedPreferences.Editor editor = context.getSharedPreferences("tokendetails", Context.MODE_PRIVATE).edit();
        editor.remove("adazureToken");
        editor.remove("generateTokenTime");
        editor.commit();
        return true;
    }

    /**
     * Shows the app's alert layout with a title, a message and an OK button that closes it.
     */
    public static void showCustomDialog(Context context, String title, String message) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.alert_dialog);
        TextView txt_alert_title = dialog.findViewById(R.id.alert_dialog_title);
        txt_alert_title.setText(title);
        TextView txt_alert_body = dialog.findViewById(R.id.alert_dialog_body_2);
        txt_alert_body.setText(message);
        Button btn_ok = dialog.findViewById(R.id.alert_dialog_positive_btn);
        btn_ok.setText("OK");
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Shows a message with an OK button that closes it.
     */
    public static void showAlertDialog(Context context, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Shows a title and message that cannot be cancelled; OK closes every activity of the app.
     */
    public static void showDialogAndExit(final Context context, String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (context instanceof Activity) {
                    ((Activity) context).finishAffinity();
                }
            }
        });
        builder.show();
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Rounds value to the given number of decimal places, halves away from zero.
     */
    public static double roundDecimal(double value, int places) {
        return BigDecimal.valueOf(value).setScale(places, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * Rounds an amount to whole rupees, halves away from zero, for the quote PDF: 4299.7 gives 4300
     * and 1234.5 gives 1235.
     */
    public static long roundHalfUp(double value) {
        return BigDecimal.valueOf(value).setScale(0, RoundingMode.HALF_UP).longValue();
    }

    /**
     * The smallest whole number not below value: 25000.2 gives 25001.
     */
    public static int nextInteger(double value) {
        return (int) Math.ceil(value);
    }

    /**
     * A positive random number for a request id.
     */
    public static int randomNumber() {
        return random.nextInt(Integer.MAX_VALUE);
    }

    /**
     * Checks the required fields: a text field must not be blank and a spinner must have a
     * selection. Each empty text field shows an error. True when all are filled.
     */
    public static boolean validateFields(List<View> views) {
        boolean valid = true;
        for (View view : views) {
            if (view instanceof TextView) {
                TextView textView = (TextView) view;
                if (isBlank(textView.getText().toString())) {
                    textView.setError("This field is required");
                    valid = false;
                } else {
                    textView.setError(null);
                }
            } else if (view instanceof Spinner) {
                Object item = ((Spinner) view).getSelectedItem();
                if (item == null || isBlank(item.toString())) {
                    valid = false;
                }
            }
        }
        return valid;
    }

    public static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }

    public static boolean isValidEmail(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }

    public static void hideView(View view) {
        view.setVisibility(View.GONE);
    }

    /**
     * True when the app may write to external storage; otherwise asks for the permission and
     * returns false.
     */
    public static boolean checkStoragePermissions(Activity activity) {
        int permission = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            return false;
        }
        return true;
    }

    /**
     * Returns the app's versionName, or null if the package info cannot be read.
     */
    public static String getVersionName(Context context) {
        PackageInfo pInfo = null;
        String versionName = null;
        try {
            pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (pInfo != null) {
            versionName = pInfo.versionName;
        }
        return versionName;
    }
}
