/*
 * Base for protocol services bound to a page and its WebView. dispatch records the request's
 * callback id and then runs handle. sendResponse later fills that id into a response and delivers
 * it to the page through BridgeUtils.
 */
package app.webview.protocol.base;

import android.webkit.WebView;

import com.ixrotix.panda.market.delivery.base.base.interceptor.result.entity.ActivityResultModel;
import com.ixrotix.panda.market.delivery.base.common.webview.entity.BaseH5ResponseModel;
import com.ixrotix.panda.market.delivery.base.common.webview.entity.ProtocolModel;

import app.webview.bridge.protocol.BridgeUtils;
import app.webview.bridge.protocol.callback.BridgeCallback;
import app.webview.bridge.protocol.error.ProtocolException;
import ui.base.BaseView;

import java.util.Map;

/**
 * A protocol service of a web view page. It keeps the callback of the request it handles, so it
 * can answer the page again later (sendResponse).
 */
public abstract class WebProtocolHandler implements ProtocolHandler {
    public BaseView<?> baseView;
    public WebView webView;
    public BridgeCallback bridgeCallback;
    public String callbackId;

    public WebProtocolHandler(BaseView<?> baseView, WebView webView, BridgeCallback bridgeCallback) {
        this.baseView = baseView;
        this.webView = webView;
        this.bridgeCallback = bridgeCallback;
    }

    public abstract BaseH5ResponseModel handle(ProtocolModel protocolModel, Map<String, ProtocolHandler> allHandlers) throws ProtocolException;

    @Override
    public BaseH5ResponseModel dispatch(ProtocolModel protocolModel, Map<String, ProtocolHandler> allHandlers) throws ProtocolException {
        // Only the latest request's callback id is kept, so sendResponse answers the most recent
        // dispatch.
        callbackId = protocolModel.getCallback();
        return handle(protocolModel, allHandlers);
    }

    /**
     * Empty by default; this is the hook a service overrides to react to an activity result.
     */
    public void handleActivityResult(ActivityResultModel activityResultModel, Map<String, ProtocolHandler> allHandlers) {
    }

    public void sendResponse(BaseH5ResponseModel responseModel) {
        BridgeUtils.fillCallbackDefaults(responseModel, callbackId);
        BridgeUtils.callH5(baseView, webView, responseModel);
    }
}
