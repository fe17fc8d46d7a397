package app.net.client;

import p.u;
import p.z.a.h_2;

import app.util2.AppHelper;
import retrofit2.converter.fastjson.FastJsonConverterFactory;

public class RetrofitManager {
    private static u retrofit;

    /**
     * The first call builds Retrofit, which also forces OkHttpManager to build the shared client.
     */
    public synchronized static RetrofitManager getInstance() {
        if (retrofit == null) {
            InstanceHolder.instance.initRetrofit();
        }
        return InstanceHolder.instance;
    }

    private static class InstanceHolder {
        final static RetrofitManager instance = new RetrofitManager();
    }

    private RetrofitManager() {

    }

    /**
     * retrofit is set only in getInstance, so that must run first.
     */
    public <T> T create(Class<T> service) {
        return retrofit.b(service);
    }

    /**
     * init Retrofit
     */
    private void initRetrofit() {
        // 获取retrofit的实例
        u.b builder = new u.b();
        String baseUrl = AppHelper.getCache().getBaseUrl();
        // A "/" is appended to the configured base URL.
        builder.c(baseUrl + "/");
        builder.g(OkHttpManager.getInstance().getClient());
        // 添加调用适配器
        builder.a(h_2.d(i.a.b0.a.b()));
        builder.b(FastJsonConverterFactory.create());
        retrofit = builder.e();
    }
}
