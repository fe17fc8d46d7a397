/*
 * Handles the "webView" deep link: it takes the url and title query parameters, URL-decodes both
 * and dispatches them to the web view activity route.
 */
package app.route.webview;

import android.net.Uri;

import com.ixrotix.panda.market.delivery.base.common.webview.entity.WebViewViewParams;

import app.util.UrlQuery;
import app.deeplink.parser.DeepLinkParser;

public class WebViewRoute extends DeepLinkParser {
    @Override
    public String getName() {
        return "webView";
    }

    @Override
    public void parse(Uri uri) {

        String url = UrlQuery.getQueryParam(uri.toString(), "url");
        String title = UrlQuery.getQueryParam(uri.toString(), "title");

        // Decoding happens after extraction, so percent-encoded values such as a nested url arrive
        // in plain form.
        url = Uri.decode(url);
        title = Uri.decode(title);
        WebViewViewParams params = new WebViewViewParams(url);
        params.setTitle(title);
        dispatch("/app/ui/other/webview/WebViewActivity", params);
    }
}
