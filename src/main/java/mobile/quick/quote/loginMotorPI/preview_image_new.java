/*
 * Shows a live camera preview and either captures one still photo or records a guided
 * vehicle-inspection video. The result is saved under the app's external files directory in a
 * subfolder named after post_leads.leadId, and its path is handed to edit_image through a
 * "filepath" extra. onCreate reads the "TITLE" extra into the static title, which picks the mode
 * ("Video", in any case, means video) and which getOutputFile uses to name photos. In video mode a
 * click handler steps through RecordingState values while two CountDownTimers, first 10 s and then
 * 170 s, drive the prompts, the elapsed-time label and the seek bar. onPause releases the recorder
 * and camera, and onResume reopens photo mode only.
 */
package mobile.quick.quote.loginMotorPI;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.hardware.Camera;
import android.location.Location;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.libertymotorapp.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class preview_image_new extends Activity implements View.OnClickListener {
    /**
     * Static so the static getOutputFile can read it; set from the "TITLE" extra in onCreate, and
     * the value "otherPhoto" gets numbered file names.
     */
    static String title = "";
    private Camera camera;
    private FrameLayout cameraContainer;
    /**
     * This flag and the next are set true on each tick of otherTimer and chassisTimer and cleared
     * in the timers' onFinish; cancel() does not clear them. cancelCountdowans reads them.
     */
    private boolean otherTimerRunning;
    private boolean chassisTimerRunning;
    private TextView bottomText;
    private SeekBar seekBar;
    private ImageView seekBackground;
    CountDownTimer chassisTimer;
    CountDownTimer otherTimer;
    /**
     * Counts otherTimer ticks once 121 s or less remain; each tick sets it as the seek bar
     * progress and then adds one. It is reset to 0 when either timer finishes.
     */
    int seekProgress=0;
    /**
     * Whole seconds spent in the chassis phase, recomputed on each chassisTimer tick and added to
     * otherTimer's label so the label keeps counting from the start of recording.
     */
    int elapsedSeconds=0;
    private CameraPreview preview;

    private String tag = preview_image_new.class.getSimpleName();


    /**
     * Passed to each CameraPreview and read in prepareRecorder for the video's location metadata.
     */
    Location location = null;
    /**
     * Path of the current video file, set in prepareRecorder; it is passed to edit_image or
     * removed by deleteOutputFile.
     */
    private String outputPath = "";
    MediaRecorder recorder = null;

    private boolean recording = false;
    /**
     * Phases of the video button: STOPPED before recording, CHASSIS_STARTED during the 10-second
     * timer, OTHER_STARTED during the 170-second timer.
     */
    private static enum RecordingState {
        STOPPED , CHASSIS_STARTED,OTHER_STARTED ;
    }
    RecordingState state = RecordingState.STOPPED;

    // Opens the camera; shows a toast and returns null if it is not available.
    public static Camera openCamera(Context context){
        Camera camera = null;
        try {
            // Camera.open() opens the first back-facing camera and throws a RuntimeException when
            // it cannot, which is caught here so the caller gets null.
            camera = Camera.open();
        }catch(Exception e){
            Toast.makeText(context, " Camera is not available (in use or does not exist)", Toast.LENGTH_LONG).show();
        }

        return camera;
    }

    /**
     * Type codes for getOutputFile; any other value makes it return null.
     */
    private static final int MEDIA_TYPE_IMAGE = 1;
    private static final int MEDIA_TYPE_VIDEO = 2;

    // Check hardware, if the Android system has a camera on it.
    private boolean hasCamera(Context context){
        // FEATURE_CAMERA reports a back-facing camera, the kind Camera.open() uses.
        if (context.getPackageManager().hasSystemFeature(
                PackageManager.FEATURE_CAMERA)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Builds the target path: a base folder ".MoterPreinspection" with one subfolder per lead.
     * Returns null when the base folder cannot be made, for an unknown type, or once six
     * "otherPhoto" names are used. Photos with any other title reuse one name per title and lead,
     * e.g. title "front" and lead 42 give IMG_front_42.jpg, so a retake replaces the earlier file.
     */
    private static File getOutputFile(int type,Context context) {// Create a File for saving an image or video under the lead Id folder
        File mediaFile = null;
        File mediaStorageDir=null;
        // Get the app-specific external files directory.
        String path=context.getExternalFilesDir(null).getAbsolutePath();

        File mediaPre = new File(path + File.separator+ ".MoterPreinspection");
        if (!mediaPre.exists()) {
            if (!mediaPre.mkdirs()) {
                Log.d("MoterPreinspection", "failed to create directory");
                return null;
            }
        }
        // The result of mkdir is not checked; a failure surfaces when the file is written.
        mediaStorageDir=new File(mediaPre.getPath() + File.separator + post_leads.leadId);
        if(!mediaStorageDir.exists()){
            mediaStorageDir.mkdir();
        }
        // Create a media file name
        if (type == MEDIA_TYPE_IMAGE) {
            if(title.equals("otherPhoto")){
                // photo_menu.photoCount is bumped as soon as a name is chosen, so onPictureTaken
                // decrements it if writing fails. Counts 0, 1 and 2 give
                // IMG_otherPhoto_<lead>.jpg, IMG_otherPhoto_1_<lead>.jpg and
                // IMG_otherPhoto_2_<lead>.jpg.
                if(photo_menu.photoCount < 1) {
                    mediaFile = new File(mediaStorageDir +File.separator+"IMG_" + title + "_" + post_leads.leadId + ".jpg");
                    photo_menu.photoCount++;
                }
                else if(photo_menu.photoCount < 6){
                    // further photos get the current count in their name
                    mediaFile = new File(mediaStorageDir +File.separator+"IMG_" + title + "_" + photo_menu.photoCount + "_" + post_leads.leadId + ".jpg");
                    photo_menu.photoCount++;
                }
                else{
                    // At a count of 6 or more no file is offered, and onPictureTaken reports that
                    // the photo could not be saved.
                    mediaFile=null;
                }
            }
            else{
                mediaFile = new File(mediaStorageDir+File.separator+ "IMG_"+ title + "_" + post_leads.leadId + ".jpg");
            }
        }
        else if(type == MEDIA_TYPE_VIDEO){
            // One video name per lead, so a new recording replaces the previous one.
            mediaFile = new File(mediaStorageDir+File.separator+ "VID_" + post_leads.leadId + ".mp4");
        }
        else {
            return null;
        }
        return mediaFile;
    }

    // Opens the camera, adds the preview and uses this activity as the capture button listener.
    private void startPhotoMode(){

        // The activity itself is the capture button's listener here, so photo clicks go to onClick
        // below.
        if(hasCamera(preview_image_new.this)){
            camera = openCamera(preview_image_new.this);
            preview = new CameraPreview(preview_image_new.this, camera,location);
            cameraContainer = (FrameLayout)findViewById(R.id.camera_preview); // Update FrameLayout
            Button newcaptureButton = (Button)findViewById(R.id.button_capture);
            newcaptureButton.setOnClickListener(this);
            cameraContainer.addView(preview);
        }
        else{
            Toast.makeText(preview_image_new.this, " No camera on this device", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Sets up the preview and the timer and message views, and wires the capture button to run the
     * recording through its three states. The two timers are created once here and reused by the
     * click handler.
     */
    private void startVideoMode(){

       if(hasCamera(preview_image_new.this)){ // Check the hardware has camera or not
           camera = openCamera(preview_image_new.this);
           preview = new CameraPreview(preview_image_new.this, camera,location);
           cameraContainer = (FrameLayout)findViewById(R.id.camera_preview); // Update FrameLayout
           Button videoCaptureButton = (Button)findViewById(R.id.button_capture);
           final FrameLayout frameForVideoCapture = (FrameLayout)findViewById(R.id.layout_message);
           final TextView recordingTime = (TextView)findViewById(R.id.txt_recordingTime);
           frameForVideoCapture.setVisibility(View.VISIBLE);
           recordingTime.setVisibility(View.VISIBLE);
           videoCaptureButton.setText("Start");
           cameraContainer.addView(preview);

           // Chassis phase: 10 s, ticking every 250 ms. If Next is not pressed before it ends,
           // onFinish throws the recording away.
           chassisTimer = new CountDownTimer(10000, 250){
               @Override
               public void onTick(long millisUntilFinished) {
                   // The label shows seconds elapsed since the start: with 7600 ms left, 7600/1000
                   // = 7 gives "3 Sec  ", and the span from index 7 colours only the message red.
                   SpannableString ss =  new SpannableString((10 - millisUntilFinished/1000) + " Sec  " +  getResources().getString(R.string.videoMessage));
                   ss.setSpan( new ForegroundColorSpan(Color.RED),7,ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                   recordingTime.setText( ss );
                   chassisTimerRunning=true;
                   Log.i(tag, "seconds remaining: " + millisUntilFinished / 1000);
                   elapsedSeconds=(10-((int) (millisUntilFinished/1000)));
                   // The remaining whole seconds read 9 only during the first second, so the
                   // prompt is set on the first few ticks.
                   if(millisUntilFinished/1000 == 9){
                       bottomText.setText("Record the Chassis number in 10 Seconds and press Next to continue Vehicle inspection");
                   }
               }

               @Override
               public void onFinish() {
                   // Reaching the end of the chassis phase cancels the inspection: recording
                   // stops, the file is deleted and the activity closes without opening
                   // edit_image.
                   Log.i(tag, "chassis countdown timer onFinish");
                   elapsedSeconds=0;
                   SpannableString ss =  new SpannableString(getResources().getString(R.string.videoMessage));
                   ss.setSpan( new ForegroundColorSpan(Color.RED),0,ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                   recordingTime.setText( ss );
                   otherTimerRunning=false;
                   chassisTimerRunning=false;
                   seekProgress=0;
                   if (recorder != null) {
                       recorder.stop();
                       releaseRecorder();
                       camera.lock();
                   }
                   recording = false;
                   chassisTimer.cancel();
                   state= RecordingState.STOPPED;
                   Button stopButton = (Button) findViewById(R.id.button_capture);
                   stopButton.setText("Start");
                   bottomText.setText("Press Start To Start Recording");
                   deleteOutputFile();
                   finish();
               }
           };
           Log.i(tag, "seekProgressValue initial: " + 0);
           // Second phase: 170 s, so together with the 10 s chassis phase the video stays within
           // the 180000 ms maximum set in prepareRecorder.
           otherTimer = new CountDownTimer(170000, 250){
               @Override
               public void onTick(long millisUntilFinished) {

                   // Adding elapsedSeconds keeps one running total. If Next was pressed with
                   // elapsedSeconds 4, then at 165 s remaining the label shows 4 + 170 - 165 = 9
                   // Sec.
                   SpannableString ss =  new SpannableString((elapsedSeconds+170-(millisUntilFinished/1000)) + " Sec  " +  getResources().getString(R.string.videoMessage));
                   ss.setSpan( new ForegroundColorSpan(Color.RED),7,ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                   recordingTime.setText( ss );
                   otherTimerRunning=true;
                   Log.i(tag, "seconds remaining: " + millisUntilFinished/1000);
                   Log.i(tag, "seekProgressValue: " + seekProgress);
                   // The prompts change at 1, 15, 25 and 35 s into this phase, that is at 169,
                   // 155, 145 and 135 s remaining.
                   if(millisUntilFinished/1000 == 169){
                       bottomText.setText("Record RC and Previous year policy now");
                   }
                   else if(millisUntilFinished/1000 == 155){
                       bottomText.setText("Start the engine and record the Odometer");
                   }
                   else if(millisUntilFinished/1000 == 145){
                       bottomText.setText("Record the front Windshield glass(Inner Side)");
                   }
                   else if(millisUntilFinished/1000 == 135){
                       bottomText.setText("Get ready to Record 360 degree view with damage part");
                   }
                   else if(millisUntilFinished/1000 <= 121){
                       // From 121 s remaining, the text prompt gives way to a progress bar that
                       // advances by one on each 250 ms tick. That is roughly 488 steps over the
                       // last 122 s, close to the maximum of 484 set in onCreate.
                       bottomText.setVisibility(View.GONE);
                       seekBackground.setVisibility(View.VISIBLE);
                       seekBar.setVisibility(View.VISIBLE);
                       seekBar.setProgress(seekProgress);
                       seekProgress++;
                   }
               }

               @Override
               public void onFinish() {
                   elapsedSeconds=0;
                   Log.i(tag, "done!");
                   Log.i(tag, "seekProgressValue: " + seekProgress);
                   seekBar.setProgress(seekProgress);
                   otherTimerRunning=false;
                   seekProgress=0;
                   // A normal end of this phase keeps the video and opens it in edit_image, the
                   // same as pressing Stop.
                   if (recorder != null) {
                       recorder.stop();
                       releaseRecorder();
                       camera.lock();
                   } else {
                       // Released in onPause before the end: the video was never finished, so it is not handed on.
                       recording = false;
                       state= RecordingState.STOPPED;
                       deleteOutputFile();
                       finish();
                       return;
                   }
                   recording = false;
                   state= RecordingState.STOPPED;
                   Intent intentVideoPreview = new Intent(preview_image_new.this, edit_image.class);// Bypass to edit_image class
                   intentVideoPreview.putExtra("filepath",outputPath);// Indicate file name to receiver
                   startActivity(intentVideoPreview);
                   finish();
               }
           };

           // Each click acts on the current state: STOPPED starts recording, CHASSIS_STARTED moves
           // to the second phase, and OTHER_STARTED stops recording and hands the file on.
           videoCaptureButton.setOnClickListener(
                   new View.OnClickListener() {
                       @Override
                       public void onClick(View v) {
                           if (state == RecordingState.CHASSIS_STARTED){
                               // Cancelling the chassis timer keeps its onFinish from deleting the
                               // file; the recorder keeps running into the second phase.
                               chassisTimer.cancel();
                               otherTimer.start();
                               state = RecordingState.OTHER_STARTED;
                               setButtonText("Stop",v);
                           }
                           else if (state == RecordingState.OTHER_STARTED){
                               try {
                                   // MediaRecorder.stop() throws a RuntimeException when no valid
                                   // data was recorded.
                                   recorder.stop();  // stop recording and release camera
                               } catch (RuntimeException e) {
                                   Log.d(tag, "Recording too short: " + e.getMessage());
                                   // On that failure the state returns to STOPPED and the activity
                                   // stays open, so the user can press Start again.
                                   releaseRecorder();
                                   otherTimer.cancel();
                                   state = RecordingState.STOPPED;
                                   recording = false;
                                   setButtonText("Start", v);
                                   return;
                               }
                               releaseRecorder(); // release the MediaRecorder object
                               camera.lock();         // take camera access back from MediaRecorder
                               otherTimer.cancel();
                               state =RecordingState.STOPPED;
                               recording = false;
                               Intent mainMenu = new Intent(preview_image_new.this, edit_image.class); // Create new intent for video
                               mainMenu.putExtra("filepath",outputPath);
                               startActivity(mainMenu);
                               finish();

                           }
                           else {
                               // initialize video camera
                               elapsedSeconds=0;
                               // prepareRecorder also sets outputPath. The chassis timer is
                               // started right after recorder.start(), so its count follows the
                               // recording.
                               if (prepareRecorder()) {
                                   // Camera is available and unlocked, MediaRecorder is prepared,
                                   // now you can start recording

                                   recorder.start();
                                   chassisTimer.start();
                                   setButtonText("Next", v);
                                   bottomText.setText("Record the Engine & Chassis number");
                                   recording = true;
                                   state = RecordingState.CHASSIS_STARTED;
                               } else {
                                   // prepare didn't work, release the recorder
                                   releaseRecorder();
                               }
                           }
                       }
                   }
           );

       }
       else{
           Toast.makeText(preview_image_new.this, " No camera on this device", Toast.LENGTH_LONG).show();
       }
    }

    // Called when the capture button is clicked in photo mode: takes a picture if the camera is open.
    @Override
    public void onClick(View v) {
        // camera is null when openCamera failed or after onPause released it; clicks then do
        // nothing.
        if(camera != null){
            try {
                // Only the JPEG callback is given, so onPictureTaken receives compressed JPEG
                // bytes. takePicture throws a RuntimeException when the camera cannot capture, for
                // instance while an earlier capture is still running, and the toast reports this.
                camera.takePicture(null, null, pictureCallback);
            } catch(RuntimeException e) {
                e.printStackTrace();
                Toast.makeText(this, "Camera not ready,please wait",
                        Toast.LENGTH_SHORT).show();
            }
        }

    }

    // After taking a picture, save it to the output file and open it in edit_image
    private Camera.PictureCallback pictureCallback = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            File pictureFile = getOutputFile(MEDIA_TYPE_IMAGE,preview_image_new.this);
            if (pictureFile == null) { // Check file path and name are meaningful
                Log.d(tag, "Error creating media file, check storage permissions: ");
                // Taking a picture stops the preview, so it is restarted to let the user try
                // again.
                camera.startPreview();
                Toast.makeText(preview_image_new.this, "Photo could not be saved",
                        Toast.LENGTH_SHORT).show();
                return;
            }
            try {
                // The inner try/finally closes the stream even when write or flush fails; the
                // outer catches then handle the error.
                FileOutputStream fos = new FileOutputStream(pictureFile);  // Create a data source to generate a new file
                try {
                    fos.write(data);
                    fos.flush();
                } finally {
                    fos.close();
                }
                String photoPath = pictureFile.getAbsolutePath();// After saving the file in local file, use String to indicate file path
                Intent intentPreview = new Intent(preview_image_new.this, edit_image.class);// Bypass to edit_image class
                intentPreview.putExtra("filepath", photoPath);// Indicate file name to receiver
                startActivity(intentPreview);
                finish();
            } catch (FileNotFoundException e) { // If file is not found or file path is empty
                Log.d(tag, "File not found: " + e.getMessage());
                if (title.equals("otherPhoto")) {
                    // Undoes the increment made in getOutputFile, so the failed photo's number is
                    // used again next time.
                    photo_menu.photoCount--;
                }
            } catch (IOException e) { // If IO exception occurs
                Log.d(tag, "Error accessing file: " + e.getMessage());
                if (title.equals("otherPhoto")) {
                    photo_menu.photoCount--;
                }
            }
        }
    };

    // Sets up the views and starts photo or video mode depending on the "TITLE" extra
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_preview_image);

        bottomText = (TextView) findViewById(R.id.bottomTextView);
        bottomText.setVisibility(View.VISIBLE);
        seekBackground = (ImageView)findViewById(R.id.seekBarBackground);
        seekBackground.setVisibility(View.GONE);
        seekBar = (SeekBar) findViewById(R.id.seekBar);
        seekBar.setVisibility(View.GONE);
        // The bar shows time, not user input; its maximum is sized to the number of otherTimer
        // ticks in the seek phase.
        seekBar.setMax(484);
        seekBar.setProgress(0);
        // disable seek bar
        seekBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes every touch, so the user cannot drag the bar.
                return true;
            }
        });

        otherTimerRunning=false;
        chassisTimerRunning=false;
        Intent thisIntent = getIntent();
        Bundle receiver = thisIntent.getExtras();
        // The launching intent must carry a "TITLE" extra, and it is read before any other check.
        title = (String) receiver.get("TITLE");
        // Without fine or coarse location permission the method returns here, no mode starts, and
        // cameraContainer stays null, so onResume does not start one either.
        if (ContextCompat.checkSelfPermission(preview_image_new.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(preview_image_new.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
            return;
        // Video setup is wrapped so that a RuntimeException from the camera or views is only
        // logged.
        if(title.equalsIgnoreCase("Video")){
            try {
                startVideoMode();
            }
            catch ( RuntimeException ex ) {
                ex.printStackTrace();
            }
        }
        else{
            startPhotoMode();
        }
    }

    /**
     * Configures a MediaRecorder on the open camera and prepares it. Returns true only when
     * prepare() succeeds, leaving recorder ready for start(). On failure the recorder is released
     * and recorder is null.
     */
    private boolean prepareRecorder(){
        if(hasCamera(preview_image_new.this)) {
            recorder = new MediaRecorder();
            if (camera != null) {
                // The camera must be unlocked before MediaRecorder can use it; releaseRecorder
                // locks it again.
                camera.unlock();
                recorder.setCamera(camera);
            }
            recorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            // The calls below follow MediaRecorder's required order: sources before the profile,
            // then the output file and preview display, then prepare(). A different order throws
            // IllegalStateException.
            try {
                // Use the 480p profile.
                CamcorderProfile camcorderProfile_HQ = CamcorderProfile.get(CamcorderProfile.QUALITY_480P);
                // Set the profile.
                recorder.setProfile(camcorderProfile_HQ);
            }
            catch ( Exception ex1 ) {
                // If CamcorderProfile.QUALITY_480P is not available on the device,
                // then use CamcorderProfile.QUALITY_HIGH instead.
                CamcorderProfile camcorderProfile = CamcorderProfile.get(CamcorderProfile.QUALITY_HIGH);
                // Set the profile.
                recorder.setProfile(camcorderProfile);
            }

            // Set the output file
            outputPath = getOutputFile(MEDIA_TYPE_VIDEO, preview_image_new.this).toString();
            recorder.setOutputFile(outputPath);
            // The preview surface must be set before prepare().
            recorder.setPreviewDisplay(preview.getHolder().getSurface());

            // Prepare configured MediaRecorder
            try {
                // Limit the recording duration
                recorder.setMaxDuration(180000);// 3 minutes

                try {// Set the location metadata
                    // A RuntimeException here, such as a NullPointerException while location is
                    // null, is caught below, and the video simply lacks location data.
                    recorder.setLocation((float) location.getLatitude(), (float) location.getLongitude());
                }
                catch ( RuntimeException ex1 ) {
                    // just print this error, but do not stop recording
                    ex1.printStackTrace();
                }
                recorder.prepare();
            } catch (IllegalStateException e) {
                Log.d(tag, "IllegalStateException preparing MediaRecorder: " + e.getMessage());
                // When prepare() fails, releaseRecorder frees the recorder and also relocks the
                // camera.
                releaseRecorder();
                return false;
            } catch (IOException e) {
                Log.d(tag, "IOException preparing MediaRecorder: " + e.getMessage());
                releaseRecorder();
                return false;
            }

            return true;
        }
        else{
            Toast.makeText(preview_image_new.this, " No camera on this device", Toast.LENGTH_LONG).show();
            return false;
        }
    }

    private void releaseCamera(){
        if (camera != null){
            camera.release();        // release the camera for other applications
            camera = null;
        }
    }

    /**
     * reset and release free the recorder, and the camera is then relocked so this process can use
     * it for the preview or a later recording.
     */
    private void releaseRecorder(){
        if (recorder != null){
            recorder.reset();   // clear recorder configuration
            recorder.release(); // release the recorder object
            recorder = null;
            camera.lock();           // lock camera for later use
        }
    }

    private void setButtonText(String text, View v){
        TextView savebutton = (TextView)v.findViewById(R.id.button_capture);
        savebutton.setText(text);
    }

    /**
     * Stops whichever timer has been ticking so its onFinish cannot later stop the recorder or
     * open edit_image, and deletes the partial video.
     */
    void cancelCountdowans() {
        if (chassisTimerRunning == true) {
            chassisTimer.cancel();
            deleteOutputFile();
        }
        if (otherTimerRunning == true) {
            otherTimer.cancel();
            deleteOutputFile();
        }
    }

    @Override
    public void onBackPressed() {

        // The default handling finishes the activity first; any running timer is cancelled
        // afterwards.
        super.onBackPressed();
        cancelCountdowans();

    }

    // Called when the activity goes to the background: removes the preview and releases recorder and camera
    @Override
    protected void onPause() {
        // The recorder is released before the camera because it holds the camera. Removing the
        // preview lets onResume add a new one.
        super.onPause();
        if(cameraContainer != null){
            if(preview != null){
                cameraContainer.removeView(preview);
            }
        }
        releaseRecorder();       // if you are using MediaRecorder, release it first
        releaseCamera();              // release the camera immediately on pause event
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only photo mode is reopened. camera is null after onPause, and a non-null
        // cameraContainer means startPhotoMode ran before. A paused video session stays without a
        // camera or preview.
        if (camera == null && cameraContainer != null && !title.equalsIgnoreCase("Video")) {
            startPhotoMode();
        }

    }

    /**
     * Deletes the file at outputPath if it exists and prints the outcome to standard output; a
     * missing file is ignored.
     */
    void deleteOutputFile() {

        File fileToDelete = new File(outputPath);
        if (fileToDelete.exists()) {
            if (fileToDelete.delete()) {
                System.out.println("file Deleted :" + outputPath);
            } else {
                System.out.println("file not Deleted :" + outputPath);
            }
        }


    }

}
