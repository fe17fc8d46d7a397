package app.webview.protocol.base2;

import com.ixrotix.panda.market.delivery.base.common.webview.entity.WebViewViewParams;

import app.webview.bridge.protocol.callback.BridgeCallback;
import app.webview.viewmodel.WebViewViewModel;
import ui.base.BaseView;

/**
 * 协议回调
 */
public class WebViewProtocolBase<TParams extends WebViewViewParams, TViewModel extends WebViewViewModel<TParams>>
        implements BridgeCallback {

    /**
     * Both constructor arguments are ignored; this class stores nothing and adds no behaviour to
     * BridgeCallback.
     */
    public WebViewProtocolBase(BaseView<TParams> baseView,
                               TViewModel viewModel) {
    }

}
