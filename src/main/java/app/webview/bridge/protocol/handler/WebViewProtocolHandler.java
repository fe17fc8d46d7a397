/*
 * Concrete handler that answers a page shown in a WebView. Successful responses and protocol
 * errors both return through BridgeUtils.callH5; errors go back as a response built from the
 * exception's status and callback name. Each service that returns from invokeService is kept in
 * the shared service map under its protocol name. This lets dispatchActivityResult later forward
 * activity results to the services that implement WebProtocolHandler.
 */
package app.webview.bridge.protocol.handler;

import android.webkit.WebView;

import com.ixrotix.panda.market.delivery.base.base.interceptor.result.entity.ActivityResultModel;
import com.ixrotix.panda.market.delivery.base.common.webview.entity.BaseH5ResponseModel;
import com.ixrotix.panda.market.delivery.base.common.webview.entity.ProtocolModel;

import ui.base.BaseView;
import app.webview.bridge.protocol.BridgeUtils;
import app.webview.bridge.protocol.error.ProtocolException;
import app.webview.bridge.protocol.handler.base.BaseProtocolHandler;
import app.webview.protocol.base.ProtocolHandler;
import app.webview.protocol.base.WebProtocolHandler;
import app.webview.protocol.registry.api.ProtocolRegistry;

public class WebViewProtocolHandler extends BaseProtocolHandler {

    public WebView webView;

    public WebViewProtocolHandler(BaseView<?> baseHost, WebView webView, ProtocolRegistry serviceRegistry) {
        super(baseHost, serviceRegistry);
        this.webView = webView;
    }

    @Override
    public void onResult(BaseH5ResponseModel result) {
        BridgeUtils.callH5(host, webView, result);
    }

    @Override
    public void onError(Throwable throwable) {
        // handleError calls this lambda only for a ProtocolException; other throwables get a toast
        // and a log, and the page gets no answer. Errors raised before a callback name is known
        // reach callH5 with an empty name and end in its CALL_H5_ERROR toast.
        handleError(throwable, protocolException -> {
            BaseH5ResponseModel responseModel = new BaseH5ResponseModel(protocolException.getErrorStatus(), protocolException.getCallBackName());
            BridgeUtils.callH5(host, webView, responseModel);
        });
    }

    @Override
    public BaseH5ResponseModel invokeService(ProtocolHandler protocolHandler, ProtocolModel request) throws ProtocolException {
        BaseH5ResponseModel responseModel = protocolHandler.dispatch(request, getServiceRegistry().getHandlers());
        // Runs before the handler is stored, and a service that throws is never stored, so only
        // services that completed receive activity results.
        fillResponseDefaults(responseModel, request.getCallback());
        getServiceMap().put(protocolHandler.getProtocolName(), protocolHandler);
        return responseModel;
    }

    /**
     * Forwards an activity result to the invoked services that can handle one.
     */
    public void dispatchActivityResult(ActivityResultModel resultModel) {
        // The map is empty until a service completes, and each WebProtocolHandler receives the
        // whole map along with the result.
        getServiceMap().forEach((key, protocolHandler) -> {
            if (protocolHandler instanceof WebProtocolHandler) {
                ((WebProtocolHandler) protocolHandler).handleActivityResult(resultModel, getServiceMap());
            }
        });
    }
}
