/*
 * Describes one order that is currently being delivered: its ids, its status, a nested address,
 * text for money and timing, and flags. It is Parcelable so it can sit inside
 * InDeliveryOrderListBean or CheckArrivedModel and be passed between components. writeToParcel and
 * the Parcel constructor handle all thirteen fields in one fixed sequence, starting with the
 * address as a nested Parcelable. That sequence, not the declaration order, keeps the two sides in
 * step.
 */
package com.ixrotix.panda.market.delivery.ui.order.delivery.main.entity.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.delivery.base.base.entity.bean.BaseParcelableBean;

public class InDeliveryOrderBean extends BaseParcelableBean {
    /**
     * InDeliveryOrderListBean passes this creator to createTypedArrayList, and readParcelable in
     * CheckArrivedModel finds it through the class loader.
     */
    public static final Parcelable.Creator<InDeliveryOrderBean> CREATOR = new Parcelable.Creator<InDeliveryOrderBean>() {
        @Override
        public InDeliveryOrderBean createFromParcel(Parcel source) {
            return new InDeliveryOrderBean(source);
        }

        @Override
        public InDeliveryOrderBean[] newArray(int size) {
            return new InDeliveryOrderBean[size];
        }
    };
    /**
     * Stored as an int rather than a boolean, so the data source decides which values appear; the
     * parcel code copies it as an int.
     */
    public int isTobaccoAlcohol;
    public AddressBean address;
    public String currency;
    public int deliverySort;
    public int deliveryStatus;
    public String duration;
    public String estimatedArrivalTimeStr;
    public boolean isOverTime;
    public long orderId;
    public int orderPlatform;
    public String orderSn;
    public String remark;
    public String tip;

    /**
     * Leaves the numbers at 0, isOverTime false and every reference null.
     */
    public InDeliveryOrderBean() {
    }

    public InDeliveryOrderBean(Parcel in) {
        // The address comes first and is rebuilt by its own creator through AddressBean's class
        // loader; a null address reads back as null. The remaining reads must follow writeToParcel
        // exactly, because several ints and strings sit side by side. A swap such as orderPlatform
        // with isTobaccoAlcohol would go unnoticed.
        address = in.readParcelable(AddressBean.class.getClassLoader());
        deliveryStatus = in.readInt();
        estimatedArrivalTimeStr = in.readString();
        orderId = in.readLong();
        orderSn = in.readString();
        remark = in.readString();
        tip = in.readString();
        currency = in.readString();
        // Any non-zero byte becomes true, and the writer only emits 1 or 0.
        isOverTime = in.readByte() != 0;
        orderPlatform = in.readInt();
        isTobaccoAlcohol = in.readInt();
        duration = in.readString();
        deliverySort = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write sequence: address, deliveryStatus, estimatedArrivalTimeStr, orderId, orderSn,
        // remark, tip, currency, isOverTime, orderPlatform, isTobaccoAlcohol, duration,
        // deliverySort. A new field must be added at the same position in the Parcel constructor.
        dest.writeParcelable(address, flags);
        dest.writeInt(deliveryStatus);
        dest.writeString(estimatedArrivalTimeStr);
        dest.writeLong(orderId);
        dest.writeString(orderSn);
        dest.writeString(remark);
        dest.writeString(tip);
        dest.writeString(currency);
        // The boolean is packed into one byte, 1 for true and 0 for false.
        dest.writeByte((byte) (isOverTime ? 1 : 0));
        dest.writeInt(orderPlatform);
        dest.writeInt(isTobaccoAlcohol);
        dest.writeString(duration);
        dest.writeInt(deliverySort);
    }

    public AddressBean getAddress() {
        return address;
    }

    public String getCurrency() {
        return currency;
    }

    public int getDeliverySort() {
        return deliverySort;
    }

    public int getDeliveryStatus() {
        return deliveryStatus;
    }

    public String getDuration() {
        return duration;
    }

    public String getEstimatedArrivalTimeStr() {
        return estimatedArrivalTimeStr;
    }

    public int getIsTobaccoAlcohol() {
        return isTobaccoAlcohol;
    }

    public long getOrderId() {
        return orderId;
    }

    public int getOrderPlatform() {
        return orderPlatform;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public String getRemark() {
        return remark;
    }

    public String getTip() {
        return tip;
    }

    public boolean isOverTime() {
        return isOverTime;
    }

    public void setAddress(AddressBean address) {
        this.address = address;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDeliverySort(int deliverySort) {
        this.deliverySort = deliverySort;
    }

    public void setDeliveryStatus(int deliveryStatus) {
        this.deliveryStatus = deliveryStatus;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setEstimatedArrivalTimeStr(String estimatedArrivalTimeStr) {
        this.estimatedArrivalTimeStr = estimatedArrivalTimeStr;
    }

    public void setIsTobaccoAlcohol(int isTobaccoAlcohol) {
        this.isTobaccoAlcohol = isTobaccoAlcohol;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setOrderPlatform(int orderPlatform) {
        this.orderPlatform = orderPlatform;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public void setOverTime(boolean overTime) {
        isOverTime = overTime;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }
}
