package com.mapbox.common;

import com.mapbox.common.core.StaticInitializer;

/**
 Offline Service

 Offline data service backed by native code. Obtain an instance via getInstance, then use
 downloadPack, cancelPackDownload and deletePack. Status changes can be observed via
 registerObserver.
 */
public final class OfflineService {
    /**
     * Native handle for this service. It is set from the reference passed to the constructor.
     */
    public long peer;
    @Override
    public native void finalize() throws Throwable;

    /**
     Register an observer
     */
    public static native void registerObserver(OfflineServiceObserver callback);

    /**
     Unregister an observer
     */
    public static native void unregisterObserver(OfflineServiceObserver callback);

    /**
     Cancel the download of a data pack.
     @param domain the domain
     @param region Metadata defining the data pack
     */
    public native void cancelPackDownload(OfflineDataDomain domain,OfflineDataRegionMetadata region);

    /**
     Remove a data pack on disk.
     @param domain the domain
     @param region Metadata defining the data pack
     */
    public native void deletePack(OfflineDataDomain domain,OfflineDataRegionMetadata region);

    /**
     Download a data pack.
     @param domain the domain
     @param region Metadata defining the data pack
     */
    public native void downloadPack(OfflineDataDomain domain,OfflineDataRegionMetadata region);

    /**
     Query server for a list of available regions.
     The OfflineDataRegionMetadata contains necessary information to download the regions packs.
     */
    public native void listAvailableRegions(OfflineServiceListAvailableRegionsCallback callback);

    /**
     Get the offline service.
     @param dataDirectory directory used by the service
     @param options options to use when requesting data
     @return the offline service
     */
    public static native OfflineService getInstance(String dataDirectory,OfflineServiceOptions options);

    /**
     * Built around an existing native reference, such as the one getInstance returns.
     */
    public OfflineService(long nativeRef) {
        this.peer = nativeRef;
    }

    static {
        // Loads the native library before any native method here can run. Without it the first
        // call fails with UnsatisfiedLinkError.
        StaticInitializer.load_nativeLib_httpClient();
    }
}
