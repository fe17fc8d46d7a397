package app.interceptor.click;

import android.view.View;

import ui.base.BaseView;

/**
 * 点击拦截器。
 *
 */
public interface ClickInterceptor {

    /**
     * 是否需要拦截本次点击事件
     *
     * @param host        宿主
     * @param clickedView 被点击的VIEW
     * @return true,拦截本次点击事件
     */
    boolean shouldIntercept(BaseView<?> host, View clickedView);

    /**
     * 本次点击动作即将结束时触发，可操作更新Host的状态
     *
     * @param host        宿主
     * @param clickedView 被点击的VIEW
     */
    void onClickAfter(BaseView<?> host, View clickedView);

}
