/*
 * Carries the list of service phones handed to the contact number dialog, and writes and reads
 * that list through a Parcel.
 */
package com.ixrotix.panda.market.delivery.ui.account.contact.entity;

import android.os.Parcel;

import com.ixrotix.panda.market.delivery.base.base.entity.params.BaseViewParams;
import com.ixrotix.panda.market.delivery.ui.account.main.entity.ServicePhoneBean;

import java.util.List;

public class ContactNumberViewParams extends BaseViewParams {

    public List<ServicePhoneBean> contactNumberList;

    public ContactNumberViewParams(List<ServicePhoneBean> contactNumberList) {
        this.contactNumberList = contactNumberList;
    }

    public ContactNumberViewParams(Parcel in) {
        // Rebuilds the list from the typed entries using ServicePhoneBean.CREATOR, so it holds new
        // objects rather than the ones that were written; a list written as null comes back as
        // null.
        contactNumberList = in.createTypedArrayList(ServicePhoneBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The list is written after whatever the superclass writes.
        dest.writeTypedList(contactNumberList);
    }

    @Override
    public int describeContents() {
        // Zero: no contents need special marshalling such as file descriptors.
        return 0;
    }

    public static final Creator<ContactNumberViewParams> CREATOR = new Creator<ContactNumberViewParams>() {
        @Override
        public ContactNumberViewParams createFromParcel(Parcel in) {
            return new ContactNumberViewParams(in);
        }

        @Override
        public ContactNumberViewParams[] newArray(int size) {
            return new ContactNumberViewParams[size];
        }
    };

    public List<ServicePhoneBean> getContactNumberList() {
        return contactNumberList;
    }

    public void setContactNumberList(List<ServicePhoneBean> contactNumberList) {
        this.contactNumberList = contactNumberList;
    }
}
