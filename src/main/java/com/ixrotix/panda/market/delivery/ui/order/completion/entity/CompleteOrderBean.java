/*
 * Holds one completed order's display values (arrival time text, numeric id, order serial, tip,
 * currency and the isTobaccoAlcohol int) and copies them to and from Android Parcels. CREATOR, the
 * Parcel constructor, writeToParcel and readFromParcel all use one field order: string, long,
 * string, string, string, int. A change to the fields must be made in all three read/write places
 * at once, or later reads pick up the wrong bytes.
 */
package com.ixrotix.panda.market.delivery.ui.order.completion.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.delivery.base.base.entity.bean.BaseParcelableBean;

/**
 * @describe 已完成订单实体类
 *
 */
public class CompleteOrderBean extends BaseParcelableBean {
    public String arrivalTimeStr;
    public long orderId;
    public String orderSn;
    public String tip;
    public String currency;
    /**
     * Stored and parcelled as an int, not a boolean; this class gives no meaning to particular
     * values.
     */
    public int isTobaccoAlcohol;


    /**
     * Leaves the strings null and orderId and isTobaccoAlcohol at 0 until setters or direct field
     * writes fill them.
     */
    public CompleteOrderBean() {
    }

    public String getArrivalTimeStr() {
        return arrivalTimeStr;
    }

    public String getCurrency() {
        return currency;
    }

    public int getIsTobaccoAlcohol() {
        return isTobaccoAlcohol;
    }

    public long getOrderId() {
        return orderId;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public String getTip() {
        return tip;
    }

    public void setArrivalTimeStr(String arrivalTimeStr) {
        this.arrivalTimeStr = arrivalTimeStr;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setIsTobaccoAlcohol(int isTobaccoAlcohol) {
        this.isTobaccoAlcohol = isTobaccoAlcohol;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    /*-------------------------------------------- Parcelable -----------------------------------------------*/

    public static final Parcelable.Creator<CompleteOrderBean> CREATOR = new Parcelable.Creator<CompleteOrderBean>() {

        @Override
        public CompleteOrderBean createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, which reads the fields back in the order
            // writeToParcel wrote them.
            return new CompleteOrderBean(in);
        }

        @Override
        public CompleteOrderBean[] newArray(int size) {
            return new CompleteOrderBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reading orderId before arrivalTimeStr, for example, would decode string bytes as a long, so
     * this order must match writeToParcel exactly.
     */
    public CompleteOrderBean(Parcel in) {
        arrivalTimeStr = in.readString();
        orderId = in.readLong();
        orderSn = in.readString();
        tip = in.readString();
        currency = in.readString();
        isTobaccoAlcohol = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(arrivalTimeStr);
        dest.writeLong(orderId);
        dest.writeString(orderSn);
        dest.writeString(tip);
        dest.writeString(currency);
        dest.writeInt(isTobaccoAlcohol);
    }

    /**
     * Same sequence as the Parcel constructor but refills this existing instance; the parcel must
     * already be positioned at the start of this object's data.
     */
    public void readFromParcel(Parcel source) {
        this.arrivalTimeStr = source.readString();
        this.orderId = source.readLong();
        this.orderSn = source.readString();
        this.tip = source.readString();
        this.currency = source.readString();
        this.isTobaccoAlcohol = source.readInt();
    }

}
