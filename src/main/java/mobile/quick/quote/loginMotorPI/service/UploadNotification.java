/*
 * Shows and updates one upload's status-bar notification and mirrors each change as a broadcast
 * with action com.pi.motor.finalize_lead. The constructor posts a 0% ongoing notification at once.
 * setTotalSize must then be called before updateProgress, which redraws only when the whole-number
 * percent rises. notifySuccess or notifyFailure replaces the progress notification under the same
 * id with a dismissible result and broadcasts the outcome.
 */
package mobile.quick.quote.loginMotorPI.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import mobile.quick.quote.loginMotorPI.MainActivity;

public class UploadNotification {
    private Context context;
    /**
     * Id under which the progress notification is posted and redrawn; the result methods take
     * their own id argument instead.
     */
    private int notificationId = 0;
    private long totalSize = 0;
    private NotificationCompat.Builder builder;
    @SuppressWarnings("unused")
    private long bytesDone = 0;
    /**
     * Highest percent already shown; updates at or below it are skipped, so the bar never moves
     * backwards.
     */
    private long lastPercent = 0;
    private Intent intent = null;
    private PendingIntent pendingIntent = null;
    String channelId = "my_channel_01";
    CharSequence channelName = "uploadChannel";
    // The user-visible importance
    int importance = NotificationManager.IMPORTANCE_HIGH;
    NotificationChannel channel;
    /**
     * Static, so every instance shares one manager; each constructor reassigns it from its own
     * context.
     */
    static NotificationManager notificationManager;
    int position = 0;
    private String leadId = "";

    public UploadNotification(final Context context, final int notificationId, final String leadId, int position) {
        super();
        this.context = context;
        this.notificationId = notificationId;
        this.position = position;
        this.leadId = leadId;
        intent = new Intent(context, MainActivity.class);
        // API 31 and later reject a PendingIntent without a mutability flag, so FLAG_IMMUTABLE is
        // added there. Request code 0 means all instances share one PendingIntent opening
        // MainActivity, refreshed by FLAG_UPDATE_CURRENT.
        if (Build.VERSION.SDK_INT >= 31) {
            pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        // Channels exist only from API 26; on those versions the builder below must name the same
        // channelId.
        if (Build.VERSION.SDK_INT >= 26) {
            channel = new NotificationChannel(channelId, channelName, importance);
        }
        notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= 26) {
            notificationManager.createNotificationChannel(channel);
            builder = new NotificationCompat.Builder(context, channelId);

        } else {
            builder = new NotificationCompat.Builder(context);
        }
        // setOnlyAlertOnce keeps the later percent redraws silent, and setOngoing stops the user
        // from swiping the notification away mid-upload.
        builder.setContentTitle("Uploading Documents " + leadId)
                .setContentText("0%")
                .setSmallIcon(android.R.drawable.stat_sys_upload)
                .setProgress(100, 0, false)
                .setContentIntent(pendingIntent)
                .setOnlyAlertOnce(true)
                .setOngoing(true);
        notificationManager.notify(notificationId, builder.build());
    }

    /**
     * bytesDoneNow is taken as a running total, not a delta, because the percent is computed from
     * it alone. Example: with a total of 10,000,000 and bytesDoneNow 2,500,000 the result is 25;
     * if lastPercent is 20, the bar, the text and the broadcast move to 25, while a later
     * 2,400,000 (24) only logs. A totalSize of 0 makes the long division throw before the try is
     * reached.
     */
    public boolean updateProgress(final long bytesDoneNow) {
        bytesDone += bytesDoneNow;
        final long percentNow = ((bytesDoneNow * 100) / totalSize);
        if (percentNow > lastPercent) {
            lastPercent = percentNow;

            try {
                builder.setContentText(String.valueOf(lastPercent) + "%")
                        .setContentInfo(String.valueOf(lastPercent) + "%")
                        .setSound(null)
                        .setProgress(100, (int) lastPercent, false);
                notificationManager.notify(notificationId, builder.build());

                // Carries the same percent as a long PROGRESS extra, plus POSITION and LEADID
                // identifying the upload.
                Intent intent = new Intent("com.pi.motor.finalize_lead");
                intent.putExtra("RESULT", "Uploading");
                intent.putExtra("POSITION", position);
                intent.putExtra("PROGRESS", lastPercent);
                intent.putExtra("LEADID", leadId);
                context.sendBroadcast(intent);
            } catch (Exception e) {
                Log.e("Error...Notification.", e.getMessage() + ".....");
                e.printStackTrace();
            }
        } else {
            Log.i("progressMonitor", "percentNow lesser");
        }
        return true;
    }

    public void setTotalSize(final long l) {
        totalSize = l;
    }

    /**
     * Posts under the given id, which replaces the ongoing progress notification when the ids
     * match; setAutoCancel lets a tap dismiss it. The broadcast has RESULT Failure and no PROGRESS
     * extra.
     */
    protected void notifyFailure(int position, int notificationId, String leadID) {
        NotificationCompat.Builder uploadedError = null;
        if (Build.VERSION.SDK_INT >= 26) {
            uploadedError = new NotificationCompat.Builder(context, channelId);

        } else {
            uploadedError = new NotificationCompat.Builder(context);
        }
        uploadedError.setContentTitle("Uploaded Error: " + leadID)
                .setSmallIcon(android.R.drawable.stat_sys_upload)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);

        notificationManager.notify(notificationId, uploadedError.build());

        Intent intent = new Intent("com.pi.motor.finalize_lead");
        intent.putExtra("RESULT", "Failure");
        intent.putExtra("POSITION", position);
        intent.putExtra("LEADID", leadID);
        context.sendBroadcast(intent);
    }

    /**
     * Same as notifyFailure apart from the title and RESULT Success.
     */
    protected void notifySuccess(int position, int notificationId, String leadID) {
        NotificationCompat.Builder uploadedSuccess = null;
        if (Build.VERSION.SDK_INT >= 26) {
            uploadedSuccess = new NotificationCompat.Builder(context, channelId);

        } else {
            uploadedSuccess = new NotificationCompat.Builder(context);
        }
        uploadedSuccess.setContentTitle("Uploaded Success: " + leadID)
                .setSmallIcon(android.R.drawable.stat_sys_upload)
                .setContentIntent(pendingIntent).setAutoCancel(true);

        notificationManager.notify(notificationId, uploadedSuccess.build());

        Intent intent = new Intent("com.pi.motor.finalize_lead");
        intent.putExtra("RESULT", "Success");
        intent.putExtra("POSITION", position);
        intent.putExtra("LEADID", leadID);
        context.sendBroadcast(intent);
    }
}
