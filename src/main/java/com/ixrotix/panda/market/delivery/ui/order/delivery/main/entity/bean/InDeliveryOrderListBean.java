/*
 * Holds one page of in-delivery orders: the records plus the current, size and total counters.
 * Parceling writes the BaseDataBean part first, then the three ints, then the records as a typed
 * list. The Parcel constructor reads them back in the same sequence.
 */
package com.ixrotix.panda.market.delivery.ui.order.delivery.main.entity.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.delivery.base.net.entity.data.BaseDataBean;

import java.util.List;

public class InDeliveryOrderListBean extends BaseDataBean {
    public static final Parcelable.Creator<InDeliveryOrderListBean> CREATOR = new Parcelable.Creator<InDeliveryOrderListBean>() {
        @Override
        public InDeliveryOrderListBean createFromParcel(Parcel in) {
            return new InDeliveryOrderListBean(in);
        }

        @Override
        public InDeliveryOrderListBean[] newArray(int size) {
            return new InDeliveryOrderListBean[size];
        }
    };
    /**
     * The counters are copied as given. Nothing here checks that records.size() agrees with size
     * or that current stays within total.
     */
    public int current;
    public List<InDeliveryOrderBean> records;
    public int size;
    public int total;

    /**
     * Leaves the counters at 0 and records null.
     */
    public InDeliveryOrderListBean() { }

    public InDeliveryOrderListBean(Parcel in) {
        // Reads the base part first to match the super call in writeToParcel, then the counters in
        // current, size, total order.
        super(in);
        current = in.readInt();
        size = in.readInt();
        total = in.readInt();
        // createTypedArrayList returns null when a null list was written, so records can be null
        // after unparcelling as well as before. Each element is rebuilt by
        // InDeliveryOrderBean.CREATOR.
        records = in.createTypedArrayList(InDeliveryOrderBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(current);
        dest.writeInt(size);
        dest.writeInt(total);
        // writeTypedList accepts null. Each element is written through its own writeToParcel, so
        // every nested address goes into the parcel as well.
        dest.writeTypedList(records);
    }

    public int getCurrent() {
        return current;
    }

    public List<InDeliveryOrderBean> getRecords() {
        return records;
    }

    public int getSize() {
        return size;
    }

    public int getTotal() {
        return total;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setRecords(List<InDeliveryOrderBean> records) {
        this.records = records;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
