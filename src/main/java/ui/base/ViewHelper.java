/*
 * Static default bodies for BaseView callbacks, taking the view only as a parameter: every hook
 * here does nothing, the analytics flag is false, the container id is 0, and the page-state
 * provider and root view are null.
 */
package ui.base;

import android.os.Bundle;
import android.view.View;

import app.action.ViewActionHandler;

/**
 * BaseView 各回调的默认实现
 */
public final class ViewHelper {

    /**
     * 前置初始化，初始化之前调用
     */
    public static void onPreInit(BaseView<?> baseView, Bundle savedInstanceState) {
    }

    /**
     * after初始化，初始化之后调用
     */
    public static void onAfterInit(BaseView<?> baseView, Bundle savedInstanceState) {
    }

    /**
     * post初始化，属性修改后调用
     */
    public static void onPostInit(BaseView<?> baseView, Bundle savedInstanceState) {
    }


    /**
     * 是否开启埋点工作
     */
    public static boolean isAnalyticsEnabled(BaseView<?> baseView) {
        // BaseViewModelFragment delegates here, so analytics stay off until a subclass such as
        // BaseFragment returns true.
        return false;
    }

    /**
     * BaseViewModelFragment does not route onLoadState here; it calls setupWindow instead.
     */
    public static void onLoadState(BaseView<?> baseView, Bundle savedInstanceState) {
    }

    public static void onSaveState(BaseView<?> baseView, Bundle savedInstanceState) {
    }

    /**
     * 页面创建时调用
     */
    public static void onPageCreate(BaseView<?> baseView, Bundle savedInstanceState) {

    }

    /**
     * 初始化界面组件
     */
    public static void onInitView(BaseView<?> baseView, Bundle savedInstanceState) {

    }

    /**
     * 初始化数据
     */
    public static void onInitData(BaseView<?> baseView, Bundle savedInstanceState) {

    }

    /**
     * 页面视图容器
     *
     * @return 容器View id
     */
    public static int getContainerViewResId(BaseView<?> baseView) {
        // 0 makes ActivityPresenter.setContent log a warning when getRootView is also null.
        return 0;
    }

    /**
     * 页面状态控制器提供实现
     *
     * @return PageStateProvider
     */
    public static ViewActionHandler getPageStateProvider(BaseView<?> baseView) {
        // Callers get null unless the view overrides getPageStateProvider.
        return null;
    }

    /**
     * 视图内容
     *
     * @return 根视图
     */
    public static View getRootView(BaseView<?> baseView) {
        // A null root view sends ActivityPresenter.setContent on to the container id.
        return null;
    }

    public static void onViewClick(BaseView<?> baseView, View v) {

    }

    /**
     * 网络恢复时执行
     */
    public static void onNetworkAvailable(BaseView<?> baseView, Bundle savedInstanceState) {

    }

    /**
     * 网络不可用时调用
     */
    public static void onNetworkUnavailable(BaseView<?> baseView, Bundle savedInstanceState) {

    }

}
