package com.mapbox.navigator;

import com.mapbox.bindgen.Expected;

import java.util.List;

/**
 * Stand-in for navigation-native's DecodeCallback (Mapbox's native SDK, not served here): receives the locations
 * OpenLRDecoder.decode found, or an error for each entry.
 */
public interface DecodeCallback {
    void run(List<Expected<Location, String>> value);
}
