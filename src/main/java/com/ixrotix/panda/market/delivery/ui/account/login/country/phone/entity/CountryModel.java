/*
 * Parcelable row of the country list: names, country code, phone code, time zone, a top flag, a
 * first letter, and a flag that marks group header rows. The Parcel constructor and writeToParcel
 * must keep the same field order and types. Equality and hashing look only at englishName and
 * countryCode, so rows that differ only in phone code or header flag count as equal.
 */
package com.ixrotix.panda.market.delivery.ui.account.login.country.phone.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.ixrotix.panda.market.delivery.base.base.entity.model.BaseParcelableModel;

import java.util.Objects;

/**
 * 国家代码实体类
 */

public class CountryModel extends BaseParcelableModel {

    /** 英文名称 */
    public String englishName;
    /** 中文名称 */
    public String chineseName;
    /** 国家编号 */
    public String countryCode;
    /** 国家电话区号 */
    public String phoneCode;
    /** 所在时区 */
    public int timeZone;
    /** 是否头部位置 */
    public boolean isTop;
    /** 第一个字母 */
    public String firstLetter;
    /** 是否标题行 */
    public boolean isTitleRow;

    public CountryModel() {
    }

    /**
     * Reads in exactly the order writeToParcel writes (string, string, string, string, int, byte,
     * string, byte); a new field must go in the same position in both methods.
     */
    public CountryModel(Parcel in) {
        englishName = in.readString();
        chineseName = in.readString();
        countryCode = in.readString();
        phoneCode = in.readString();
        timeZone = in.readInt();
        // Any nonzero byte reads as true; the writer stores 1 or 0.
        isTop = in.readByte() != 0;
        firstLetter = in.readString();
        isTitleRow = in.readByte() != 0;
    }

    public String getChineseName() {
        return chineseName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getEnglishName() {
        return englishName;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public int getTimeZone() {
        return timeZone;
    }

    /**
     * SelectCountryActivity checks this flag so that tapping a header row returns nothing.
     */
    public boolean isTitleRow() {
        return isTitleRow;
    }

    public boolean isTop() {
        return isTop;
    }

    public void setChineseName(String chineseName) {
        this.chineseName = chineseName;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }

    public void setTimeZone(int timeZone) {
        this.timeZone = timeZone;
    }

    public void setTitleRow(boolean titleRow) {
        isTitleRow = titleRow;
    }

    public void setTop(boolean top) {
        isTop = top;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof CountryModel)) return false;
        CountryModel that = (CountryModel) obj;
        // TextUtils.equals treats two nulls as equal. Two rows with the same englishName and
        // countryCode but phone codes "1" and "7" are equal here.
        return TextUtils.equals(englishName, that.englishName)
                &&
                TextUtils.equals(countryCode, that.countryCode);
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so equal rows get equal hashes; Objects.hash accepts
        // null fields.
        return Objects.hash(englishName, countryCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.englishName);
        dest.writeString(this.chineseName);
        dest.writeString(this.countryCode);
        dest.writeString(this.phoneCode);
        dest.writeInt(this.timeZone);
        dest.writeByte(this.isTop ? (byte) 1 : (byte) 0);
        dest.writeString(this.firstLetter);
        dest.writeByte(this.isTitleRow ? (byte) 1 : (byte) 0);
    }

    /**
     * Android uses CREATOR to rebuild instances from a Parcel; createFromParcel delegates to the
     * Parcel constructor.
     */
    public static final Parcelable.Creator<CountryModel> CREATOR = new Parcelable.Creator<CountryModel>() {
        @Override
        public CountryModel createFromParcel(Parcel source) {
            return new CountryModel(source);
        }

        @Override
        public CountryModel[] newArray(int size) {
            return new CountryModel[size];
        }
    };
}
