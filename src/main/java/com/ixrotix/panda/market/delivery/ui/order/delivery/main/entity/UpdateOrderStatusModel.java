/*
 * Carries an order id and its delivery status as a Parcelable. writeToParcel writes a long
 * followed by an int, and the Parcel constructor reads them back in that same order.
 */
package com.ixrotix.panda.market.delivery.ui.order.delivery.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.delivery.base.base.entity.model.BaseParcelableModel;

public class UpdateOrderStatusModel extends BaseParcelableModel {
    /**
     * Android rebuilds instances from a Parcel through this creator, which hands the work to the
     * Parcel constructor.
     */
    public static final Parcelable.Creator<UpdateOrderStatusModel> CREATOR = new Parcelable.Creator<UpdateOrderStatusModel>() {
        @Override
        public UpdateOrderStatusModel createFromParcel(Parcel in) {
            return new UpdateOrderStatusModel(in);
        }

        @Override
        public UpdateOrderStatusModel[] newArray(int size) {
            return new UpdateOrderStatusModel[size];
        }
    };
    public long orderId;

    public int deliveryStatus;

    public UpdateOrderStatusModel(long orderId, int deliveryStatus) {
        this.orderId = orderId;
        this.deliveryStatus = deliveryStatus;
    }

    /**
     * Leaves orderId and deliveryStatus at 0 until the setters are called.
     */
    public UpdateOrderStatusModel() { }

    public UpdateOrderStatusModel(Parcel in) {
        // Reads must mirror writeToParcel, long first and int second. Swapping them would misread
        // the parcel data.
        orderId = in.readLong();
        deliveryStatus = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(orderId);
        dest.writeInt(deliveryStatus);
    }

    public int getDeliveryStatus() {
        return deliveryStatus;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setDeliveryStatus(int deliveryStatus) {
        this.deliveryStatus = deliveryStatus;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }
}
