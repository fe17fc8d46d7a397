/*
 * Abstract view params that also carry the route path and params of the page to open once an
 * interceptor lets navigation go on. The Parcel constructor reads the path and then the nested
 * params in the same order that writeToParcel writes them, so any change to one side must be
 * matched on the other.
 */
package com.ixrotix.panda.market.delivery.base.common.arouter.interceptor.entity;

import android.os.Parcel;

import com.ixrotix.panda.market.delivery.base.base.entity.params.BaseViewParams;

public abstract class BaseInterceptorViewParams extends BaseViewParams {
    /**
     * 拦截之后继续跳转的下一个页面路径及其参数
     */
    public String nextPath;

    public BaseViewParams nextViewParams;

    public BaseInterceptorViewParams() {
    }

    public BaseInterceptorViewParams(Parcel in) {
        this.nextPath = in.readString();
        // The nested params are rebuilt with the class loader of BaseViewParams, and a null
        // written by writeParcelable comes back as null.
        this.nextViewParams = in.readParcelable(BaseViewParams.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getNextPath() {
        return nextPath;
    }

    public BaseViewParams getNextViewParams() {
        return nextViewParams;
    }

    public void setNextPath(String nextPath) {
        this.nextPath = nextPath;
    }

    public void setNextViewParams(BaseViewParams nextViewParams) {
        this.nextViewParams = nextViewParams;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.nextPath);
        // The flags passed in are handed on, so the nested params are written under the same
        // parcel flags as this object.
        dest.writeParcelable(this.nextViewParams, flags);
    }
}
