package scanner;

import android.app.Activity;
import android.content.Intent;

/**
 * Starts a QR code scan in a barcode scanner app through its scan intent; the scanned text comes
 * back to the activity's onActivityResult under the extra "SCAN_RESULT".
 */
public class QRScanner {
    public static final int REQUEST_CODE = 0x0000c0de;

    private final Activity activity;

    public QRScanner(Activity activity) {
        this.activity = activity;
    }

    public void startScan() {
        Intent intent = new Intent("com.google.zxing.client.android.SCAN");
        intent.putExtra("SCAN_MODE", "QR_CODE_MODE");
        activity.startActivityForResult(intent, REQUEST_CODE);
    }
}
