/*
 * Static helpers for OkHttp requests: adding headers, posting a map as a JSON body, configuring a
 * logging interceptor, and reading a request body back as text or a map. parseRequestParams chains
 * readBody and then parseMap. A missing, unreadable or blank body therefore gives the caller an
 * empty mutable map instead of null.
 */
package app.net.client;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.ihsanbal.logging.Level;
import com.ihsanbal.logging.LoggingInterceptor;

import app.util.StringsKt;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

import okio.Buffer;

public final class HttpUtils {
    public static void addHeader(Request.Builder builder, String name, Object value) {
        // The header is set only when the builder, name and value are all present and the value's
        // text has no Chinese characters. Otherwise the call is skipped without notice. header()
        // replaces any earlier value under the same name.
        if (builder != null && StringsKt.isNotEmpty(name) && value != null && !StringsKt.containsChinese(value.toString())) {
            builder.header(name, value.toString());
        }
    }

    public static LoggingInterceptor.Builder createLogConfig() {
        LoggingInterceptor.Builder config = new LoggingInterceptor.Builder();
        config.setLevel(Level.BASIC);
        config.log(Log.INFO);
        config.loggable(true);
        config.tag("HttpConn");
        return config;
    }

    public static Request.Builder postJson(Request.Builder requestBuilder, Map<String, Object> formParams) {
        RequestBody body = RequestBody
                .create(MediaType
                                .parse("application/json;charset=UTF-8"),
                        JSON.toJSONString(formParams));
        return requestBuilder.post(body);
    }

    public static HashMap<String, Object> parseMap(String content) {
        // Blank or null content gives null rather than an empty map. MapTypeReference tells
        // fastjson to build a HashMap<String, Object>.
        return !TextUtils.isEmpty(content) ? JSON.<HashMap<String, Object>>parseObject(content, new MapTypeReference()) : null;
    }

    public static String readBody(Request request) {
        try {
            // A null body, or an IOException while writing it into the buffer, makes this method
            // return null.
            if (request.body() != null) {
                Buffer buffer = new Buffer();
                request.body().writeTo(buffer);
                return buffer.readUtf8();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    public static Map<String, Object> parseRequestParams(Request request) {
        String body = readBody(request);
        HashMap<String, Object> bodyMap = parseMap(body);
        // The capacity 5 is only a sizing hint for the empty fallback map.
        return (bodyMap == null) ? new HashMap<>(5) : bodyMap;
    }

    public static boolean isJsonPost(Request request) {
        boolean isPost = "POST".equalsIgnoreCase(request.method());
        // A POST counts as JSON when its body is neither form-encoded nor multipart. A POST with
        // no body returns false.
        return isPost && (!(request.body() instanceof FormBody) && !(request.body() instanceof MultipartBody) && request.body() != null);
    }
}
