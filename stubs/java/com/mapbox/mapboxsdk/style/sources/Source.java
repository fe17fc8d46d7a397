package com.mapbox.mapboxsdk.style.sources;

/**
 * Stand-in for the Maps SDK's Source (Mapbox Maps SDK 9.x, not served here): a named data source
 * of the style.
 */
public abstract class Source {
    private final String id;

    protected Source(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
