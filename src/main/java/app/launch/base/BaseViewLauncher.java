package app.launch.base;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.ixrotix.panda.market.delivery.base.base.activity.base.BaseActivity;
import com.ixrotix.panda.market.delivery.base.base.entity.params.BaseViewParams;

import app.launch.impl.ViewLaunchHelper;
import app.ui.support.ActivityStack;
import app.util.AppUtils;

import ui.base.BaseView;

/**
 * 基础视图启动器实现，负责校验和拦截启动请求。校验通过时，将启动请求转发到{@link ViewLaunchHelper}进行启动。
 */
public abstract class BaseViewLauncher {
    /**
     * Order: the blocked report always goes to the callback first. Then the top activity must be
     * alive and a BaseView, and shouldLaunch must agree, before the launch starts.
     */
    public void launch(String from, BaseViewParams params, h.a.a.a.d.a request, h.a.a.a.d.b.a callback) {
        reportBlocked(request, callback);
        BaseActivity activity = ActivityStack.getInstance().getTopBaseActivity();
        if (isHostAlive(activity)) {
            if (shouldLaunch(from, request)) {
                startLaunch(from, params, request, activity);
            }
        }
    }

    public void reportBlocked(h.a.a.a.d.a newRequest, h.a.a.a.d.b.a finalCallback) {
        finalCallback.b(new Throwable("拦截路径：" + newRequest.f() + "，新路径：" + newRequest.f()));
    }

    /**
     * False for a null or destroyed activity, and for any activity that is not a BaseView.
     */
    public final boolean isHostAlive(@Nullable Activity lifecycleOwner) {
        return !AppUtils.isActivityDestroyed(lifecycleOwner) && lifecycleOwner instanceof BaseView;
    }

    /**
     * 用于子类进行进一步判断，是否需要启动。
     *
     * @param from         启动来源
     * @param sourceRequest
     * @return 进行了前置启动条件判断，子类根据自身逻辑决定是否能启动
     */
    public boolean shouldLaunch(String from, h.a.a.a.d.a sourceRequest) {
        return true;
    }

    /**
     * Params are written into sourceRequest.r() before the liveness check, so they are stored even
     * when nothing launches. The new request is built from "from", copies those extras and is
     * handed the activity and the host's view id. Exceptions are printed, not rethrown.
     */
    public final void startLaunch(String from, BaseViewParams params, h.a.a.a.d.a sourceRequest, Activity baseActivity) {
        sourceRequest.r().putParcelable("key_view_params", params);
        if (baseActivity != null && isHostAlive(baseActivity)) {
            try {
                h.a.a.a.d.a request = ViewLaunchHelper.createRouteRequest(from);
                request.I(sourceRequest.r());
                request.y();
                request.D(baseActivity, ((BaseView) baseActivity).getViewId());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
