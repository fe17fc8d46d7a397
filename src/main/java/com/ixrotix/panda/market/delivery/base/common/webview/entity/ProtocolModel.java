/*
 * Bundles six nullable strings, module, action, params, code, callback and checkCode, and moves
 * them across a Parcel. writeToParcel and the Parcel constructor handle the fields in one fixed
 * order, so adding or moving a field means editing both in step. The getters and setters only read
 * and write the public fields, so callers may use either form.
 */
package com.ixrotix.panda.market.delivery.base.common.webview.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.delivery.base.base.entity.model.BaseParcelableModel;

public class ProtocolModel extends BaseParcelableModel {

    /**
     * Android looks up this static CREATOR field to rebuild ProtocolModel instances from a Parcel.
     */
    public static final Parcelable.Creator<ProtocolModel> CREATOR = new Parcelable.Creator<ProtocolModel>() {
        @Override
        public ProtocolModel createFromParcel(Parcel source) {
            return new ProtocolModel(source);
        }

        @Override
        public ProtocolModel[] newArray(int size) {
            return new ProtocolModel[size];
        }
    };
    /**
     * Any of these may be null; Parcel.writeString and readString carry null across unchanged.
     */
    public String module;
    public String action;
    public String params;
    public String code;
    public String callback;
    public String checkCode;

    /**
     * Reads in the write order: module, action, params, code, callback, checkCode; a mismatch
     * shifts every later value into the wrong field.
     */
    public ProtocolModel(Parcel in) {
        this.module = in.readString();
        this.action = in.readString();
        this.params = in.readString();
        this.code = in.readString();
        this.callback = in.readString();
        this.checkCode = in.readString();
    }

    /**
     * Leaves every field null until a setter or direct assignment fills it.
     */
    public ProtocolModel() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.module);
        dest.writeString(this.action);
        dest.writeString(this.params);
        dest.writeString(this.code);
        dest.writeString(this.callback);
        dest.writeString(this.checkCode);
    }

    public String getModule() {
        return module;
    }

    public String getAction() {
        return action;
    }

    public String getParams() {
        return params;
    }

    public String getCode() {
        return code;
    }

    public String getCallback() {
        return callback;
    }

    public String getCheckCode() {
        return checkCode;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }

    public void setCheckCode(String checkCode) {
        this.checkCode = checkCode;
    }
}
