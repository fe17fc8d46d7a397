package app.launch.base;

import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.Postcard;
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
    public void launch(String from, BaseViewParams params, Postcard request, InterceptorCallback callback) {
        reportBlocked(request, callback);
        BaseActivity activity = ActivityStack.getInstance().getTopBaseActivity();
        if (isHostAlive(activity)) {
            if (shouldLaunch(from, request)) {
                startLaunch(from, params, request, activity);
            }
        }
    }

    public void reportBlocked(Postcard newRequest, InterceptorCallback finalCallback) {
        finalCallback.onInterrupt(new Throwable("拦截路径：" + newRequest.getPath() + "，新路径：" + newRequest.getPath()));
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
    public boolean shouldLaunch(String from, Postcard sourceRequest) {
        return true;
    }

    /**
     * Params are written into sourceRequest.getExtras() before the liveness check, so they are stored even
     * when nothing launches. The new request is built from "from", copies those extras and is
     * handed the activity and the host's view id. Exceptions are printed, not rethrown.
     */
    public final void startLaunch(String from, BaseViewParams params, Postcard sourceRequest, Activity baseActivity) {
        sourceRequest.getExtras().putParcelable("key_view_params", params);
        if (baseActivity != null && isHostAlive(baseActivity)) {
            try {
                Postcard request = ViewLaunchHelper.createRouteRequest(from);
                request.with(sourceRequest.getExtras());
                request.greenChannel();
                request.navigation(baseActivity, ((BaseView) baseActivity).getPageId());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
