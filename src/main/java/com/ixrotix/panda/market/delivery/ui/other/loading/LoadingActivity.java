/*
 * Start-up screen that asks for fine location permission and then routes onward. onAfterLoad calls
 * onPreLoad, which runs requestLocationPermission; a grant leads to navigateToNextPage, which
 * after 300 ms opens the main screen when UserConfig holds a token and the login screen otherwise.
 * A refusal opens one of two prompt dialogs built from NormalPromptViewParams. The settings path
 * started by openAppSettings comes back through onResultReceived with request code 1002, which
 * asks for the permission again, and any value posted on "key_kill_loading_page" finishes the
 * activity from outside.
 */
package com.ixrotix.panda.market.delivery.ui.other.loading;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.ixrotix.panda.market.delivery.R;
import com.ixrotix.panda.market.delivery.base.base.activity.base.BaseAnalyticsActivity;
import com.ixrotix.panda.market.delivery.base.base.entity.params.BaseViewParams;
import com.ixrotix.panda.market.delivery.base.base.interceptor.result.entity.ActivityResultModel;
import com.ixrotix.panda.market.delivery.ui.other.prompt.entity.NormalPromptViewParams;

import app.mainthread.MainThread;
import app.user.config.UserConfig;
import app.viewmodel.LaunchViewModel;
import ui.base.ViewHelper;
import app.ui.support.LiveDataRegistry;
import app.loading.result.LoadingResultExitHandler;
import app.loading.result.LoadingResultRetryHandler;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public class LoadingActivity
        extends BaseAnalyticsActivity<BaseViewParams, LaunchViewModel> {

    @Override
    public int getPageId() {
        return 100;
    }

    /**
     * Opens this app's details page in system settings; request code 1002 is the value
     * onResultReceived checks to run the permission request again when the user returns.
     */
    public final void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.parse("package:com.ixrotix.panda.market.delivery");
        intent.setData(uri);
        startActivityForResult(intent, 1002);
    }

    public final void navigateToNextPage() {
        // The token is read when the 300 ms delay ends, not when this method is called, so a token
        // stored in between changes which screen opens.
        MainThread.Companion.getInstance().postDelayed(() -> {
            if (UserConfig.getInstance().hasToken()) {
                getAnalyticsDelegate().startView("/app/app/main/MainActivity");
            } else {
                getAnalyticsDelegate().startView("/app/app/account/login/LoginActivity");
            }
        }, 300L);
    }

    // 需要获取定位权限
    public final void requestLocationPermission() {
        // requestEach emits one result per requested permission, here just ACCESS_FINE_LOCATION;
        // the subscription is disposed on ON_DESTROY so a late result does not reach a destroyed
        // activity.
        new RxPermissions(this)
                .requestEach(Manifest.permission.ACCESS_FINE_LOCATION)
                .as(AutoDispose.autoDisposable(
                        AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(permission -> {
                    if (permission.granted) {
                        navigateToNextPage();
                    } else if (!permission.shouldShowRequestPermissionRationale) {
                        showPermissionRationalePrompt();
                    } else {
                        showPermissionDeniedPrompt();
                    }
                }, throwable -> showPermissionRationalePrompt());
    }

    // 显示不通过权限提示对话框
    public final void showPermissionRationalePrompt() {
        // Not cancellable, so the user has to pick a button; the dialog is looked up by its route
        // path and shown with LoadingResultExitHandler receiving its result.
        NormalPromptViewParams viewParams = new NormalPromptViewParams()
                .setPromptContent(getString(R.string.loading_no_permission_hint))
                .setNegativeBtnText(getString(R.string.cancel))
                .setPositiveBtnText(getString(R.string.go_setup))
                .setCancelable(false);

        getAnalyticsDelegate().startViewWithCallback("/app/ui/other/prompt/NormalPromptDialogFragment", viewParams, fragment ->
                        fragment.showForResult(getSupportFragmentManager(), new LoadingResultExitHandler(this), (short) 1));

    }

    // 显示不通过权限提示对话框
    public final void showPermissionDeniedPrompt() {
        // Same text and route as showPermissionRationalePrompt, but with the confirm button and
        // LoadingResultRetryHandler taking the result.
        NormalPromptViewParams viewParams = new NormalPromptViewParams()
                .setPromptContent(getString(R.string.loading_no_permission_hint))
                .setNegativeBtnText(getString(R.string.cancel))
                .setPositiveBtnText(getString(R.string.confirm))
                .setCancelable(false);

        getAnalyticsDelegate().startViewWithCallback("/app/ui/other/prompt/NormalPromptDialogFragment", viewParams, fragment ->
                        fragment.showForResult(getSupportFragmentManager(), new LoadingResultRetryHandler(this), (short) 1));
    }

    @Override
    public void onLoadData(Bundle savedInstanceState) {
        // An instance that is not the root of its task closes itself.
        if (!isTaskRoot()) {
            finish();
        }

        // 布局延伸至状态栏区域并进入沉浸模式
        getWindow().getDecorView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);
    }

    @Override
    public void onViewClick(View view) {
        ViewHelper.onViewClick(this, view);
    }

    @Override
    public void onPageData(Bundle savedInstanceState) {
        // The observer is tied to this activity's lifecycle; any value posted to the key, null
        // included, finishes the page.
        LiveDataRegistry.getInstance().getLiveData("key_kill_loading_page", Object.class)
                .observe(this, object -> {
                    // Finish loading page
                    finish();
                });
    }

    @Override
    public Class<LaunchViewModel> getViewModelClass() {
        return LaunchViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_loading;
    }

    @Override
    public boolean needsRedirect() {
        return true;
    }

    @Override
    public void onAfterLoad(Bundle savedInstanceState) {
        // The permission request starts here, after loading, by way of onPreLoad.
        onPreLoad(savedInstanceState);
    }

    // 请求定位权限
    @SuppressLint({"AutoDispose", "CheckResult"})
    @Override
    public void onPreLoad(Bundle savedInstanceState) {
        // 请求定位权限
        requestLocationPermission();
    }

    @Override
    public void onResultReceived(ActivityResultModel resultModel) {
        super.onResultReceived(resultModel);

        // Only the settings screen opened by openAppSettings uses 1002; super runs first so base
        // handling of the result still happens.
        if (resultModel.getRequestCode() == 1002) {
            // 请求定位权限
            requestLocationPermission();
        }
    }
}
