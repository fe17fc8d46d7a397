/*
 * Concrete data type for replies whose data holds only the code and message; its CREATOR rebuilds
 * it from a Parcel through the parent, which reads the code and then the message.
 */
package com.ixrotix.panda.market.delivery.base.net.entity.data;

import android.os.Parcel;

/**
 * Data of a reply that carries nothing beyond its code and message.
 */
public class DefaultDataBean extends BaseDataBean {

    public DefaultDataBean() {
    }

    protected DefaultDataBean(Parcel in) {
        super(in);
    }

    public static final Creator<DefaultDataBean> CREATOR = new Creator<DefaultDataBean>() {
        @Override
        public DefaultDataBean createFromParcel(Parcel source) {
            return new DefaultDataBean(source);
        }

        @Override
        public DefaultDataBean[] newArray(int size) {
            return new DefaultDataBean[size];
        }
    };
}
