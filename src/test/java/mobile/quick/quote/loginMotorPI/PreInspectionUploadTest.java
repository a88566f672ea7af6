/*
 * Continues the pre-inspection flow past lead creation under Robolectric: vehicle details, camera
 * capture and review, the gallery, finalize with remark and signature, zipping, and the upload
 * service that puts the zip into S3. Most tests skip login by seeding userDetails in setUp and by
 * writing leads straight into the database with storeLead, or by setting post_leads.leadId and
 * create_leads.data through openLead. Files go under .MoterPreinspection in the app's external
 * files directory, with one folder per lead and a zip beside it. Lead state is read back with
 * leadStatus over statuses 0 to 3, and upload outcomes through recorded broadcasts, notifications
 * and S3Handler's stored objects.
 */
package mobile.quick.quote.loginMotorPI;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.os.Looper;
import android.view.View;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.libertymotorapp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.zip.ZipFile;

import app.util.DateUtils;
import concurrency.ExecutorProvider;
import mobile.quick.quote.AppTestRunner;
import mobile.quick.quote.Host;
import mobile.quick.quote.loginMotorPI.adapter.DataBaseAdapterMotorPI;
import mobile.quick.quote.loginMotorPI.adapter.LeadRecord;
import mobile.quick.quote.loginMotorPI.service.uploadService;
import stubs.server.S3Handler;
import util.ZipTask;

/** Pre-inspection part 2: vehicle details, photos and video, finalize, zip and upload to S3. */
@RunWith(AppTestRunner.class)
public class PreInspectionUploadTest {

    private Application app;

    /**
     * Every S3 check looks in this bucket, under the key MotorPreinspection/<lead>.zip.
     */
    private static final String BUCKET = "intl-in-motorpreinspection-prod";

    @After
    public void tearDown() {
        // READ_ONLY is static, so a bucket refused in one test would make uploads fail in the
        // tests after it.
        S3Handler.READ_ONLY.clear();
    }

    @Before
    public void setUp() {
        Host.startServers();
        app = RuntimeEnvironment.getApplication();
        // Seeds a logged-in user so the screens open without going through login; loginstartTime
        // is set to now so the session is fresh.
        app.getSharedPreferences("userDetails", 0).edit()
                .putString("userName", "Ravi").putString("loginstartTime", DateUtils.nowDateTime())
                .putString("emailId", "ravi@company.example").putString("mobileNumber", "9800000001").commit();
    }

    /** Home -> WIP leads -> a lead -> Process Lead -> vehicle details saved -> photo menu. */
    @Test
    public void vehicleDetailsAreRecorded() {
        // A WIP lead with status 0, so the WIP list shows it as row 0.
        storeLead("PI1001", "0");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        new_leads list = leads(home, R.id.btn_wipLeads);
        shadowOf((ListView) list.findViewById(R.id.list_leads)).performItemClick(0);
        post_leads lead = next(list, post_leads.class);
        lead.findViewById(R.id.btn_processLead).performClick();
        vehicle_detaills details = next(lead, vehicle_detaills.class);
        assertEquals("MH01AB1234", text(details, R.id.txt_registrationNumber));

        ((TextView) details.findViewById(R.id.txt_odometer)).setText("45210");
        details.findViewById(R.id.txt_mfgDate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog picker = (DatePickerDialog) ((DialogFragment) details.getSupportFragmentManager()
                .findFragmentByTag("Date Picker")).getDialog();
        // DatePicker months start at zero, so 2 is March; the saved row holds it as 3/2019.
        picker.updateDate(2019, 2, 1);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        details.findViewById(R.id.txt_fuelType).performClick();
        Dialog fuel = ShadowDialog.getLatestDialog();
        // Item 1 of the fuel list is Diesel, as the saved row shows.
        shadowOf((ListView) fuel.findViewById(R.id.search_list)).performItemClick(1);
        ((TextView) details.findViewById(R.id.txt_inspectionAdd)).setText("12 Hill Road, Pune");
        details.findViewById(R.id.btn_nextPhotos).performClick();

        next(details, photo_menu.class);
        // getVehicleDetails takes the tail of the SQL condition, here " = 'PI1001'"; columns 1 to
        // 4 hold odometer, manufacturing date, fuel and address.
        Cursor c = db().getVehicleDetails(" = 'PI1001'");
        assertTrue(c.moveToFirst());
        assertEquals("45210|3/2019|Diesel|12 Hill Road, Pune", c.getString(1) + "|" + c.getString(2) + "|"
                + c.getString(3) + "|" + c.getString(4));
    }

    /**
     * Each photo is taken through the camera preview and reviewed (OK keeps it, Retake
     * deletes it), the video is recorded the same way, and the gallery shows what was kept.
     */
    @Test
    public void photosAndVideoAreTakenReviewedAndBrowsed() throws Exception {
        // openLead sets the lead that photo_menu and the later screens read from static fields.
        openLead("PI1002");
        deviceWithCamera();
        ActivityController<photo_menu> menuScreen = Robolectric.buildActivity(photo_menu.class,
                new Intent(app, photo_menu.class)).setup();
        photo_menu menu = menuScreen.get();
        File folder = new File(app.getExternalFilesDir(null), ".MoterPreinspection/PI1002");

        // The front photo is kept with OK, and the rear photo is retaken, which deletes its file.
        review(capture(menu, R.id.btn_frontPhoto), R.id.btn_ok);
        review(capture(menu, R.id.btn_rearPhoto), R.id.btn_reTake);
        menu.findViewById(R.id.btn_nextFinalize).performClick();
        // Finalize is refused until a video has been recorded.
        assertEquals("Please Record PI Video As Per Instructions To Proceed.", message(ShadowDialog.getLatestDialog()));
        menu.findViewById(R.id.btn_video).performClick();
        preview_image_new camera = next(menu, preview_image_new.class);
        camera.findViewById(R.id.button_capture).performClick();
        // the device's recorder writes the recording to the file it was given
        Files.write(Paths.get(shadowOf(camera.recorder).getOutputPath()), new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p'});
        // After the second tap the button reads Stop; the third tap ends the recording and opens
        // the review.
        camera.findViewById(R.id.button_capture).performClick();
        assertEquals("Stop", text(camera, R.id.button_capture));
        camera.findViewById(R.id.button_capture).performClick();
        review(next(camera, edit_image.class), R.id.btn_ok);

        // Pausing and resuming the menu refreshes the status labels from the files on disk, as the
        // checks below show.
        menuScreen.pause().resume();
        assertTrue(new File(folder, "IMG_frontSide_PI1002.jpg").length() > 0);
        assertFalse(new File(folder, "IMG_rearSide_PI1002.jpg").exists());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.txt_frontPhotoStatus).getVisibility());
        assertEquals(View.INVISIBLE, menu.findViewById(R.id.txt_rearPhotoStatus).getVisibility());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.txt_videoStatus).getVisibility());

        menu.findViewById(R.id.btn_gallery).performClick();
        photo_gallery gallery = next(menu, photo_gallery.class);
        // photoPaths is static on photo_gallery and holds two entries, the front photo and the
        // video; the retaken rear photo is absent.
        assertEquals(2, photo_gallery.photoPaths.length);
        assertEquals("1/2", text(gallery, R.id.txt_count));
        // dragging the strip a little brings the next photo into view but leaves the first selected
        Gallery strip = gallery.findViewById(R.id.galleryLead);
        strip.onScroll(null, null, 20, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1/2", text(gallery, R.id.txt_count));
        assertTrue(Arrays.asList(photo_gallery.captions).containsAll(Arrays.asList("FRONTSIDE", "PI1002.MP4")));
        Drawable first = ((ImageView) gallery.findViewById(R.id.imageView)).getDrawable();
        gallery.findViewById(R.id.btn_next).performClick();
        // Next replaces the shown drawable with the second item's.
        assertNotSame(first, ((ImageView) gallery.findViewById(R.id.imageView)).getDrawable());
    }

    /**
     * An empty remark is refused; with a remark the video is compressed, the lead folder
     * zipped (compressed video in, original out), the lead marked in upload ("3") with its remark,
     * and the upload service started for the zip.
     */
    @Test
    public void finalizeZipsTheLeadAndStartsTheUpload() throws Exception {
        Intent upload = finalizeLead("PI1003");

        String zip = new File(app.getExternalFilesDir(null), ".MoterPreinspection/PI1003.zip").getPath();
        // The extras carry the zip's path beside the lead folder, the lead id, and CASE 1 on this
        // finalize path.
        assertEquals(zip, upload.getStringExtra("FILEPATH"));
        assertEquals("PI1003", upload.getStringExtra("LEADID"));
        assertEquals(1, upload.getIntExtra("CASE", 0));
        List<String> entries = new ArrayList<>();
        // try-with-resources closes the archive after its entry names are read.
        try (ZipFile z = new ZipFile(zip)) {
            z.stream().forEach(e -> entries.add(e.getName()));
        }
        assertTrue(entries.toString(), entries.contains("PI1003/IMG_frontSide_PI1003.jpg"));
        assertTrue(entries.toString(), entries.contains("PI1003/IMG_signature_PI1003.png"));
        // The original VID_ file is left out, and a compressed VIDEO_ file takes its place inside
        // the lead folder.
        assertFalse(entries.toString(), entries.contains("PI1003/VID_PI1003.mp4"));
        assertTrue(entries.toString(), entries.stream().anyMatch(n -> n.startsWith("PI1003/VIDEO_") && n.endsWith(".mp4")));
        // Status 3 means the lead is in upload; its remark is kept in column 1 of the remark
        // table.
        assertEquals("3", leadStatus("PI1003"));
        Cursor remark = db().getTableRemarkDetails("PI1003");
        assertTrue(remark.moveToFirst());
        assertEquals("Tyres worn", remark.getString(1));
    }

    /** Save writes the signature into the lead folder; Back leaves the screen. */
    @Test
    public void finalizeSavesTheSignatureAndGoesBack() {
        openLead("PI1008");
        File folder = new File(app.getExternalFilesDir(null), ".MoterPreinspection/PI1008");
        // Creates the folder so that Save has a place to write the signature.
        folder.mkdirs();
        finalize_lead finalize = Robolectric.buildActivity(finalize_lead.class,
                new Intent(app, finalize_lead.class)).setup().get();
        finalize.findViewById(R.id.btn_save).performClick();
        // Save writes a non-empty png even though nothing was drawn.
        assertTrue(new File(folder, "IMG_signature_PI1008.png").length() > 0);
        finalize.findViewById(R.id.btn_back).performClick();
        assertTrue(finalize.isFinishing());
    }

    /**
     * The started service fetches credentials from Cognito, puts the zip in the S3 bucket,
     * marks the lead uploaded ("1"), broadcasts the progress and result and notifies success.
     */
    @Test
    public void uploadReachesS3AndMarksTheLeadUploaded() throws Exception {
        Intent upload = finalizeLead("PI1004");
        // Robolectric does not run started services, so the test creates the service and delivers
        // the intent itself with start id 1.
        Robolectric.buildService(uploadService.class, upload).create().startCommand(0, 1);
        // The status becomes 1 only after the upload ends, so S3 is read after that point.
        Host.waitFor(() -> "1".equals(leadStatus("PI1004")));

        byte[] zip = Files.readAllBytes(Paths.get(upload.getStringExtra("FILEPATH")));
        // The stored object must equal the local zip byte for byte.
        assertArrayEquals(zip, S3Handler.object(BUCKET, "MotorPreinspection/PI1004.zip"));
        Host.waitFor(() -> results("PI1004").contains("Success"));
        // Progress broadcasts reach 100 before the Success result.
        assertTrue(results("PI1004").contains("Uploading 100"));
        assertTrue(notifications().contains("Uploaded Success: PI1004"));
    }

    /** Failure: S3 refuses the upload; the lead becomes unsynced ("2") and the user is told. */
    @Test
    public void refusedUploadMarksTheLeadUnsynced() throws Exception {
        Intent upload = finalizeLead("PI1005");
        // Set after finalize, so only the upload is refused and the zip is still built; tearDown
        // clears the set.
        S3Handler.READ_ONLY.add(BUCKET);
        Robolectric.buildService(uploadService.class, upload).create().startCommand(0, 1);
        Host.waitFor(() -> "2".equals(leadStatus("PI1005")));

        // Nothing is stored under the key once the bucket refuses the upload.
        assertNull(S3Handler.object(BUCKET, "MotorPreinspection/PI1005.zip"));
        Host.waitFor(() -> results("PI1005").contains("Failure"));
        assertTrue(notifications().contains("Uploaded Error: PI1005"));
    }

    /**
     * The Unsync Leads list uploads a lead again when it is tapped, and a second tap on a
     * lead in upload offers to cancel it: the service is stopped and the lead is unsynced again.
     */
    @Test
    public void unsyncedLeadIsUploadedAgainOrCancelled() throws Exception {
        unsyncedLead("PI1006");
        unsyncedLead("PI1007");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home button's label counts the status-2 leads.
        assertEquals("Unsync Leads (2)", text(home, R.id.btn_unsyncLeads));
        new_leads list = leads(home, R.id.btn_unsyncLeads);
        ListView rows = list.findViewById(R.id.list_leads);
        // getChildCount counts laid-out rows, which is why leads idles the looper before
        // returning.
        assertEquals(2, rows.getChildCount());
        // PI1006 sits at position 1 and PI1007 at position 0, and the taps below follow these
        // positions.
        assertEquals("PI1006", ((TextView) rows.getChildAt(1).findViewById(R.id.txt_title)).getText().toString());

        // Tapping a status-2 row starts uploadService for it, and the test runs that service
        // itself.
        shadowOf(rows).performItemClick(1);
        Host.waitFor(() -> shadowOf(list).peekNextStartedService() != null);
        Robolectric.buildService(uploadService.class, shadowOf(list).getNextStartedService()).create().startCommand(0, 1);
        Host.waitFor(() -> "1".equals(leadStatus("PI1006")));
        assertNotNull(S3Handler.object(BUCKET, "MotorPreinspection/PI1006.zip"));
        // The row's progress bar shows 100 after the upload succeeds.
        assertEquals(100, ((ProgressBar) rows.getChildAt(1).findViewById(R.id.progress_upload)).getProgress());

        // PI1007's upload is started and waits its turn behind other background work
        CountDownLatch busy = new CountDownLatch(1);
        // Occupies the shared executor with a task that waits on the latch until countDown below
        // releases it.
        ExecutorProvider.getInstance().getExecutor().execute(() -> {
            try {
                busy.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        shadowOf(rows).performItemClick(0);
        Host.waitFor(() -> shadowOf(list).peekNextStartedService() != null);
        ServiceController<uploadService> upload = Robolectric.buildService(uploadService.class,
                shadowOf(list).getNextStartedService()).create().startCommand(0, 1);
        // While the transfer waits, the lead stays in upload at status 3.
        assertEquals("3", leadStatus("PI1007"));
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, uploadService.class);
        // The activity manager now reports uploadService as running before the second tap on the
        // row, which then offers to cancel.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));

        shadowOf(rows).performItemClick(0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent[] stopped = new Intent[1];
        // getNextStoppedService gives null until the stop is recorded; the one-element array lets
        // the lambda hand the intent out.
        Host.waitFor(() -> (stopped[0] = shadowOf(list).getNextStoppedService()) != null);
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.progress_upload).getVisibility());
        assertEquals(uploadService.class.getName(), stopped[0].getComponent().getClassName());
        // destroy runs the service's teardown, after which the lead is back at status 2.
        upload.destroy();
        assertEquals("2", leadStatus("PI1007"));
        // the transfer the stopped service had queued still runs once the executor is free
        busy.countDown();
        Host.waitFor(() -> results("PI1007").contains("Success"));
    }

    // ---- helpers

    /** A lead whose upload failed earlier: status "2", its zip left in place by finalize_lead. */
    private void unsyncedLead(String number) throws Exception {
        // Stores the lead at status 2, then writes one photo and zips its folder to folder +
        // ".zip" with ZipTask.
        storeLead(number, "2");
        File folder = new File(app.getExternalFilesDir(null), ".MoterPreinspection/" + number);
        folder.mkdirs();
        Files.write(new File(folder, "IMG_frontSide_" + number + ".jpg").toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, 7});
        new ZipTask(app).zip(new String[] {folder.getPath()}, folder.getPath() + ".zip", number);
    }

    /**
     * A lead with its photo and video taken goes from the photo menu to finalize_lead, which first
     * refuses an empty remark; the intent it starts the upload service with.
     */
    private Intent finalizeLead(String number) throws Exception {
        openLead(number);
        File folder = new File(app.getExternalFilesDir(null), ".MoterPreinspection/" + number);
        folder.mkdirs();
        // A photo and a video are written into the folder so photo_menu lets the user go on to
        // finalize.
        Files.write(new File(folder, "IMG_frontSide_" + number + ".jpg").toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, 1, 2});
        Files.write(new File(folder, "VID_" + number + ".mp4").toPath(), new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p', 3});
        photo_menu menu = Robolectric.buildActivity(photo_menu.class, new Intent(app, photo_menu.class)).setup().get();
        menu.findViewById(R.id.btn_nextFinalize).performClick();
        finalize_lead finalize = next(menu, finalize_lead.class);

        // An empty remark brings up a dialog and leaves the button reading Submit.
        finalize.findViewById(R.id.btn_submit).performClick();
        assertEquals("Please Add Inspection Remark", message(ShadowDialog.getLatestDialog()));
        assertEquals("Submit", text(finalize, R.id.btn_submit));

        ((TextView) finalize.findViewById(R.id.txt_inspectionRemark)).setText("Tyres worn");
        finalize.findViewById(R.id.btn_submit).performClick();
        // Both the started service and the Lead Finalized dialog are awaited; the service intent
        // is then taken from the list and returned.
        Host.waitFor(() -> shadowOf(finalize).peekNextStartedService() != null);
        Host.waitFor(() -> "Lead Finalized".equals(message(ShadowDialog.getLatestDialog())));
        return shadowOf(finalize).getNextStartedService();
    }

    private static String message(Dialog dialog) {
        // Returns null when there is no dialog or no message view, so waitFor conditions can poll
        // before a dialog shows.
        TextView view = dialog == null ? null : dialog.findViewById(android.R.id.message);
        return view == null ? null : view.getText().toString();
    }

    private String leadStatus(String number) {
        // Checks statuses 0 to 3 in order and returns the first that holds the lead;
        // getLeadDetails takes the condition tail and a status, and null comes back when none
        // matches.
        for (String status : new String[] {"0", "1", "2", "3"}) {
            Cursor rows = db().getLeadDetails(" = '" + number + "'", status);
            boolean found = rows.getCount() > 0;
            rows.close();
            if (found) {
                return status;
            }
        }
        return null;
    }

    /** The upload broadcasts for a lead: "Uploading <percent>", "Success" or "Failure". */
    private List<String> results(String number) {
        List<String> out = new ArrayList<>();
        for (Intent i : shadowOf(app).getBroadcastIntents()) {
            // Keeps only broadcasts with the finalize_lead action for this lead; an Uploading
            // result gets its PROGRESS appended, or -1 when the extra is missing, so it reads for
            // example "Uploading 100".
            if ("com.pi.motor.finalize_lead".equals(i.getAction()) && number.equals(i.getStringExtra("LEADID"))) {
                String result = i.getStringExtra("RESULT");
                out.add("Uploading".equals(result) ? result + " " + i.getLongExtra("PROGRESS", -1) : result);
            }
        }
        return out;
    }

    private List<String> notifications() {
        List<String> titles = new ArrayList<>();
        for (Notification n : shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications()) {
            // String.valueOf turns a missing title into "null", so a notification without a title
            // never matches.
            titles.add(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)));
        }
        return titles;
    }

    /** The lead chosen in the lead list, as new_leads hands it on. */
    private void openLead(String number) {
        // Stores the lead at status 0 and sets the static fields that new_leads would set, so
        // screens built directly find the lead.
        storeLead(number, "0");
        post_leads.leadId = number;
        create_leads.data = new LeadRecord();
        create_leads.data.setLeadNumber(number);
        create_leads.data.setMobileNumber("9800000002");
    }

    /** A phone with a camera and 480p recording, the app's permissions granted. */
    private void deviceWithCamera() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_AUDIO);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        // Adds camera 0 with default info and a single 480p recording profile for it, so the
        // preview and the recorder can be set up.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_480P, ShadowCamcorderProfile.createProfile(
                30, 2, 1, 2, 2000000, 30, 720, 480, 3, 96000, 44100, 1));
    }

    /** Taps a photo button on the menu and the capture button on the camera preview. */
    private static edit_image capture(photo_menu menu, int button) {
        menu.findViewById(button).performClick();
        preview_image_new camera = next(menu, preview_image_new.class);
        camera.findViewById(R.id.button_capture).performClick();
        return next(camera, edit_image.class);
    }

    /**
     * OK (saved in the background) or Retake on the review screen. A photo's OK keeps the screen
     * open until the photo is saved, then dismisses its progress dialog and closes.
     */
    private static void review(edit_image review, int button) {
        review.findViewById(button).performClick();
        // progressDialog is set when OK starts a background save; Retake finishes at once, so
        // right after the click the screen stays open exactly when a save is running.
        boolean saving = review.progressDialog != null;
        assertEquals(saving, !review.isFinishing());
        Host.waitFor(review::isFinishing);
        // After a save the progress dialog must have been dismissed before the screen closed.
        assertTrue(!saving || shadowOf(review.progressDialog).hasBeenDismissed());
    }

    private DataBaseAdapterMotorPI db() {
        // Every call opens a new adapter and calls createDatabase before open so the tables exist
        // before queries run.
        DataBaseAdapterMotorPI db = new DataBaseAdapterMotorPI(app);
        db.createDatabase();
        db.open();
        return db;
    }

    /** A lead stored as create_leads stores a self-inspection lead after CreateLeadJson. */
    private void storeLead(String number, String status) {
        // Fields are filled as create_leads fills them; the status decides which list shows the
        // lead.
        LeadRecord r = new LeadRecord();
        r.setFirstName("Asha");
        r.setMiddleName("");
        r.setLastName("Rao");
        r.setMobileNumber("9800000002");
        r.setCustomerID("");
        r.setInspectionReason("Break-in");
        r.setLeadState("Maharashtra");
        r.setLeadCity("Pune");
        r.setLeadBranch("Pune Main");
        r.setRegNumFormat("New Format");
        r.setRegistrationNumber("MH01AB1234");
        r.setEngineNumber("ENG778");
        r.setChassisNumber("CHS991");
        r.setVehicleType("PVT. CAR");
        r.setVehcleSubclass("");
        r.setVehicleMake("Maruti");
        r.setVehicleModel("Swift");
        r.setLeadNumber(number);
        r.setDateTime("01-Mar-2026 10:00:00");
        r.setLeadStatus(status);
        db().setTableLead(r);
    }

    /** The lead list that a home button opens, once its rows (shown after a token arrives) are laid out. */
    private static new_leads leads(MainActivity home, int button) {
        home.findViewById(button).performClick();
        new_leads list = next(home, new_leads.class);
        Host.waitFor(() -> ((ListView) list.findViewById(R.id.list_leads)).getAdapter() != null);
        // Idles 100 ms so that rows posted after the adapter is set are laid out, which makes
        // getChildAt usable.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The activity that from started, built as the host builds it. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // Unlike PreInspectionTest's next, this reads the start list of the activity that started
        // the screen.
        Host.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
