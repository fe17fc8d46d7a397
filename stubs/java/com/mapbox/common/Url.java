package com.mapbox.common;

/**
 * Stand-in for mapbox-common's Url (Mapbox's native SDK, not served here): a URL built by UrlBuilder. The present bindings only pass it on.
 */
public class Url {
}
