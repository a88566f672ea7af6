package mobile.quick.quote.loginMotorPI;

import android.content.Context;
import android.hardware.Camera;
import android.location.Location;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * Shows the live picture of an opened camera for preview_image and preview_image_new. The camera
 * is opened and released by the activity; this view only starts the preview on its surface and
 * restarts it when the surface changes. A known location is set on the camera so pictures carry
 * it.
 */
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {

    private String tag = CameraPreview.class.getSimpleName();
    private SurfaceHolder holder;
    private Camera camera;
    private Location location;

    /**
     * camera is null when openCamera could not open it; the view then stays blank.
     */
    public CameraPreview(Context context, Camera camera, Location location) {
        super(context);
        this.camera = camera;
        this.location = location;
        holder = getHolder();
        holder.addCallback(this);
        // Needed before API 11 for the camera to draw on the surface.
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        if (camera == null) {
            return;
        }
        try {
            if (location != null) {
                Camera.Parameters parameters = camera.getParameters();
                parameters.setGpsLatitude(location.getLatitude());
                parameters.setGpsLongitude(location.getLongitude());
                parameters.setGpsTimestamp(location.getTime() / 1000);
                camera.setParameters(parameters);
            }
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
        } catch (IOException e) {
            Log.d(tag, "Error setting camera preview: " + e.getMessage());
        }
    }

    /**
     * The activity releases the camera in onPause, after removing this view.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
    }

    // The preview must be stopped before the surface is set again, then started on the new one.
    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        if (camera == null || holder.getSurface() == null) {
            return;
        }
        try {
            camera.stopPreview();
        } catch (Exception e) {
            // the preview was not running
        }
        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (Exception e) {
            Log.d(tag, "Error starting camera preview: " + e.getMessage());
        }
    }
}
