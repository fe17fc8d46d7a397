/*
 * Error for missing response data: the given message becomes a NullPointerException cause, and
 * handling adds a key-prefixed log line.
 */
package app.net.error;

import app.net.api.ViewActionProvider;
import app.net.request.HttpRequest;
import app.net.error.base.BaseHttpError;
import app.util.Logger;

public class NullDataError extends BaseHttpError {
    public NullDataError(String message) {
        super(new NullPointerException(message));
    }

    @Override
    public String key() {
        return "NullError";
    }

    @Override
    public void onError(HttpRequest<?> httpRequest, ViewActionProvider viewActionProvider) {
        super.onError(httpRequest, viewActionProvider);
        // getMessage comes from the cause's toString, so it reads java.lang.NullPointerException:
        // followed by the given message.
        Logger.log(key() + " -> " + getMessage());
    }
}
