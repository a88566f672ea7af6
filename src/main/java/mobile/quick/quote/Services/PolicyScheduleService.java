/*
 * Creates a policy in the background and delivers its schedule PDF, reporting progress through one
 * status-bar notification. onHandleIntent stores the request JSON in requestJson, shows an
 * indeterminate progress notification, then calls createPolicy. createPolicy posts the JSON, reads
 * the returned PolicyNumber and calls fetchPolicySchedule, which downloads the schedule,
 * Base64-decodes it and hands the bytes to PrivateCarFragment.createPDF. Every failure fills
 * resultIntent with Failure extras and replaces the notification with a failed title and a Show
 * Status action; success fills Success extras and adds Show Policy. showCreatingNotification must
 * run first, since it sets the context, intent, builder and manager that every later step uses.
 */
package mobile.quick.quote.Services;

import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;

import mobile.quick.quote.PaymentStatusActivity;
import mobile.quick.quote.slidingmenu.fragments.PrivateCarFragment;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

public class PolicyScheduleService extends IntentService {
    /**
     * Static, so every instance shares the manager fetched in showCreatingNotification; it stays
     * null until that method runs.
     */
    static NotificationManager notificationManager;
    private Context context;

    /**
     * onHandleIntent does any work only for intents carrying this action.
     */
    private final String actionPolicySchedule = "mobile.quick.quote.action.POLICY_SCHEDULE";
    private final String actionPdfGenerate = "mobile.quick.quote.action.PDF_GENERATE";

    /**
     * Extra keys read in onHandleIntent: the request JSON, the endpoint URL for the create call,
     * and the customer id placed into the schedule query.
     */
    private final String extraScheduleRequest = "mobile.quick.quote.extra.Schedule_Request_Param";
    private final String extraScheduleRequestAlt = "mobile.quick.quote.extra.Schedule_Request_Param";
    private final String extraUrl = "mobile.quick.quote.extra.URL";
    private final String extraCustomerId = "mobile.quick.quote.extra.CustomerID";
    /**
     * showCreatingNotification overwrites this with 1. Every later notify call reuses that id, so
     * each update replaces the progress notification rather than adding another.
     */
    private int notificationId = 111;
    private NotificationCompat.Builder notificationBuilder;
    /**
     * Created in showCreatingNotification. The result methods add extras to it, and each
     * PendingIntent is built from it only after those extras are set.
     */
    private Intent resultIntent = null;
    private PendingIntent resultPendingIntent = null;

    /**
     * Raw request JSON from the intent. The progress title and both result methods read
     * TransactionID from it, and the success path also reads GCCustomerID and PremiumAmount.
     */
    private String requestJson = "";
    NotificationChannel channel;
    String channelId = "my_channel_01"; // The id of the channel.
    CharSequence channelName = "uploadChannel"; // The user-visible name of the channel.

    /**
     * Used only for the channel created on Android O and later; older versions build the
     * notification without a channel.
     */
    int channelImportance = NotificationManager.IMPORTANCE_HIGH;

    public PolicyScheduleService() {
        super("PolicyScheduleService");
    }

    /**
     * If requestJson does not parse, no extras are set. If it parses but lacks TransactionID,
     * RESULT and the flag are already set and the remaining extras are skipped. Either way the
     * error is only logged, and the caller still posts the failure notification.
     */
    private void sendFailureResult() {
        if(resultIntent != null) {
            try {
                JSONObject reqObject = new JSONObject(requestJson);
                resultIntent.putExtra("RESULT", "Failure");
                resultIntent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                resultIntent.putExtra("TRANSACTION_ID", reqObject.getString("TransactionID"));
                resultIntent.putExtra("CUSTOMER_NAME", "");
                resultIntent.putExtra("PREMIUM", "");
                resultIntent.putExtra("POLICY_NUMBER", "");
            }catch (JSONException J) {
                J.printStackTrace();
                Log.e(getClass().getName(), "Json Error: " + J);
            }
        }
        else {
            Log.e(getClass().getName(), "Intent Null Cannot Process");
        }
    }

    /**
     * CUSTOMER_NAME carries the request's GCCustomerID and PREMIUM its PremiumAmount. Extras are
     * put in order, so a missing key stops at that point with the earlier extras already set, and
     * the error is only logged.
     */
    private void sendSuccessResult(String pNumber) {
        if(resultIntent != null) {
            try {
                JSONObject reqObject = new JSONObject(requestJson);
                resultIntent.putExtra("RESULT", "Success");
                resultIntent.putExtra("TRANSACTION_ID", reqObject.getString("TransactionID"));
                resultIntent.putExtra("CUSTOMER_NAME", reqObject.getString("GCCustomerID"));
                resultIntent.putExtra("PREMIUM", reqObject.getString("PremiumAmount"));
                resultIntent.putExtra("POLICY_NUMBER", pNumber);
            }catch (JSONException J) {
                J.printStackTrace();
                Log.e(getClass().getName(), "Json Error: " + J);
            }
        }
        else {
            Log.e(getClass().getName(), "Intent Null Cannot Process");
        }
    }

    /* Building a Notification status bar */
    public void showCreatingNotification() {
        // On Android O and later, the channel is registered with the manager before a builder tied
        // to its id is created, so notifications posted through that builder have a channel to go
        // to.
        context = this;
        notificationId = 1;
        resultIntent = new Intent(context, PaymentStatusActivity.class);
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.O) {
            channel = new NotificationChannel(channelId, channelName, channelImportance);
        }
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Create a notification and set the notification channel.
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(channel);
            notificationBuilder = new NotificationCompat.Builder(context, channelId);
        } else {
            notificationBuilder = new NotificationCompat.Builder(context);
        }
        // If the request JSON lacks TransactionID, no progress notification is posted. The builder
        // and manager are already set, though, so later failure or success updates still appear.
        try {
            JSONObject reqObject = new JSONObject(requestJson);
            String transactionNumber = reqObject.getString("TransactionID");

            // setProgress(0, 100, true) shows an indeterminate bar; each final update clears it
            // with setProgress(0, 0, false).
            notificationBuilder.setContentTitle("Creating Policy for Transaction ID: " + transactionNumber)
                    .setSmallIcon(android.R.drawable.stat_sys_upload).setAutoCancel(true)
                    .setProgress(0, 100, true).setOngoing(false); //Setting the Progress Bar
            notificationManager.notify(notificationId, notificationBuilder.build());
        } catch(JSONException J) {
            J.printStackTrace();
            Log.e(getClass().getName(), "Json Error: " + J);
        }
    }

    /* Fetch the policy schedule PDF from the server for the policy number
     * and show the result in the notification */
    public void fetchPolicySchedule(String urlString, String policyNumber) {
        // Stays empty if the download fails. The failure is then reported and the method returns
        // before the parse below, so it never reaches the success path.
        String scheduleString = "";
        try
        {
            URL url = new URL(urlString);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            // Both timeouts are 30000 ms, so a stalled connect or read ends in an IOException and
            // takes the failure branch below.
            conn.setReadTimeout(30000);
            conn.setConnectTimeout(30000);
            conn.connect();
            InputStreamReader streamReader = new InputStreamReader(conn.getInputStream());
            BufferedReader bReader = new BufferedReader(streamReader);
            StringBuilder stringBuilder = new StringBuilder();
            String temp = "";
            // Lines are joined without separators, so line breaks in the body are dropped before
            // parsing.
            while(true) {
                temp = bReader.readLine();
                if(temp == null){
                    break;
                }
                else {
                    stringBuilder.append(temp);
                }
            }
            bReader.close();
            streamReader.close();
            scheduleString = stringBuilder.toString();

        } catch(IOException I) {
            I.printStackTrace();
            // The failure extras are set before the PendingIntent is built, because the
            // PendingIntent captures resultIntent as it is at that moment. FLAG_CANCEL_CURRENT
            // drops any earlier PendingIntent, so the new extras take effect.
            sendFailureResult();
            //Building a Notification status bar
            resultPendingIntent = PendingIntent.getActivity(context, 0, resultIntent, PendingIntent.FLAG_CANCEL_CURRENT);
            notificationBuilder.setAutoCancel(true);
            notificationBuilder.setProgress(0, 0, false);
            notificationBuilder.setContentTitle("Creating Policy Failed");
            notificationBuilder.addAction(0, "Show Status", resultPendingIntent);
            notificationManager.notify(notificationId, notificationBuilder.build());
            return;
        }
        try {
            JSONObject jsonswiping = new JSONObject(scheduleString);
            // The response must be a JSON object whose policyBytePDF field holds the PDF as Base64
            // text; the decoded bytes and the policy number go to createPDF.
            byte[] byteScheduls = Base64.decode(jsonswiping.getString("policyBytePDF"), Base64.DEFAULT);
            PrivateCarFragment.createPDF(byteScheduls, policyNumber);
        }catch (JSONException E) {
            E.printStackTrace();
            Log.e(getClass().getName(), "Exception E:" + E);
            sendFailureResult();
            //Building a Notification status bar
            resultPendingIntent = PendingIntent.getActivity(context, 0, resultIntent, PendingIntent.FLAG_CANCEL_CURRENT);
            notificationBuilder.setAutoCancel(true);
            notificationBuilder.setProgress(0, 0, false);
            notificationBuilder.setContentTitle("Creating Policy Failed");
            notificationBuilder.addAction(0, "Show Status", resultPendingIntent);
            notificationManager.notify(notificationId, notificationBuilder.build());
            return;
        }catch (FileNotFoundException F) {
            F.printStackTrace();
            Log.e(getClass().getName(), "Exception E:" + F);
            sendFailureResult();
            //Building a Notification status bar
            resultPendingIntent = PendingIntent.getActivity(context, 0, resultIntent, PendingIntent.FLAG_CANCEL_CURRENT);
            notificationBuilder.setAutoCancel(true);
            notificationBuilder.setProgress(0, 0, false);
            notificationBuilder.setContentTitle("Creating Policy Failed");
            notificationBuilder.addAction(0, "Show Status", resultPendingIntent);
            notificationManager.notify(notificationId, notificationBuilder.build());
            return;
        }
        // Reached only after createPDF returns. Extras are set before the PendingIntent is built,
        // so the Show Policy action opens PaymentStatusActivity with the Success values.
        sendSuccessResult(policyNumber);
        //Building a Notification status bar
        resultPendingIntent = PendingIntent.getActivity(context, 0, resultIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        Toast.makeText(getApplicationContext(), "Policy Created", Toast.LENGTH_LONG).show();
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setProgress(0, 0, false);
        notificationBuilder.setContentTitle("Policy Created Successfully");
        notificationBuilder.addAction(0, "Show Policy", resultPendingIntent);
        notificationManager.notify(notificationId, notificationBuilder.build());
    }

    /* Post the policy creation request, then fetch the schedule for the returned policy number
     * Make the failure Notification on errors */
    public void createPolicy(String requestString, String customerId, String url) {
        // Every failure branch below repeats the same steps: fill the failure extras, build the
        // PendingIntent, stop the progress bar, set the failed title, add Show Status, notify
        // under the same id and return. On success nothing is posted here, because
        // fetchPolicySchedule finishes the notification.
        HttpClient httpClient = new DefaultHttpClient();
        HttpPost httpPost = new HttpPost(url);
        StringEntity stringEntity = null;
        String policyNumber;
        String responseString = "";

        try {
            // The body is sent as UTF-8, and the content type names the same charset.
            stringEntity = new StringEntity(requestString, "UTF-8");
            stringEntity.setContentType("application/json;charset=utf-8");
            httpPost.setEntity(stringEntity);
        } catch (java.nio.charset.UnsupportedCharsetException U) {
            U.printStackTrace();
            Log.e(getClass().getName(), "Exception E:" + U);
            sendFailureResult();
            //Building a Notification status bar
            resultPendingIntent = PendingIntent.getActivity(context, 0, resultIntent, PendingIntent.FLAG_CANCEL_CURRENT);
            notificationBuilder.setAutoCancel(true);
            notificationBuilder.setProgress(0, 0, false);
            notificationBuilder.setContentTitle("Creating Policy Failed");
            notificationBuilder.addAction(0, "Show Status", resultPendingIntent);
            notificationManager.notify(notificationId, notificationBuilder.build());
            return;
        }
        HttpResponse httpResponse;
        try {
            httpResponse = httpClient.execute(httpPost);
        } catch (IOException I) {
            I.printStackTrace();
            // A timeout is also logged, but every IOException from execute takes the same failure
            // branch.
            if(I instanceof SocketTimeoutException) {
                Log.e(getClass().getName(), "Exception E:" + I);
            }
            sendFailureResult();
            //Building a Notification status bar
            resultPendingIntent = PendingIntent.getActivity(context, 0, resultIntent, PendingIntent.FLAG_CANCEL_CURRENT);
            notificationBuilder.setAutoCancel(true);
            notificationBuilder.setProgress(0, 0, false);
            notificationBuilder.setContentTitle("Creating Policy Failed");
            notificationBuilder.addAction(0, "Show Status", resultPendingIntent);
            notificationManager.notify(notificationId, notificationBuilder.build());
            return;
        }
        InputStream in = null;
        try {
            in = httpResponse.getEntity().getContent();
            BufferedReader reader = new BufferedReader(new InputStreamReader(in));
            StringBuilder strBuilder = new StringBuilder();
            String line = null;
            // Each line is re-terminated with \n, so the response text keeps its line breaks, plus
            // one after the last line.
            while ((line = reader.readLine()) != null) {
                strBuilder.append(line + "\n");
            }
            responseString = strBuilder.toString();
        }catch(IllegalStateException E) {
            E.printStackTrace();
            Log.e(getClass().getName(), "Exception E:" + E);
            sendFailureResult();
            resultPendingIntent = PendingIntent.getActivity(context, 0, resultIntent, PendingIntent.FLAG_CANCEL_CURRENT);

            notificationBuilder.setAutoCancel(true);
            notificationBuilder.setProgress(0, 0, false);
            notificationBuilder.setContentTitle("Creating Policy Failed");
            notificationBuilder.addAction(0, "Show Status", resultPendingIntent);
            notificationManager.notify(notificationId, notificationBuilder.build());
            return;
        } catch (IOException I) {
            I.printStackTrace();
            Log.e(getClass().getName(), "Exception E:" + I);
            sendFailureResult();
            resultPendingIntent = PendingIntent.getActivity(context, 0, resultIntent, PendingIntent.FLAG_CANCEL_CURRENT);

            notificationBuilder.setProgress(0, 0, false);
            notificationBuilder.setAutoCancel(true);
            notificationBuilder.setContentTitle("Creating Policy Failed");
            notificationBuilder.addAction(0, "Show Status", resultPendingIntent);
            notificationManager.notify(notificationId, notificationBuilder.build());
            return;
        } finally {
            // Runs on every path out of the read. If close throws, failure is reported and the
            // method returns, so even a fully read response goes no further.
            try {
                if(in != null) {
                    in.close();
                }
            } catch(Exception e) {
                Log.e(getClass().getName(), "Exception E:" + e);
                sendFailureResult();
                resultPendingIntent = PendingIntent.getActivity(context, 0, resultIntent, PendingIntent.FLAG_CANCEL_CURRENT);
                notificationBuilder.setProgress(0, 0, false);
                notificationBuilder.setAutoCancel(true);
                notificationBuilder.setContentTitle("Creating Policy Failed");
                notificationBuilder.addAction(0, "Show Status", resultPendingIntent);
                notificationManager.notify(notificationId, notificationBuilder.build());
                return;
            }
        }

        try {
            JSONObject jsonswiping = new JSONObject(responseString);
            // getString throws when PolicyNumber is absent, so a response without it reports
            // failure instead of fetching a schedule.
            policyNumber = jsonswiping.getString("PolicyNumber");
            // The schedule request names the customer and policy through query parameters.
            // fetchPolicySchedule handles its own failures and notifications, so the catch below
            // covers only the parse and the PolicyNumber lookup.
            fetchPolicySchedule("https://api.policyhost.example/Motor/API/IMDTPService/GETPolicySchedule?strCustomerGcId=" + customerId
                    + "&strPolicyNumber=" + policyNumber + "&strProductType=" + "3151", policyNumber);
        }catch(JSONException J) {
            J.printStackTrace();
            Log.e(getClass().getName(), "Exception E:" + J);
            sendFailureResult();
            resultPendingIntent = PendingIntent.getActivity(context, 0, resultIntent, PendingIntent.FLAG_CANCEL_CURRENT);
            notificationBuilder.setProgress(0, 0, false);
            notificationBuilder.setContentTitle("Creating Policy Failed");
            notificationBuilder.setAutoCancel(true);
            notificationBuilder.addAction(0, "Show Status", resultPendingIntent);
            notificationManager.notify(notificationId, notificationBuilder.build());
            return;
        }
    }

    /**
     * IntentService calls this on its worker thread, one intent at a time, so the blocking network
     * calls run off the main thread. A null intent or any other action does nothing.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        if(intent != null) {
            final String action = intent.getAction();
            if(actionPolicySchedule.equals(action)) {
                final String param = intent.getStringExtra(extraScheduleRequest);
                final String param1 = intent.getStringExtra(extraCustomerId);
                final String param2 = intent.getStringExtra(extraUrl);
                // Set before showCreatingNotification, because that method reads TransactionID
                // from it. The notification state it builds must exist before createPolicy, whose
                // failure branches use it.
                requestJson = param;
                showCreatingNotification();
                createPolicy(param, param1, param2);
            }
        }
    }
}
