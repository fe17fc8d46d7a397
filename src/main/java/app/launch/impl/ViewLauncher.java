/*
 * Per-host launcher that turns the launcher API into calls on ViewLaunchHelper, bound to one host
 * view and the page entry reported as launch source. Route launches go through launchView, which
 * proceeds only while the host is active; dialog launches create a BaseViewModelFragment from a
 * route and show it on the host's fragment manager. Results and triggers return through
 * finishWithResult and returnTrigger, using the host's page id as the default code.
 */
package app.launch.impl;

import com.alibaba.android.arouter.facade.Postcard;
import android.content.Intent;
import android.os.Parcelable;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ixrotix.panda.market.delivery.base.base.activity.trigger.AbsViewTrigger;
import com.ixrotix.panda.market.delivery.base.base.entity.params.BaseViewParams;

import androidx.core.util.Consumer;
import androidx.fragment.app.FragmentManager;

import app.mainthread.functional.Consumer2;
import app.tracker.page.PageEntry;
import app.ui.support.ActivityStack;
import app.util.ListUtils;

import ui.base.BaseView;
import core.platform.mobile.app.base.ui.view.fragment.BaseViewModelFragment;

public class ViewLauncher implements ViewLauncherApi {

    /**
     * Host whose page id, activity and lifecycle state every launch and finish here uses.
     */
    public BaseView<? extends BaseViewParams> host;
    /**
     * Page entry passed as referent for launch info and set as page type on started dialogs.
     */
    public PageEntry launcherProvider;

    public ViewLauncher(BaseView<? extends BaseViewParams> host) {
        this(host, null);
    }

    public ViewLauncher(BaseView<? extends BaseViewParams> host, PageEntry launchProvider) {
        this.host = host;
        // Without an explicit entry the host's own page type is used, which may itself be null.
        if (launchProvider == null) {
            this.launcherProvider = host.getPageType();
        } else {
            this.launcherProvider = launchProvider;
        }
    }

    @Override
    public void finishWithCode(@Nullable int resultCode) {
        finishWithResult(resultCode, null);
    }

    @Override
    public void startViewWithCallback(String to, BaseViewParams params, Consumer<BaseViewModelFragment<?, ?>> onAttachView) {
        FragmentManager manager = getFragmentManager();
        // Does nothing when there is no fragment manager or when its state is saved. The routed object
        // is cast to BaseViewModelFragment, so a route to any other type throws
        // ClassCastException.
        if (manager != null && !manager.isStateSaved()) {
            Postcard request = createRouteRequest(to);
            request.withParcelable("key_view_params", params);
            BaseViewModelFragment<?, ?> dialog = (BaseViewModelFragment<?, ?>) request.navigation();
            // The dialog inherits this launcher's page entry and the host's page id.
            dialog.setPageType(launcherProvider);
            dialog.setPageId(host.getPageId());
            // With a callback the caller decides how to show the dialog; without one it is shown
            // on the host's manager.
            if (onAttachView == null) {
                dialog.showWithViewName(manager);
            } else {
                onAttachView.accept(dialog);
            }
        }
    }

    @Override
    public void startView(String to) {
        launchView(to, null, null);
    }

    @Override
    public void returnTrigger(AbsViewTrigger<? extends Parcelable> trigger) {
        // The host's page id doubles as the result code.
        returnTriggerWithCode(trigger, host.getPageId());
    }

    @Override
    public Fragment createFragment(String source) {
        // Null params become DefaultViewParams inside ViewLaunchHelper.createFragment.
        return createFragmentWithParams(source, null);
    }

    @Override
    public void launchView(String to, BaseViewParams params, Consumer2<Postcard> onInterceptRequest) {
        // An inactive host drops the launch without any callback.
        if (host.isActive()) {
            ViewLaunchHelper.launchRequest(host, launcherProvider, to, params, onInterceptRequest);
        }
    }

    @Override
    public Postcard createRouteRequest(String to) {
        return ViewLaunchHelper.createRouteRequest(to);
    }

    @Override
    public void finishWithResult(@Nullable int resultCode, @Nullable Intent intent) {
        // 仅剩一个页面且视图码为101时不关闭
        boolean reject = ListUtils.size(ActivityStack.getInstance().getActivities()) <= 1 && host.getPageId() == 101;
        // E.g. a stack of one activity with page id 101 sets reject, so nothing finishes; with two
        // activities the same host finishes.
        if (host.isActive() && !reject) {
            ViewLaunchHelper.finishWithResult(host, resultCode, intent);
        }
    }

    @Override
    public void startViewWithParams(String to, BaseViewParams param) {
        launchView(to, param, null);
    }

    @Override
    public void startViewAsync(String to, BaseViewParams params) {
        // Same as startViewWithCallback without a callback, so the dialog is shown directly.
        startViewWithCallback(to, params, null);
    }

    @Override
    public void finishWithHostCode() {
        // Finishes with the host's page id as result code and no intent.
        finishWithCode(host.getPageId());
    }

    public Fragment createFragmentWithParams(String calleeAddr, BaseViewParams params) {
        return createFragmentWithCallback(calleeAddr, params, null);
    }

    public Fragment createFragmentWithCallback(String calleeAddr, BaseViewParams params, Consumer2<Fragment> onCalled) {
        return ViewLaunchHelper.createFragment(calleeAddr, params, onCalled);
    }

    /**
     * Null when the host is neither a FragmentActivity nor a Fragment, or when the fragment's
     * activity is null or destroyed.
     */
    public final FragmentManager getFragmentManager() {
        FragmentActivity activity;
        if (host instanceof FragmentActivity) {
            activity = ((FragmentActivity) host);
        } else if (host instanceof Fragment) {
            Fragment fragment = (Fragment) host;
            // Checked first so a detached fragment or one whose activity is destroyed yields null.
            if (fragment.getActivity() == null || fragment.getActivity().isDestroyed()) return null;
            activity = fragment.getActivity();
        } else {
            return null;
        }

        return activity.getSupportFragmentManager();
    }

    public void returnTriggerWithCode(AbsViewTrigger<? extends Parcelable> trigger, int requestCode) {
        returnTriggerWithIntent(trigger, requestCode, null);
    }

    public void returnTriggerWithIntent(AbsViewTrigger<? extends Parcelable> trigger, int requestCode, Intent result) {
        // Ignored for hosts that are not activities; a null result gets a fresh intent before the
        // trigger is added.
        ViewLaunchHelper.returnTrigger(trigger, host, requestCode, result);
    }
}
