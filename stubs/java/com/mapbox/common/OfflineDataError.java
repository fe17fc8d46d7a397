package com.mapbox.common;

import java.io.Serializable;

/**
 * Stand-in for mapbox-common's OfflineDataError record (Mapbox's native SDK, not served here): an error reported by the offline data service. The present bindings only hold it.
 */
public final class OfflineDataError implements Serializable {
}
