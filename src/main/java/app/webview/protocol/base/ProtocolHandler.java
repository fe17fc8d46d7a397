/*
 * Contract for one H5 protocol service. getProtocolName gives the key it is stored under, and
 * dispatch handles a request with the page's whole handler map passed in.
 */
package app.webview.protocol.base;

import com.ixrotix.panda.market.delivery.base.common.webview.entity.BaseH5ResponseModel;
import com.ixrotix.panda.market.delivery.base.common.webview.entity.ProtocolModel;

import app.webview.bridge.protocol.error.ProtocolException;

import java.util.Map;

/**
 * 一个H5协议服务，以 module/action 为名
 */
public interface ProtocolHandler {

    String getProtocolName();

    BaseH5ResponseModel dispatch(ProtocolModel protocolModel, Map<String, ProtocolHandler> allHandlers) throws ProtocolException;
}
