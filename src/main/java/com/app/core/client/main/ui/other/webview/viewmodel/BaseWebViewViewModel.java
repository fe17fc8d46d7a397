package com.app.core.client.main.ui.other.webview.viewmodel;

import com.ixrotix.panda.market.delivery.base.common.webview.entity.WebViewViewParams;

import app.viewmodel.base.BaseViewModel;

/**
 * View model of a web view page.
 */
public class BaseWebViewViewModel<TParams extends WebViewViewParams> extends BaseViewModel<TParams> {
}
