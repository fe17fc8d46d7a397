/*
 * Writes a request's duration and outcome to the watchTime log channel; nothing is logged for an
 * empty URL.
 */
package app.net.api;

import app.logger.LogManager;
import app.util.StringsKt;

import java.net.URI;

public final class TimingLogger {
    public static void logRequestTime(String fullUrl, long timeInterval, boolean isSuccess) {
        if (StringsKt.isNotEmpty(fullUrl)) {
            String url = null;
            try {
                url = fullUrl;
                // URLs beginning with http are reduced to their path, dropping scheme, host and
                // query; if URI.create rejects the text, the whole URL is logged with an Ex_
                // prefix.
                if (fullUrl.startsWith("http")) {
                    url = URI.create(fullUrl).getPath();
                }
            } catch (Exception e) {
                url = "Ex_" + fullUrl;
            }
            LogManager.logTo("watchTime", "timeInterval[" + timeInterval + "], isSuccess[" + isSuccess + "], url:" + url);
        }
    }
}
