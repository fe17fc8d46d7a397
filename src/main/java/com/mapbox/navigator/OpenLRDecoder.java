/*
 * A native-backed decoder created either from an existing long or, through native initialize, from
 * a CacheHandle; decode and decodePoints are native and take callback objects.
 */
package com.mapbox.navigator;

import com.mapbox.geojson.Point;

import java.util.List;

public class OpenLRDecoder {
  static {
    // This runs before any native method of the class is linked, so the libraries are in place
    // when a constructor calls initialize.
    NavNativeStaticInitializer.loadRequiredDependencies();
  }

  public long peer;

  public OpenLRDecoder(long nativePtr) {
    peer = nativePtr;
  }

  public OpenLRDecoder(CacheHandle cache) {
    initialize(this, cache);
  }

  private native void initialize(OpenLRDecoder self, CacheHandle cache);

  @Override
  public native void finalize() throws Throwable;

  public native void decode(List<String> data, Standard standard, DecodeCallback callback);

  public native void decodePoints(List<Point> points, double bearing, DecodePointsCallback callback);
}
