package com.mapbox.common;

/**
 Offline Data Error Code

 A list of possible error codes reported by the Offline Data service */
public enum OfflineDataErrorCode {
    /**
     Unknown error.
     Requested resource is not found on the server.
     User is not authenticated.
     Rate limit was reached.
     Unable to connect to the server.
     Server error.
     Invalid response.
     Data is corrupted.
     Underlying storage or filesystem issue. */
    UNKNOWN,
    /**
     * Each constant from here on matches, in order, one line of the comment above UNKNOWN.
     */
    NOT_FOUND,
    UNAUTHORIZED,
    RATE_LIMITED,
    CONNECTION,
    SERVER,
    INVALID_RESPONSE,
    CORRUPT,
    FILESYSTEM

}
