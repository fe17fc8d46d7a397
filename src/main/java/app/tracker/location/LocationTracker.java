/*
 * Adapts Android's LocationManager to LocationSource. start builds Criteria from a LocationConfig,
 * requests either one update or periodic updates, and arms a five-second timeout through
 * LocationHandler. Every LocationManager callback is forwarded to the stored LocationCallback. Any
 * location fix cancels the pending timeout; if none arrives within 5000 ms, the callback gets
 * onLocationChanged(null). The timeout is armed only in start, so periodic tracking times out at
 * most once per start.
 */
package app.tracker.location;

import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import app.location.callback.LocationCallback;
import app.location.finder.LocationConfig;

public class LocationTracker implements LocationSource, LocationListener {
    public LocationManager locationManager;
    public Criteria criteria;
    public LocationCallback callback;
    public LocationHandler timeoutHandler;

    public LocationTracker(Context context) {
        locationManager = (LocationManager) context
                .getApplicationContext()
                .getSystemService(Context.LOCATION_SERVICE);
    }

    @Override
    public boolean isAvailable() {
        // With enabledOnly true, getBestProvider returns null when no matching provider is
        // enabled. The passive provider is not counted, since it only passes on fixes that others
        // request.
        String name = locationManager.getBestProvider(criteria == null ? new Criteria() : criteria, true);
        return name != null && !LocationManager.PASSIVE_PROVIDER.equalsIgnoreCase(name);
    }

    @Override
    public void start(LocationCallback callback, LocationConfig config) {
        this.criteria = createCriteria(config);
        this.callback = callback;
        if (config.isSingleUpdate()) {
            // A null Looper delivers the listener callbacks on the thread that called start.
            locationManager.requestSingleUpdate(criteria, this, null);
        } else {
            locationManager.requestLocationUpdates(config.getIntervalMillis(),
                    config.getMinDistance(),
                    criteria, this, null);
        }
        // Handler's no-argument constructor binds to the calling thread's Looper, so start must
        // run on a thread that has one.
        timeoutHandler = new LocationHandler(this.callback);
        // The 1 must match the what value LocationHandler checks.
        timeoutHandler.sendEmptyMessageDelayed(1, 5000);
    }

    /**
     * When the config carries its own Criteria, that object is modified in place and returned
     * rather than copied.
     */
    public final Criteria createCriteria(LocationConfig config) {
        Criteria criteria = config.getCriteria();
        if (criteria == null) criteria = new Criteria();
        criteria.setAccuracy(config.getPriority());
        criteria.setVerticalAccuracy(config.getVerticalAccuracy());
        criteria.setSpeedAccuracy(config.getSpeedAccuracy());
        criteria.setBearingAccuracy(config.getBearingAccuracy());
        criteria.setPowerRequirement(config.getPowerRequirement());
        criteria.setAltitudeRequired(config.isAltitudeRequired());
        criteria.setBearingRequired(config.isBearingRequired());
        criteria.setSpeedRequired(config.isSpeedRequired());
        criteria.setCostAllowed(config.isCostAllowed());
        return criteria;
    }

    @Override
    public void onLocationChanged(Location location) {
        // Clears the five-second timeout message so the callback does not also get a null location
        // later.
        if (timeoutHandler != null) {
            timeoutHandler.removeCallbacksAndMessages(null);
        }
        if (callback != null)
            callback.onLocationChanged(location);
    }

    @Override
    public void onProviderDisabled(String provider) {
        if (callback != null)
            callback.onProviderDisabled(provider);
    }

    @Override
    public void onProviderEnabled(String provider) {
        if (callback != null)
            callback.onProviderEnabled(provider);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        if (callback != null)
            callback.onStatusChanged(provider, status, extras);
    }

    @Override
    public void stop() {
        // Unregisters this listener for both the single and the periodic request types.
        locationManager.removeUpdates(this);
        if (timeoutHandler != null) {
            // A stopped tracker reports nothing more, the pending timeout included.
            timeoutHandler.removeCallbacksAndMessages(null);
        }
    }
}
