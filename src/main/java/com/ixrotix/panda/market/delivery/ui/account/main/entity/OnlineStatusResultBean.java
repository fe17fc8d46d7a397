/*
 * Carries the reply to an online status change or query: whether it succeeded, the resulting
 * status as an int and as text, and a completed order count. AccountFragment reads result to
 * choose between applying the status and reverting the switch. It passes completedCount to the
 * offline dialog. It is Parcelable, writing the base state first and then its own fields.
 */
package com.ixrotix.panda.market.delivery.ui.account.main.entity;

import android.os.Parcel;

import com.ixrotix.panda.market.delivery.base.net.entity.data.BaseDataBean;

// 在线状态结果数据：骑手状态修改、获取的通用对象
public class OnlineStatusResultBean extends BaseDataBean {
    /**
     * result : true
     * isOnline : 0
     * isOnlineString : off
     * completedCount : 0
     */

    public boolean result;
    public int isOnline;
    public String isOnlineString;
    public int completedCount;

    public OnlineStatusResultBean() {
    }

    public OnlineStatusResultBean(Parcel in) {
        super(in);
        // The boolean travels as one byte, 1 for true and 0 for false, and any non-zero byte reads
        // back as true.
        this.result = in.readByte() != 0;
        // The read order is result, completedCount, isOnline, isOnlineString. It differs from the
        // declaration order but matches writeToParcel, and both must change together.
        this.completedCount = in.readInt();
        this.isOnline = in.readInt();
        this.isOnlineString = in.readString();
    }

    public static final Creator<OnlineStatusResultBean> CREATOR = new Creator<OnlineStatusResultBean>() {
        @Override
        public OnlineStatusResultBean createFromParcel(Parcel in) {
            return new OnlineStatusResultBean(in);
        }

        @Override
        public OnlineStatusResultBean[] newArray(int size) {
            return new OnlineStatusResultBean[size];
        }
    };

    public int getCompletedCount() {
        return completedCount;
    }

    public void setCompletedCount(int completedCount) {
        this.completedCount = completedCount;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public int getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(int isOnline) {
        this.isOnline = isOnline;
    }

    public String getIsOnlineString() {
        return isOnlineString;
    }

    public void setIsOnlineString(String isOnlineString) {
        this.isOnlineString = isOnlineString;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByte(this.result ? (byte) 1 : (byte) 0);
        dest.writeInt(this.completedCount);
        dest.writeInt(this.isOnline);
        dest.writeString(this.isOnlineString);
    }
}
