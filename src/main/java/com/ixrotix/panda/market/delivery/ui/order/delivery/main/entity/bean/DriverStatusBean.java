/*
 * Holds a delivery man's status code and whether there is still an order not yet picked up.
 * Parceling writes the BaseDataBean part first, then the int status, then the flag as one byte.
 * The Parcel constructor reads them back in that same order.
 */
package com.ixrotix.panda.market.delivery.ui.order.delivery.main.entity.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.delivery.base.net.entity.data.BaseDataBean;

public class DriverStatusBean extends BaseDataBean {
    public static final Parcelable.Creator<DriverStatusBean> CREATOR = new Parcelable.Creator<DriverStatusBean>() {
        @Override
        public DriverStatusBean createFromParcel(Parcel in) {
            return new DriverStatusBean(in);
        }

        @Override
        public DriverStatusBean[] newArray(int size) {
            return new DriverStatusBean[size];
        }
    };
    /**
     * A plain int, so it defaults to 0 when unset; the meaning of each code is not defined here.
     */
    public int deliveryManStatus;
    public boolean isHaveUnPickOrder;

    public DriverStatusBean() {
    }

    public DriverStatusBean(Parcel in) {
        // The base data has to come first to match writeToParcel, which calls super before writing
        // its own fields.
        super(in);
        deliveryManStatus = in.readInt();
        // A byte of 0 gives false and any other value gives true, which matches the 1 or 0 written
        // below.
        isHaveUnPickOrder = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(deliveryManStatus);
        dest.writeByte((byte) (isHaveUnPickOrder ? 1 : 0));
    }

    public int getDeliveryManStatus() {
        return deliveryManStatus;
    }

    public boolean isHaveUnPickOrder() {
        return isHaveUnPickOrder;
    }

    public void setDeliveryManStatus(int deliveryManStatus) {
        this.deliveryManStatus = deliveryManStatus;
    }

    public void setHaveUnPickOrder(boolean haveUnPickOrder) {
        isHaveUnPickOrder = haveUnPickOrder;
    }
}
