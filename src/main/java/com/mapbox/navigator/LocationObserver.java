/*
 * Subclasses implement onLocationChanged, while peer starts at 0 and finalize is native.
 */
package com.mapbox.navigator;

import com.mapbox.geojson.Point;

public abstract class LocationObserver {
  public long peer = 0;

  public LocationObserver() {
  }

  @Override
  public native void finalize() throws Throwable;

  public abstract void onLocationChanged(Point location);
}
