/*
 * A native-backed handle exposing pollOne, which returns a boolean, and runOne; the static block
 * loads the libraries first.
 */
package com.mapbox.navigator;

public class RunLoopExecutorHandle {
  static {
    NavNativeStaticInitializer.loadRequiredDependencies();
  }

  public long peer;

  public RunLoopExecutorHandle(long nativePtr) {
    peer = nativePtr;
  }

  @Override
  public native void finalize() throws Throwable;

  public native boolean pollOne();

  public native void runOne();
}
