/*
 * Builds and runs POST requests: execute gets an ApiService from the RetrofitManager singleton,
 * sends the request's URL, body and headers, then composes a transformer that turns the
 * Result<ResponseBody> stream into T. request and requestWithView differ only in whether the
 * BaseDataTransformer receives a view action provider. A null body or null headers are replaced by
 * lazily created shared fallbacks, so the service is never handed null for either.
 */
package app.net.api;

import app.net.request.HttpRequest;
import app.net.client.RetrofitManager;
import app.net.transform.BaseDataTransformer;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import retrofit2.adapter.rxjava2.Result;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

public class RequestFactory {
    // Shared fallbacks used when a request has no body or no headers
    public static Object placeholderObject;
    public static Map<String, Object> emptyParams;

    public static <T> Observable<T> request(HttpRequest<T> httpRequest) {
        // No view action provider here, so the transformer has no provider to post UI actions to.
        return execute(httpRequest, new BaseDataTransformer<>(httpRequest));
    }

    public static <T> Observable<T> requestWithView(HttpRequest<T> httpRequest, ViewActionProvider viewActionProvider) {
        return execute(httpRequest, new BaseDataTransformer<>(httpRequest, viewActionProvider));
    }

    public static <T> Observable<T> execute(HttpRequest<T> httpRequest, ObservableTransformer<Result<ResponseBody>, T> transformer) {
        return createService(ApiService.class).request(httpRequest.getUrl(), nonNullOrPlaceholder(httpRequest.getRequestBody()), nonNullParams(httpRequest.getHeaders())).compose(transformer);
    }

    public static <T> T createService(Class<T> service) {
        return RetrofitManager.getInstance().create(service);
    }

    public static Object nonNullOrPlaceholder(Object body) {
        if (body != null) {
            return body;
        }
        // Created on the first request without a body and reused by every later one.
        if (placeholderObject == null) {
            placeholderObject = new Object();
        }
        return placeholderObject;
    }

    public static Map<String, Object> nonNullParams(Map<String, Object> params) {
        if (params != null) {
            return params;
        }
        // Zero-capacity map created once and returned for every request whose headers are null.
        if (emptyParams == null) {
            emptyParams = new HashMap<>(0);
        }
        return emptyParams;
    }
}
