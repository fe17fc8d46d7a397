/*
 * Error for a response whose status code was not accepted; it keeps the Retrofit response and
 * shows the code to the user in a toast.
 */
package app.net.error;

import app.net.action.ToastAction;
import app.net.api.ViewActionProvider;
import app.net.api.ViewActionUtils;
import app.net.request.HttpRequest;
import app.net.error.base.BaseHttpError;

import retrofit2.Response;

public class ResponseCodeException extends BaseHttpError {
    public Response<?> response;

    public ResponseCodeException(Response<?> response) {
        // The exception text carries response.code(), and the toast below shows the same value.
        super(new IllegalStateException("通信错误！response.code：" + response.code()));
        this.response = response;
    }

    @Override
    public String key() {
        return "ResponseCodeError";
    }

    @Override
    public void onError(HttpRequest<?> httpRequest, ViewActionProvider viewActionProvider) {
        super.onError(httpRequest, viewActionProvider);
        // Literal text, so ToastAction shows it directly instead of a resource; a 502 response
        // gives connection error！ code：502.
        ViewActionUtils.postToView(viewActionProvider, new ToastAction("connection error！ code：" + response.code()));
    }
}
