package com.mapbox.mapboxsdk.style.sources;

import java.util.HashMap;

/**
 * Stand-in for the Maps SDK's GeoJsonOptions (Mapbox Maps SDK 9.x, not served here): a GeoJSON
 * source's options by their style-spec names.
 */
public class GeoJsonOptions extends HashMap<String, Object> {

    public GeoJsonOptions withLineMetrics(boolean lineMetrics) {
        this.put("lineMetrics", lineMetrics);
        return this;
    }
}
