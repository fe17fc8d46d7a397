/*
 * Carries a phone area code as a Parcelable view parameter for a password-recovery screen. The
 * login screen builds it from its displayed area code text, and CREATOR rebuilds it through the
 * Parcel constructor.
 */
package com.ixrotix.panda.market.delivery.ui.account.login.forget.entity;

import android.os.Parcel;

import com.ixrotix.panda.market.delivery.base.base.entity.params.BaseViewParams;

public class ForgetPasswordViewParams extends BaseViewParams {
    public String areaCode;

    public ForgetPasswordViewParams() {

    }

    public ForgetPasswordViewParams(Parcel in) {
        // Rebuilds the object by reading a single string from the parcel into areaCode.
        areaCode = in.readString();
    }

    public ForgetPasswordViewParams(String areaCode) {
        this.areaCode = areaCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class writes its data first, and the area code string is appended after it.
        super.writeToParcel(dest, flags);
        dest.writeString(this.areaCode);
    }

    public static final Creator<ForgetPasswordViewParams> CREATOR = new Creator<ForgetPasswordViewParams>() {
        @Override
        public ForgetPasswordViewParams createFromParcel(Parcel source) {
            return new ForgetPasswordViewParams(source);
        }

        @Override
        public ForgetPasswordViewParams[] newArray(int size) {
            return new ForgetPasswordViewParams[size];
        }
    };
}
