/*
 * Signs a parameter map with a token and sign key through a RequestSigner that getSigner creates
 * on first use and then reuses; s returns the signer's map.
 */
package com.ixrotix.panda.android.lib.s;

import app.signing.RequestSigner;

import java.util.Map;

public class SBuilder {

    public RequestSigner signer;

    public final RequestSigner getSigner() {
        if (signer == null) {
            signer = new RequestSigner();
        }
        return signer;

    }

    public synchronized Map<String, Object> s(Map<String, Object> params, String token, String signKey) {
        return getSigner().sign(params, token, signKey);
    }

}
