/*
 * Supplies a page's handler map, keyed by each handler's getProtocolName.
 */
package app.webview.protocol.registry.api;

import app.webview.protocol.base.ProtocolHandler;

import java.util.Map;

/**
 * The protocol services of a page, keyed module/action.
 */
public interface ProtocolRegistry {
    Map<String, ProtocolHandler> getHandlers();
}
