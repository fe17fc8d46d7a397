package com.mapbox.mapboxsdk.style.layers;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Maps SDK's Layer (Mapbox Maps SDK 9.x, not served here): a style layer drawing
 * one source, with its paint and layout properties by their style-spec names.
 */
public abstract class Layer {
    private final String id;
    private final String sourceId;
    private final Map<String, Object> properties = new HashMap<>();

    protected Layer(String id, String sourceId) {
        this.id = id;
        this.sourceId = sourceId;
    }

    @NonNull
    public String getId() {
        return id;
    }

    @NonNull
    public String getSourceId() {
        return sourceId;
    }

    public void setProperties(@NonNull PropertyValue<?>... values) {
        for (PropertyValue<?> value : values) {
            properties.put(value.name, value.value);
        }
    }
}
