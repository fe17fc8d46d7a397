/*
 * Serves the webview/openPage bridge protocol. handle parses the protocol's params JSON with
 * fastjson, rejects an empty url, and passes the params to openPage. http and https URLs start the
 * in-app WebViewActivity with that URL, URLs with the bridge's own scheme go to the application's
 * deep-link router, and anything else raises PROTOCOL_PARAMS_ERROR. The immediate reply has
 * isLeave 2. Later, when an activity result arrives and a callbackId is pending, a second reply
 * with isLeave 1 is sent and callbackId is cleared.
 */
package app.webview.protocol.open;

import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.ixrotix.panda.market.delivery.base.base.application.BaseApplication;
import com.ixrotix.panda.market.delivery.base.base.interceptor.result.entity.ActivityResultModel;
import com.ixrotix.panda.market.delivery.base.common.webview.entity.BaseH5ResponseModel;
import com.ixrotix.panda.market.delivery.base.common.webview.entity.ProtocolModel;
import com.ixrotix.panda.market.delivery.base.common.webview.entity.WebViewViewParams;
import com.ixrotix.panda.market.delivery.ui.other.webview.protocol.servcie.entity.OpenPageH5ResponseModel;
import com.ixrotix.panda.market.delivery.ui.other.webview.protocol.servcie.entity.OpenPageProtocolParamsModel;

import app.h5.protocol.H5ErrorCode;
import app.util.StringsKt;
import app.webview.bridge.protocol.BridgeUtils;
import app.webview.bridge.protocol.callback.BridgeCallback;
import app.webview.bridge.protocol.error.ProtocolException;
import app.webview.protocol.base.ProtocolHandler;
import app.webview.protocol.base.WebProtocolHandler;
import ui.base.BaseView;

import java.util.Map;

/**
 * webview openPage 协议
 */
public class OpenPageProtocolHandler extends WebProtocolHandler {

    public OpenPageProtocolHandler(BaseView<?> baseView, WebView webView, BridgeCallback bridgeCallback) {
        super(baseView, webView, bridgeCallback);
    }

    @Override
    public String getProtocolName() {
        return "webview/openPage";
    }


    @Override
    public BaseH5ResponseModel handle(ProtocolModel protocolModel, Map<String, ProtocolHandler> allHandlers) throws ProtocolException {
        OpenPageProtocolParamsModel params = JSON.parseObject(protocolModel.getParams(), OpenPageProtocolParamsModel.class);
        // openPage calls startsWith on the url, so an empty url is rejected before openPage is
        // called.
        if (StringsKt.isEmpty(params.getUrl())) {
            throw new ProtocolException(H5ErrorCode.PROTOCOL_PARAMS_ERROR);
        }
        return openPage(params);
    }

    @Override
    public void handleActivityResult(ActivityResultModel activityResultModel, Map<String, ProtocolHandler> allHandlers) {
        if (StringsKt.isNotEmpty(callbackId)) {
            OpenPageH5ResponseModel openPageH5ResponseModel = new OpenPageH5ResponseModel();
            openPageH5ResponseModel.setIsLeave(1);
            sendResponse(openPageH5ResponseModel);
            // Clearing callbackId means any later activity result sends no further reply.
            callbackId = null;
        }
    }

    public final OpenPageH5ResponseModel openPage(OpenPageProtocolParamsModel params) throws ProtocolException {
        OpenPageH5ResponseModel responseModel = new OpenPageH5ResponseModel();
        if (params.getUrl().startsWith("http://") || params.getUrl().startsWith("https://")) {
            // 打开H5页面
            baseView.getAnalyticsDelegate().startViewWithParams("/app/ui/other/webview/WebViewActivity", new WebViewViewParams(params.getUrl()));
        } else if (params.getUrl().startsWith(BridgeUtils.getProtocolScheme())) {
            // The whole URL is handed to the router unchanged.
            BaseApplication.getInstance().getDeepLinkRouter().route(params.getUrl());
        } else {
            throw new ProtocolException(H5ErrorCode.PROTOCOL_PARAMS_ERROR);
        }
        // isLeave 2 is set only after the page has been started or routed; the error branch throws
        // before reaching this line.
        responseModel.setIsLeave(2);
        return responseModel;
    }
}
