package com.mapbox.navigator;

/**
 * Stand-in for navigation-native's ActiveGuidanceGeometryEncoding (Mapbox's native SDK, not served here): how the geometry of
 * active guidance is encoded. The present bindings only hold it.
 */
public enum ActiveGuidanceGeometryEncoding {
}
