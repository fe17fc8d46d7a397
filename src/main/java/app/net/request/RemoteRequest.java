/*
 * A request whose server reply is a RemoteBean wrapper around the payload. Its converter reads the
 * body and parses it as RemoteBean<dataType>, using the nested type from buildParameterizedType.
 * When both the wrapper and its data are present, it emits the result of setValuesToData. Empty
 * bodies and missing data become NullDataError, and parse failures become CustomError carrying the
 * raw response text. addField and setBody are overridden only to return RemoteRequest, so chained
 * calls keep the subclass type.
 */
package app.net.request;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.ixrotix.panda.market.delivery.base.net.entity.RemoteBean;
import com.ixrotix.panda.market.delivery.base.net.entity.data.BaseDataBean;

import app.net.error.CustomError;
import app.net.error.NullDataError;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import okhttp3.ResponseBody;

import retrofit2.adapter.rxjava2.Result;

/**
 * 解析 RemoteBean 包装数据的请求
 *
 */

public class RemoteRequest<T extends BaseDataBean> extends HttpRequest<T> {

    public RemoteRequest(String url, Class<T> dataType) {
        super(url, dataType);
    }

    @Override
    public Function<Result<ResponseBody>, Observable<T>> createConverter() {
        return (Result<ResponseBody> serverResponse) -> {
            String responseStr = null;
            try {
                responseStr = readResponseBody(serverResponse);
                if (TextUtils.isEmpty(responseStr)) {
                    return Observable.error(new NullDataError("server response is empty! " + this.toString()));
                }

                // Passing RemoteBean.class and the data class gives RemoteBean<T>. fastjson then
                // parses the inner data field as T rather than as a generic map.
                RemoteBean<T> remoteBean = JSON.parseObject(responseStr, buildParameterizedType(RemoteBean.class, getDataType()));
                if (remoteBean != null && remoteBean.getData() != null) {
                    return Observable.just(remoteBean.setValuesToData());
                } else {
                    return Observable.error(new NullDataError("RemoteBean or data is null? RemoteBean value:" + remoteBean + this.toString()));
                }

            } catch (Exception e) {
                // responseStr is declared outside the try, so the raw text, or null if reading
                // failed, can be included in the error.
                return Observable.error(new CustomError(e, "转换bean异常！serverResponse：" + responseStr + this.toString()));
            }
        };
    }

    @Override
    public RemoteRequest<T> addField(String key, Object value) {
        super.addField(key, value);
        return this;
    }

    @Override
    public RemoteRequest<T> setBody(Object body) {
        super.setBody(body);
        return this;
    }
}
