/*
 * Parcelable holding what the page sends with an open-page protocol call: the target URL, a
 * navigation bar action type and a document client height. The Parcel constructor and
 * writeToParcel handle the same three fields in the same order and, unlike the response model,
 * neither passes through a base class, so any field added must be handled at the same position in
 * both.
 */
package com.ixrotix.panda.market.delivery.ui.other.webview.protocol.servcie.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.delivery.base.base.entity.model.BaseParcelableModel;

public class OpenPageProtocolParamsModel extends BaseParcelableModel {

    public String url;

    public String navigationBarActionType;

    /**
     * Stays 0 when the page supplies no height.
     */
    public int docClientHeight;

    public OpenPageProtocolParamsModel() {
        super();
    }

    /**
     * Does not call super(in), which matches writeToParcel not calling super, so the base class
     * writes nothing into the parcel for this type.
     */
    public OpenPageProtocolParamsModel(Parcel in) {
        url = in.readString();
        navigationBarActionType = in.readString();
        docClientHeight = in.readInt();
    }

    public int getDocClientHeight() {
        return docClientHeight;
    }

    public void setDocClientHeight(int docClientHeight) {
        this.docClientHeight = docClientHeight;
    }

    public String getNavigationBarActionType() {
        return navigationBarActionType;
    }

    public void setNavigationBarActionType(String navigationBarActionType) {
        this.navigationBarActionType = navigationBarActionType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order url, navigationBarActionType, docClientHeight must mirror the Parcel
        // constructor; swapping the two strings would silently exchange their values, and moving
        // the int would misalign the reads.
        dest.writeString(url);
        dest.writeString(navigationBarActionType);
        dest.writeInt(docClientHeight);
    }

    /**
     * Android unparcels this type through this static CREATOR field, so it must keep this name and
     * stay public.
     */
    public static final Parcelable.Creator<OpenPageProtocolParamsModel> CREATOR = new Parcelable.Creator<OpenPageProtocolParamsModel>() {
        @Override
        public OpenPageProtocolParamsModel createFromParcel(Parcel in) {
            return new OpenPageProtocolParamsModel(in);
        }

        @Override
        public OpenPageProtocolParamsModel[] newArray(int size) {
            return new OpenPageProtocolParamsModel[size];
        }
    };
}
