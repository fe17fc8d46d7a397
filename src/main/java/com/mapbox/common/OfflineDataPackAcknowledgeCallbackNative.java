/*
 * Java handle for an acknowledge callback: run and finalize are implemented natively, and peer
 * keeps the constructor's value.
 */
package com.mapbox.common;

public final class OfflineDataPackAcknowledgeCallbackNative implements OfflineDataPackAcknowledgeCallback {
    public long peer;
    public OfflineDataPackAcknowledgeCallbackNative(long peer) {this.peer = peer;}

    @Override
    public native void run();

    @Override
    public native void finalize() throws Throwable;

}
