/*
 * Keeps the base intercept decision and, after each click, logs a warning under the host's screen
 * name when analytics is enabled but the host has no analytics delegate.
 */
package app.interceptor.click;

import android.view.View;

import app.util.Logger;

import ui.base.BaseView;

/**
 * 视图点击分析拦截器，点击结束后检查ViewAnalytics是否为空。
 */
public class ClickAnalyticsInterceptor extends BaseClickInterceptor {

    @Override
    public void onClickAfter(BaseView<?> host, View clickedView) {
        if (host.isAnalyticsEnabled() && host.getAnalyticsDelegate() == null) {
            Logger.warn(host.getScreenName(), "AnalyticsViewClickerInterceptor->onClickAfter() ViewAnalytics为空！");
        }
    }
}
