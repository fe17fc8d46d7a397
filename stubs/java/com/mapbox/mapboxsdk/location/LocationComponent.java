package com.mapbox.mapboxsdk.location;

import android.location.Location;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mapbox.android.core.location.LocationEngine;
import com.mapbox.android.core.location.LocationEngineCallback;
import com.mapbox.android.core.location.LocationEngineProvider;
import com.mapbox.android.core.location.LocationEngineResult;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;

/**
 * Stand-in for the Maps SDK's LocationComponent (Mapbox Maps SDK 9.x, not served here; the puck is
 * drawn by native code): once activated and enabled it reads the device's last fix through
 * mapbox-android-core's location engine, as the real component does, and in tracking mode it moves
 * the map's camera to that fix. Nothing is drawn.
 */
public final class LocationComponent {
    /** The real CameraMode.NONE value. */
    private static final int NONE = 8;
    /** The real CameraMode.TRACKING value. */
    private static final int TRACKING = 24;
    private final MapboxMap mapboxMap;
    private LocationEngine locationEngine;
    private boolean enabled;
    private int cameraMode = NONE;
    private Location lastLocation;

    public LocationComponent(@NonNull MapboxMap mapboxMap) {
        this.mapboxMap = mapboxMap;
    }

    public void activateLocationComponent(@NonNull LocationComponentActivationOptions options) {
        locationEngine = LocationEngineProvider.getBestLocationEngine(options.context());
    }

    public boolean isLocationComponentActivated() {
        return locationEngine != null;
    }

    public void setLocationComponentEnabled(boolean isEnabled) {
        enabled = isEnabled;
    }

    public boolean isLocationComponentEnabled() {
        return enabled;
    }

    public void setCameraMode(int cameraMode) {
        this.cameraMode = cameraMode;
        moveCamera(mapboxMap.getCameraPosition().zoom);
    }

    public int getCameraMode() {
        return cameraMode;
    }

    /** Zooms only while the camera tracks the location, as the real component does. */
    public void zoomWhileTracking(double zoomLevel) {
        if (cameraMode == TRACKING) {
            moveCamera(zoomLevel);
        }
    }

    @Nullable
    public Location getLastKnownLocation() {
        // Before activation this gives null instead of throwing
        // LocationComponentNotInitializedException as the Maps SDK does. After activation the
        // engine answers through a callback, so the value returned is the fix from an earlier
        // answer, and the first call gives null unless the engine answers at once.
        if (locationEngine != null && enabled) {
            locationEngine.getLastLocation(new LocationEngineCallback<LocationEngineResult>() {
                @Override
                public void onSuccess(LocationEngineResult result) {
                    lastLocation = result.getLastLocation();
                }

                @Override
                public void onFailure(@NonNull Exception exception) {
                }
            });
        }
        return lastLocation;
    }

    private void moveCamera(double zoom) {
        Location location = getLastKnownLocation();
        if (cameraMode == TRACKING && location != null) {
            LatLng target = new LatLng(location.getLatitude(), location.getLongitude());
            mapboxMap.setCameraPosition(new CameraPosition(target, zoom, 0, 0));
        }
    }
}
