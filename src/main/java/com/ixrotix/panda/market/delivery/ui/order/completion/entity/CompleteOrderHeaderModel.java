/*
 * Holds the summary shown above the completed-order list: how many orders were completed, the tip
 * amount as text and the currency. It can be filled through the three-argument constructor or by
 * setters, and it parcels as int, string, string. The Parcel constructor and writeToParcel must
 * keep that same order.
 */
package com.ixrotix.panda.market.delivery.ui.order.completion.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.delivery.base.base.entity.model.BaseParcelableModel;

/**
 * @describe 已完成订单头部信息
 *
 */
public class CompleteOrderHeaderModel extends BaseParcelableModel {

    /**
     * Its three fields match the summary fields of CompleteOrderPageDataBean, so a header can be
     * built from one of those.
     */
    public int completeCount;
    public String tipAmount;
    public String currency;


    public CompleteOrderHeaderModel() {
    }

    /**
     * Copies the values as given; tipAmount stays text and is neither parsed nor formatted here.
     */
    public CompleteOrderHeaderModel(int completeCount, String tipAmount, String currency) {
        this.completeCount = completeCount;
        this.tipAmount = tipAmount;
        this.currency = currency;
    }


    public int getCompleteCount() {
        return completeCount;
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

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setTipAmount(String tipAmount) {
        this.tipAmount = tipAmount;
    }

    /*-------------------------------------------- Parcelable -----------------------------------------------*/

    public static final Parcelable.Creator<CompleteOrderHeaderModel> CREATOR = new Parcelable.Creator<CompleteOrderHeaderModel>() {

        @Override
        public CompleteOrderHeaderModel createFromParcel(Parcel in) {
            return new CompleteOrderHeaderModel(in);
        }

        @Override
        public CompleteOrderHeaderModel[] newArray(int size) {
            return new CompleteOrderHeaderModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public CompleteOrderHeaderModel(Parcel in) {
        completeCount = in.readInt();
        tipAmount = in.readString();
        currency = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(completeCount);
        dest.writeString(tipAmount);
        dest.writeString(currency);
    }
}
