package app.interceptor.result;

import androidx.annotation.NonNull;

import com.ixrotix.panda.market.delivery.base.base.interceptor.result.entity.ActivityResultModel;

import ui.base.BaseView;

/**
 * result拦截器。
 *
 */
public interface ResultInterceptor {

    /**
     * 拦截result的回调
     * <p>
     * <b>注意</b>，只要有一个ResultInterceptor拦截本次事件，其他拦截器都不行触发。
     *
     * @param host
     * @param resultModel Result数据
     * @return true，拦截本次Result。false，执行其他拦截器恢复。
     */
    boolean handleResult(@NonNull BaseView<?> host, ActivityResultModel resultModel);

    /**
     * 拦截器1，拦截器2，……拦截器n，第n个拦截器拦截本次Result事件。
     * 则会触发所有的拦截器的afterResult方法。
     *
     * @param host
     * @param resultModel Result数据
     */
    void afterResult(@NonNull BaseView<?> host, ActivityResultModel resultModel);
}
