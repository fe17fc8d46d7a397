/*
 * Holds the user's phone with its country code and a list of service phone entries. Parceling
 * writes the BaseDataBean part first, then the two strings, then the list. The Parcel constructor
 * reads them back in that same order.
 */
package com.ixrotix.panda.market.delivery.ui.order.delivery.main.entity.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.delivery.base.net.entity.data.BaseDataBean;
import com.ixrotix.panda.market.delivery.ui.account.main.entity.ServicePhoneBean;

import java.util.List;

public class ServicePhoneListBean extends BaseDataBean {
    public static final Parcelable.Creator<ServicePhoneListBean> CREATOR = new Parcelable.Creator<ServicePhoneListBean>() {
        @Override
        public ServicePhoneListBean createFromParcel(Parcel in) {
            return new ServicePhoneListBean(in);
        }

        @Override
        public ServicePhoneListBean[] newArray(int size) {
            return new ServicePhoneListBean[size];
        }
    };
    public String countryCode;
    public String userPhone;
    /**
     * Elements are written and rebuilt through ServicePhoneBean's own parcel code and its CREATOR.
     */
    public List<ServicePhoneBean> servicePhones;

    /**
     * Leaves both strings and the list null.
     */
    public ServicePhoneListBean() { }

    public ServicePhoneListBean(Parcel in) {
        // The base part is read first so that the two strings and the list line up with what
        // writeToParcel wrote after its super call.
        super(in);
        countryCode = in.readString();
        userPhone = in.readString();
        // A null list written by writeTypedList reads back as null here, so callers of
        // getServicePhones must handle null as well as an empty list.
        servicePhones = in.createTypedArrayList(ServicePhoneBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(countryCode);
        dest.writeString(userPhone);
        // writeTypedList records the element count before the elements, which is how
        // createTypedArrayList knows how many to rebuild.
        dest.writeTypedList(servicePhones);
    }

    public String getCountryCode() {
        return countryCode;
    }

    public List<ServicePhoneBean> getServicePhones() {
        return servicePhones;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setServicePhones(List<ServicePhoneBean> servicePhones) {
        this.servicePhones = servicePhones;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }
}
