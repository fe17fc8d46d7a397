package com.mapbox.common;

/**
 * Stand-in for mapbox-common's OfflineDataPackAcknowledgeCallback (Mapbox's native SDK, not served here): called to
 * acknowledge that a pack is being deleted.
 */
public interface OfflineDataPackAcknowledgeCallback {
    void run();
}
