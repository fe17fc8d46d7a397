/*
 * Parcelable reply to the page for the open-page protocol, adding one int, isLeave, to the base
 * reply fields. The parent's fields are written first and isLeave last, and the Parcel constructor
 * reads in that same order.
 */
package com.ixrotix.panda.market.delivery.ui.other.webview.protocol.servcie.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.delivery.base.common.webview.entity.BaseH5ResponseModel;

public class OpenPageH5ResponseModel extends BaseH5ResponseModel {

    public static final int IN = 1;

    public static final int LEAVE = 2;

    /**
     * Defaults to 0 when the no-arg constructor is used, which equals neither IN nor LEAVE.
     */
    public int isLeave;

    public OpenPageH5ResponseModel() {
        super();
    }

    public OpenPageH5ResponseModel(Parcel in) {
        // The base fields must be read before isLeave because writeToParcel writes them in that
        // order.
        super(in);
        isLeave = in.readInt();
    }

    public int getIsLeave() {
        return isLeave;
    }

    public void setIsLeave(int isLeave) {
        this.isLeave = isLeave;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.isLeave);
    }

    public static final Parcelable.Creator<OpenPageH5ResponseModel> CREATOR = new Parcelable.Creator<OpenPageH5ResponseModel>() {
        @Override
        public OpenPageH5ResponseModel createFromParcel(Parcel in) {
            return new OpenPageH5ResponseModel(in);
        }

        @Override
        public OpenPageH5ResponseModel[] newArray(int size) {
            return new OpenPageH5ResponseModel[size];
        }
    };
}
