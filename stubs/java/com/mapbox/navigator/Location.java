package com.mapbox.navigator;

import java.io.Serializable;

/**
 * Stand-in for navigation-native's Location record (Mapbox's native SDK, not served here): a location decoded by the navigator. The present bindings only hold it.
 */
public final class Location implements Serializable {
}
