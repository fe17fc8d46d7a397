package com.mapbox.mapboxsdk.style.layers;

/**
 * Stand-in for the Maps SDK's PropertyValue (Mapbox Maps SDK 9.x, not served here): one style
 * property, by its style-spec name.
 */
public class PropertyValue<T> {
    public final String name;
    public final T value;

    public PropertyValue(String name, T value) {
        this.name = name;
        this.value = value;
    }
}
