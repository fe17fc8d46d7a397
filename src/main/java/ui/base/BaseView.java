/*
 * Contract that the page framework drives for both activities and dialog fragments. It groups
 * context and layout lookups, analytics identity (screen name, page type, page id), message
 * display, init hooks called in the order a driver chooses, state and network callbacks, and
 * access to typed params, click handling and findView. ActivityPresenter calls the init hooks as
 * onPreInit, onInitData, onInitView, onAfterInit, onPostInit, while ViewHelper supplies the
 * do-nothing defaults that BaseViewModelFragment delegates to.
 */
package ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import app.action.ViewActionHandler;
import app.launch.impl.ViewLauncherApi;
import core.platform.mobile.app.base.ui.view.support.message.MessageView;
import app.tracker.page.PageEntry;

/**
 * @param <TParams> 参数类型
 */
public interface BaseView<TParams> {
    /**
     * @return Context
     */
    Context getContextCompat();

    /**
     * @return 获取一个View 的容器视图Id
     */
    int getContainerViewResId();

    /**
     * BaseViewModelFragment returns the simple class name, which showWithViewName also uses as the
     * fragment tag and ActivityPresenter prints when no content is found.
     */
    String getViewName();


    //----------------------------埋点----------------------------

    /**
     * 是否启用统计
     */
    boolean isAnalyticsEnabled();

    /**
     * 代理统计功能
     */
    ViewLauncherApi getAnalyticsDelegate();

    /**
     * 获取页面名称
     */
    String getScreenName();

    /**
     * 获取页面类型
     */
    PageEntry getPageType();

    /**
     * 页面编号：启动其他页面时作为请求码
     */
    int getPageId();

    //********************** 消息提示 ********************************

    /**
     * 返回MessageView代表
     */
    MessageView getMessageView();

    //********************** 页面初始化 ********************************

    /**
     * 返回对应视图的布局id
     */
    int getLayoutResId();

    /**
     * 返回对应视图的视图
     */
    View getRootView();

    /**
     * 初始化数据
     */
    void onInitData(Bundle savedInstanceState);

    /**
     * 前置初始化，初始化之前调用
     */
    void onPreInit(Bundle savedInstanceState);

    /**
     * after初始化，初始化之后调用
     */
    void onAfterInit(Bundle savedInstanceState);

    /**
     * post初始化，属性修改后调用
     */
    void onPostInit(Bundle savedInstanceState);

    /**
     * 恢复状态，界面组件初始化之后调用
     */
    void onLoadState(Bundle savedInstanceState);

    /**
     * 保存状态，恢复状态之后调用
     */
    void onSaveState(Bundle savedInstanceState);

    /**
     * 初始化界面组件
     *
     * @see #onAfterInit(Bundle)
     * @see #onPreInit(Bundle)
     * @see #onPostInit(Bundle)
     */
    void onInitView(Bundle savedInstanceState);

    //***************************** 其他 ****************************************

    /**
     * 判断容器是否存活，以能使用相应功能等
     */
    boolean isActive();

    /**
     * 页面状态控制器
     */
    ViewActionHandler getPageStateProvider();

    /**
     * 获取页面参数
     */
    TParams getViewParams();

    /**
     * 点击事件；
     */
    void onViewClick(View view);

    /**
     * 页面创建时调用
     */
    void onPageCreate(Bundle savedInstanceState);

    /**
     * findViewById
     */
    <T extends View> T findView(int viewId);

    /**
     * 网络恢复时执行
     */
    void onNetworkAvailable(Bundle savedInstanceState);

    /**
     * 网络不可用时调用
     */
    void onNetworkUnavailable(Bundle savedInstanceState);
}
