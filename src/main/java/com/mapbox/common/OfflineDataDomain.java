package com.mapbox.common;

/**
 Offline Data Domain
 Offline data domains. A single offline data region belongs to a domain, e.g. MAPS
 */
public enum OfflineDataDomain {
    /** A domain for map data */
    MAPS,
    /** A domain for navigation data */
    NAVIGATION

}
