/*
 * Static helpers that build router requests, attach view parameters and launch info, and return
 * results to the launching page. launchRequest shows the order: build the request, store params
 * under key_view_params (a DefaultViewParams when none are given), record the launcher's page id
 * and page key, let the caller adjust the request, then post navigation to the main thread.
 * Results go the other way: returnTrigger puts a trigger into the intent, and finishWithResult
 * adds the host's params if absent, sets the result, finishes the activity and drops it from
 * ActivityStack.
 */
package app.launch.impl;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixrotix.panda.market.delivery.base.base.activity.trigger.AbsViewTrigger;
import com.ixrotix.panda.market.delivery.base.base.entity.params.BaseViewParams;
import com.ixrotix.panda.market.delivery.base.base.entity.params.DefaultViewParams;

import app.mainthread.MainThread;
import app.mainthread.functional.Consumer2;
import app.page.error.ErrorPageFragment;
import app.tracker.page.PageEntry;
import app.ui.support.ActivityStack;

import ui.base.BaseView;

public class ViewLaunchHelper {
    public static Fragment createFragment(@NonNull String source, BaseViewParams params, Consumer2<Fragment> onCalled) {
        Postcard request = createRouteRequest(source);
        Object result = request.navigation();
        // A route that does not resolve to a Fragment falls back to an error page, which receives
        // the requested path under KEY_ACTIVITY_INTERCEPTOR_VIEW_PATH.
        Fragment fragment = result instanceof Fragment ? (Fragment) result : new ErrorPageFragment();
        // Arguments are created when missing so the puts below never write into a null bundle.
        if (fragment.getArguments() == null) {
            fragment.setArguments(new Bundle());
        }
        if (fragment instanceof ErrorPageFragment) {
            fragment.getArguments().putString("KEY_ACTIVITY_INTERCEPTOR_VIEW_PATH", source);
        }

        putViewParams(params, fragment.getArguments());

        if (onCalled != null) {
            onCalled.accept(fragment);
        }
        return fragment;
    }


    public static Postcard createRouteRequest(String to) {
        // Null or empty targets are replaced by a fixed fallback path, so build always gets a
        // non-empty route.
        if (TextUtils.isEmpty(to)) {
            to = "/xxx/xxx";
        }
        return ARouter.getInstance().build(to);
    }


    public static void finishActivity(Activity activity) {
        // finishAfterTransition exists from API 21; older devices finish directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.finishAfterTransition();
        } else {
            activity.finish();
        }
    }

    public static Intent ensureIntent(@Nullable Intent result) {
        if (result == null) {
            result = new Intent();
        }
        if (result.getExtras() == null) {
            result.putExtras(new Bundle());
        }
        return result;
    }

    public static void postLaunch(BaseView<? extends BaseViewParams> host, Postcard sourceRequest) {
        // Navigation is deferred to the main thread and re-checks isActive, since the host may be
        // destroyed between posting and running; the host's page id is the request code.
        MainThread.Companion.getInstance().post(() -> {
            if (host.isActive()) {
                sourceRequest.navigation(((Activity) host), host.getPageId());
            }
        });
    }

    public static void launchRequest(BaseView<? extends BaseViewParams> host, PageEntry referent, String to, BaseViewParams params, Consumer2<Postcard> onInterceptRequest) {
        Postcard request = createRouteRequest(to);
        ViewLaunchHelper.putViewParamsRequest(request, params);
        ViewLaunchHelper.putLaunchInfo(host, referent, request);
        if (onInterceptRequest != null) {
            onInterceptRequest.accept(request);
        }
        ViewLaunchHelper.postLaunch(host, request);
    }

    public static void finishWithResult(BaseView<? extends BaseViewParams> host, int code, Intent intent) {
        // Hosts that are not activities, such as fragments, are ignored.
        if (host instanceof Activity) {
            Intent resultIntent = withViewParams(host, intent);
            Activity activity = ((Activity) host);
            activity.setResult(code, resultIntent);
            ViewLaunchHelper.finishActivity(activity);
            ActivityStack.getInstance().remove(activity);
        }
    }

    public static void returnTrigger(AbsViewTrigger<?> trigger, BaseView<? extends BaseViewParams> host, int requestCode, Intent result) {
        if (host instanceof Activity) {
            if (result == null) {
                result = new Intent();
            }
            // The trigger travels back under the same key ViewTriggerResultInterceptor reads.
            result.putExtra("KEY_VIEW_ACTION_TRIGGER", trigger);
            ViewLaunchHelper.finishWithResult(host, requestCode, result);
        }
    }

    public static void putViewParams(BaseViewParams params, Bundle output) {
        output.putParcelable("key_view_params", params == null ? new DefaultViewParams() : params);
    }

    public static void putViewParamsRequest(Postcard request, BaseViewParams params) {
        request.withParcelable("key_view_params", params == null ? new DefaultViewParams() : params);
    }

    public static Intent withViewParams(BaseView<? extends BaseViewParams> host, @Nullable Intent intent) {
        Intent resultIntent = ViewLaunchHelper.ensureIntent(intent);
        // Params already in the intent are kept; the host's own params are added only when the
        // intent has none.
        if (resultIntent.getParcelableExtra("key_view_params") == null) {
            resultIntent.putExtra("key_view_params", host.getViewParams());
        }
        return resultIntent;
    }

    public static void putLaunchInfo(BaseView<? extends BaseViewParams> host, PageEntry referent, Postcard sourceRequest) {
        sourceRequest.withInt("launcher_view_code", host.getPageId());
        // The page key is written only when the host has a page type; ViewLauncher passes that
        // page type as referent unless it was given another entry.
        if (host.getPageType() != null) {
            sourceRequest.withString("key_launch_page", referent.getPageKey());
        }
    }
}
