/*
 * Carries the list of in-delivery orders to the order map screen as a Parcelable. writeToParcel
 * writes the base class state and then the typed list, and the Parcel constructor rebuilds the
 * list through InDeliveryOrderBean.CREATOR.
 */
package com.ixrotix.panda.market.delivery.ui.order.delivery.map.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.delivery.base.base.entity.params.BaseViewParams;
import com.ixrotix.panda.market.delivery.ui.order.delivery.main.entity.bean.InDeliveryOrderBean;

import java.util.List;

public class OrderMapViewParams extends BaseViewParams {
    /**
     * Android requires this static CREATOR to rebuild the object from a Parcel; newArray returns
     * an array of the given size with every slot null.
     */
    public static final Parcelable.Creator<OrderMapViewParams> CREATOR = new Parcelable.Creator<OrderMapViewParams>() {
        @Override
        public OrderMapViewParams createFromParcel(Parcel in) {
            return new OrderMapViewParams(in);
        }

        @Override
        public OrderMapViewParams[] newArray(int size) {
            return new OrderMapViewParams[size];
        }
    };
    /**
     * Stored by reference: neither the constructor nor the setter copies the list, so later
     * changes by the caller show through here.
     */
    public List<InDeliveryOrderBean> inDeliveryOrderList;

    public OrderMapViewParams() {
    }

    public OrderMapViewParams(Parcel in) {
        // createTypedArrayList builds an ArrayList element by element with the bean's CREATOR; a
        // list written as null by writeTypedList reads back as null, not empty.
        inDeliveryOrderList = in.createTypedArrayList(InDeliveryOrderBean.CREATOR);
    }

    public OrderMapViewParams(List<InDeliveryOrderBean> inDeliveryOrderList) {
        this.inDeliveryOrderList = inDeliveryOrderList;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no special objects such as file descriptors.
        return 0;
    }

    public List<InDeliveryOrderBean> getInDeliveryOrderList() {
        return inDeliveryOrderList;
    }

    public void setInDeliveryOrderList(List<InDeliveryOrderBean> inDeliveryOrderList) {
        this.inDeliveryOrderList = inDeliveryOrderList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(inDeliveryOrderList);
    }
}
