/*
 * Stand-in for the video compression library the app calls (compressor.VideoCompressor), which
 * is not served for the JVM. It does not re-encode: it copies the video unchanged into the
 * destination folder under a new name and returns that path, as the real compressor returns the
 * path of its output.
 */
package compressor;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class VideoCompressor {

    private static VideoCompressor instance;
    private final Context context;

    private VideoCompressor(Context context) {
        this.context = context;
    }

    public static synchronized VideoCompressor getInstance(Context context) {
        if (instance == null) {
            instance = new VideoCompressor(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * videoUri is a content:// URI or a plain file path; the output is
     * destinationDir/VIDEO_yyyyMMdd_HHmmss.mp4.
     */
    public String compressVideo(Uri videoUri, String destinationDir) throws URISyntaxException, IOException {
        File dir = new File(destinationDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String name = "VIDEO_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".mp4";
        File output = new File(dir, name);
        InputStream in = "content".equals(videoUri.getScheme())
                ? context.getContentResolver().openInputStream(videoUri)
                : new FileInputStream(videoUri.getPath());
        try {
            OutputStream out = new FileOutputStream(output);
            try {
                byte[] buffer = new byte[8192];
                int count;
                while ((count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
        return output.getAbsolutePath();
    }
}
