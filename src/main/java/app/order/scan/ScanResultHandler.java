/*
 * Handles a result returned to the scan screen. Result code 0X66 finishes the activity through its
 * analytics delegate.
 */
package app.order.scan;

import android.content.Intent;

import com.ixrotix.panda.market.delivery.ui.order.news.scan.ScanNewOrderActivity;

import app.page.result.ActivityResultCallback;

public class ScanResultHandler implements ActivityResultCallback {

    private final ScanNewOrderActivity activity;

    public ScanResultHandler(ScanNewOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        final int CONFIRM_CODE = 0X66;

        if (resultCode == CONFIRM_CODE) {
            activity.getAnalyticsDelegate().finishWithHostCode();
        } else {
            // Any other result code restarts the camera so scanning can continue.
            activity.obtainCameraScanner().startCamera();
        }
    }
}
