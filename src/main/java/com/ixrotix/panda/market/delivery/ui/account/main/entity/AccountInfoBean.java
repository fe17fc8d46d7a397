/*
 * Holds the account info the fragment shows: courier name, avatar picture address, online status
 * as an int with its display text, and the list of service phones. It is Parcelable through the
 * base class. The Parcel constructor and writeToParcel each handle the base state first, then
 * these five fields in the same order.
 */
package com.ixrotix.panda.market.delivery.ui.account.main.entity;

import android.os.Parcel;

import com.ixrotix.panda.market.delivery.base.net.entity.data.BaseDataBean;

import java.util.List;

// 个人信息数据：用户个人信息
public class AccountInfoBean extends BaseDataBean {

    public String deliveryManName;
    public String deliveryManPic;
    /**
     * AccountFragment treats 1 as online and any other value as offline.
     */
    public int isOnline;
    public String isOnlineString;
    public List<ServicePhoneBean> servicePhones;

    public AccountInfoBean() {
    }

    /**
     * Field reads must mirror the write order in writeToParcel exactly. Reordering either side
     * makes later fields read the wrong data.
     */
    public AccountInfoBean(Parcel in) {
        super(in);
        this.deliveryManName = in.readString();
        this.deliveryManPic = in.readString();
        this.isOnline = in.readInt();
        this.isOnlineString = in.readString();
        // The list is rebuilt element by element with ServicePhoneBean.CREATOR, matching
        // writeTypedList below.
        this.servicePhones = in.createTypedArrayList(ServicePhoneBean.CREATOR);
    }

    public static final Creator<AccountInfoBean> CREATOR = new Creator<AccountInfoBean>() {
        @Override
        public AccountInfoBean createFromParcel(Parcel in) {
            return new AccountInfoBean(in);
        }

        @Override
        public AccountInfoBean[] newArray(int size) {
            return new AccountInfoBean[size];
        }
    };

    public String getDeliveryManName() {
        return deliveryManName;
    }

    public void setDeliveryManName(String deliveryManName) {
        this.deliveryManName = deliveryManName;
    }

    public String getDeliveryManPic() {
        return deliveryManPic;
    }

    public void setDeliveryManPic(String deliveryManPic) {
        this.deliveryManPic = deliveryManPic;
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

    public List<ServicePhoneBean> getServicePhones() {
        return servicePhones;
    }

    public void setServicePhones(List<ServicePhoneBean> servicePhones) {
        this.servicePhones = servicePhones;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.deliveryManName);
        dest.writeString(this.deliveryManPic);
        dest.writeInt(this.isOnline);
        dest.writeString(this.isOnlineString);
        dest.writeTypedList(this.servicePhones);
    }
}
