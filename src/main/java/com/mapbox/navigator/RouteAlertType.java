/*
 * Six kinds of route alert, from incidents to service areas.
 */
package com.mapbox.navigator;

/**
 * Route alert type
 */
public enum RouteAlertType {
  KINCIDENT,

  KTOLL_COLLECTION_POINT,

  KBORDER_CROSSING,

  KTUNNEL_ENTRANCE,

  KRESTRICTED_AREA,

  KSERVICE_AREA;
}
