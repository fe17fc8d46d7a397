package com.mapbox.mapboxsdk.maps;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.location.LocationComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Maps SDK's MapboxMap (Mapbox Maps SDK 9.x, not served here): keeps its style,
 * UI settings, location component and camera position. A style set by URI loads at once (there are
 * no tiles to fetch); callbacks waiting for it then run in order.
 */
public final class MapboxMap {
    private final UiSettings uiSettings = new UiSettings();
    private final LocationComponent locationComponent = new LocationComponent(this);
    private final List<Style.OnStyleLoaded> awaitingStyle = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition(null, 0, 0, 0);
    private Style style;

    MapboxMap() {
    }

    @NonNull
    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setStyle(String uri, Style.OnStyleLoaded callback) {
        style = new Style(uri);
        awaitingStyle.add(0, callback);
        while (!awaitingStyle.isEmpty()) {
            awaitingStyle.remove(0).onStyleLoaded(style);
        }
    }

    @Nullable
    public Style getStyle() {
        return style;
    }

    public void getStyle(@NonNull Style.OnStyleLoaded onStyleLoaded) {
        if (style != null && style.isFullyLoaded()) {
            onStyleLoaded.onStyleLoaded(style);
        } else {
            awaitingStyle.add(onStyleLoaded);
        }
    }

    @NonNull
    public LocationComponent getLocationComponent() {
        return locationComponent;
    }

    @NonNull
    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    /**
     * Only stores the position: nothing animates and no camera listener is told, as the Maps SDK's
     * map would do.
     */
    public void setCameraPosition(@NonNull CameraPosition cameraPosition) {
        this.cameraPosition = cameraPosition;
    }
}
