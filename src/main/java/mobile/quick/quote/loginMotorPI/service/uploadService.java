/*
 * Runs lead document uploads to Amazon S3 as a started service. onStartCommand reads the file
 * path, lead id, list position and a CASE step from the intent, tags the upload with the current
 * uploadCounter value and passes the step to runStep, which works on a shared executor. The upload
 * step starts an S3 transfer whose listener feeds progress into that id's UploadNotification. On
 * completion or error it queues a step that writes lead status 1 or 2 to the database and posts to
 * handler. On the main thread, the handler swaps in the result notification, shows a toast and
 * logs an analytics event.
 */
package mobile.quick.quote.loginMotorPI.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.amazonaws.ClientConfiguration;
import com.amazonaws.Protocol;
import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobile.config.AWSConfiguration;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3Client;
import com.google.firebase.analytics.FirebaseAnalytics;

import concurrency.ExecutorProvider;
import app.util.DateUtils;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import mobile.quick.quote.loginMotorPI.adapter.DataBaseAdapterMotorPI;

public class uploadService extends Service {

    String unusedText = "";
    String filePath = "";
    String leadId = "";
    String mobileNumber = "", email = "";
    String defaultNumber = "";
    String sendSmsKey = "sendsms";
    /**
     * Static, so ids keep rising across service instances in the same process; each start uses the
     * current value as notification id and map key, then increments it.
     */
    static int uploadCounter;
    boolean progressStarted;
    private DataBaseAdapterMotorPI database;
    private Context context;
    /**
     * Set only on API 23 and up in onStartCommand, which is why both handler branches repeat the
     * same version check before logging.
     */
    private static FirebaseAnalytics analytics;
    /**
     * Bundle key for handler messages; its values are stepFailure and stepSuccess, a separate code
     * from the runStep step numbers even though stepSuccess and stepUpload are both 1.
     */
    private final String statusKey = "Status";
    private final int stepFailure = 0;
    private final int stepSuccess = 1;
    /**
     * runStep codes, matching the CASE extra: 1 uploads, 2 marks failed, 3 marks uploaded, 4
     * resets leads to unsync and stops the service.
     */
    private final int stepUpload = 1;
    private final int stepMarkFailed = 2;
    private final int stepMarkUploaded = 3;
    private final int stepUnsync = 4;
    private int position = 0;
    /**
     * Replaced on every start; the handler calls notifySuccess and notifyFailure on whichever
     * instance is newest.
     */
    private UploadNotification notification;
    /**
     * Keyed by upload id; written on the main thread in onStartCommand and read on executor
     * threads in startUpload, hence the synchronized wrappers.
     */
    private final Map<Integer, String> filePaths = Collections.synchronizedMap(new HashMap<Integer, String>());
    private final Map<Integer, UploadNotification> notifications =
            Collections.synchronizedMap(new HashMap<Integer, UploadNotification>());

    @SuppressLint("HandlerLeak")
    public final Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            Bundle b = (Bundle) msg.getData();
            if ((int) b.get(statusKey) == stepSuccess) {
                String text = (String) b.get("LEADNUMBER") + "-Upload Success";
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                    Bundle bundleAnalytic = new Bundle();
                    bundleAnalytic.putString(FirebaseAnalytics.Param.ITEM_ID, DateUtils.currentCompactTimestamp());
                    bundleAnalytic.putString(FirebaseAnalytics.Param.ITEM_NAME, text);
                    bundleAnalytic.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "text");
                    analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundleAnalytic);
                }
                // The id carried in the message, not the newest notification's own id, picks which
                // notification is overwritten.
                notification.notifySuccess((Integer) b.get("POSITION"),
                        (Integer) b.get("NOTIFICATIONID"),
                        (String) b.get("LEADNUMBER"));
                Toast.makeText(context, "Upload successful, sent to UW " + (String) b.get("LEADNUMBER"), Toast.LENGTH_SHORT).show();

            } else if ((int) b.get(statusKey) == stepFailure) {
                notification.notifyFailure((Integer) b.get("POSITION"),
                        (Integer) b.get("NOTIFICATIONID"),
                        (String) b.get("LEADNUMBER"));
                Toast.makeText(context, "Error While Uploading " + (String) b.get("LEADNUMBER"), Toast.LENGTH_SHORT).show();

                String text = (String) b.get("LEADNUMBER") + "-Upload Failed";
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                    Bundle bundle = new Bundle();
                    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, DateUtils.currentCompactTimestamp());
                    bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, text);
                    bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "text");
                    analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
                }
            }
        }
    };

    /**
     * Runs on the executor thread. Uploads filePath under the key MotorPreinspection/<leadId>.zip.
     * Completion and errors arrive through the listener, which turns them into DB steps. Setup
     * exceptions are logged and mark the lead failed.
     */
    private void startUpload(final int position, final int notificationId, final String leadId) {
        try {
            // Looked up first so progress callbacks report to the notification created for this
            // id.
            final UploadNotification uploadNotification = notifications.get(notificationId);
            ClientConfiguration configuration = new ClientConfiguration();
            // Up to 2 retries, 30 s connect and socket timeouts, HTTPS only.
            configuration.setMaxErrorRetry(2);
            configuration.setConnectionTimeout(30000);
            configuration.setSocketTimeout(30000);
            configuration.setProtocol(Protocol.HTTPS);
            // Credentials come from a Cognito identity pool in the ap-south-1 region.
            CognitoCachingCredentialsProvider dataProvider =
                    new CognitoCachingCredentialsProvider(context,
                            "ap-south-1:COGNITO_IDENTITY_POOL_ID",
                            Regions.AP_SOUTH_1);
            AmazonS3Client s3Client = new AmazonS3Client(dataProvider, configuration);
            AWSConfiguration awsConfiguration = AWSMobileClient.getInstance().getConfiguration();
            TransferUtility transferUtility1 =
                    TransferUtility.builder()
                            .context(context)
                            .awsConfiguration(awsConfiguration)
                            .s3Client(s3Client)
                            .build();
            // A missing path for this id makes the File constructor throw, and the catch below
            // turns that into stepMarkFailed.
            File file = new File(filePaths.get(notificationId));
            String fileName = leadId + ".zip";
            TransferObserver observer = transferUtility1.upload(
                    "intl-in-motorpreinspection-prod",
                    "MotorPreinspection/" + fileName,
                    file);

            observer.setTransferListener(new TransferListener() {
                boolean uploadProgressStarted;

                @Override
                public void onStateChanged(int i, TransferState state) {
                    // Only COMPLETED leads to the success step; every other state is just logged.
                    if (TransferState.COMPLETED == state) {
                        runStep(stepMarkUploaded, position, notificationId, leadId);
                        Log.d(getApplication().getPackageName().toString(), TransferState.COMPLETED.toString());
                    }
                    Log.d(getApplication().getPackageName().toString(), TransferState.COMPLETED.toString());
                }

                @Override
                public void onProgressChanged(int i, long bytesCurrent, long bytesTotal) {
                    // Triggered when there is a progress in the event transfer is in
                    // progress.
                    if (!uploadProgressStarted) {
                        // Only the first callback fixes the total; later callbacks reuse it.
                        uploadProgressStarted = true;
                        uploadNotification.setTotalSize(bytesTotal);
                    }
                    // Used only for the log. Example: 3,000,000 of 12,000,000 bytes gives 0.25 ×
                    // 100 = 25; bytesCurrent itself, a running total, is what updateProgress
                    // receives.
                    int percentDone = (int) ((bytesCurrent / (float) bytesTotal) * 100.0f);
                    uploadNotification.updateProgress(bytesCurrent);

                    Log.d(getApplication().getPackageName().toString(), String.valueOf(percentDone));
                }

                @Override
                public void onError(int i, Exception exception) {
                    // Takes the same step as a setup exception, so status 2 is written on the
                    // executor.
                    runStep(stepMarkFailed, position, notificationId, leadId);
                    Log.d(getApplication().getPackageName().toString(), exception.toString());
                    exception.printStackTrace();
                }
            });
        } catch (Exception error) {
            Log.e("Error While uploading", error.toString());
            runStep(stepMarkFailed, position, notificationId, leadId);
        }
    }

    /**
     * Every step runs on the shared executor, so callers return at once. Steps 2 and 3 write the
     * status before posting the handler message, so the database already holds the outcome when
     * the toast appears. Unknown step values do nothing.
     */
    public void runStep(final int step, int position, int notificationId, String leadId) {
        Executor executor = ExecutorProvider.getInstance().getExecutor();
        executor.execute(new Runnable() {

            @Override
            public void run() {
                switch (step) {
                    case stepUpload:
                        startUpload(position, notificationId, leadId);
                        break;
                    case stepMarkFailed: // update the DB with status failure:2
                        database.updateLeadStatus(leadId, "2");
                        Message msgFailure = handler.obtainMessage();
                        Bundle bFailure = new Bundle();
                        bFailure.putInt(statusKey, stepFailure);
                        bFailure.putInt("POSITION", position);
                        bFailure.putString("LEADNUMBER", leadId);
                        bFailure.putInt("NOTIFICATIONID", notificationId);
                        msgFailure.setData(bFailure);
                        handler.sendMessage(msgFailure);
                        break;
                    case stepMarkUploaded: // update the DB with status success:1
                        database.updateLeadStatus(leadId, "1");
                        Message msg = handler.obtainMessage();
                        Bundle b = new Bundle();
                        b.putInt(statusKey, stepSuccess);
                        b.putInt("POSITION", position);
                        b.putString("LEADNUMBER", leadId);
                        b.putInt("NOTIFICATIONID", notificationId);
                        msg.setData(b);
                        handler.sendMessage(msg);
                        break;
                    case stepUnsync: // update the DB with status unsync
                        database.updateLeadStatusToUnsync();
                        // Ends the service from the executor thread once the reset is written.
                        stopSelf();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Binding throws, so this service can only be started, never bound.
     */
    @Override
    public IBinder onBind(Intent intent) {
        // TODO: Return the communication channel to the service.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets leads to unsync whenever the service is destroyed, whatever stopped it.
        database.updateLeadStatusToUnsync();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The application context outlives the service; the notifications, toasts and S3 client
        // use it.
        context = getApplicationContext();
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            analytics = FirebaseAnalytics.getInstance(this);
        }
        // FILEPATH, LEADID, POSITION and CASE must be present; a missing POSITION or CASE fails
        // the Integer unboxing.
        String filePath = (String) intent.getExtras().get("FILEPATH");
        this.filePath = filePath;
        String leadID = (String) intent.getExtras().get("LEADID");
        this.leadId = leadID;
        int position = (Integer) intent.getExtras().get("POSITION");
        this.position = position;

        int step = (Integer) intent.getExtras().get("CASE");
        this.mobileNumber = (String) intent.getExtras().get("MOBILE_NUMBER");
        this.email = (String) intent.getExtras().get("EMAIL");
        // Takes uploadCounter's current value as its notification id before that value is used as
        // the map key below.
        notification = new UploadNotification(context, uploadCounter, leadID, position);
        defaultNumber = (String) intent.getExtras().get("DEFAULT_NUMBER");
        // Opened on the first start only and reused for later starts of the same instance.
        if (database == null) {
            database = new DataBaseAdapterMotorPI(this);
            database.createDatabase();
            database.open();
        }
        filePaths.put(uploadCounter, filePath);
        notifications.put(uploadCounter, notification);
        // uploadCounter is passed by value before the increment, so the step keeps this start's id
        // even if another start follows.
        runStep(step, position, uploadCounter, leadId);
        uploadCounter++;
        // START_NOT_STICKY keeps the system from restarting the service with a null intent after a
        // kill, which the getExtras calls above could not handle.
        return Service.START_NOT_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // Called when the user removes the app's task. Leads are reset to unsync, a toast warns,
        // and stopSelf ends the service, which runs onDestroy's reset as well.
        super.onTaskRemoved(rootIntent);
        database.updateLeadStatusToUnsync();
        Toast.makeText(context, "Upload Incomplete", Toast.LENGTH_SHORT).show();
        stopSelf();
    }
}
