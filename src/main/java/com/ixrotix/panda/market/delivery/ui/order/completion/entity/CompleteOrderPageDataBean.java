/*
 * Is the completed-order page payload. It combines summary values (count, tip text, currency) with
 * a CompleteOrderContainerBean that holds the paged records. It extends BaseDataBean and calls the
 * base Parcel constructor and base writeToParcel first, so the base class's data comes before this
 * class's fields in the parcel. Unlike the other beans here, it nests its child with
 * writeParcelable and readParcelable.
 */
package com.ixrotix.panda.market.delivery.ui.order.completion.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.delivery.base.net.entity.data.BaseDataBean;

/**
* @describe 完成订单页面 大的model
 *
*/

public class CompleteOrderPageDataBean extends BaseDataBean {
    public int completeCount;
    public String tipAmount;
    /**
     * Holds the paged list, while the other three fields carry the page-wide summary.
     */
    public CompleteOrderContainerBean completeOrders;
    public String currency;

    public CompleteOrderPageDataBean() {
    }

    public int getCompleteCount() {
        return completeCount;
    }

    public CompleteOrderContainerBean getCompleteOrders() {
        return completeOrders;
    }

    public String getCurrency() {
        return currency;
    }

    public String getTipAmount() {
        return tipAmount;
    }

    public void setCompleteCount(int completeCount) {
        this.completeCount = completeCount;
    }

    public void setCompleteOrders(CompleteOrderContainerBean completeOrders) {
        this.completeOrders = completeOrders;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setTipAmount(String tipAmount) {
        this.tipAmount = tipAmount;
    }

    /*-------------------------------------------- Parcelable -----------------------------------------------*/

    public static final Parcelable.Creator<CompleteOrderPageDataBean> CREATOR = new Parcelable.Creator<CompleteOrderPageDataBean>() {

        @Override
        public CompleteOrderPageDataBean createFromParcel(Parcel in) {
            return new CompleteOrderPageDataBean(in);
        }

        @Override
        public CompleteOrderPageDataBean[] newArray(int size) {
            return new CompleteOrderPageDataBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public CompleteOrderPageDataBean(Parcel in) {
        // The base class consumes its share of the parcel first, which matches super.writeToParcel
        // running before this class's writes.
        super(in);
        completeCount = in.readInt();
        tipAmount = in.readString();
        // readParcelable reads the class name stored by writeParcelable and finds that class's
        // CREATOR through the given class loader; a null container comes back as null.
        completeOrders = in.readParcelable(CompleteOrderContainerBean.class.getClassLoader());
        currency = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(completeCount);
        dest.writeString(tipAmount);
        // Writes the container's class name and then its contents, and passes the caller's flags
        // down unchanged.
        dest.writeParcelable(completeOrders, flags);
        dest.writeString(currency);
    }
}
