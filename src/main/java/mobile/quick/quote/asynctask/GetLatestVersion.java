package mobile.quick.quote.asynctask;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Runs one request for a screen and hands the response body to its listener on the main thread,
 * with the progress dialog shown meanwhile.
 * <ul>
 * <li>execute(url, json, token): posts the JSON with the token as a bearer token;</li>
 * <li>execute(url): a GET of the url with the stored access token (prefs "tokendetails", key
 * "adazureToken");</li>
 * <li>execute(): the update check: reads the app's published version from its store page.</li>
 * </ul>
 * A failed request hands back "".
 */
public class GetLatestVersion extends AsyncTask<String, String, String> {

    public static final String STORE_DETAILS_URL = "https://play.google.com/store/apps/details?id=";

    private final Context context;
    private final String request;
    private final PostExecuteListener listener;
    private ProgressDialog dialog;

    public interface PostExecuteListener {
        void onPostExecute(String result, ProgressDialog dialog);
    }

    public GetLatestVersion(Context context, String request, PostExecuteListener listener) {
        this(context, request, listener, null);
    }

    public GetLatestVersion(Context context, String request, PostExecuteListener listener, ProgressDialog dialog) {
        this.context = context;
        this.request = request;
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (dialog == null) {
            dialog = new ProgressDialog(context);
            dialog.setMessage("Loading. Please wait...");
            dialog.setIndeterminate(true);
            dialog.setCanceledOnTouchOutside(false);
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    protected String doInBackground(String... params) {
        if (params.length == 0) {
            String page = call(STORE_DETAILS_URL + context.getPackageName() + "&hl=en", null, null);
            Matcher matcher = Pattern.compile("itemprop=\"softwareVersion\"[^>]*>\\s*([^<\\s]+)\\s*<").matcher(page);
            return matcher.find() ? matcher.group(1) : "";
        }
        String token = params.length > 2 ? params[2]
                : context.getSharedPreferences("tokendetails", Context.MODE_PRIVATE).getString("adazureToken", null);
        return call(params[0], params.length > 1 ? params[1] : null, token);
    }

    /**
     * POSTs json when it is given, else GETs the url; returns the body (the error body for an error
     * status), or "" when the request fails.
     */
    private String call(String url, String json, String token) {
        StringBuilder response = new StringBuilder();
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            if (token != null) {
                connection.setRequestProperty("Authorization", "Bearer " + token);
            }
            if (json != null) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                OutputStream os = connection.getOutputStream();
                os.write(json.getBytes(StandardCharsets.UTF_8));
                os.close();
            }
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
            Log.e(request, "Request failed: " + e);
            return "";
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        Log.d(request, response.toString());
        return response.toString();
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        listener.onPostExecute(result, dialog);
    }
}
