/*
 * Base for reply data that carries the envelope's code and message. isLogicOk compares the stored
 * code with 200. The two fields are parcelled as an int followed by a string, and the Parcel
 * constructor reads them back in that same order.
 */
package com.ixrotix.panda.market.delivery.base.net.entity.data;

import android.os.Parcel;

import com.ixrotix.panda.market.delivery.base.base.entity.bean.BaseParcelableBean;

import app.net.subscriber.LogicResult;

/**
 * Base of every reply's data: the wrapper's code and message travel with it.
 */
public class BaseDataBean extends BaseParcelableBean implements LogicResult {
    public static final int CODE_OK = 200;

    public int superCode;
    public String superMessage;

    public BaseDataBean() {
    }

    protected BaseDataBean(Parcel in) {
        this.superCode = in.readInt();
        this.superMessage = in.readString();
    }

    public int getSuperCode() {
        return superCode;
    }

    public String getSuperMessage() {
        return superMessage;
    }

    public void setSuperCode(int superCode) {
        this.superCode = superCode;
    }

    public void setSuperMessage(String superMessage) {
        this.superMessage = superMessage;
    }

    @Override
    public boolean isLogicOk() {
        // Only an exact 200 counts as success; for example, 201 or 0 (the int default before
        // setValuesToData runs) is not ok.
        return superCode == CODE_OK;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.superCode);
        dest.writeString(this.superMessage);
    }
}
