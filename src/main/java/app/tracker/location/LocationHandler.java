/*
 * Turns a delayed message whose what is 1 into onLocationChanged(null) on the callback, which
 * LocationTracker uses as its timeout signal.
 */
package app.tracker.location;

import android.os.Handler;
import android.os.Message;

import app.location.callback.LocationCallback;

public class LocationHandler extends Handler {
    public LocationCallback callback;

    public LocationHandler(LocationCallback callback) {
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1 && callback != null) callback.onLocationChanged(null);
    }
}
