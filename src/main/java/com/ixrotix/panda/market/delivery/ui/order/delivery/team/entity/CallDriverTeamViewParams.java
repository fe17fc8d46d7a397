/*
 * Carries an order id and an integer platform code as view parameters, and lets Android pass them
 * between components through a Parcel. writeToParcel writes the base class part first, then the id
 * as a long and the platform as an int. The Parcel constructor reads a long and then an int, and
 * CREATOR rebuilds instances through that constructor.
 */
package com.ixrotix.panda.market.delivery.ui.order.delivery.team.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.delivery.base.base.entity.params.BaseViewParams;

public class CallDriverTeamViewParams extends BaseViewParams {

    private long orderId;

    private int orderPlatform;

    /**
     * With this constructor both fields stay 0 until the setters are called.
     */
    public CallDriverTeamViewParams() { }

    public CallDriverTeamViewParams(long orderId, int orderPlatform) {
        this.orderId = orderId;
        this.orderPlatform = orderPlatform;
    }

    public CallDriverTeamViewParams(Parcel in) {
        orderId = in.readLong();
        orderPlatform = in.readInt();
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public int getOrderPlatform() {
        return orderPlatform;
    }

    public void setOrderPlatform(int orderPlatform) {
        this.orderPlatform = orderPlatform;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(orderId);
        dest.writeInt(orderPlatform);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android calls createFromParcel to rebuild an instance, which goes to the Parcel constructor.
     * newArray only allocates an array whose slots are null.
     */
    public static final Parcelable.Creator<CallDriverTeamViewParams> CREATOR = new Parcelable.Creator<CallDriverTeamViewParams>() {
        @Override
        public CallDriverTeamViewParams createFromParcel(Parcel in) {
            return new CallDriverTeamViewParams(in);
        }

        @Override
        public CallDriverTeamViewParams[] newArray(int size) {
            return new CallDriverTeamViewParams[size];
        }
    };

}
