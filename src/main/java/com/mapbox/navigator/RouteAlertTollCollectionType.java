package com.mapbox.navigator;

/**
 * Toll collection type
 */
public enum RouteAlertTollCollectionType {
  /**
   * Declaration order fixes ordinals; inserting a value shifts every later ordinal.
   */
  KTOLL_BOOTH,

  KTOLL_GANTRY;
}
