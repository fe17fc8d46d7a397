/*
 * Six sensor kinds, with UNKNOWN first at ordinal 0.
 */
package com.mapbox.navigator;

public enum SensorType {
  UNKNOWN,

  ACCELEROMETER,

  MAGNETOMETER,

  GYROSCOPE,

  GRAVITY,

  PRESSURE;
}
