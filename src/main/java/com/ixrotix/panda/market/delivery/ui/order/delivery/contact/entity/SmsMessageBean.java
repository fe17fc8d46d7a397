/*
 * Wraps a single SMS message string on top of the base data bean and moves it through a Parcel.
 */
package com.ixrotix.panda.market.delivery.ui.order.delivery.contact.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.delivery.base.net.entity.data.BaseDataBean;

public class SmsMessageBean extends BaseDataBean {

    public String smsMessage;

    public SmsMessageBean() {
    }

    public SmsMessageBean(Parcel in) {
        // The base bean's part is read first because writeToParcel writes it first, and the
        // message string follows, so both methods must keep that order.
        super(in);
        smsMessage=in.readString();
    }


    public String getSmsMessage() {
        return smsMessage;
    }

    public void setSmsMessage(String smsMessage) {
        this.smsMessage = smsMessage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(smsMessage);
    }

    public static final Parcelable.Creator<SmsMessageBean> CREATOR = new Parcelable.Creator<SmsMessageBean>() {

        @Override
        public SmsMessageBean createFromParcel(Parcel in) {
            return new SmsMessageBean(in);
        }

        @Override
        public SmsMessageBean[] newArray(int size) {
            // Returns an array of nulls of the requested size, as Parcelable.Creator expects.
            return new SmsMessageBean[size];
        }
    };


}
