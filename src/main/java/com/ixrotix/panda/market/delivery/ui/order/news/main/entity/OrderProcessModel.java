/*
 * Reports the outcome of an accept or reject request for one order. It holds the server response,
 * the order id it applies to, and whether the row should be removed on success. The list page
 * finds the row by orderId, then uses the response code and removeOrderItem to choose between
 * removing the row, showing a prompt or showing a toast. The Parcel constructor and readFromParcel
 * read the three values in the order writeToParcel writes them.
 */
package com.ixrotix.panda.market.delivery.ui.order.news.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.delivery.base.base.entity.model.BaseParcelableModel;
import com.ixrotix.panda.market.delivery.base.net.entity.data.DefaultDataBean;

public class OrderProcessModel extends BaseParcelableModel {

    /**
     * When this is null, the list page only redraws the row.
     */
    private DefaultDataBean defaultDataBean;

    private long orderId;

    /**
     * Defaults to false, and the two-argument constructor does not set it. Removal on a logically
     * OK result therefore needs an explicit call to setRemoveOrderItem(true).
     */
    private boolean removeOrderItem;

    public OrderProcessModel() { }

    public OrderProcessModel(DefaultDataBean defaultDataBean, long orderId) {
        this.defaultDataBean = defaultDataBean;
        this.orderId = orderId;
    }

    public OrderProcessModel(Parcel in) {
        defaultDataBean = in.readParcelable(DefaultDataBean.class.getClassLoader());
        orderId = in.readLong();
        // The boolean is stored as a byte, 1 for true and 0 for false; any non-zero byte reads
        // back as true.
        removeOrderItem = in.readByte() != 0;
    }

    public DefaultDataBean getDefaultDataBean() {
        return defaultDataBean;
    }

    public void setDefaultDataBean(DefaultDataBean defaultDataBean) {
        this.defaultDataBean = defaultDataBean;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public boolean isRemoveOrderItem() {
        return removeOrderItem;
    }

    public void setRemoveOrderItem(boolean removeOrderItem) {
        this.removeOrderItem = removeOrderItem;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(defaultDataBean, flags);
        dest.writeLong(orderId);
        dest.writeByte((byte) (removeOrderItem ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Overwrites the fields of this existing instance instead of creating a new one.
     */
    public void readFromParcel(Parcel in) {
        defaultDataBean = in.readParcelable(DefaultDataBean.class.getClassLoader());
        orderId = in.readLong();
        removeOrderItem = in.readByte() != 0;
    }

    public static final Parcelable.Creator<OrderProcessModel> CREATOR = new Parcelable.Creator<OrderProcessModel>() {
        @Override
        public OrderProcessModel createFromParcel(Parcel in) {
            return new OrderProcessModel(in);
        }

        @Override
        public OrderProcessModel[] newArray(int size) {
            return new OrderProcessModel[size];
        }
    };

}
