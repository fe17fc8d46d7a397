/*
 * Adapts an activity to the presenter-driven BaseView contract. onCreate prepares the intent
 * bundle and the view params, then ActivityPresenter calls the on... callbacks, which this class
 * maps to empty hooks for subclasses. Clicks and activity results each pass an interceptor before
 * reaching onViewClick or onResultReceived. The message view, the launcher and the interceptors
 * are created on first use and kept in public fields, so a subclass can set its own before they
 * are used.
 */
package com.ixrotix.panda.market.delivery.base.base.activity.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ixrotix.panda.market.delivery.base.base.entity.params.BaseViewParams;
import com.ixrotix.panda.market.delivery.base.base.interceptor.result.entity.ActivityResultModel;

import app.action.ViewActionHandler;
import app.interceptor.click.ClickAnalyticsInterceptor;
import app.interceptor.click.ClickInterceptor;
import app.interceptor.result.ResultInterceptor;
import app.interceptor.result.ViewTriggerResultInterceptor;
import app.launch.impl.ViewLauncher;
import app.launch.impl.ViewLauncherApi;
import app.tracker.page.PageEntry;
import app.viewmodel.base.BaseViewModel;
import core.platform.mobile.app.base.ui.view.support.bundle.ActivityUtils;
import core.platform.mobile.app.base.ui.view.support.message.MessageDelegate;
import core.platform.mobile.app.base.ui.view.support.message.MessageView;
import core.platform.mobile.app.base.ui.view.support.presenter.ActivityPresenter;
import ui.base.ViewHelper;

/**
 * A screen as a BaseView: ActivityPresenter runs its set-up hooks in order, clicks and results
 * pass their interceptors, and pages are opened through its ViewLauncher.
 * <p>
 * Set-up order: setupWindow, initVariables, content (getLayoutId) and binding, onLoadData,
 * initViews, onSaveInstance, onAttachListeners, onPageData, then onPreLoad when the network is
 * up or onAfterLoad when it is not.
 */
public abstract class BaseAnalyticsActivity<TParams extends BaseViewParams, TViewModel extends BaseViewModel<TParams>>
        extends BaseMvvmActivity<TParams, TViewModel> {
    public ViewLauncherApi analyticsDelegate;
    public MessageView messageView;
    public ClickInterceptor clickInterceptor;
    public ResultInterceptor resultInterceptor;

    public abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view params are set from the intent bundle before the presenter runs, so every hook
        // can read them.
        Bundle intentExtras = ActivityUtils.ensureActivityBundle(this, true);
        initViewParams(intentExtras);
        new ActivityPresenter().present(this, savedInstanceState, intentExtras);
    }

    public void setupWindow(Bundle savedInstanceState) {
    }

    public void initVariables(Bundle savedInstanceState) {
    }

    public void onLoadData(Bundle savedInstanceState) {
    }

    public void initViews(Bundle savedInstanceState) {
    }

    public void onSaveInstance(Bundle savedInstanceState) {
    }

    public void onAttachListeners(Bundle savedInstanceState) {
    }

    public void onPageData(Bundle savedInstanceState) {
    }

    public void onPreLoad(Bundle savedInstanceState) {
    }

    public void onAfterLoad(Bundle savedInstanceState) {
    }

    public boolean needsRedirect() {
        return false;
    }

    public void onLocationPermissionGranted() {
    }

    public void onResultReceived(ActivityResultModel resultModel) {
    }

    @Override
    public void onPreInit(Bundle savedInstanceState) {
        // Each presenter callback maps to one or two subclass hooks, and within a callback the
        // hooks run in the order shown.
        setupWindow(savedInstanceState);
        initVariables(savedInstanceState);
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        onLoadData(savedInstanceState);
    }

    @Override
    public void onInitView(Bundle savedInstanceState) {
        initViews(savedInstanceState);
    }

    @Override
    public void onAfterInit(Bundle savedInstanceState) {
        onSaveInstance(savedInstanceState);
        onAttachListeners(savedInstanceState);
    }

    @Override
    public void onPostInit(Bundle savedInstanceState) {
        onPageData(savedInstanceState);
    }

    @Override
    public void onNetworkAvailable(Bundle savedInstanceState) {
        onPreLoad(savedInstanceState);
    }

    @Override
    public void onNetworkUnavailable(Bundle savedInstanceState) {
        onAfterLoad(savedInstanceState);
    }

    @Override
    public void onPageCreate(Bundle savedInstanceState) {
        ViewHelper.onPageCreate(this, savedInstanceState);
    }

    @Override
    public void onLoadState(Bundle savedInstanceState) {
        ViewHelper.onLoadState(this, savedInstanceState);
    }

    @Override
    public void onSaveState(Bundle savedInstanceState) {
        ViewHelper.onSaveState(this, savedInstanceState);
    }

    @Override
    public int getContainerViewResId() {
        // Both the container and the layout resource id come from getLayoutId, so a subclass
        // declares its layout once.
        return getLayoutId();
    }

    @Override
    public int getLayoutResId() {
        return getLayoutId();
    }

    @Override
    public View getRootView() {
        return ViewHelper.getRootView(this);
    }

    @Override
    public Context getContextCompat() {
        return this;
    }

    @Override
    public String getViewName() {
        // Uses the simple class name, so each subclass reports its own name; getScreenName returns
        // the same value.
        return getClass().getSimpleName();
    }

    @Override
    public boolean isAnalyticsEnabled() {
        return ViewHelper.isAnalyticsEnabled(this);
    }

    @Override
    public ViewLauncherApi getAnalyticsDelegate() {
        if (analyticsDelegate == null) {
            // Built once from getPageType's value at first call; a later change in what
            // getPageType returns does not rebuild it.
            analyticsDelegate = new ViewLauncher(this, getPageType());
        }
        return analyticsDelegate;
    }

    @Override
    public String getScreenName() {
        return getViewName();
    }

    @Override
    public PageEntry getPageType() {
        // No page type by default; this value also goes into the launcher built in
        // getAnalyticsDelegate.
        return null;
    }

    @Override
    public MessageView getMessageView() {
        if (messageView == null) {
            // A plain MessageDelegate unless a subclass set messageView earlier, for example to a
            // DefaultMessageView.
            messageView = new MessageDelegate(this);
        }
        return messageView;
    }

    @Override
    public boolean isActive() {
        // False once finish has been called or the activity has been destroyed.
        return !isFinishing() && !isDestroyed();
    }

    @Override
    public ViewActionHandler getPageStateProvider() {
        return ViewHelper.getPageStateProvider(this);
    }

    @Override
    public <T extends View> T findView(int viewId) {
        // The return type is inferred from the caller's assignment, and a wrong type fails with a
        // ClassCastException there.
        return findViewById(viewId);
    }

    @Override
    public void onViewClick(View view) {
        ViewHelper.onViewClick(this, view);
    }

    public ClickInterceptor getClickInterceptor() {
        if (clickInterceptor == null) {
            // ClickAnalyticsInterceptor by default; assign clickInterceptor before the first click
            // to use another.
            clickInterceptor = new ClickAnalyticsInterceptor();
        }
        return clickInterceptor;
    }

    /**
     * final: every click registered through setClickListeners comes here. Subclasses handle clicks
     * in onViewClick, which runs only when shouldIntercept returns true and is followed by
     * onClickAfter.
     */
    @Override
    public final void onClick(View view) {
        if (getClickInterceptor().shouldIntercept(this, view)) {
            onViewClick(view);
            getClickInterceptor().onClickAfter(this, view);
        }
    }

    public ResultInterceptor getResultInterceptor() {
        if (resultInterceptor == null) {
            // ViewTriggerResultInterceptor unless a subclass assigned resultInterceptor first.
            resultInterceptor = new ViewTriggerResultInterceptor();
        }
        return resultInterceptor;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first. Then one ActivityResultModel is shared by the interceptor check,
        // onResultReceived and afterResult; a false from handleResult drops the result for this
        // screen.
        super.onActivityResult(requestCode, resultCode, data);
        ActivityResultModel resultModel = new ActivityResultModel(requestCode, resultCode, data);
        if (getResultInterceptor().handleResult(this, resultModel)) {
            onResultReceived(resultModel);
            getResultInterceptor().afterResult(this, resultModel);
        }
    }
}
