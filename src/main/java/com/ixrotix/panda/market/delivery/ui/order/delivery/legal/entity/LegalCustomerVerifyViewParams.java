/*
 * Carries one order's id and platform as Parcelable view parameters. An instance is built directly
 * from the two values, or rebuilt from a Parcel through CREATOR and the Parcel constructor.
 */
package com.ixrotix.panda.market.delivery.ui.order.delivery.legal.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.delivery.base.base.entity.params.BaseViewParams;

public class LegalCustomerVerifyViewParams extends BaseViewParams {
    public long orderId;
    public int orderPlatform;

    /**
     * Leaves orderId and orderPlatform at 0 until the setters are called.
     */
    public LegalCustomerVerifyViewParams() {
    }

    public LegalCustomerVerifyViewParams(long orderId, int orderPlatform) {
        this.orderId = orderId;
        this.orderPlatform = orderPlatform;
    }

    public long getOrderId() {
        return orderId;
    }

    public int getOrderPlatform() {
        return orderPlatform;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setOrderPlatform(int orderPlatform) {
        this.orderPlatform = orderPlatform;
    }

    public LegalCustomerVerifyViewParams(Parcel in) {
        orderId = in.readLong();
        orderPlatform = in.readInt();
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's data goes into the Parcel first, then orderId as a long and orderPlatform
        // as an int.
        super.writeToParcel(dest, flags);
        dest.writeLong(orderId);
        dest.writeInt(orderPlatform);
    }

    /**
     * Android looks up this static CREATOR to turn a Parcel back into an instance through the
     * Parcel constructor.
     */
    public static final Parcelable.Creator<LegalCustomerVerifyViewParams> CREATOR = new Parcelable.Creator<LegalCustomerVerifyViewParams>() {
        @Override
        public LegalCustomerVerifyViewParams createFromParcel(Parcel in) {
            return new LegalCustomerVerifyViewParams(in);
        }

        @Override
        public LegalCustomerVerifyViewParams[] newArray(int size) {
            // The returned array holds only nulls of the requested size.
            return new LegalCustomerVerifyViewParams[size];
        }
    };
}
