package com.mapbox.navigator;

import java.io.Serializable;

/**
 * Stand-in for navigation-native's RouteAlertBorderCrossingInfo record (Mapbox's native SDK, not served here): a border crossing on the route. The present bindings only hold it.
 */
public final class RouteAlertBorderCrossingInfo implements Serializable {
}
