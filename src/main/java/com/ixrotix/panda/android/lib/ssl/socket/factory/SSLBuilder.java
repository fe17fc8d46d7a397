package com.ixrotix.panda.android.lib.ssl.socket.factory;

import android.content.Context;
import android.util.Pair;

import app.signing.ssl.socket.SslSocketProvider;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

public class SSLBuilder {

    public SslSocketProvider provider;

    /**
     * Created on first use and reused by later calls.
     */
    public final SslSocketProvider getProvider() {
        if (provider == null) {
            provider = new SslSocketProvider();
        }
        return provider;

    }

    /**
     * Synchronized, so concurrent callers share one provider; resource and certPwd are passed on
     * unchanged.
     */
    public synchronized Pair<SSLSocketFactory, X509TrustManager> c(Context
                                                                           context,
                                                                   int resource,
                                                                   String certPwd) {
        return getProvider().create(context, resource, certPwd);
    }

}
