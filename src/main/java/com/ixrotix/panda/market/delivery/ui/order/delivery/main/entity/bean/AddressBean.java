/*
 * Describes a delivery address with its contact person, phone, coordinates and location text, and
 * is Parcelable so it can sit nested inside an order. All ten fields are strings. writeToParcel
 * writes them, and the Parcel constructor reads them back, in one fixed order that differs from
 * the order the fields are declared in. Only these ten strings go into the parcel.
 */
package com.ixrotix.panda.market.delivery.ui.order.delivery.main.entity.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.delivery.base.base.entity.bean.BaseParcelableBean;

public class AddressBean extends BaseParcelableBean {
    /**
     * Parcel.readParcelable finds this field by name when InDeliveryOrderBean reads its nested
     * address, and rebuilds the address through the Parcel constructor.
     */
    public static final Parcelable.Creator<AddressBean> CREATOR = new Parcelable.Creator<AddressBean>() {
        @Override
        public AddressBean createFromParcel(Parcel source) {
            return new AddressBean(source);
        }

        @Override
        public AddressBean[] newArray(int size) {
            return new AddressBean[size];
        }
    };
    public String buildingName;
    public String contact;
    public String contactTelephone;
    public String countryCode;
    public String houseNumber;
    /**
     * Latitude and longitude are text, and nothing here parses or range-checks them.
     */
    public String latitude;
    public String location;
    public String locationNew;
    public String longitude;
    public String postcode;

    /**
     * Leaves every field null, so callers can fill the fields one by one through the setters.
     */
    public AddressBean() {
    }

    public AddressBean(Parcel in) {
        // Read order: contact, telephone, house number, location, postcode, longitude, latitude,
        // country code, building name, locationNew. It must stay identical to writeToParcel.
        // Because every field is a string, a mismatch would not throw; it would silently put
        // values in the wrong fields, for example with longitude and latitude swapped.
        contact = in.readString();
        contactTelephone = in.readString();
        houseNumber = in.readString();
        location = in.readString();
        postcode = in.readString();
        longitude = in.readString();
        latitude = in.readString();
        countryCode = in.readString();
        buildingName = in.readString();
        locationNew = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and the matching readString returns null, so unset fields
        // survive the round trip. A new field must be added at the same position here and in the
        // Parcel constructor.
        dest.writeString(contact);
        dest.writeString(contactTelephone);
        dest.writeString(houseNumber);
        dest.writeString(location);
        dest.writeString(postcode);
        dest.writeString(longitude);
        dest.writeString(latitude);
        dest.writeString(countryCode);
        dest.writeString(buildingName);
        dest.writeString(locationNew);
    }

    public String getBuildingName() {
        return buildingName;
    }

    public String getContact() {
        return contact;
    }

    public String getContactTelephone() {
        return contactTelephone;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getHouseNumber() {
        return houseNumber;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLocation() {
        return location;
    }

    public String getLocationNew() {
        return locationNew;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getPostcode() {
        return postcode;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setContactTelephone(String contactTelephone) {
        this.contactTelephone = contactTelephone;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setHouseNumber(String houseNumber) {
        this.houseNumber = houseNumber;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLocationNew(String locationNew) {
        this.locationNew = locationNew;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }
}
