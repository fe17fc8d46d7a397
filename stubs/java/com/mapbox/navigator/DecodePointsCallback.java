package com.mapbox.navigator;

import com.mapbox.bindgen.Expected;

import java.util.List;

/**
 * Stand-in for navigation-native's DecodePointsCallback (Mapbox's native SDK, not served here): receives the point
 * locations OpenLRDecoder.decodePoints matched, or an error for each entry.
 */
public interface DecodePointsCallback {
    void run(List<Expected<List<OpenLRPointLocationInfo>, String>> value);
}
