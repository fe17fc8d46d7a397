package com.mapbox.navigator;

/**
 * Service area type
 */
public enum RouteAlertServiceAreaType {
  /**
   * Only two kinds; their order fixes the ordinal of each.
   */
  KREST_AREA,

  KSERVICE_AREA;
}
