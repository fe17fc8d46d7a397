package com.mapbox.navigator;

/**
 * Stand-in for navigation-native's RouterCallback (Mapbox's native SDK, not served here): receives the answer of
 * Router.getRoute. The present bindings only pass it to native code.
 */
public interface RouterCallback {
}
