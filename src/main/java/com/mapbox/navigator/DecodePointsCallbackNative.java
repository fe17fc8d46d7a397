/*
 * Only the peer value lives in Java; run and finalize are native, and run takes a list of Expected
 * values whose value side is a list of OpenLRPointLocationInfo.
 */
package com.mapbox.navigator;

import com.mapbox.bindgen.Expected;

import java.util.List;

public final class DecodePointsCallbackNative implements DecodePointsCallback {
    public long peer;

    public DecodePointsCallbackNative(long nativePtr) {
        peer = nativePtr;
    }

    @Override
    public native void finalize() throws Throwable;

    @Override
    public native void run(List<Expected<List<OpenLRPointLocationInfo>, String>> value);
}
