package com.ixrotix.panda.market.delivery.base.common.webview.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.delivery.base.base.entity.params.BaseViewParams;

/**
 * Params of the web view screen: the page's URL and the title shown over it.
 */
public class WebViewViewParams extends BaseViewParams {
    public String url;
    public String title;
    public boolean hideLoadingView;

    public WebViewViewParams(String url) {
        this.url = url;
    }

    public WebViewViewParams(Parcel in) {
        url = in.readString();
        title = in.readString();
        hideLoadingView = in.readByte() != 0;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isHideLoadingView() {
        return hideLoadingView;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(url);
        dest.writeString(title);
        dest.writeByte((byte) (hideLoadingView ? 1 : 0));
    }

    public static final Parcelable.Creator<WebViewViewParams> CREATOR = new Parcelable.Creator<WebViewViewParams>() {
        @Override
        public WebViewViewParams createFromParcel(Parcel source) {
            return new WebViewViewParams(source);
        }

        @Override
        public WebViewViewParams[] newArray(int size) {
            return new WebViewViewParams[size];
        }
    };
}
