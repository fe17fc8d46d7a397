/*
 * Native-backed region list callback: run takes an Expected carrying either a list of
 * OfflineDataRegionMetadata or an OfflineDataError.
 */
package com.mapbox.common;

import com.mapbox.bindgen.Expected;

import java.util.List;

public final class OfflineServiceListAvailableRegionsCallbackNative implements OfflineServiceListAvailableRegionsCallback {
    public long peer;

    public OfflineServiceListAvailableRegionsCallbackNative(long nativePeer) {this.peer = nativePeer;}

    @Override
    public native void run(Expected<List<OfflineDataRegionMetadata>, OfflineDataError> result);

    @Override
    public native void finalize() throws Throwable;

}
