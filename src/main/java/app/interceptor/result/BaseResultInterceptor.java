/*
 * Abstract result interceptor with an empty afterResult, so subclasses only need to implement
 * handleResult.
 */
package app.interceptor.result;

import androidx.annotation.NonNull;

import com.ixrotix.panda.market.delivery.base.base.interceptor.result.entity.ActivityResultModel;

import ui.base.BaseView;

/**
 * 基础ActivityResult拦截器
 *
 */
public abstract class BaseResultInterceptor implements ResultInterceptor {

    @Override
    public void afterResult(@NonNull BaseView<?> host, ActivityResultModel resultModel) {

    }

}
