package com.mapbox.mapboxsdk.style.layers;

import androidx.annotation.NonNull;

/**
 * Stand-in for the Maps SDK's LineLayer (Mapbox Maps SDK 9.x, not served here).
 */
public class LineLayer extends Layer {

    public LineLayer(String layerId, String sourceId) {
        super(layerId, sourceId);
    }

    @NonNull
    public LineLayer withProperties(@NonNull PropertyValue<?>... properties) {
        setProperties(properties);
        return this;
    }
}
