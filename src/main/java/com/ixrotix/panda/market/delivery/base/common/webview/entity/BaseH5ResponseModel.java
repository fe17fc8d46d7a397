/*
 * Carries a result status and a callback name and can be passed through a Parcel. The Parcel
 * constructor reads success and then callbackName, in the same order writeToParcel writes them, so
 * the two must change together.
 */
package com.ixrotix.panda.market.delivery.base.common.webview.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.delivery.base.base.entity.model.BaseParcelableModel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Web数据基类
 * 用于Android与WEB的交互。统一返回格式
 */

public class BaseH5ResponseModel extends BaseParcelableModel {
    /**
     * 错误码
     */
    public static final int H5_RESPONSE_TIP_ERROR = 2;

    /**
     * 错误模式
     */
    public static final int H5_RESPONSE_TIP_CODE_ERROR = 3;

    /**
     * 正常模式
     */
    public static final int H5_RESPONSE_TIP_SUCCESS = 1;

    /**
     * Rebuilds instances through the Parcel constructor; Android looks up a static field with
     * exactly this name for Parcelable types.
     */
    public static final Parcelable.Creator<BaseH5ResponseModel> CREATOR = new Parcelable.Creator<BaseH5ResponseModel>() {
        @Override
        public BaseH5ResponseModel createFromParcel(Parcel source) {
            return new BaseH5ResponseModel(source);
        }

        @Override
        public BaseH5ResponseModel[] newArray(int size) {
            return new BaseH5ResponseModel[size];
        }
    };

    /**
     * Nothing checks that this is one of the H5_RESPONSE_TIP constants, and the no-argument
     * constructor leaves it at 0, which matches none of them.
     */
    @H5_RESPONSE_CODE
    public int success;

    public String callbackName;

    public BaseH5ResponseModel() {
    }

    public BaseH5ResponseModel(@H5_RESPONSE_CODE int success) {
        this.success = success;
    }

    public BaseH5ResponseModel(@H5_RESPONSE_CODE int success, String callbackName) {
        this.success = success;
        this.callbackName = callbackName;
    }

    /**
     * Must read the fields in the order writeToParcel writes them; swapping either side puts the
     * int and string in the wrong slots.
     */
    public BaseH5ResponseModel(Parcel in) {
        this.success = in.readInt();
        this.callbackName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.success);
        dest.writeString(this.callbackName);
    }

    /**
     * Kept only in source and declaring no allowed values, so it marks intent without restricting
     * which int is passed.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface H5_RESPONSE_CODE {
    }

    // get/set start
    public String getCallbackName() {
        return callbackName;
    }

    public int getSuccess() {
        return success;
    }

    public void setCallbackName(String callbackName) {
        this.callbackName = callbackName;
    }

    public void setSuccess(@H5_RESPONSE_CODE int success) {
        this.success = success;
    }
    // get/set end
}
