/*
 * Turns a relative path into an absolute URL by prefixing a base URL that a per-country server
 * config may replace.
 */
package app.net.api;

import app.config.server.ServerConfig;
import app.user.config.UserConfig;
import app.util2.AppHelper;
import app.util.Logger;
import app.util.StringsKt;

public final class UrlUtils {
    public static String absoluteUrl(String url) {
        validateUrl(url);
        return resolveBaseUrl(AppHelper.getCache().getBaseUrl()) + url;
    }

    public static void validateUrl(String url) {
        // Only in debug mode, and only logged: a path without a leading slash is still appended as
        // is.
        if (AppHelper.getCache().isDebug() && !url.startsWith("/")) {
            Logger.log("absUrl地址为以 / 开头！");
        }
    }

    public static String resolveBaseUrl(String baseUrl) {
        // When server config is on and yields a non-empty URL for the user's country code, that
        // URL replaces the cached base URL.
        if (AppHelper.getCache().isUseServerConfig()) {
            String serverUrl = ServerConfig.getInstance().getServerUrl(UserConfig.getInstance().getCountryCode());
            if (StringsKt.isNotEmpty(serverUrl)) {
                return serverUrl;
            }
        }
        return baseUrl;
    }
}
