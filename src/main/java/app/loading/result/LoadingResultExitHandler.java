package app.loading.result;

import android.content.Intent;

import com.ixrotix.panda.market.delivery.base.base.application.BaseApplication;
import com.ixrotix.panda.market.delivery.ui.other.loading.LoadingActivity;

import app.page.result.ActivityResultCallback;

public class LoadingResultExitHandler  implements ActivityResultCallback {

    private final LoadingActivity activity;

    public LoadingResultExitHandler(LoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        final int SETTINGS_CODE = 0X66;

        if (resultCode == SETTINGS_CODE) {
            // This handler and the retry handler share the 0X66 test and the exitApp(300L)
            // fallback. Only this one opens settings instead of requesting location.
            activity.openAppSettings();
        } else {
            BaseApplication.getInstance().exitApp(300L);
        }
    }
}
