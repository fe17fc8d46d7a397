/*
 * View parameters for the login screen that add one flag, arouterIntercept, which
 * ActivityExtraInterceptor sets to true when it redirects a route to login. Parceling appends that
 * flag after the parent's fields, and reading follows the same order.
 */
package com.ixrotix.panda.market.delivery.base.base.entity.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.delivery.base.common.arouter.interceptor.entity.BaseInterceptorViewParams;

/**
 * <pre>
 *     desc   : 登录view参数
 * </pre>
 */
public class LoginViewParams extends BaseInterceptorViewParams {

    public boolean arouterIntercept;

    public boolean isArouterIntercept() {
        return arouterIntercept;
    }

    public void setArouterIntercept(boolean arouterIntercept) {
        this.arouterIntercept = arouterIntercept;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Stored as one byte, 1 or 0, after the parent's fields; the Parcel constructor must read
        // in this same order.
        dest.writeByte(this.arouterIntercept ? (byte) 1 : (byte) 0);
    }

    public LoginViewParams() {
    }

    public LoginViewParams(Parcel in) {
        // Parent fields are read first so that the readByte below lands on the flag byte; any
        // nonzero byte reads as true.
        super(in);
        this.arouterIntercept = in.readByte() != 0;
    }

    public static final Parcelable.Creator<LoginViewParams> CREATOR = new Parcelable.Creator<LoginViewParams>() {
        @Override
        public LoginViewParams createFromParcel(Parcel source) {
            return new LoginViewParams(source);
        }

        @Override
        public LoginViewParams[] newArray(int size) {
            return new LoginViewParams[size];
        }
    };
}
