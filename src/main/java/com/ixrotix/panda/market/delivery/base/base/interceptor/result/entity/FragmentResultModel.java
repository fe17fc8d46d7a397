/*
 * Mutable holder for a fragment result: the request code naming the source, a response code and a
 * Bundle of data. It can be built empty, from the two codes, or from a Parcel, and it inherits
 * describeContents from BaseParcelableModel. Parcel order is request code, response code, then the
 * Bundle.
 */
package com.ixrotix.panda.market.delivery.base.base.interceptor.result.entity;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.delivery.base.base.entity.model.BaseParcelableModel;

/**
 * <pre>
 *     desc   : fragment result model
 * </pre>
 */
public class FragmentResultModel extends BaseParcelableModel {

    public int requestCode;           // fragment 请求来源
    public int responseCode;          // fragment 发送的返回码
    public Bundle result;             // 数据

    public int getRequestCode() {
        return requestCode;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public Bundle getResult() {
        return result;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public void setResult(Bundle result) {
        this.result = result;
    }

    public FragmentResultModel() {
    }

    /**
     * Leaves result null; call setResult before sending if data must go with it.
     */
    public FragmentResultModel(int requestCode, int responseCode) {
        this.requestCode = requestCode;
        this.responseCode = responseCode;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.requestCode);
        dest.writeInt(this.responseCode);
        // A null Bundle is written as a null marker and reads back as null.
        dest.writeBundle(this.result);
    }

    public FragmentResultModel(Parcel in) {
        this.requestCode = in.readInt();
        this.responseCode = in.readInt();
        // This class's loader is passed so that parcelable values inside the Bundle can be
        // resolved when it is unpacked.
        this.result = in.readBundle(FragmentResultModel.class.getClassLoader());
    }

    public static final Parcelable.Creator<FragmentResultModel> CREATOR = new Parcelable.Creator<FragmentResultModel>() {
        @Override
        public FragmentResultModel createFromParcel(Parcel source) {
            return new FragmentResultModel(source);
        }

        @Override
        public FragmentResultModel[] newArray(int size) {
            return new FragmentResultModel[size];
        }
    };

    @Override
    public String toString() {
        return "FragmentResultModel{" +
                "requestCode=" + requestCode +
                ", responseCode=" + responseCode +
                ", result=" + result +
                '}';
    }
}
