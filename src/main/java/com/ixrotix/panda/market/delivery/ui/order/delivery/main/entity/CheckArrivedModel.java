/*
 * Pairs an in-delivery order with the arrival-check result for that order, so both can travel
 * together as one Parcelable. The Parcel constructor and readFromParcel read each field back as a
 * nested Parcelable, in the same order writeToParcel writes them.
 */
package com.ixrotix.panda.market.delivery.ui.order.delivery.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.delivery.base.base.entity.model.BaseParcelableModel;
import com.ixrotix.panda.market.delivery.ui.order.delivery.main.entity.bean.CheckArrivedBean;
import com.ixrotix.panda.market.delivery.ui.order.delivery.main.entity.bean.InDeliveryOrderBean;

public class CheckArrivedModel extends BaseParcelableModel {
    /**
     * Android uses this creator to rebuild instances from a Parcel, and it hands the work to the
     * Parcel constructor.
     */
    public static final Parcelable.Creator<CheckArrivedModel> CREATOR = new Parcelable.Creator<CheckArrivedModel>() {
        @Override
        public CheckArrivedModel createFromParcel(Parcel in) {
            return new CheckArrivedModel(in);
        }

        @Override
        public CheckArrivedModel[] newArray(int size) {
            return new CheckArrivedModel[size];
        }
    };
    public InDeliveryOrderBean orderBean;

    public CheckArrivedBean checkArrivedBean;

    public CheckArrivedModel(InDeliveryOrderBean orderBean, CheckArrivedBean checkArrivedBean) {
        this.orderBean = orderBean;
        this.checkArrivedBean = checkArrivedBean;
    }

    public CheckArrivedModel(Parcel in) {
        // The read order must match writeToParcel: the order first, then the check result. Each
        // class's own loader lets readParcelable resolve the nested type, and a field written as
        // null reads back as null.
        orderBean = in.readParcelable(InDeliveryOrderBean.class.getClassLoader());
        checkArrivedBean = in.readParcelable(CheckArrivedBean.class.getClassLoader());
    }

    /**
     * Refills an existing instance using the same read order as the Parcel constructor, and
     * overwrites both fields.
     */
    public void readFromParcel(Parcel source) {
        orderBean = source.readParcelable(InDeliveryOrderBean.class.getClassLoader());
        checkArrivedBean = source.readParcelable(CheckArrivedBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Readers rely on this order, order first and check result second; changing it on one side
        // only would put each value in the wrong field.
        dest.writeParcelable(orderBean, flags);
        dest.writeParcelable(checkArrivedBean, flags);
    }

    public CheckArrivedBean getCheckArrivedBean() {
        return checkArrivedBean;
    }

    public InDeliveryOrderBean getOrderBean() {
        return orderBean;
    }

    public void setCheckArrivedBean(CheckArrivedBean checkArrivedBean) {
        this.checkArrivedBean = checkArrivedBean;
    }

    public void setOrderBean(InDeliveryOrderBean orderBean) {
        this.orderBean = orderBean;
    }
}
