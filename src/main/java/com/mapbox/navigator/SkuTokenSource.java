/*
 * Abstract getToken supplier; peer holds a long handle and finalize is native.
 */
package com.mapbox.navigator;

public abstract class SkuTokenSource {

    public long peer;

    /**
     * Returns the current SKU token.
     */
    public abstract String getToken();

    @Override
    public native void finalize() throws Throwable;
}
