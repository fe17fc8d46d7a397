package app.net.transform;

import app.net.api.ViewActionProvider;
import app.net.error.NetworkError;
import app.net.error.ResponseCodeException;
import app.net.error.base.ErrorCallback;
import app.net.request.HttpRequest;

import i.a.k_2;
import i.a.o_2;
import i.a.p_2;

import okhttp3.ResponseBody;

import p.z.a.e_2;

/**
 * 功能：实现Rx的Converter，对onNext，onError进行初步封装
 *
 */

public abstract class ResponseConverter<Upstream, Downstream> implements p_2<Upstream, Downstream> {

    protected void handleError(HttpRequest<?> request, ViewActionProvider config, Throwable throwable) {
        // Only throwables implementing ErrorCallback are acted on; any other error is ignored
        // here.
        if (throwable instanceof ErrorCallback) {
            ErrorCallback<?> errorCallback = (ErrorCallback<?>) throwable;
            errorCallback.onError(request, config);
        }
    }

    // 进行最基础的初始化，包括状态码检测
    protected o_2<? extends e_2<ResponseBody>> toResult(e_2<ResponseBody> response) {
        // c() is checked before d(). When d() is null the response passes through as normal.
        if (response.c()) {
            // 网络方面的异常
            return k_2.r(new NetworkError(response.a()));
        } else if (response.d() != null && !response.d().f()) {
            // 响应失败
            return k_2.r(new ResponseCodeException(response.d()));

        } else {
            // 响应正常
            return k_2.A(response);
        }
    }

}
