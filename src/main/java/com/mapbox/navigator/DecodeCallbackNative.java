/*
 * A DecodeCallback whose run and finalize are both native, so the Java side only stores the peer
 * value.
 */
package com.mapbox.navigator;

import com.mapbox.bindgen.Expected;

import java.util.List;

public final class DecodeCallbackNative implements DecodeCallback {
    public long peer;

    public DecodeCallbackNative(long nativePtr) {
        peer = nativePtr;
    }

    @Override
    public native void finalize() throws Throwable;

    @Override
    public native void run(List<Expected<Location, String>> value);
}
