/*
 * Holds the result of an arrival check: a distance and whether a popup should be shown. It parcels
 * the BaseDataBean part first and then its own two fields.
 */
package com.ixrotix.panda.market.delivery.ui.order.delivery.main.entity.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.delivery.base.net.entity.data.BaseDataBean;

public class CheckArrivedBean extends BaseDataBean {
    /**
     * Rebuilds instances through the Parcel constructor, including when CheckArrivedModel reads
     * its nested check result.
     */
    public static final Parcelable.Creator<CheckArrivedBean> CREATOR = new Parcelable.Creator<CheckArrivedBean>() {
        @Override
        public CheckArrivedBean createFromParcel(Parcel in) {
            return new CheckArrivedBean(in);
        }

        @Override
        public CheckArrivedBean[] newArray(int size) {
            return new CheckArrivedBean[size];
        }
    };
    /**
     * No unit is set here; the value is copied as supplied.
     */
    public int distance;
    public boolean isPopup;

    public CheckArrivedBean() {
    }

    public CheckArrivedBean(Parcel in) {
        // The base part is read first because writeToParcel writes it first, and the own fields
        // follow in the same order.
        super(in);
        distance = in.readInt();
        // The boolean travels as one byte: 1 for true and 0 for false, and any non-zero byte reads
        // back as true.
        isPopup = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(distance);
        dest.writeByte((byte) (isPopup ? 1 : 0));
    }

    public int getDistance() {
        return distance;
    }

    public boolean isPopup() {
        return isPopup;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setIsPopup(boolean popup) {
        isPopup = popup;
    }
}
