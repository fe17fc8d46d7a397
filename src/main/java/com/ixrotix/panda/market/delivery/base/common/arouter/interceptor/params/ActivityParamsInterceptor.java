/*
 * ARouter interceptor, at priority 2, that checks each routed navigation for a BaseViewParams
 * stored in its extras under DefaultViewParams.KEY_VIEW_PARAMS. process asks validateViewParams
 * for an error text. When it gets null, the navigation continues unchanged. Otherwise
 * redirectToErrorPage wraps the text in ErrorViewParams and opens the params-error activity
 * through the inherited launch, handing on the original postcard and callback.
 */
package com.ixrotix.panda.market.delivery.base.common.arouter.interceptor.params;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.ixrotix.panda.market.delivery.base.base.entity.params.BaseViewParams;
import com.ixrotix.panda.market.delivery.base.base.entity.params.DefaultViewParams;

import app.launch.base.BaseViewLauncher;

/**
 * 参数拦截器：页面参数为空时跳转到错误页面
 */
@Interceptor(priority = 2)
public class ActivityParamsInterceptor extends BaseViewLauncher implements IInterceptor {
    @Override
    public void init(Context context) {

    }

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        // A null result means the params are present; any other value is the message that is shown
        // on the error page.
        String error = validateViewParams(postcard);
        if (error == null) {
            callback.onContinue(postcard);
        } else {
            this.redirectToErrorPage(postcard, callback, error);
        }
    }

    /**
     * Checks in two steps. A postcard with no extras yields " postcard extra is null!", and extras
     * without the key yield a message that names the target path, such as "next activity(/a/b)
     * view params is null!".
     */
    public final String validateViewParams(Postcard postcard) {
        String error = null;
        Bundle bundle = postcard.getExtras();
        if (bundle == null) {
            error = " postcard extra is null!";
        } else {
            BaseViewParams viewParams = bundle.getParcelable(DefaultViewParams.KEY_VIEW_PARAMS);
            if (viewParams == null) {
                error = "next activity(" + postcard.getPath() + ") view params is null!";
            }
        }

        return error;
    }

    /**
     * The callback is neither continued nor interrupted here; it is passed to launch together with
     * the original postcard.
     */
    public final void redirectToErrorPage(Postcard postcard, InterceptorCallback callback, String errorMessage) {
        ErrorViewParams viewParams = new ErrorViewParams(errorMessage);
        this.launch("/m_base/base/base/activity/error/ViewParamsErrorActivity", viewParams, postcard, callback);
    }
}
