/*
 * Concrete web view model with its params fixed to WebViewViewParams and nothing added.
 */
package com.app.core.client.main.ui.other.webview.viewmodel;

import com.ixrotix.panda.market.delivery.base.common.webview.entity.WebViewViewParams;

public class WebViewViewModel extends BaseWebViewViewModel<WebViewViewParams> {
}
