/*
 * One page of completed orders: the current page number, the page's CompleteOrderBean records, the
 * page size and the total count. It parcels as int, typed list, int, int, with each record written
 * and rebuilt through CompleteOrderBean's own Parcelable code.
 */
package com.ixrotix.panda.market.delivery.ui.order.completion.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.delivery.base.base.entity.bean.BaseParcelableBean;

import java.util.List;

/**
* @describe 完成订单列表 容器实体类
 *
*/

public class CompleteOrderContainerBean extends BaseParcelableBean {
    public int current;
    /**
     * Elements are parcelled without their class name, so every entry must be a CompleteOrderBean.
     */
    public List<CompleteOrderBean> records;
    public int size;
    public int total;


    public CompleteOrderContainerBean() {
    }

    public int getCurrent() {
        return current;
    }

    public List<CompleteOrderBean> getRecords() {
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

    public void setRecords(List<CompleteOrderBean> records) {
        this.records = records;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /*-------------------------------------------- Parcelable -----------------------------------------------*/

    public static final Parcelable.Creator<CompleteOrderContainerBean> CREATOR = new Parcelable.Creator<CompleteOrderContainerBean>() {

        @Override
        public CompleteOrderContainerBean createFromParcel(Parcel in) {
            return new CompleteOrderContainerBean(in);
        }

        @Override
        public CompleteOrderContainerBean[] newArray(int size) {
            return new CompleteOrderContainerBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public CompleteOrderContainerBean(Parcel in) {
        current = in.readInt();
        // CompleteOrderBean.CREATOR rebuilds each element; a list written as null comes back as
        // null, not as an empty list.
        records = in.createTypedArrayList(CompleteOrderBean.CREATOR);
        size = in.readInt();
        total = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(current);
        // writeTypedList writes the element count and then each element's writeToParcel output,
        // which createTypedArrayList reads back in the same order.
        dest.writeTypedList(records);
        dest.writeInt(size);
        dest.writeInt(total);
    }
}
