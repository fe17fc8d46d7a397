/*
 * Result filter that answers false for a host that is no longer active and true otherwise, without
 * reading the result model at all.
 */
package app.interceptor.result;

import androidx.annotation.NonNull;

import com.ixrotix.panda.market.delivery.base.base.interceptor.result.entity.ActivityResultModel;

import ui.base.BaseView;

/**
 * 对ActivityResult回调进行过滤
 */
public class ActiveResultInterceptor extends BaseResultInterceptor {

    @Override
    public boolean handleResult(@NonNull BaseView<?> host, ActivityResultModel resultModel) {
        // 正在销毁中的，抛弃返回
        if (!host.isActive()) {
            return false;
        }
        return true;
    }

}
