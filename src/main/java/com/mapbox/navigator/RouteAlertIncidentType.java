/*
 * Twelve incident categories, whose ordinal values follow declaration order, from KACCIDENT at 0
 * to KWEATHER at 11.
 */
package com.mapbox.navigator;

/**
 * Incident type
 */
public enum RouteAlertIncidentType {
  KACCIDENT,

  KCONGESTION,

  KCONSTRUCTION,

  KDISABLED_VEHICLE,

  KLANE_RESTRICTION,

  KMASS_TRANSIT,

  KMISCELLANEOUS,

  KOTHER_NEWS,

  KPLANNED_EVENT,

  KROAD_CLOSURE,

  KROAD_HAZARD,

  KWEATHER;
}
