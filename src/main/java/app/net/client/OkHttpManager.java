/*
 * Builds and holds the one shared OkHttpClient. The client is created lazily inside the
 * synchronized getInstance. It first gets the request, common-parameter and timing interceptors,
 * 20-second timeouts, retry on connection failure and a certificate-based SSL factory. In debug
 * mode a logging interceptor and the mock interceptor follow. The timing interceptor calls back
 * into recordWatchTime, which reports each request's path, duration and success to TimingLogger.
 * Callers such as RetrofitManager must call getInstance before getClient, because client stays
 * null until then.
 */
package app.net.client;

import android.util.Pair;

import com.ixrotix.panda.android.lib.ssl.socket.factory.SSLBuilder;

import app.net.api.TimingLogger;
import app.net.interceptor.CommonParamInterceptor;
import app.net.interceptor.RequestInterceptor;
import app.net.interceptor.TimingInterceptor;
import app.net.mock.MockInterceptor;
import app.resources.RawIds;
import app.util.Logger;
import app.util.StringsKt;
import app.util2.AppHelper;

import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpManager {
    /**
     * This field is static and shared, and its null state is what makes getInstance build the
     * client.
     */
    private static OkHttpClient client;

    public synchronized static OkHttpManager getInstance() {
        if (client == null) {
            // Building runs under the class lock, so concurrent first callers build the client
            // only once.
            InstanceHolder.instance.initClient();
        }
        return InstanceHolder.instance;
    }

    public OkHttpClient getClient() {
        return client;
    }

    private static class InstanceHolder {
        final static OkHttpManager instance = new OkHttpManager();
    }

    private OkHttpManager() {

    }

    /**
     * init OkHttpClient
     */
    private void initClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Application interceptors run in the order they are added. The common ones therefore wrap
        // the debug logger and the mock interceptor, which see each request after the common
        // interceptors have handled it.
        addCommonInterceptors(builder);
        addDebugInterceptors(builder);
        client = builder.build();
    }

    private void addDebugInterceptors(OkHttpClient.Builder builder) {
        /*Debug模式下，开启日志 和 Mock接口*/
        if (AppHelper.getCache().isDebug()) {
            //添加通用日志
            builder.addInterceptor(HttpUtils.createLogConfig().build());
            builder.addInterceptor(new MockInterceptor());
        }
    }

    private void addCommonInterceptors(OkHttpClient.Builder builder) {
        builder.addInterceptor(new RequestInterceptor())
                .addInterceptor(new CommonParamInterceptor())
                .addInterceptor(new TimingInterceptor(this::recordWatchTime))
                .retryOnConnectionFailure(true)
                .connectTimeout(20L, TimeUnit.SECONDS)
                .writeTimeout(20L, TimeUnit.SECONDS)
                .readTimeout(20L, TimeUnit.SECONDS);
        setupSsl(builder);
    }

    final void recordWatchTime(Interceptor.Chain chain, long time, Response response) {
        String path = null;
        boolean isSuccess = false;
        final String watchTime = "watchTime";
        // A null chain means there is nothing to report, so the method returns without logging.
        if (chain == null) {
            return;
        }
        Request request = chain.request();
        // If reading the path or the status throws, for example on a null response, the exception
        // is logged and the request counts as unsuccessful. In that case, or when the encoded path
        // is empty, the finally block falls back to the full URL.
        try {
            path = request.url().encodedPath();
            isSuccess = response.isSuccessful();
        } catch (Exception e) {
            Logger.exception(watchTime, e);
        } finally {
            if (!StringsKt.isNotEmpty(path)) {
                path = request.url().toString();
            }
        }
        TimingLogger.logRequestTime(path, time, isSuccess);
    }

    final void setupSsl(OkHttpClient.Builder builder) {
        // The certificate is loaded from a raw resource, using the password held in the app cache.
        // When the builder returns null, OkHttp keeps its default SSL setup.
        Pair<SSLSocketFactory, X509TrustManager> ssl = new SSLBuilder().createSocketFactory(AppHelper.getContext(), RawIds.pandafreshmart, AppHelper.getCache().getCertificatePassword());
        if (ssl != null) {
            builder.sslSocketFactory(ssl.first, ssl.second);
        }
    }

}
