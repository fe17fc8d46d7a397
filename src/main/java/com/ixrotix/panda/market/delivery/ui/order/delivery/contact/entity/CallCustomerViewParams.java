/*
 * Carries the customer's phone, name, order serial and platform code to the call-customer screen.
 * It writes them into a Parcel through writeToParcel and rebuilds them through CREATOR and the
 * Parcel constructor. The public fields and their getters and setters read and write the same
 * values.
 */
package com.ixrotix.panda.market.delivery.ui.order.delivery.contact.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.delivery.base.base.entity.params.BaseViewParams;

public class CallCustomerViewParams extends BaseViewParams {

    public String customerPhone;
    public String orderSn;
    public String customerName;
    public int orderPlatform;


    public CallCustomerViewParams() {
    }

    /**
     * Reads the four fields in the same order writeToParcel writes them: phone, order serial,
     * name, platform. A field added to or moved in one method has to move the same way in the
     * other, or every later value is read from the wrong slot.
     */
    public CallCustomerViewParams(Parcel in) {
        customerPhone=in.readString();
        orderSn=in.readString();
        customerName=in.readString();
        orderPlatform=in.readInt();
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public int getOrderPlatform() {
        return orderPlatform;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public void setOrderPlatform(int orderPlatform) {
        this.orderPlatform = orderPlatform;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    @Override
    public int describeContents() {
        // Zero, as the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(customerPhone);
        dest.writeString(orderSn);
        dest.writeString(customerName);
        dest.writeInt(orderPlatform);
    }

    public static final Parcelable.Creator<CallCustomerViewParams> CREATOR = new Parcelable.Creator<CallCustomerViewParams>() {

        @Override
        public CallCustomerViewParams createFromParcel(Parcel in) {
            return new CallCustomerViewParams(in);
        }

        @Override
        public CallCustomerViewParams[] newArray(int size) {
            return new CallCustomerViewParams[size];
        }
    };

    }
