/*
 * Holds only a peer value; its two static native factory methods each return a
 * RunLoopExecutorHandle, and the static block loads the libraries first.
 */
package com.mapbox.navigator;

public class RunLoopExecutorFactory {
  static {
    NavNativeStaticInitializer.loadRequiredDependencies();
  }

  public long peer;

  public RunLoopExecutorFactory(long nativePtr) {
    peer = nativePtr;
  }

  @Override
  public native void finalize() throws Throwable;

  public static native RunLoopExecutorHandle build();

  public static native RunLoopExecutorHandle buildManual();
}
