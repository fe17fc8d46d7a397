/*
 * Restarts the camera scanner whenever a result comes back, then runs the optional refresh task
 * only for result code 0X66.
 */
package app.order.scan;

import android.content.Intent;

import com.ixrotix.panda.market.delivery.ui.order.news.scan.ScanNewOrderActivity;

import app.page.result.ActivityResultCallback;

public class ScanResultRefresher implements ActivityResultCallback {

    private final ScanNewOrderActivity activity;
    private final Runnable refreshTask;

    public ScanResultRefresher(ScanNewOrderActivity activity, Runnable refreshTask) {
        this.activity = activity;
        this.refreshTask = refreshTask;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The camera restarts before the code is checked, so it restarts for every result code.
        activity.obtainCameraScanner().startCamera();

        final int CONFIRM_CODE = 0X66;
        // refreshTask may be null, so a 0X66 result with no task does nothing more.
        if (resultCode == CONFIRM_CODE && refreshTask != null) {
            refreshTask.run();
        }
    }
}
