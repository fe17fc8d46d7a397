/*
 * Immutable holder for an activity result: the request code, the result code and the returned
 * Intent, which can be parceled and rebuilt. writeToParcel and the Parcel constructor must keep
 * the same order: two ints, then the Intent.
 */
package com.ixrotix.panda.market.delivery.base.base.interceptor.result.entity;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.delivery.base.base.entity.model.BaseParcelableModel;

/**
 * <pre>
 *     desc   : activity result model
 * </pre>
 */
public class ActivityResultModel extends BaseParcelableModel {

    /**
     * Fields are final and set only in the constructors, so a model cannot change after it is
     * created.
     */
    public final int requestCode;
    public final int resultCode;
    public final Intent resultIntent;

    public ActivityResultModel(int requestCode, int resultCode, Intent resultIntent) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.resultIntent = resultIntent;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public int getResultCode() {
        return resultCode;
    }

    public Intent getResultIntent() {
        return resultIntent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.requestCode);
        dest.writeInt(this.resultCode);
        // writeParcelable accepts a null Intent and records it, so readParcelable returns null for
        // it.
        dest.writeParcelable(this.resultIntent, flags);
    }

    public ActivityResultModel(Parcel in) {
        this.requestCode = in.readInt();
        this.resultCode = in.readInt();
        // Intent's class loader is used to find the Intent class when the object is read back.
        this.resultIntent = in.readParcelable(Intent.class.getClassLoader());
    }

    public static final Parcelable.Creator<ActivityResultModel> CREATOR = new Parcelable.Creator<ActivityResultModel>() {
        @Override
        public ActivityResultModel createFromParcel(Parcel source) {
            return new ActivityResultModel(source);
        }

        @Override
        public ActivityResultModel[] newArray(int size) {
            return new ActivityResultModel[size];
        }
    };

    @Override
    public String toString() {
        return "ActivityResultModel{" +
                "requestCode=" + requestCode +
                ", resultCode=" + resultCode +
                ", resultIntent=" + resultIntent +
                '}';
    }
}
