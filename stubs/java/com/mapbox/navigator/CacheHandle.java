package com.mapbox.navigator;

/**
 * Stand-in for navigation-native's CacheHandle (Mapbox's native SDK, not served here): the tile cache a router or decoder works on. The present bindings only pass it on.
 */
public class CacheHandle {
}
