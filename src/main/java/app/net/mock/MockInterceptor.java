/*
 * Redirects a request to the mock server when the mock switch is on and MockManager has a mock URL
 * for it. The copied request keeps the original method, body, headers and tag. The mock response
 * is returned only when it has status 200 and a non-empty body. Otherwise it is closed and the
 * original request is sent instead.
 */
package app.net.mock;

import android.text.TextUtils;

import app.util.StringsKt;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Mock接口拦截器
 *
 */
public class MockInterceptor implements Interceptor {


    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        /*如果mock开关开启的？*/
        if (MockManager.getInstance().isMockEnabled()) {
            String newMockUrl = MockManager.getInstance().getMockUrl(request.url().toString());
            /*如果这个的url配置了mock接口？*/
            if (StringsKt.isNotEmpty(newMockUrl)) {
                Response newOkHttpResponse = chain.proceed(new Request.Builder()
                        .url(newMockUrl)
                        .method(request.method(), request.body())
                        .headers(request.headers())
                        .tag(request.tag())
                        .build());
                /*如果mock接口可以正常访问？*/
                if (newOkHttpResponse.code() == 200) {
                    // peekBody reads a copy of the body, so the response that is returned can
                    // still have its body consumed by the caller.
                    String newResponseBody = newOkHttpResponse.peekBody(Integer.MAX_VALUE).string();
                    if (!TextUtils.isEmpty(newResponseBody)) {
                        return newOkHttpResponse;
                    }
                }
                // Released before the real request goes out.
                newOkHttpResponse.close();
            }
        }
        return chain.proceed(request);
    }
}
