package com.mapbox.common;

/**
 Offline Data Pack Status
 Represents what state a pack is currently in. A pack currently in the process of downloading will have DOWNLOADING status */
public enum OfflineDataPackStatus {
    /** A pack that has been requested but is not actively downloading */
    PENDING,
    /** A pack that is actively downloading */
    DOWNLOADING,
    /** A pack that is not in its final state yet */
    INCOMPLETE,
    /** A pack that is verifying after having downloaded completely */
    VERIFYING,
    /** A pack that is available */
    AVAILABLE,
    /** A pack has expired */
    EXPIRED,
    /** A pack has errored; see the error passed to OfflineServiceObserver.onErrored */
    ERRORED,
    /** A pack is being deleted */
    DELETING,
    /** A pack has been deleted */
    DELETED

}
