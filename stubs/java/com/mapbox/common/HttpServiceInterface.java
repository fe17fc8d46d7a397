package com.mapbox.common;

/**
 * Stand-in for mapbox-common's HttpServiceInterface (Mapbox's native SDK, not served here): the HTTP service the native
 * libraries use. The present bindings only register it.
 */
public interface HttpServiceInterface {
}
