package com.mapbox.navigator;

import java.io.Serializable;

/**
 * Stand-in for navigation-native's RouteAlertIncidentCongestionInfo record (Mapbox's native SDK, not served here): the congestion of an incident. The present bindings only hold it.
 */
public final class RouteAlertIncidentCongestionInfo implements Serializable {
}
