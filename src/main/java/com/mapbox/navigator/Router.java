/*
 * A native-backed router built from a long or, through native initialize, from a CacheHandle;
 * getRoute takes a request string and a callback, and two static natives take tile paths.
 */
package com.mapbox.navigator;

import com.mapbox.geojson.Point;

/**
 * Native router
 */
public class Router {
  static {
    NavNativeStaticInitializer.loadRequiredDependencies();
  }

  public long peer;

  public Router(long nativePtr) {
    peer = nativePtr;
  }

  public Router(CacheHandle cache) {
    initialize(this, cache);
  }

  private native void initialize(Router self, CacheHandle cache);

  @Override
  public native void finalize() throws Throwable;

  public native void getRoute(String request, RouterCallback callback);

  public static native long removeTiles(String path, Point northWest, Point southEast);

  public static native long unpackTiles(String inputPath, String outputPath);
}
