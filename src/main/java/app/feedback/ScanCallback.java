package app.feedback;

import com.google.zxing.Result;

/**
 * Listener for decoded scan results
 */
public interface ScanCallback {

    /**
     * Called with a decoded ZXing Result.
     */
    boolean onScanResult(Result result);

    void stop();

}
