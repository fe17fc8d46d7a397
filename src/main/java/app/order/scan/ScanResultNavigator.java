/*
 * Reacts to a result returned to the scan screen: code 0X66 opens the app settings through
 * openAppSettings, and any other code calls the activity's handleBackPress.
 */
package app.order.scan;

import android.content.Intent;

import com.ixrotix.panda.market.delivery.ui.order.news.scan.ScanNewOrderActivity;

import app.page.result.ActivityResultCallback;

public class  ScanResultNavigator implements ActivityResultCallback {

    private final ScanNewOrderActivity activity;

    public ScanResultNavigator(ScanNewOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        final int SETTINGS_CODE = 0X66;

        if (resultCode == SETTINGS_CODE) {
            activity.openAppSettings();
        } else {
            activity.handleBackPress();
        }
    }
}
