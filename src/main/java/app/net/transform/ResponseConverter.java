/*
 * Base for transformers of Retrofit Result streams, with the shared first response check and the
 * error dispatch. Subclasses chain toResult ahead of their own conversion and hand failures to
 * handleError.
 */
package app.net.transform;

import app.net.api.ViewActionProvider;
import app.net.error.NetworkError;
import app.net.error.ResponseCodeException;
import app.net.error.base.ErrorCallback;
import app.net.request.HttpRequest;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

import okhttp3.ResponseBody;

import retrofit2.adapter.rxjava2.Result;

/**
 * 功能：实现Rx的Converter，对onNext，onError进行初步封装
 *
 */

public abstract class ResponseConverter<Upstream, Downstream> implements ObservableTransformer<Upstream, Downstream> {

    protected void handleError(HttpRequest<?> request, ViewActionProvider viewActionProvider, Throwable throwable) {
        // Only throwables that implement ErrorCallback react, receiving the request and the
        // possibly null view provider. Other throwables are ignored here.
        if (throwable instanceof ErrorCallback) {
            ErrorCallback errorCallback = (ErrorCallback) throwable;
            errorCallback.onError(request, viewActionProvider);
        }
    }

    // 进行最基础的初始化，包括状态码检测
    protected ObservableSource<? extends Result<ResponseBody>> toResult(Result<ResponseBody> response) {
        // isError() is checked before response(). When response() is null the response passes
        // through as normal.
        if (response.isError()) {
            // 网络方面的异常
            return Observable.error(new NetworkError(response.error()));
        } else if (response.response() != null && !response.response().isSuccessful()) {
            // 响应失败
            return Observable.error(new ResponseCodeException(response.response()));

        } else {
            // 响应正常
            return Observable.just(response);
        }
    }

}
