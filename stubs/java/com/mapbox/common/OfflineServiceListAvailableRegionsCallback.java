package com.mapbox.common;

import com.mapbox.bindgen.Expected;

import java.util.List;

/**
 * Stand-in for mapbox-common's OfflineServiceListAvailableRegionsCallback (Mapbox's native SDK, not served here):
 * receives the regions OfflineService.listAvailableRegions found, or the error.
 */
public interface OfflineServiceListAvailableRegionsCallback {
    void run(Expected<List<OfflineDataRegionMetadata>, OfflineDataError> result);
}
