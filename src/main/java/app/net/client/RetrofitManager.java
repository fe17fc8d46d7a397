/*
 * Holds one Retrofit instance, built lazily in the synchronized getInstance. It uses the shared
 * OkHttpClient, the cached base URL, RxJava 2 call adapters that subscribe on the io scheduler,
 * and fastjson conversion. create works only after getInstance has run, because retrofit is null
 * until then.
 */
package app.net.client;

import io.reactivex.schedulers.Schedulers;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import app.util2.AppHelper;
import retrofit2.converter.fastjson.FastJsonConverterFactory;

public class RetrofitManager {
    private static Retrofit retrofit;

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

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }

    /**
     * init Retrofit
     */
    private void initRetrofit() {
        // 获取retrofit的实例
        Retrofit.Builder builder = new Retrofit.Builder();
        String baseUrl = AppHelper.getCache().getBaseUrl();
        // A slash is appended because Retrofit requires its base URL to end with '/'.
        builder.baseUrl(baseUrl + "/");
        builder.client(OkHttpManager.getInstance().getClient());
        // 添加调用适配器
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()));
        builder.addConverterFactory(FastJsonConverterFactory.create());
        retrofit = builder.build();
    }
}
