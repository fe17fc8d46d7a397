/*
 * Holds a single boolean result as a Parcelable data bean. The Parcel constructor and
 * writeToParcel use the same order: base class data first, then the flag as one byte.
 */
package com.ixrotix.panda.market.delivery.ui.account.login.forget.entity;

import android.os.Parcel;

import com.ixrotix.panda.market.delivery.base.net.entity.data.BaseDataBean;

public class VerificationStatusBean extends BaseDataBean {
    public boolean result;

    public VerificationStatusBean() {
    }

    public VerificationStatusBean(Parcel in) {
        super(in);
        // Any nonzero byte reads as true, but writeToParcel only ever writes 1 or 0.
        this.result = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A boolean has no direct write here, so true is stored as byte 1 and false as byte 0 to
        // match the read above.
        dest.writeByte(this.result ? (byte) 1 : (byte) 0);
    }

    public static final Creator<VerificationStatusBean> CREATOR = new Creator<VerificationStatusBean>() {
        @Override
        public VerificationStatusBean createFromParcel(Parcel source) {
            return new VerificationStatusBean(source);
        }

        @Override
        public VerificationStatusBean[] newArray(int size) {
            return new VerificationStatusBean[size];
        }
    };
}
