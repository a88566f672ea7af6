/*
 * Captures either one photo or one video for the current lead; the "TITLE" extra, kept in the
 * static captureType, picks which. onCreate sets up the camera preview, but only when a location
 * permission is granted. A photo is written from the picture callback; a video is recorded by a
 * MediaRecorder prepared on the first button press and stopped by a second press or by the
 * three-minute timer. Either file goes under a folder named by post_leads.leadId inside the app's
 * external files directory, and its path is passed to edit_image as "filepath" before this screen
 * finishes. onPause releases the recorder and camera; onResume rebuilds only the photo preview.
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
import android.text.Spannable;
import android.text.SpannableString;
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

public class preview_image extends Activity implements View.OnClickListener {
    /**
     * Static because createMediaFile is static and reads it to name image files; "otherPhoto" also
     * drives the shared photo_menu.photoCount slots.
     */
    static String captureType = "";

    private Camera camera;
    private CameraPreview cameraPreview;

    private FrameLayout cameraContainer;

    private SeekBar seekBar;

    private TextView bottomText;
    private ImageView seekBarBackground;

    private boolean isTiming = false;

    /**
     * Counts timer ticks once the progress bar is shown; it feeds seekBar and is reset in
     * onFinish.
     */
    int seekProgress = 0;

    CountDownTimer recordTimer;

    private String logTag = preview_image.class.getSimpleName();
    Location location = null;

    /**
     * Set by prepareRecorder and handed to edit_image when recording ends.
     */
    private String outputPath = "";
    /**
     * Non-null only between prepareRecorder and stopRecording; callers test it to know whether
     * recording resources are still held.
     */
    MediaRecorder mediaRecorder = null;
    private boolean isRecording = false;

    @Override
    public void onClick(View v) {
        // A null camera (none opened, or released in onPause) makes the tap do nothing.
        // takePicture throws a RuntimeException when the camera cannot start a capture, such as a
        // second tap while one is in progress; that is reported instead of crashing.
        if (camera != null) {
            try {
                camera.takePicture(null, null, pictureCallback);
            } catch (RuntimeException runtimeException) {
                runtimeException.printStackTrace();
                Toast.makeText(this, "Camera not ready,please wait",
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    private Camera.PictureCallback pictureCallback = new Camera.PictureCallback() {

        @Override
        public void onPictureTaken(byte[] bytes, Camera camera) {
            File photoFile = createMediaFile(MEDIA_TYPE_IMAGE, preview_image.this);
            // Taking a picture stops the preview, so it is restarted here to let the user try
            // again. This path is reached when the folder cannot be made or all six other-photo
            // slots are used.
            if (photoFile == null) {
                Log.d(logTag, "Error creating media file, check storage permissions: ");
                camera.startPreview();
                Toast.makeText(preview_image.this, "Photo could not be saved",
                        Toast.LENGTH_SHORT).show();
                return;
            }

            try {
                FileOutputStream fileOutputStream = new FileOutputStream(photoFile);
                try {
                    fileOutputStream.write(bytes);
                    fileOutputStream.flush();
                } finally {
                    fileOutputStream.close();
                }

                String imgFilePath = photoFile.getAbsolutePath();
                Intent imgViewIntent = new Intent(preview_image.this, edit_image.class);
                imgViewIntent.putExtra("filepath", imgFilePath);
                startActivity(imgViewIntent);
                finish();

            } catch (FileNotFoundException e) {
                Log.d(logTag, "File not found: " + e.getMessage());
                // createMediaFile already took a photo slot for this shot; giving it back keeps
                // the count equal to the files actually saved.
                if (captureType.equals("otherPhoto")) {
                    photo_menu.photoCount--;
                }
            } catch (IOException e) {
                Log.d(logTag,"Error accessing file: " + e.getMessage());
                if (captureType.equals("otherPhoto")) {
                    photo_menu.photoCount--;
                }
            }
        }
    };

    private boolean hasCamera(Context context) {
        if (context.getPackageManager().hasSystemFeature(
                PackageManager.FEATURE_CAMERA)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Camera.open() takes the first back-facing camera. Failure only shows a toast and returns
     * null, which callers pass on to CameraPreview and check later through the camera field.
     */
    public static Camera openCamera(Context context) {
        Camera camera = null;
        try {
            camera = Camera.open();

        } catch (Exception e) {
            Toast.makeText(context,
                    " Camera is not available (in use or does not exist)",
                    Toast.LENGTH_LONG).show();
        }
        return camera;
    }

    private static File createMediaFile(int type, Context context) {

        // Layout: <external files>/.MoterPreinspection/<leadId>/. The first level must be created
        // or the method returns null; the per-lead level is made without checking the result.
        String rootPath = context.getExternalFilesDir(null).getAbsolutePath();
        final String subFolder = ".MoterPreinspection";
        File folder = new File(rootPath, subFolder);

        if (!folder.exists()) {
            boolean result = folder.mkdirs();

            if (!result) {
                Log.d("MoterPreinspection", "failed to create directory");
                return null;
            }
        }

        final String leadIdFolder = folder.getPath() + File.separator + post_leads.leadId;
        File leadIdFolderPath = new File(leadIdFolder);

        if (!leadIdFolderPath.exists()) {
            leadIdFolderPath.mkdir();
        }

        if (type == MEDIA_TYPE_IMAGE) {
            if (captureType.equals("otherPhoto")) {
                // Other photos use up to six slots. With photoCount 0 the name is
                // IMG_otherPhoto_<leadId>.jpg; counts 1 to 5 add the index, e.g.
                // IMG_otherPhoto_3_<leadId>.jpg. From 6 on, null is returned. Each slot is taken
                // here, before the bytes are written.
                if (photo_menu.photoCount < 1) {

                    File mediaFile = new File(leadIdFolderPath + File.separator
                            + "IMG_" + captureType + "_" + post_leads.leadId + ".jpg");

                    photo_menu.photoCount++;
                    return mediaFile;

                } else if (photo_menu.photoCount < 6) {

                    File mediaFile = new File(leadIdFolderPath + File.separator
                            + "IMG_" + captureType + "_" + photo_menu.photoCount + "_" + post_leads.leadId + ".jpg");

                    photo_menu.photoCount++;
                    return mediaFile;
                } else {
                    return null;
                }

            } else {
                // Every other capture type has one fixed name per lead, so a retake replaces the
                // earlier file.
                File mediaFile = new File(leadIdFolderPath + File.separator
                        + "IMG_" + captureType + "_"+ post_leads.leadId+".jpg");
                return mediaFile;
            }
        } else if (type == MEDIA_TYPE_VIDEO) {
            // One video per lead; a new recording reuses the same path.
            File mediaFile = new File(leadIdFolderPath + File.separator
                    + "VID_"+ post_leads.leadId+".mp4");
            return mediaFile;
        } else {
            return null;
        }
    }

    private static final int MEDIA_TYPE_IMAGE = 1;
    private static final int MEDIA_TYPE_VIDEO = 2;

    private void setupPhotoPreview() {
        if (hasCamera(preview_image.this)) {

            camera = openCamera(preview_image.this);
            cameraPreview = new CameraPreview(preview_image.this, camera, location);
            cameraContainer = (FrameLayout) findViewById(R.id.camera_preview);
            Button captureButton = (Button) findViewById(R.id.button_capture);

            captureButton.setOnClickListener(this);
            // The preview is attached to the container only after the capture button is wired;
            // onPause removes it again.
            cameraContainer.addView(cameraPreview);

        } else {
            Toast.makeText(preview_image.this, " No camera on this device",
                    Toast.LENGTH_LONG).show();
        }
    }

    private void setupVideoPreview() {
        if (hasCamera(preview_image.this)) {

            camera = openCamera(preview_image.this);
            cameraPreview = new CameraPreview(preview_image.this, camera, location);
            cameraContainer = (FrameLayout) findViewById(R.id.camera_preview);
            Button captureButton = (Button) findViewById(R.id.button_capture);
            FrameLayout tile = (FrameLayout) findViewById(R.id.layout_message);
            final TextView recordingTime = (TextView) findViewById(R.id.txt_recordingTime);

            tile.setVisibility(View.VISIBLE);
            recordingTime.setVisibility(View.VISIBLE);
            captureButton.setText("Start");

            cameraContainer.addView(cameraPreview);

            Log.i(logTag, "seekProgressValue initial: "+seekProgress);

            // Runs for 180 s with a tick every 250 ms, matching the recorder's 180000 ms maximum
            // duration.
            recordTimer = new CountDownTimer(180000, 250) {
                public void onTick(long millisUntilFinished) {

                    // Integer division gives whole seconds, so each second shows up on about four
                    // ticks; the exact-second prompts below fire on each of them and simply set
                    // the same text again.
                    long secondsRemaining = millisUntilFinished / 1000;
                    long timer = 180-secondsRemaining;

                    final String instructionMsg = getResources().getString(R.string.videoMessage);

                    String text = timer + " Sec  " +instructionMsg;

                    SpannableString ss = new SpannableString(text);

                    ForegroundColorSpan fcs = new ForegroundColorSpan(Color.RED);

                    // The red span starts at index 7. With a one-digit count, "5 Sec  " is exactly
                    // seven characters, so only the instruction is red; longer counts put a space
                    // or two of the prefix inside the span as well.
                    ss.setSpan(fcs, 7, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    recordingTime.setText(ss);

                    isTiming = true;

                    Log.i(logTag, "seconds remaining: " + secondsRemaining);

                    Log.i(logTag, "seekProgressValue: "+seekProgress);

                    // Prompts change only at these seconds and persist in between. From 121 s
                    // remaining the prompt is hidden and the bar advances one step per tick: about
                    // 121 s at four ticks a second is about 484 steps, which is the bar's max set
                    // in onCreate.
                    if (secondsRemaining >= 179) {
                        bottomText.setText("Record the front Windshield glass(Inner Side)");

                    } else if (secondsRemaining == 170) {
                        bottomText.setText("Record RC and Previous year policy now");

                    } else if (secondsRemaining == 155) {
                        bottomText.setText("Start the engine and record the Odometer");

                    } else if (secondsRemaining == 145) {
                        bottomText.setText("Record the Engine & Chassis number");

                    } else if (secondsRemaining == 135) {
                        bottomText.setText("Get ready to Record 360 degree view with damage part");

                    } else if (secondsRemaining <= 121) {

                        bottomText.setVisibility(View.GONE);
                        seekBarBackground.setVisibility(View.VISIBLE);
                        seekBar.setVisibility(View.VISIBLE);
                        seekBar.setProgress(seekProgress);
                        seekProgress++;

                    }
                }

                public void onFinish() {

                    Log.i(logTag, "done!");

                    Log.i(logTag, "seekProgressValue: " + seekProgress);

                    seekBar.setProgress(seekProgress);
                    isTiming = false;
                    seekProgress = 0;

                    // The recorder is already released when the screen was paused while recording.
                    if (mediaRecorder == null) {
                        isRecording = false;
                        return;
                    }

                    // Reached only while the recorder is running, since the timer starts right
                    // after mediaRecorder.start().
                    mediaRecorder.stop();

                    stopRecording();
                    camera.lock();
                    isRecording = false;

                    Intent imgViewIntent = new Intent(preview_image.this, edit_image.class);
                    imgViewIntent.putExtra("filepath", outputPath);
                    startActivity(imgViewIntent);
                    finish();
                }

            };

            captureButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The same button starts and stops; isRecording decides which.
                    if (isRecording) {

                        try {
                            // stop() throws when almost nothing was recorded; the recorder is then
                            // discarded and the timer cancelled, so the screen returns to the
                            // "Start" state without opening the editor.
                            mediaRecorder.stop();
                        } catch (RuntimeException e) {
                            Log.d(logTag, "Recording too short: " + e.getMessage());
                            stopRecording();
                            recordTimer.cancel();
                            isRecording = false;
                            setCaptureButtonLabel("Start", v);
                            return;
                        }
                        stopRecording();
                        camera.lock();
                        recordTimer.cancel();

                        isRecording = false;

                        Intent imgViewIntent = new Intent(preview_image.this, edit_image.class);
                        imgViewIntent.putExtra("filepath", outputPath);
                        startActivity(imgViewIntent);
                        finish();

                    } else {

                        // On failure prepareRecorder has already released the recorder on most
                        // paths; stopRecording is repeated here and does nothing once the recorder
                        // is null.
                        if (prepareRecorder()) {

                            mediaRecorder.start();

                            recordTimer.start();
                            setCaptureButtonLabel("Stop", v);
                            isRecording = true;

                        } else {
                            stopRecording();
                        }
                    }
                }
            });

        } else {
            Toast.makeText(preview_image.this, " No camera on this device",
                    Toast.LENGTH_LONG).show();
        }
    }

    private boolean prepareRecorder() {

        if (camera == null) {
            Toast.makeText(preview_image.this, "Camera not ready,please wait",
                    Toast.LENGTH_SHORT).show();
            return false;
        }

        if (hasCamera(preview_image.this)) {

            mediaRecorder = new MediaRecorder();

            // The camera must be unlocked before MediaRecorder can take it; stopRecording locks it
            // back for the app.
            camera.unlock();

            mediaRecorder.setCamera(camera);
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);

            try {
                // Sources are set before the profile, and the profile before the output file, as
                // MediaRecorder requires. If the 480p profile cannot be applied, the highest
                // available profile is used instead.
                mediaRecorder.setProfile(CamcorderProfile.get(CamcorderProfile.QUALITY_480P));

            } catch (Exception ex) {
                mediaRecorder.setProfile(CamcorderProfile.get(CamcorderProfile.QUALITY_HIGH));
            }

            outputPath = createMediaFile(MEDIA_TYPE_VIDEO, preview_image.this).toString();
            mediaRecorder.setOutputFile(outputPath);
            mediaRecorder.setPreviewDisplay(cameraPreview.getHolder().getSurface());

            try {
                mediaRecorder.setMaxDuration(180000); // 3 Minutes
            } catch (IllegalStateException e) {
                Log.d(logTag, "IllegalStateException preparing MediaRecorder: " + e.getMessage());
                stopRecording();
                return false;
            }

            try {
                // Location tagging is optional: any runtime failure, including an absent location,
                // is only printed and recording still goes ahead.
                mediaRecorder.setLocation((float) location.getLatitude(),
                        (float) location.getLongitude());
            } catch (RuntimeException e) {
                e.printStackTrace();
            }

            try {
                // prepare() is the last setup step; only a true return lets the caller start the
                // recorder.
                mediaRecorder.prepare();

            } catch (IllegalStateException e) {
                Log.d(logTag, "IllegalStateException preparing MediaRecorder: " + e.getMessage());
                stopRecording();
                return false;
            } catch (IOException e) {
                Log.d(logTag, "IOException preparing MediaRecorder: " + e.getMessage());
                stopRecording();
                return false;
            }
            return true;
        } else {
            Toast.makeText(preview_image.this, " No camera on this device",
                    Toast.LENGTH_LONG).show();
            return false;
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            // Nulling the field lets onResume tell that the camera must be opened again.
            camera.release();
            camera = null;
        }
    }

    private void stopRecording() {
        if (mediaRecorder != null) {

            // reset before release frees the recorder's state. Locking afterwards hands the camera
            // back to the app, which is why onPause calls this before releaseCamera.
            mediaRecorder.reset();
            mediaRecorder.release();

            mediaRecorder = null;
            camera.lock();
        }
    }

    private void setCaptureButtonLabel(String label, View root) {
        // Looks the button up by id inside the given view; callers pass the clicked button itself.
        TextView capture = (TextView) root.findViewById(R.id.button_capture);
        capture.setText(label);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_preview_image);

        bottomText = (TextView) findViewById(R.id.bottomTextView);
        bottomText.setVisibility(View.VISIBLE);

        seekBarBackground = (ImageView) findViewById(R.id.seekBarBackground);
        seekBarBackground.setVisibility(View.GONE);

        seekBar = (SeekBar) findViewById(R.id.seekBar);
        seekBar.setVisibility(View.GONE);
        // 484 matches the number of 250 ms ticks in the roughly 121 s during which the timer moves
        // the bar.
        seekBar.setMax(484);
        seekBar.setProgress(0);
        // Consume touches so the user cannot drag the progress; it follows the recording timer.
        seekBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        isTiming = false;

        Bundle extras = getIntent().getExtras();
        // Requires a "TITLE" extra; its value selects video ("Video", any case) or a photo type
        // used in file names.
        captureType = (String) extras.get("TITLE");


        // Without at least one location permission nothing is set up: no camera, preview or
        // capture handler.
        if (ContextCompat.checkSelfPermission(preview_image.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(preview_image.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        } else if (captureType.equalsIgnoreCase("Video")) {
            try {
                setupVideoPreview();
            } catch (RuntimeException runtimeException) {
                runtimeException.printStackTrace();
            }

        } else {
            setupPhotoPreview();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (cameraContainer != null && cameraPreview != null) {
            cameraContainer.removeView(cameraPreview);
        }
        stopRecording();
        releaseCamera();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only photo mode is rebuilt after onPause; a non-null container shows setup already ran
        // once. A video screen that was paused stays without a camera.
        if (camera == null && cameraContainer != null && !captureType.equalsIgnoreCase("Video")) {
            setupPhotoPreview();
        }
    }


}
