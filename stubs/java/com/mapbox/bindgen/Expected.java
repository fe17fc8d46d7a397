package com.mapbox.bindgen;

/**
 * Stand-in for bindgen's Expected (Mapbox's bindgen runtime, part of its native SDK, not served here): a value or an error that native code hands to a
 * callback. The present bindings only pass it on.
 */
public final class Expected<V, E> {
}
