/*
 * Callback the router runs once, on its first parser lookup.
 */
package app.deeplink;

public interface DeepLinkListener {

  void registerParsers(DeepLinkRouter router);
}
