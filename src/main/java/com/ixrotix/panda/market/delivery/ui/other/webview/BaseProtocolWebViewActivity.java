/*
 * Hosts a web page whose script side talks to the app through a bridge protocol layer, built on
 * top of a generic web view screen. Three helpers are created lazily, each on its first getter
 * call, and then reused. The bridge callback wraps this activity and its view model, and the
 * protocol helper combines the activity, the web view and that callback. The page is loaded from
 * the view params' URL run through the URL builder. The protocol is started after the superclass's
 * data load, and activity results reach the same protocol helper.
 */
package com.ixrotix.panda.market.delivery.ui.other.webview;

import android.os.Bundle;
import android.view.View;

import ui.base.ViewHelper;
import app.webview.bridge.protocol.callback.BridgeCallback;
import app.webview.params.WebViewParamsBuilder;
import app.webview.protocol.base2.WebViewProtocolBase;
import com.app.core.client.main.ui.other.webview.protocol.helper.WebViewProtocolHelper;
import com.app.core.client.main.ui.other.webview.viewmodel.BaseWebViewViewModel;
import com.ixrotix.panda.market.delivery.base.base.interceptor.result.entity.ActivityResultModel;
import com.ixrotix.panda.market.delivery.base.common.webview.BaseWebViewActivity;
import com.ixrotix.panda.market.delivery.base.common.webview.entity.WebViewViewParams;

public abstract class BaseProtocolWebViewActivity<TParams extends WebViewViewParams, TViewModel extends BaseWebViewViewModel<TParams>>
        extends BaseWebViewActivity<TParams, TViewModel> {

    public WebViewParamsBuilder urlBuilder;
    public BridgeCallback viewModelHelper;
    public WebViewProtocolHelper protocolHelper;

    /**
     * Built once and cached, so getViewModel must already return the screen's view model on the
     * first call; later view model changes are not picked up.
     */
    public final BridgeCallback getViewModelHelper() {
        if (viewModelHelper == null) {
            viewModelHelper = new WebViewProtocolBase<>(this, getViewModel());
        }

        return viewModelHelper;
    }

    /**
     * Captures getWebView() and the bridge callback at first use, so this must not run before the
     * web view exists.
     */
    public final WebViewProtocolHelper getProtocolHelper() {
        if (protocolHelper == null) {
            protocolHelper = new WebViewProtocolHelper(this, getWebView(), getViewModelHelper());
        }

        return protocolHelper;
    }

    public WebViewParamsBuilder getUrlBuilder() {
        if (urlBuilder == null) {
            urlBuilder = new WebViewParamsBuilder();
        }

        return urlBuilder;
    }

    public void startProtocol() {
        getProtocolHelper().start();
    }

    @Override
    public void onLoadData(Bundle savedInstanceState) {
        super.onLoadData(savedInstanceState);
        startProtocol();
    }

    @Override
    public void onViewClick(View view) {
        ViewHelper.onViewClick(this, view);
    }

    @Override
    public void onPreLoad(Bundle savedInstanceState) {
        // The raw URL from the view params is passed through the builder before loading, so the
        // page never receives the unprocessed value directly.
        getWebView().loadUrl(getUrlBuilder().buildUrl(getViewParams().getUrl()));
    }

    @Override
    public void onResultReceived(ActivityResultModel result) {
        super.onResultReceived(result);
        // The superclass handles the result first, then the protocol helper gets the same result
        // so it can reply to the page.
        getProtocolHelper().handleResult(result);
    }
}
