/*
 * ARouter interceptor, priority 1, that holds back routes needing login until the user has a
 * token. process lets a route through when its extra flag is 1; otherwise checkLogin continues if
 * a token exists or redirects to the login page. The redirect packs the original path and its view
 * params into LoginViewParams and hands them to the inherited launch, unless login is already on
 * top, in which case the route is reported blocked.
 */
package com.ixrotix.panda.market.delivery.base.common.arouter.interceptor;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.ixrotix.panda.market.delivery.base.base.activity.base.BaseActivity;
import com.ixrotix.panda.market.delivery.base.base.entity.params.BaseViewParams;
import com.ixrotix.panda.market.delivery.base.base.entity.params.DefaultViewParams;
import com.ixrotix.panda.market.delivery.base.base.entity.params.LoginViewParams;
import com.ixrotix.panda.market.delivery.base.common.arouter.interceptor.entity.BaseInterceptorViewParams;

import app.launch.base.BaseViewLauncher;
import app.user.config.UserConfig;
import app.ui.support.ActivityStack;
import ui.base.BaseView;
import app.util.Logger;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;

/**
 * <pre>
 *     desc   : Activity 的拦截器
 * </pre>
 */
@Interceptor(priority = 1)
public class ActivityExtraInterceptor extends BaseViewLauncher implements IInterceptor {

    @Override
    public void init(Context context) {
    }

    @Override
    public void process(Postcard routeRequest, InterceptorCallback callback) {
        // getExtra is the route's int flag; exactly 1 marks it login-free, while any other value,
        // including 0, goes through the login check.
        if (isLoginFree(routeRequest.getExtra())) {
            callback.onContinue(routeRequest);
        } else {
            checkLogin(routeRequest, callback);
        }
    }

    @Override
    public boolean shouldLaunch(String destinationPath, Postcard routeRequest) {
        // Returns false only when the top BaseActivity is a BaseView with page id 102, so login is
        // not opened over itself; a top activity that is not a BaseView, or null, allows
        // launching.
        BaseActivity activity = ActivityStack.getInstance().getTopBaseActivity();
        // 102: 登录页的 view 类型
        return !(activity instanceof BaseView) || ((BaseView) activity).getPageId() != 102;
    }

    public final boolean isLoginFree(int extras) {
        return 1 == extras;
    }

    public final boolean needLogin() {
        return !UserConfig.getInstance().hasToken();
    }

    /**
     * 检查登录状态
     */
    public final void checkLogin(Postcard routeRequest, InterceptorCallback callback) {
        if (needLogin()) {
            // 如果未登录, 前往登录
            navigateToLogin(routeRequest, callback);
        } else {
            // 已登录直接继续
            callback.onContinue(routeRequest);
        }
    }

    /**
     * 通过 viewParams 参数化启动
     */
    public final void continueWithParams(String destinationPath, BaseInterceptorViewParams viewParams,
                                         Postcard routeRequest, InterceptorCallback callback) {
        // View params of the held route, read from its extras under KEY_VIEW_PARAMS; when they are
        // absent there is nothing to forward, so the route is blocked and a warning logged.
        BaseViewParams nextViewParams = routeRequest.getExtras().getParcelable(DefaultViewParams.KEY_VIEW_PARAMS);
        if (nextViewParams == null) {
            reportBlocked(routeRequest, callback);
            Logger.warn("viewParams", "viewParams或ViewTraceModel为空，异常行为！");
        } else {
            // The original path and params travel inside the login params, and the callback is
            // handed to launch rather than continued here.
            viewParams.setNextPath(routeRequest.getPath());
            viewParams.setNextViewParams(nextViewParams);
            launch(destinationPath, viewParams, routeRequest, callback);
        }
    }

    /**
     * 跳转到登录界面
     */
    public final void navigateToLogin(Postcard routeRequest, InterceptorCallback callback) {
        // 已经在登录页
        BaseActivity activity = ActivityStack.getInstance().getTopBaseActivity();
        // Same page-id 102 test as shouldLaunch: if login is already on top, the route is blocked
        // instead of opening login again.
        if (activity instanceof BaseView && ((BaseView) activity).getPageId() == 102) {
            reportBlocked(routeRequest, callback);
            return;
        }
        LoginViewParams params = new LoginViewParams();
        // Setting the flag to true marks these login params as built by this interceptor.
        params.setArouterIntercept(true);
        continueWithParams("/app/app/account/login/LoginActivity", params, routeRequest, callback);
    }
}
