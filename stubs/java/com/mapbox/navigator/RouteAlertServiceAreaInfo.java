package com.mapbox.navigator;

import java.io.Serializable;

/**
 * Stand-in for navigation-native's RouteAlertServiceAreaInfo record (Mapbox's native SDK, not served here): a service area on the route. The present bindings only hold it.
 */
public final class RouteAlertServiceAreaInfo implements Serializable {
}
