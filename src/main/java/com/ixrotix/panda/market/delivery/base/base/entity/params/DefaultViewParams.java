/*
 * Concrete view parameters with no fields of their own, plus the string keys used to carry launch
 * data in route extras; parceling writes and reads no bytes.
 */
package com.ixrotix.panda.market.delivery.base.base.entity.params;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * <pre>
 *     desc   : 默认的view参数
 * </pre>
 */
public class DefaultViewParams extends BaseViewParams {

    // 启动page的 key
    public static final String KEY_LAUNCH_PAGE = "key_launch_page";
    // view参数的 key
    public static final String KEY_VIEW_PARAMS = "key_view_params";
    // 启动view的code
    public static final String KEY_LAUNCHER_VIEW_CODE = "launcher_view_code";

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public DefaultViewParams() {
    }

    /**
     * Reads nothing, matching writeToParcel, which only calls the empty parent write.
     */
    public DefaultViewParams(Parcel in) {
    }

    /**
     * Creator the platform uses to rebuild single instances and arrays when unparceling.
     */
    public static final Parcelable.Creator<DefaultViewParams> CREATOR = new Parcelable.Creator<DefaultViewParams>() {
        @Override
        public DefaultViewParams createFromParcel(Parcel source) {
            return new DefaultViewParams(source);
        }

        @Override
        public DefaultViewParams[] newArray(int size) {
            return new DefaultViewParams[size];
        }
    };
}
