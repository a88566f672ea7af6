/*
 * Runs one video compression off the main thread and hands the result back on it. execute takes
 * the video URI string and then an extension; doInBackground passes both to
 * compressor.VideoCompressor, and onPostExecute gives the returned path to the CompressCallback.
 */
package mobile.quick.quote.loginMotorPI.VideoCompress;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;

import java.net.URISyntaxException;

public class VideoCompressTask extends AsyncTask<String, Integer, String> {

    public interface CompressCallback {
        void onResult(String outputPath);
    }

    CompressCallback mPostVideoCompress;
    Context mContext;

    public VideoCompressTask(Context context, CompressCallback postVideoCompress) {
        mContext = context;
        mPostVideoCompress = postVideoCompress;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... params) {
        String filePath = null;
        try {

            Uri videoUri = Uri.parse(params[0]);
            String extension = params[1];
            filePath = compressor.VideoCompressor.getInstance(mContext).compressVideo(videoUri, extension);

        } catch (URISyntaxException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Stays null when parsing or compression throws, since both catch blocks only print the
        // trace, so onResult receives null on any failure.
        return filePath;

    }

    @Override
    protected void onPostExecute(String compressFilePath) {
        super.onPostExecute(compressFilePath);
        mPostVideoCompress.onResult(compressFilePath);
    }
}
