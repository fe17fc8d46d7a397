package com.mapbox.navigation.core.directions.session;

import com.mapbox.api.directions.v5.models.DirectionsRoute;
import com.mapbox.api.directions.v5.models.RouteOptions;

import java.util.List;

/**
 * Stand-in for Navigation SDK 1.x's RoutesRequestCallback (not served here): how a route request
 * ended.
 */
public interface RoutesRequestCallback {
    void onRoutesReady(List<? extends DirectionsRoute> routes);

    void onRoutesRequestFailure(Throwable throwable, RouteOptions routeOptions);

    void onRoutesRequestCanceled(RouteOptions routeOptions);
}
