package com.mapbox.navigator;

import java.io.Serializable;

/**
 * Stand-in for navigation-native's Waypoint record (Mapbox's native SDK, not served here): one waypoint of active guidance. The present bindings only hold it.
 */
public final class Waypoint implements Serializable {
}
