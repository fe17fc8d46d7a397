/*
 * Routes deep-link strings to parsers keyed by the link's URI authority. A coded toast is shown
 * when a link is rejected, unmatched or fails to parse. The first lookup builds the parser map and
 * lets the listener fill it through register.
 */
package app.deeplink;

import android.net.Uri;
import android.text.TextUtils;

import app.deeplink.parser.DeepLinkParser;
import app.util.Logger;
import app.webview.bridge.protocol.BridgeUtils;

import core.platform.mobile.app.base.ui.view.support.message.MessageUtils;

import java.util.HashMap;
import java.util.Map;

public class DeepLinkRouter {

  public Map<String, DeepLinkParser> parsers;
  public DeepLinkListener listener;

  public DeepLinkRouter(DeepLinkListener listener) {
    this.listener = listener;
  }

  public synchronized void route(String deepLink) {
    if (!isValidLink(deepLink)) {
      MessageUtils.showToastOnMainThread("DeepLink Content Error![Code=151]");
      return;
    }

    Uri uri = Uri.parse(deepLink);
    String key = uri.getAuthority();
    DeepLinkParser deepLinkParser = getParsers().get(key);
    if (deepLinkParser == null) {
      MessageUtils.showToastOnMainThread("No DeepLink Parser![Code=152]");
    } else {
      try {
        deepLinkParser.parse(uri);
      } catch (Exception e) {
        MessageUtils.showToastOnMainThread("DeepLink Parser Error![Code=153][" + key + "]");
        Logger.error(DeepLinkRouter.class, e);
      }
    }
  }

  public final Map<String, DeepLinkParser> getParsers() {
    if (parsers == null) {
      // The map is assigned before the listener callback, so register calls made inside it find
      // this map instead of starting setup again.
      parsers = new HashMap<>(1);
      listener.registerParsers(this);
    }
    return parsers;
  }

  public final boolean isValidLink(String deepLink) {
    if (deepLink == null) {
      return false;
    }
    return deepLink.startsWith(BridgeUtils.getProtocolScheme());
  }

  public synchronized void register(DeepLinkParser deepLinkParser) {
    String name = deepLinkParser.getName();
    if (TextUtils.isEmpty(name)) {
      MessageUtils.showToastOnMainThread("DeepLink Name Error![Code=150]");
    } else {
      // A second parser with the same name replaces the first.
      getParsers().put(name, deepLinkParser);
    }
  }
}
