/*
 * Concrete interceptor view params with no fields of its own: the no-argument constructor makes an
 * empty instance, and CREATOR rebuilds one from a Parcel through the parent's reading constructor.
 */
package com.ixrotix.panda.market.delivery.base.common.arouter.interceptor.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * <pre>
 *     desc   : 拦截器默认view参数
 * </pre>
 */
public class DefaultInterceptorViewParams extends BaseInterceptorViewParams {

    public DefaultInterceptorViewParams() {
    }

    /**
     * Reads only what BaseInterceptorViewParams reads, because this class adds nothing to the
     * parcel.
     */
    public DefaultInterceptorViewParams(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<DefaultInterceptorViewParams> CREATOR = new Parcelable.Creator<DefaultInterceptorViewParams>() {
        @Override
        public DefaultInterceptorViewParams createFromParcel(Parcel source) {
            return new DefaultInterceptorViewParams(source);
        }

        @Override
        public DefaultInterceptorViewParams[] newArray(int size) {
            return new DefaultInterceptorViewParams[size];
        }
    };
}
