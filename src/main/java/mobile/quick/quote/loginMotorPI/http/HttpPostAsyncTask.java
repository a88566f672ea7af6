/*
 * Sends one HTTP POST off the main thread and hands the reply text back on it. The constructor
 * fixes the body, callback and log tag, and execute supplies the url. doInBackground writes the
 * body as UTF-8 text/xml and reads the reply, and onPostExecute passes the result to the callback.
 * An IOException is logged and becomes an empty string, so the callback gets "" instead of an
 * exception.
 */
package mobile.quick.quote.loginMotorPI.http;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Posts a SOAP envelope (text/xml) to the url given to execute and hands the response body to the
 * callback on the main thread. A failed request hands back "".
 */
public class HttpPostAsyncTask extends AsyncTask<String, Void, String> {

    private final Context mContext;
    private final StringBuffer soapBody;
    private final PostExecuteCallback callback;
    private final String tag;

    /**
     * Receives the reply on the main thread; "" means the request failed or the server sent an
     * empty body, and the two cannot be told apart.
     */
    public interface PostExecuteCallback {
        void onPostExecute(String response);
    }

    public HttpPostAsyncTask(Context context, StringBuffer soapBody, PostExecuteCallback callback, String tag) {
        this.mContext = context;
        this.soapBody = soapBody;
        this.callback = callback;
        this.tag = tag;
    }

    @Override
    protected String doInBackground(String... params) {
        StringBuilder response = new StringBuilder();
        HttpURLConnection connection = null;
        try {
            // execute must be given the url as its first argument; params[0] is the only parameter
            // read.
            connection = (HttpURLConnection) new URL(params[0]).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            // Connecting and reading each wait at most 30 seconds; a timeout is an IOException, so
            // the callback gets "".
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
            OutputStream os = connection.getOutputStream();
            os.write(soapBody.toString().getBytes(StandardCharsets.UTF_8));
            os.close();
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8));
            String line;
            // readLine drops the line breaks, so a reply of several lines arrives joined into one
            // string.
            while ((line = reader.readLine()) != null) {
                response.append(line);
            }
            reader.close();
        } catch (IOException e) {
            Log.e(tag, "Request failed: " + e);
            return "";
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        Log.d(tag, response.toString());
        return response.toString();
    }

    @Override
    protected void onPostExecute(String response) {
        callback.onPostExecute(response);
    }
}
