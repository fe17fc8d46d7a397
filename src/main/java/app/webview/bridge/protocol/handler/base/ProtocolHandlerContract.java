/*
 * Declares no members; BaseProtocolHandler implements it and gains no obligations.
 */
package app.webview.bridge.protocol.handler.base;

public interface ProtocolHandlerContract {
}
