/*
 * Starts location reporting for the main activity when the result code is 1002; every other
 * result, and the request code and data, are ignored.
 */
package app.ui.main.tabs;

import android.content.Intent;

import com.ixrotix.panda.market.delivery.ui.main.MainActivity;

import app.page.result.ActivityResultCallback;
import h.f.a.b.a.f.navigation.NavigationHelper;

public class MvvmActivityResultHandler implements ActivityResultCallback {
    public final MainActivity activity;

    public MvvmActivityResultHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == 1002) {
            NavigationHelper.startReportLocation(this.activity);
        }
    }
}
