/*
 * Declares no members, so implementing it requires no methods.
 */
package app.webview.bridge.protocol.callback;

public interface BridgeCallback {
}
