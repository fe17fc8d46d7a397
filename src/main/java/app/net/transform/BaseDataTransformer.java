/*
 * RxJava transformer that turns a raw Retrofit Result into the callback's typed value. Each
 * emission is checked for network and HTTP failure and converted by the HttpRequest callback. It
 * is then accepted only if it is a BaseDataBean whose super code is not 401. Any error along the
 * way is passed to handleError and still continues downstream to the subscriber.
 */
package app.net.transform;

import com.ixrotix.panda.market.delivery.base.net.entity.data.BaseDataBean;

import app.net.api.ViewActionProvider;
import app.net.error.CustomError;
import app.net.error.TokenExpiredError;
import app.net.request.HttpRequest;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import okhttp3.ResponseBody;

import retrofit2.adapter.rxjava2.Result;

/**
 * 功能：业务相关的判断，BaseDataBean的转换
 * 根据状态码，判断token是否失效
 *
 */

public class BaseDataTransformer<T> extends ResponseConverter<Result<ResponseBody>, T> {

    /**
     * Supplies convertResult and is also attached to TokenExpiredError, so the error keeps a
     * reference to the request it came from.
     */
    private HttpRequest<T> callback;
    private ViewActionProvider viewActionProvider;

    public BaseDataTransformer(HttpRequest<T> callback) {
        this(callback, null);
    }

    /**
     * viewActionProvider may be null (one-argument constructor) and is handed to handleError
     * unchanged.
     */
    public BaseDataTransformer(HttpRequest<T> callback, ViewActionProvider viewActionProvider) {
        this.callback = callback;
        this.viewActionProvider = viewActionProvider;
    }

    @Override
    public ObservableSource<T> apply(Observable<Result<ResponseBody>> upstream) {
        // Order matters: toResult filters failed responses before convertResult sees them, and
        // checkBaseData only inspects converted results.
        return upstream
                //先讲Converter中的初步转换
                .flatMap(this::toResult)

                //然后将callback中convertResult方法的结果取出(出错则会抛出异常，顺次向下传递)
                .flatMap(callback::convertResult)

                //检查BaseDataBean的状态码
                .flatMap(checkBaseData())

                //出错时交给错误回调处理
                .doOnError(throwable -> handleError(callback, viewActionProvider, throwable));
    }

    private Function<T, ObservableSource<? extends T>> checkBaseData() {
        return object -> {
            if (object instanceof BaseDataBean) {
                BaseDataBean baseDataBean = (BaseDataBean) object;

                // 401 状态码代表 token 失效
                if (isUnauthorized(baseDataBean.getSuperCode())) {

                    // Example: a bean with super code 401 becomes a TokenExpiredError carrying the
                    // bean's super message. Any other code, such as 200, passes the object through
                    // unchanged.
                    return Observable.error(new TokenExpiredError(baseDataBean.getSuperMessage(), callback));

                } else {
                    // 返回正常的数据
                    return Observable.just(object);
                }

            } else {
                // A converted value of any type other than BaseDataBean is rejected here, so T is
                // expected to be a BaseDataBean type.
                return Observable.error(
                        new CustomError(
                                null,
                                "serverData 不是BaseDataBean对象！"
                        ));
            }

        };
    }

    private boolean isUnauthorized(int responseCode) {
        return responseCode == 401;
    }
}
