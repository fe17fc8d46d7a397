/*
 * Holds one service contact as three strings: an area name, a country code and a phone number.
 * AccountFragment dials the country code joined with the number. AccountInfoBean carries a list of
 * these through a Parcel using CREATOR.
 */
package com.ixrotix.panda.market.delivery.ui.account.main.entity;

import android.os.Parcel;

import com.ixrotix.panda.market.delivery.base.base.entity.bean.BaseParcelableBean;

public class ServicePhoneBean extends BaseParcelableBean {

    public String areaName;
    public String countryCode;
    public String servicePhone;

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getServicePhone() {
        return servicePhone;
    }

    public void setServicePhone(String servicePhone) {
        this.servicePhone = servicePhone;
    }

    public ServicePhoneBean() {
    }

    /**
     * Reads area name, country code and number in exactly the order writeToParcel writes them, so
     * the two must change together.
     */
    public ServicePhoneBean(Parcel in) {
        this.areaName = in.readString();
        this.countryCode = in.readString();
        this.servicePhone = in.readString();
    }

    public static final Creator<ServicePhoneBean> CREATOR = new Creator<ServicePhoneBean>() {
        @Override
        public ServicePhoneBean createFromParcel(Parcel in) {
            return new ServicePhoneBean(in);
        }

        @Override
        public ServicePhoneBean[] newArray(int size) {
            return new ServicePhoneBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null strings are written too, and readString returns them as null.
        dest.writeString(this.areaName);
        dest.writeString(this.countryCode);
        dest.writeString(this.servicePhone);
    }
}
