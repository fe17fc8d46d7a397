package com.mapbox.mapboxsdk.style.sources;

import androidx.annotation.Nullable;

import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.GeoJson;
import com.mapbox.geojson.Geometry;

/**
 * Stand-in for the Maps SDK's GeoJsonSource (Mapbox Maps SDK 9.x, not served here): keeps the
 * GeoJSON last set on it (null clears it), which getGeoJson gives back in place of the rendered
 * features. The options only shape rendering, which there is none of.
 */
public class GeoJsonSource extends Source {
    private GeoJson geoJson;

    public GeoJsonSource(String id, GeoJsonOptions options) {
        super(id);
    }

    public void setGeoJson(@Nullable FeatureCollection featureCollection) {
        geoJson = featureCollection;
    }

    public void setGeoJson(@Nullable Geometry geometry) {
        geoJson = geometry;
    }

    @Nullable
    public GeoJson getGeoJson() {
        return geoJson;
    }
}
