/*
 * Wraps ResultReceiver so that a result sent to it is passed to the listener set with setListener,
 * delivered through the Handler given to the constructor. Results that arrive while no listener is
 * set are dropped.
 */
package mobile.quick.quote;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

public class ResultHandler extends ResultReceiver {
    private ResultListener mListener;
    public ResultHandler(Handler handler) {
        super(handler);
    }

    public interface ResultListener {
        void onResult(int resultCode, Bundle resultData);
    }

    public void setListener(ResultListener listener) {
        mListener = listener;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        if (mListener != null) {
            mListener.onResult(resultCode, resultData);
        }
    }
}
