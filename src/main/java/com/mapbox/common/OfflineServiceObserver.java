/*
 * Abstract receiver for OfflineService events, added and removed through the static OfflineService
 * registerObserver and unregisterObserver methods. Each OfflineDataPackStatus value has one
 * callback. Most of these take the domain, the region metadata and the current OfflineDataPack.
 * onDeleted gets no pack, and onDeleting also gets an acknowledge callback. onIdle, onInitialized
 * and onLogMessage carry no pack data.
 */
package com.mapbox.common;

public abstract class OfflineServiceObserver {
    /**
     * Starts at zero; the field is public, and finalize is implemented natively.
     */
    public long peer = 0L;
    public abstract void onAvailable(OfflineDataDomain domain, OfflineDataRegionMetadata region, OfflineDataPack pack);

    public abstract void onDeleted(OfflineDataDomain domain, OfflineDataRegionMetadata region);

    public abstract void onDeleting(OfflineDataDomain domain, OfflineDataRegionMetadata region, OfflineDataPack pack, OfflineDataPackAcknowledgeCallback acknowledge);

    public abstract void onDownloading(OfflineDataDomain domain, OfflineDataRegionMetadata region, OfflineDataPack pack);

    public abstract void onErrored(OfflineDataDomain domain, OfflineDataRegionMetadata region, OfflineDataPack pack);

    public abstract void onExpired(OfflineDataDomain domain, OfflineDataRegionMetadata region, OfflineDataPack pack);

    public abstract void onIdle();

    public abstract void onIncomplete(OfflineDataDomain domain, OfflineDataRegionMetadata region, OfflineDataPack pack);

    public abstract void onInitialized();

    public abstract void onLogMessage(String message);

    public abstract void onPending(OfflineDataDomain domain, OfflineDataRegionMetadata region, OfflineDataPack pack);

    public abstract void onVerifying(OfflineDataDomain domain, OfflineDataRegionMetadata region, OfflineDataPack pack);

    @Override
    public native void finalize() throws Throwable;

}
