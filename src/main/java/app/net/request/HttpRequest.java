/*
 * Describes one HTTP request, with its URL, an optional body or accumulated fields, headers and a
 * flag. It turns the raw Retrofit Result into an Observable of the expected data type. Subclasses
 * supply a converter through createConverter; when they return null, the body is parsed directly
 * into dataType with fastjson. getRequestBody chooses what is sent: an explicit body wins, and the
 * field map is used only when no body is set. The toString description is appended to error
 * messages, so failures carry the request's URL and parameters.
 */
package app.net.request;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.util.ParameterizedTypeImpl;

import app.net.error.CustomError;
import app.net.error.NetworkError;
import app.net.error.NullDataError;
import app.net.error.base.BaseHttpError;
import app.util.Logger;
import app.util.MapUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.adapter.rxjava2.Result;

/**
 * 请求基类
 *
 */

public abstract class HttpRequest<T> {
    protected String url;//请求地址

    /**
     * Created on the first accepted addField call and null until then.
     */
    protected Map<String, Object> fields;//请求字段
    protected Map<String, Object> headers;//请求头
    protected Object flag;//请求标记位

    /**
     * When this is set, it is sent instead of fields.
     */
    protected Object body;//请求体，可以传入任意数据类型的数据

    protected Class<T> dataType;
    /**
     * convertResult checks this first. When it is null, the subclass converter or the default
     * parse is used.
     */
    private Function<Result<ResponseBody>, Observable<T>> dataConverter;

    protected HttpRequest(String url, Class<T> dataType) {
        this(url, null, dataType);
    }

    protected HttpRequest(String url, Object body, Class<T> dataType) {
        this.url = url;
        this.body = body;
        this.dataType = dataType;
    }

    /**
     * 添加字段
     */
    public HttpRequest<T> addField(String key, Object value) {
        // Null keys or values are dropped without notice, and a repeated key overwrites the
        // earlier value.
        if (key != null && value != null) {
            ensureFields().put(key, value);
        }
        return this;
    }

    public HttpRequest<T> setBody(Object body) {
        this.body = body;
        return this;
    }

    @Override
    public String toString() {
        // The leading full-width comma lets this text be appended directly after an error message.
        return "，" + getClass().getSimpleName() + "{" +
                "url=" + url +
                ", body=" + body +
                ", fields=" + fields +
                ", headers=" + headers +
                ", flag=" + flag +
                ", dataType=" + dataType +
                ", dataConverter=" + dataConverter +
                '}';
    }

    /**
     * 从后往前构建嵌套的泛型类型，例如 (A, B) 构建为 A&lt;B&gt;
     */
    public Type buildParameterizedType(Type... types) {
        // Builds the type from the last entry backwards. For (RemoteBean, User), the single pass
        // with i=1 gives RemoteBean<User>. For (A, B, C), the pass with i=2 gives B<C> and the
        // pass with i=1 wraps it as A<B<C>>. A single type gives null, because the loop never
        // runs.
        if (types == null || types.length <= 0) {
            return null;
        }
        int size = types.length;
        Type result = null;
        for (int i = size - 1; i > 0; i--) {
            result = new ParameterizedTypeImpl(
                    new Type[]{result == null ? types[i] : result},
                    null,
                    types[i - 1]);
        }
        return result;
    }

    /**
     * Converter precedence is a set dataConverter first, then createConverter(), then the default
     * parse into dataType. Any exception is caught and passed to Observable.error as a CustomError that
     * carries this request's description.
     */
    public Observable<T> convertResult(Result<ResponseBody> response) {
        try {
            if (dataConverter != null) {
                return dataConverter.apply(response);
            }
            // createConverter runs twice here: once to test for null, and once to get the
            // converter that is applied.
            if (createConverter() != null) {
                return createConverter().apply(response);
            }
            return parseResponse(response);
        } catch (Exception e) {
            return Observable.error(new CustomError(e, "convertResult() exception，serverResponse：" + this));
        }
    }

    /**
     * An empty body gives NullDataError. JSON that parses to a null bean also gives NullDataError.
     * Non-JSON text gives NetworkError. Only a non-null bean reaches Observable.just.
     */
    private Observable<T> parseResponse(Result<ResponseBody> response) throws Exception {
        BaseHttpError error;
        // The body is read only this once, and the same text is used both for the JSON check and
        // for the parse.
        String serverResponse = readResponseBody(response);
        if (TextUtils.isEmpty(serverResponse)) {
            error = new NullDataError("server response is empty! " + this.toString());
        } else if (isJson(serverResponse)) {
            T serverBean = JSON.parseObject(serverResponse, dataType);
            if (serverBean != null) {
                return Observable.just(serverBean);
            } else {
                error = new NullDataError("serverBean is null! " + this.toString());
            }
        } else {
            error = new NetworkError(new Throwable("server response is not json! " + this.toString()));
        }
        return Observable.error(error);
    }

    public abstract Function<Result<ResponseBody>, Observable<T>> createConverter();

    public Object getRequestBody() {
        // Fields are sent only when no body was set and at least one field exists. More than two
        // fields also logs a warning that suggests a parameter class. Otherwise body is returned,
        // and it may be null.
        if (body == null && MapUtils.isNotEmpty(fields)) {
            if (fields.size() > 2) {
                Logger.warn("Request", "Request add()字段过多，建议使用 RequestParams 数据类传参！" + "url：" + this.url);
            }
            return fields;
        }
        return body;
    }

    /**
     * ResponseBody.string() reads the whole body as text and closes it, so each response can be
     * read this way only once.
     */
    public String readResponseBody(Result<ResponseBody> serverResponse) throws Exception {
        // Returns null instead of throwing when response() or response().body() is null.
        return (serverResponse.response() == null || serverResponse.response().body() == null) ? null : serverResponse.response().body().string();
    }

    public Class<T> getDataType() {
        return dataType;
    }

    public String getUrl() {
        return url;
    }

    public Map<String, Object> getHeaders() {
        return headers;
    }

    private Map<String, Object> ensureFields() {
        // Reuses the existing map, or creates one with capacity 3, and stores it back so later
        // calls add to the same map.
        Map<String, Object> fields = this.fields;
        if (fields == null) {
            fields = new HashMap<>(3);
        }
        this.fields = fields;
        return fields;
    }

    /**
     * 判断字符串是不是Json
     */
    private boolean isJson(String jsonString) {
        // Validity is tested by attempting a full parse, and any Throwable counts as not JSON.
        try {
            JSON.parseObject(jsonString);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }
}
