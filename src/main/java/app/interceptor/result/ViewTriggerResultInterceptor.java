/*
 * Handles activity results for an active host by reading a view trigger from the result intent
 * under KEY_VIEW_ACTION_TRIGGER and applying it to the host. handleResult answers true for any
 * active host, whether or not a trigger was found.
 */
package app.interceptor.result;

import androidx.annotation.NonNull;

import com.ixrotix.panda.market.delivery.base.base.activity.trigger.AbsViewTrigger;
import com.ixrotix.panda.market.delivery.base.base.interceptor.result.entity.ActivityResultModel;

import app.util.Logger;

import ui.base.BaseView;

/**
 * 触发视图行为拦截器，匹配KEY_VIEW_ACTION_TRIGGER数据
 */
public class ViewTriggerResultInterceptor extends BaseResultInterceptor {
    @Override
    public boolean handleResult(@NonNull BaseView<?> host, ActivityResultModel resultModel) {
        // 正在销毁中的，抛弃返回
        if (!host.isActive()) {
            return false;
        }
        dispatchTrigger(host, resultModel);
        return true;
    }

    public final void dispatchTrigger(@NonNull BaseView<?> host, ActivityResultModel activityResult) {
        // 触发Trigger行为。
        AbsViewTrigger<?> trigger = getViewTrigger(host, activityResult);
        if (trigger != null) {
            trigger.apply(host);
        }
    }

    @SuppressWarnings("unchecked")
    public final AbsViewTrigger<?> getViewTrigger(@NonNull BaseView<?> host, ActivityResultModel activityResult) {
        if (activityResult.getResultIntent() != null) {
            try {
                // Any exception while reading the extra is logged under the host's view name and
                // yields null, so dispatchTrigger applies nothing.
                return activityResult.getResultIntent().getParcelableExtra("KEY_VIEW_ACTION_TRIGGER");
            } catch (Exception e) {
                Logger.error(host.getViewName() + ".getViewTrigger()", e);
                return null;
            }
        }
        return null;
    }

}
