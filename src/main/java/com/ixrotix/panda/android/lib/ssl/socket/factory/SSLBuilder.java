/*
 * Turns a certificate resource and its password into a paired SSL socket factory and trust manager
 * by delegating to an SslHelper. getProvider creates that helper on first use and keeps it in the
 * provider field. createSocketFactory holds the instance lock, so calls on one builder run one at
 * a time.
 */
package com.ixrotix.panda.android.lib.ssl.socket.factory;

import android.content.Context;
import android.util.Pair;

import app.signing.ssl.SslHelper;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

public class SSLBuilder {

    public SslHelper provider;

    public final SslHelper getProvider() {
        if (provider == null) {
            provider = new SslHelper();
        }
        return provider;

    }

    public synchronized Pair<SSLSocketFactory, X509TrustManager> createSocketFactory(Context
                                                                           context,
                                                                   int resource,
                                                                   String certPwd) {
        return getProvider().createSocketFactory(context, resource, certPwd);
    }

}
