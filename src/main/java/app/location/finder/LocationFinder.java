/*
 * Fluent front end for location updates: the setters write into one shared LocationConfig, and
 * requestUpdates hands a callback plus that config to a LocationTracker. observe() wraps results
 * in LiveData that stops the tracker once it goes inactive.
 */
package app.location.finder;

import android.content.Context;
import android.location.Location;

import androidx.lifecycle.LiveData;

import app.tracker.location.LocationSource;
import app.tracker.location.LocationTracker;
import app.location.callback.LiveDataLocationCallback;
import app.location.callback.LocationCallback;
import app.location.callback.LocationLiveData;

public class LocationFinder {
    public LocationConfig config;
    public LocationSource provider;

    //唯一的初始化方法
    public LocationFinder(Context context) {
        provider = new LocationTracker(context);
        config = new LocationConfig();
    }

    public boolean isAvailable() {
        return provider.isAvailable();
    }

    /**
     * Each setter returns this, so calls can be chained before requestUpdates or observe.
     */
    public LocationFinder setPriority(int priority) {
        config.setPriority(priority);
        return this;
    }

    public LocationFinder setIntervalMillis(long intervalMillis) {
        config.setIntervalMillis(intervalMillis);
        return this;
    }

    public LocationFinder setSingleUpdate() {
        config.setSingleUpdate(true);
        return this;
    }

    public void requestUpdates(LocationCallback callback) {
        provider.start(callback, this.config);
    }

    /**
     * 使用LiveData封装和响应数据，使用observe(LifecycleOwner,Observer)订阅
     *
     * @return 订阅者
     */
    public LiveData<Location> observe() {
        // The live data keeps this finder so that its onInactive() override can call stop() on the
        // provider.
        LocationLiveData liveData = new LocationLiveData(this);
        // LiveData.setValue must run on the main thread, so this path needs location callbacks to
        // arrive there.
        requestUpdates(new LiveDataLocationCallback(liveData));
        return liveData;
    }

    /**
     * Stops this finder's single provider, whichever callback started it.
     */
    public void stop() {
        provider.stop();
    }
}
