/*
 * Implements BridgeCallback for a web page. It is typed by a WebViewViewParams subtype and a
 * BaseWebViewViewModel over that same params type, and the constructor's view and view model must
 * match these types.
 */
package app.webview.protocol.base2;

import com.ixrotix.panda.market.delivery.base.common.webview.entity.WebViewViewParams;

import app.webview.bridge.protocol.callback.BridgeCallback;
import com.app.core.client.main.ui.other.webview.viewmodel.BaseWebViewViewModel;
import ui.base.BaseView;

/**
 * 协议回调
 */
public class WebViewProtocolBase<TParams extends WebViewViewParams, TViewModel extends BaseWebViewViewModel<TParams>>
        implements BridgeCallback {

    public WebViewProtocolBase(BaseView<TParams> baseView,
                               TViewModel viewModel) {
    }

}
