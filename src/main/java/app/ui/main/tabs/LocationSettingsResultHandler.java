/*
 * Handles the result of a location prompt: result code 102 opens the system location-source
 * settings under request code 1001, and any other result ends the app through exitApp(300L).
 */
package app.ui.main.tabs;

import android.content.Intent;
import android.provider.Settings;

import com.ixrotix.panda.market.delivery.base.base.application.BaseApplication;
import com.ixrotix.panda.market.delivery.ui.main.MainActivity;

import app.page.result.ActivityResultCallback;

public class LocationSettingsResultHandler implements ActivityResultCallback {
    public final MainActivity activity;

    public LocationSettingsResultHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the result code is checked; requestCode and data are ignored.
        if (resultCode == 102) {
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            activity.startActivityForResult(intent, 1001);
        } else {
            BaseApplication.getInstance().exitApp(300L);
        }
    }
}
