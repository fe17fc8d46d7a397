/*
 * Wraps a connectivity failure under the key ResultError, with a fixed custom message describing
 * transport problems.
 */
package app.net.error;

import app.resources.ViewErrorStrings;
import app.net.action.ToastAction;
import app.net.api.ViewActionProvider;
import app.net.api.ViewActionUtils;
import app.net.request.HttpRequest;
import app.net.error.base.BaseHttpError;

public class NetworkError extends BaseHttpError {
    public NetworkError(Throwable ex) {
        super(ex);
    }

    @Override
    public String key() {
        return "ResultError";
    }

    @Override
    public String getCustomMessage() {
        return "通信有问题，如：无网络、服务器链接不上等。";
    }

    @Override
    public void onError(HttpRequest<?> httpRequest, ViewActionProvider viewActionProvider) {
        super.onError(httpRequest, viewActionProvider);
        // Besides the base debug log, posts a toast with the network-error string resource on the
        // main thread; with a null provider only the log remains.
        ViewActionUtils.postToView(viewActionProvider, new ToastAction(ViewErrorStrings.m_base_net_error_tip));
    }
}
