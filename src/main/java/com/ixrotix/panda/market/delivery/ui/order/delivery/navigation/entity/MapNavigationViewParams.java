/*
 * Bundles a navigation destination so it can travel between screens as a Parcelable. The sender
 * uses the three-string constructor. On the receiving side, CREATOR rebuilds the object through
 * the Parcel constructor. That constructor must read the strings in the same order in which
 * writeToParcel writes them.
 */
package com.ixrotix.panda.market.delivery.ui.order.delivery.navigation.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.delivery.base.base.entity.params.BaseViewParams;

/**
 * The destination of the map navigation chooser: coordinates as strings and the address line.
 */
public class MapNavigationViewParams extends BaseViewParams {

    private String latitude;

    private String longitude;

    private String address;

    public MapNavigationViewParams(String latitude, String longitude, String address) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
    }

    /**
     * The read order of latitude, longitude and then address must match the write order in
     * writeToParcel, or the values would come back in the wrong fields.
     */
    public MapNavigationViewParams(Parcel in) {
        latitude = in.readString();
        longitude = in.readString();
        address = in.readString();
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getAddress() {
        return address;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(latitude);
        dest.writeString(longitude);
        dest.writeString(address);
    }

    /**
     * CREATOR is the public static field that Android's Parcelable mechanism looks up to unparcel
     * this type; newArray returns a typed array of the requested size holding only nulls.
     */
    public static final Parcelable.Creator<MapNavigationViewParams> CREATOR = new Parcelable.Creator<MapNavigationViewParams>() {
        @Override
        public MapNavigationViewParams createFromParcel(Parcel in) {
            return new MapNavigationViewParams(in);
        }

        @Override
        public MapNavigationViewParams[] newArray(int size) {
            return new MapNavigationViewParams[size];
        }
    };
}
