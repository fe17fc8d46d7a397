/*
 * Generic envelope decoded from server replies; setValuesToData moves the code and message into
 * the typed data, so callers can keep only the data and ask its isLogicOk for the outcome.
 */
package com.ixrotix.panda.market.delivery.base.net.entity;

import com.ixrotix.panda.market.delivery.base.net.entity.data.BaseDataBean;

/**
 * Wrapper of every server reply: {code, message, data}.
 */
public class RemoteBean<T extends BaseDataBean> {
    public int code;
    public String message;
    public T data;

    public RemoteBean() {
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(T data) {
        this.data = data;
    }

    /**
     * Copies the wrapper's code and message into the data, which carries them from here on.
     */
    public T setValuesToData() {
        // data must be non-null here; a reply with no data throws a NullPointerException at this
        // call.
        data.setSuperCode(code);
        data.setSuperMessage(message);
        return data;
    }

    @Override
    public String toString() {
        return "RemoteBean{code=" + code + ", message=" + message + ", data=" + data + '}';
    }
}
