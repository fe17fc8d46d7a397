/*
 * Parcelable view params that carry one error message to the page opened by
 * ActivityParamsInterceptor. writeToParcel writes the base-class fields first and the message
 * after them, and CREATOR rebuilds instances through the Parcel constructor.
 */
package com.ixrotix.panda.market.delivery.base.common.arouter.interceptor.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.delivery.base.base.entity.params.BaseViewParams;

public class ErrorViewParams extends BaseViewParams {

    /**
     * Android's Parcel looks up this static CREATOR field by name to rebuild instances; both
     * methods only delegate or allocate.
     */
    public static final Parcelable.Creator<ErrorViewParams> CREATOR = new Parcelable.Creator<ErrorViewParams>() {
        @Override
        public ErrorViewParams createFromParcel(Parcel in) {
            return new ErrorViewParams(in);
        }

        @Override
        public ErrorViewParams[] newArray(int size) {
            return new ErrorViewParams[size];
        }
    };

    public String errorMessage;

    /**
     * Leaves errorMessage null, and writeString then writes it as a null string.
     */
    public ErrorViewParams() {
    }

    public ErrorViewParams(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public ErrorViewParams(Parcel in) {
        super();
        this.errorMessage = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base fields go ahead of the message, so they occupy the first part of the parcel.
        super.writeToParcel(dest, flags);

        dest.writeString(this.errorMessage);
    }
}
