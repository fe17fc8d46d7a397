/*
 * Holds the result of a scan-order query on top of the base data bean's fields and carries it
 * across a Parcel. writeToParcel and the Parcel constructor must handle fields in the same order:
 * base fields first, then result, unPickCount and deliveryMode.
 */
package com.ixrotix.panda.market.delivery.ui.order.news.scan.entity;

import android.os.Parcel;

import com.ixrotix.panda.market.delivery.base.net.entity.data.BaseDataBean;

/**
 * 扫描订单结果
 */
public class ScanOrderBean extends BaseDataBean {

    /**
     * 还未归位
     */
    public final static int SCAN_ERROR_NOT_RETURN = 6044;
    /**
     * Like 6044, a super code that the scan page answers with a prompt dialog instead of a toast
     * and camera restart.
     */
    public final static int SCAN_ERROR_MISMATCH = 6043;


    public boolean result;
    public int unPickCount;
    public int deliveryMode;

    public int getDeliveryMode() {
        return deliveryMode;
    }

    public int getUnPickCount() {
        return unPickCount;
    }

    public boolean isResult() {
        return result;
    }

    public void setDeliveryMode(int deliveryMode) {
        this.deliveryMode = deliveryMode;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public void setUnPickCount(int unPickCount) {
        this.unPickCount = unPickCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // result is written as one byte, 1 or 0, and read back as true for any non-zero byte.
        dest.writeByte(this.result ? (byte) 1 : (byte) 0);
        dest.writeInt(this.unPickCount);
        dest.writeInt(this.deliveryMode);
    }

    public ScanOrderBean() {
    }

    public ScanOrderBean(Parcel in) {
        // The base fields are read first, matching the super call at the start of writeToParcel.
        super(in);
        this.result = in.readByte() != 0;
        this.unPickCount = in.readInt();
        this.deliveryMode = in.readInt();
    }

    public static final Creator<ScanOrderBean> CREATOR = new Creator<ScanOrderBean>() {
        @Override
        public ScanOrderBean createFromParcel(Parcel source) {
            return new ScanOrderBean(source);
        }

        @Override
        public ScanOrderBean[] newArray(int size) {
            return new ScanOrderBean[size];
        }
    };
}
