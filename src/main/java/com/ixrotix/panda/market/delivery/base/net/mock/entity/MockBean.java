/*
 * Adds a list of mock URLs and an on/off flag to the fields BaseDataBean handles, and moves them
 * all across a Parcel. The parent's fields go first, then the list, then the flag as one byte, so
 * both directions must keep that order.
 */
package com.ixrotix.panda.market.delivery.base.net.mock.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.delivery.base.net.entity.data.BaseDataBean;

import java.util.List;

public class MockBean extends BaseDataBean {

    public static final Parcelable.Creator<MockBean> CREATOR = new Parcelable.Creator<MockBean>() {
        @Override
        public MockBean createFromParcel(Parcel source) {
            return new MockBean(source);
        }

        @Override
        public MockBean[] newArray(int size) {
            return new MockBean[size];
        }
    };

    /**
     * May be null; writeStringList and createStringArrayList carry a null list across as null.
     */
    public List<String> mockUrls;
    public boolean isMockEnable;

    public MockBean() {

    }

    public MockBean(Parcel in) {
        super(in);
        this.mockUrls = in.createStringArrayList();
        // Any nonzero byte reads as true, though writeToParcel only writes 1 or 0.
        this.isMockEnable = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeStringList(this.mockUrls);
        dest.writeByte(isMockEnable ? (byte) 1 : (byte) 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<String> getMockUrls() {
        return mockUrls;
    }

    public boolean isMockEnable() {
        return isMockEnable;
    }

    public void setMockEnable(boolean mockEnable) {
        isMockEnable = mockEnable;
    }

    public void setMockUrls(List<String> mockUrls) {
        this.mockUrls = mockUrls;
    }
}
