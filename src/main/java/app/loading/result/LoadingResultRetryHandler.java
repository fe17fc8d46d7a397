package app.loading.result;

import android.content.Intent;

import com.ixrotix.panda.market.delivery.base.base.application.BaseApplication;
import com.ixrotix.panda.market.delivery.ui.other.loading.LoadingActivity;

import app.page.result.ActivityResultCallback;

public class LoadingResultRetryHandler implements ActivityResultCallback {

    private final LoadingActivity activity;

    public LoadingResultRetryHandler(LoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        final int SETTINGS_CODE = 0X66;

        // The 0X66 result code asks for location again. Any other result code exits the app with
        // 300L instead of retrying.
        if (resultCode == SETTINGS_CODE) {
            activity.requestLocationPermission();
        } else {
            BaseApplication.getInstance().exitApp(300L);
        }
    }
}
