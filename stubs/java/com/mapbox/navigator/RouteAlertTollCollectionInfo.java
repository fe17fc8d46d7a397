package com.mapbox.navigator;

import java.io.Serializable;

/**
 * Stand-in for navigation-native's RouteAlertTollCollectionInfo record (Mapbox's native SDK, not served here): a toll collection point on the route. The present bindings only hold it.
 */
public final class RouteAlertTollCollectionInfo implements Serializable {
}
