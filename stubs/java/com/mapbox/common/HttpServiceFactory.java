package com.mapbox.common;

/**
 * Stand-in for mapbox-common's HttpServiceFactory (Mapbox's native SDK, not served here): holds the HTTP service that
 * was registered, null until one is.
 */
public final class HttpServiceFactory {
    private static volatile HttpServiceInterface userDefined;

    private HttpServiceFactory() {
    }

    public static HttpServiceInterface getInstance() {
        return userDefined;
    }

    public static void setUserDefined(HttpServiceInterface service) {
        userDefined = service;
    }
}
