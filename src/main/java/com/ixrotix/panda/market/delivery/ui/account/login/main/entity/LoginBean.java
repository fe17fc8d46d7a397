/*
 * Holds a delivery person's name, a token string and an int online value as a Parcelable data
 * bean. The Parcel constructor reads the base data, then the name, token and isOnline, in the same
 * order that writeToParcel writes them.
 */
package com.ixrotix.panda.market.delivery.ui.account.login.main.entity;

import android.os.Parcel;

import com.ixrotix.panda.market.delivery.base.net.entity.data.BaseDataBean;

public class LoginBean extends BaseDataBean {
    public String deliveryManName;
    public String token;
    /**
     * Kept as an int rather than a boolean, and the bean gives no meaning to particular values.
     */
    public int isOnline;

    public LoginBean() {
    }

    public LoginBean(Parcel in) {
        super(in);
        this.deliveryManName = in.readString();
        this.token = in.readString();
        // The read order must match writeToParcel exactly, or values would land in the wrong
        // fields.
        this.isOnline = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getDeliveryManName() {
        return deliveryManName;
    }

    public int getIsOnline() {
        return isOnline;
    }

    public String getToken() {
        return token;
    }

    public void setDeliveryManName(String deliveryManName) {
        this.deliveryManName = deliveryManName;
    }

    public void setIsOnline(int isOnline) {
        this.isOnline = isOnline;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.deliveryManName);
        dest.writeString(this.token);
        dest.writeInt(this.isOnline);
    }

    /**
     * Rebuilds instances through the Parcel constructor, and newArray only allocates an empty
     * array of the given size.
     */
    public static final Creator<LoginBean> CREATOR = new Creator<LoginBean>() {
        @Override
        public LoginBean createFromParcel(Parcel source) {
            return new LoginBean(source);
        }

        @Override
        public LoginBean[] newArray(int size) {
            return new LoginBean[size];
        }
    };
}
