package com.mapbox.navigator;

import java.io.Serializable;

/**
 * Stand-in for navigation-native's RouteAlertTunnelInfo record (Mapbox's native SDK, not served here): a tunnel entrance on the route. The present bindings only hold it.
 */
public final class RouteAlertTunnelInfo implements Serializable {
}
