package com.mapbox.common;

import com.mapbox.bindgen.Expected;

/**
 * Setters collect URL parts and build returns either the URL or an error string. port takes a Java
 * short, which is signed. Ports above 32767 must be passed as negative values, e.g. (short) 65535
 * is -1.
 */
public final class UrlBuilder {
    public long peer;

    public UrlBuilder() {
        // Hands itself to native initialize. The Java side never assigns peer in this constructor.
        initialize(this);
    }

    private native void initialize(UrlBuilder wrapper);

    /**
     Appends path segment to the final URL.
     @param segment is new URL path segment.
     */
    public native void addPathSegment(String segment);

    /**
     Appends query parameter to the final URL.
     @param key is query parameter key.
     @param value is query parameter value.
     */
    public native void addQueryParameter(String key,String value);

    /**
     Builds URL instance.
     @return URL or error.
     */
    public native Expected<Url, String> build();

    @Override
    public native void finalize() throws Throwable;

    /**
     Sets host.
     @param host is the host name.
     */
    public native void host(String host);

    /**
     Sets port number.
     @param port is the port number.
     */
    public native void port(short port);

    /**
     Sets URL scheme.
     @param scheme to be used to connect.
     */
    public native void scheme(UrlScheme scheme);

    public UrlBuilder(long nativeRef) {this.peer = nativeRef;}
}
