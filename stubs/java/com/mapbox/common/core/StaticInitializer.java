package com.mapbox.common.core;

/**
 * Stand-in for mapbox-common's StaticInitializer (Mapbox's native SDK, not served here): loads the native mapbox-common
 * library, which is not on this machine, so the call fails as the native methods would.
 */
public final class StaticInitializer {
    private StaticInitializer() {
    }

    public static void load_nativeLib_httpClient() {
        System.loadLibrary("mapbox-common");
    }
}
