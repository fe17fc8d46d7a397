/*
 * Scheme choices passed to UrlBuilder.scheme when building a URL.
 */
package com.mapbox.common;

public enum UrlScheme {
    HTTP,
    HTTPS

}
