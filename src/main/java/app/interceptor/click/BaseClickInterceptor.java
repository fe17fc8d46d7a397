/*
 * Default click interceptor that decides from host liveness and a fast-click guard, leaving its
 * after-click hook empty for subclasses to override.
 */
package app.interceptor.click;

import android.view.View;

import app.ui.support.ClickGuard;

import ui.base.BaseView;

/**
 * 默认的视图点击拦截器
 */
public class BaseClickInterceptor implements ClickInterceptor {

    @Override
    public boolean shouldIntercept(BaseView<?> host, View view) {
        // 宿主不活跃时返回false
        if (!host.isActive()) {
            return false;
        }

        // True unless the shared ClickGuard reports this view as clicked too fast.
        return !ClickGuard.getInstance().isFastClick(view);
    }

    @Override
    public void onClickAfter(BaseView<?> host, View clickedView) {

    }

}
