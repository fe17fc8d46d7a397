/*
 * Launch params of the built-in web page, passed between screens as a Parcelable. writeToParcel
 * stores url, title and the hide flag, with the flag as a single byte (1 for true, 0 for false).
 * CREATOR builds instances through the Parcel constructor.
 */
package com.ixrotix.panda.market.delivery.base.common.webview.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.delivery.base.base.entity.params.BaseViewParams;

/**
 * 内置webView 页面参数：链接、标题、是否隐藏加载框
 */
public class WebViewViewParams extends BaseViewParams {

    public String url;

    public String title;

    public boolean hideLoadingView;

    /**
     * Only the url is set; title stays null and hideLoadingView stays false until they are
     * changed.
     */
    public WebViewViewParams(String url) {
        this.url = url;
    }

    public WebViewViewParams(Parcel in) {
        this.url = in.readString();
        this.title = in.readString();
        // Any non-zero byte reads as true; writeToParcel only ever writes 1 or 0.
        this.hideLoadingView = in.readByte() != 0;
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
        dest.writeString(this.url);
        dest.writeString(this.title);
        dest.writeByte(this.hideLoadingView ? (byte) 1 : (byte) 0);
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
