/*
 * OkHttp interceptor that adds per-request common parameters to every outgoing request. intercept
 * asks CommonParamsProvider for a fresh parameter map and drops any key the request already
 * carries as a header. For JSON POST requests it then merges extra entries computed from the
 * parsed body, token and cached key, and rebuilds the request through HttpUtils.postJson. Other
 * requests just get the remaining entries added as headers.
 */
package app.net.interceptor;

import com.ixrotix.panda.android.lib.s.SBuilder;

import app.net.client.HttpUtils;
import app.net.interceptor.params.CommonParamsProvider;
import app.util.StringsKt;
import app.util2.AppHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 功能： 用于统一设置动态公共参数（设备信息、token等）
 */
public class CommonParamInterceptor implements Interceptor {

    /**
     * Created lazily by the synchronized getter below, then reused by every request passing
     * through this interceptor instance.
     */
    private CommonParamsProvider commonParams;
    private SBuilder sBuilder;


    private synchronized CommonParamsProvider getCommonParams() {
        if (null == commonParams) {
            commonParams = new CommonParamsProvider();
        }
        return commonParams;
    }

    private synchronized SBuilder getSBuilder() {
        if (sBuilder == null) {
            sBuilder = new SBuilder();
        }
        return sBuilder;
    }

    private Request.Builder buildSignedRequest(Request request, Map<String, Object> params) {
        Map<String, Object> content = HttpUtils.parseRequestParams(request);
        // The token is read from the already-filtered params. If the request carried its own
        // authorization header, that key was removed, so the token here is an empty string.
        String token = params.get("authorization") != null ? params.get("authorization").toString().trim() : "";
        mergeServerParams(params, content, token);
        return HttpUtils.postJson(addHeaders(request, params), content);
    }

    private void mergeServerParams(Map<String, Object> commonParams, Map<String, Object> content, String token) {
        Map<String, Object> signParams = getSBuilder().s(content, token, AppHelper.getCache().getSignKey());
        if (signParams != null) {
            // Only entries with a non-empty key and a non-null value are copied, and a null result
            // adds nothing. Copied keys overwrite same-named common params before those become
            // headers.
            signParams.forEach((key, value) -> {
                if (StringsKt.isNotEmpty(key) && value != null) {
                    commonParams.put(key, value);
                }
            });
        }
    }

    /**
     * 避免重复添加
     */
    private void removeExistingHeaders(Map<String, Object> commonParams, Request request) {
        // Matching keys are collected first and removed afterwards, because removing from a
        // HashMap inside its own forEach throws ConcurrentModificationException.
        List<String> keys = new ArrayList<>(2);
        commonParams.forEach((key, value) -> {
            //判断是否有重复的Header
            if (StringsKt.isNotEmpty(request.header(key))) {
                keys.add(key);
            }
        });

        keys.stream().forEach(commonParams::remove);
    }

    private Request.Builder addHeaders(Request request, Map<String, Object> commonParams) {
        //下面这句添加过来的是一个新的Builder
        Request.Builder builder = request.newBuilder();
        commonParams.forEach((k, v) -> HttpUtils.addHeader(builder, k, v));
        return builder;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(
                buildRequest(
                        chain.request(),
                        HttpUtils.isJsonPost(chain.request())
                ).build()
        );
    }

    private Request.Builder buildRequest(Request request, boolean isJsonPostRequest) {
        //得到参数
        Map<String, Object> params = getCommonParams().buildCommonParams();
        //移除已经存在的参数
        removeExistingHeaders(params, request);
        //判断请求类型，如果是json则签名后构建请求，否则就构建普通请求头
        return isJsonPostRequest ? buildSignedRequest(request, params) : addHeaders(request, params);
    }
}
