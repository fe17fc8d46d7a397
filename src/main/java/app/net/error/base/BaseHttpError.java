/*
 * Base for request errors: a Throwable wrapping a cause, with a key, an optional custom message
 * and an onError hook that each subclass here calls first.
 */
package app.net.error.base;

import app.net.api.ViewActionProvider;
import app.net.request.HttpRequest;
import app.util2.AppHelper;
import app.logger.LogManager;

public abstract class BaseHttpError extends Throwable implements ErrorCallback {
    public abstract String key();

    public BaseHttpError(Throwable ex) {
        super(ex);
    }

    public String getCustomMessage() {
        return null;
    }

    @Override
    public void onError(HttpRequest<?> httpRequest, ViewActionProvider viewActionProvider) {
        // Only in debug mode, logs key, custom message, request URL and the cause-derived message
        // under the HttpConn tag.
        if (AppHelper.getCache().isDebug()) {
            LogManager.logErrorTagged("HttpConn", "key:" + key() + ", customMsg:" + getCustomMessage() + ", url:" + httpRequest.getUrl() + ", exMsg:" + getMessage());
        }
    }
}
