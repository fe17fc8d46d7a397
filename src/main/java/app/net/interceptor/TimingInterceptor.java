/*
 * OkHttp interceptor that measures wall-clock milliseconds around proceed and reports them, with
 * the chain and the response, to a callback.
 */
package app.net.interceptor;

import java.io.IOException;

import app.net.interceptor.function.TriConsumer;
import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Times each call and hands the chain, the elapsed milliseconds and the response to the callback.
 */
public class TimingInterceptor implements Interceptor {
    private final TriConsumer<Chain, Long, Response> callback;

    public TimingInterceptor(TriConsumer<Chain, Long, Response> callback) {
        this.callback = callback;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Timing stops when proceed returns, before anyone reads the body. A callback exception is
        // printed and the response is still returned, while an IOException from proceed skips the
        // callback.
        long start = System.currentTimeMillis();
        Response response = chain.proceed(chain.request());
        try {
            callback.accept(chain, System.currentTimeMillis() - start, response);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }
}
