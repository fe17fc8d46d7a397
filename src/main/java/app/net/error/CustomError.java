/*
 * Request error carrying a caller-supplied message next to its cause, identified by the key
 * ExError.
 */
package app.net.error;

import app.net.api.ViewActionProvider;
import app.net.request.HttpRequest;
import app.net.error.base.BaseHttpError;
import app.util.Logger;

public class CustomError extends BaseHttpError {
    public String errorMsg;

    public CustomError(Throwable ex, String message) {
        super(ex);
        this.errorMsg = message;
    }

    @Override
    public String key() {
        return "ExError";
    }

    @Override
    public String getCustomMessage() {
        return this.errorMsg;
    }

    @Override
    public void onError(HttpRequest<?> httpRequest, ViewActionProvider viewActionProvider) {
        super.onError(httpRequest, viewActionProvider);
        // After the base debug log, logs key and message, with a fixed fallback text when no
        // message was given; nothing is posted to the view.
        String msg = getCustomMessage() != null ? getCustomMessage() : "通信发生异常了！";
        Logger.log(key() + " -> " + msg);
    }
}
