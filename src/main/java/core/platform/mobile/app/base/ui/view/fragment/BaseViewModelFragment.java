/*
 * Base dialog fragment that ties a page to a view model, launch params, a view handler and a
 * result callback. onCreate runs onPageCreate before the framework's onCreate and onViewReady
 * after it. onCreateView hands inflation to the view-state controller and keeps the root for
 * findView. onActivityCreated reads the params from the arguments into the view model, starts
 * observing its view actions and then lets the controller run initPage. BaseView's hooks are
 * forwarded to overridable methods: onInitView to initView, onLoadState to setupWindow,
 * onSaveState to initListener, onInitData to initData and onPostInit to initObservers, while
 * handleResultAndDismiss sends a result back before closing.
 */
package core.platform.mobile.app.base.ui.view.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrotix.panda.market.delivery.base.base.entity.params.BaseViewParams;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;

import app.action.ViewActionHandler;
import app.launch.impl.ViewLauncher;
import app.launch.impl.ViewLauncherApi;
import app.util2.AppHelper;
import ui.base.BaseView;
import ui.base.ViewHelper;
import app.interceptor.click.ClickInterceptor;
import app.interceptor.click.NoopClickInterceptor;
import app.page.result.ActivityResultCallback;
import app.page.handler.ButterKnifeViewHandler;
import app.page.handler.PageViewHandler;
import app.page.fragment.PageParamsUtils;
import core.platform.mobile.app.base.ui.view.support.message.MessageDelegate;
import core.platform.mobile.app.base.ui.view.support.message.MessageView;
import app.viewmodel.base.BaseViewModel;
import app.tracker.page.PageEntry;
import app.util.AppUtils;
import app.util.Logger;

public abstract class BaseViewModelFragment<
        TParams extends BaseViewParams,
        TViewModel extends BaseViewModel<TParams>>
        extends AbstractDialogFragment
        implements BaseView<TParams> {

    /**
     * Created on the first getViewModel call and scoped to this fragment by ViewModelProvider;
     * getViewParams and initViewParams both reach it through that getter.
     */
    public TViewModel viewModel;
    /**
     * Set by showForResult together with requestCode; while it is null, dispatchActivityResult
     * only logs a warning.
     */
    public ActivityResultCallback callback;
    /**
     * Handed back unchanged to the callback with each result; it is stored as a short, so request
     * codes must fit that range.
     */
    public short requestCode;
    /**
     * 创建出的根视图
     */
    public View rootView;
    /**
     * Handles inflation, unbinding and initPage; getViewStateController fills in a
     * ButterKnifeViewHandler on first use, so a subclass may assign its own before onCreateView.
     */
    public PageViewHandler viewStateController;
    //点击拦截
    public ClickInterceptor clickHandler;
    //消息管理
    public MessageView messageView;
    /**
     * Filled by setLayoutResId; this class's own getLayoutResId ignores it and returns 0, and only
     * BaseFragment's final getter returns it.
     */
    public int layoutResId;
    /**
     * Returned by getPageId, which BaseView describes as the request code used when starting other
     * pages.
     */
    public int pageId;
    /**
     * 页面类型
     */
    public PageEntry pageType;
    /**
     * Built lazily in getAnalyticsDelegate from the host activity and the page type current at
     * that first call.
     */
    public ViewLauncherApi analyticsDelegate;

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onAttach(final Context context) {
        super.onAttach(context);
        // checkTargetApi has an empty body, so this adds nothing beyond the framework's attach
        // step.
        checkTargetApi();
    }

    /**
     * 返回页面状态提供者
     *
     * @return PageStateProvider
     */
    @Override
    public ViewActionHandler getPageStateProvider() {
        // ViewHelper returns null, so there is no page-state provider unless a subclass overrides
        // this, as BaseFragment does.
        return ViewHelper.getPageStateProvider(this);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // onPageCreate sees the fragment before the framework's onCreate, and onViewReady runs
        // after it, both before any view exists.
        onPageCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        onViewReady();
    }

    @Override
    public int getContainerViewResId() {
        return ViewHelper.getContainerViewResId(this);
    }

    @Override
    public int getLayoutResId() {
        final String warn = "调用getViewCode()错误！应该继承 BaseAnalyticsDialogFragment。";
        // Logs a warning and returns 0; BaseFragment replaces this with a final getter over
        // layoutResId.
        Logger.warn(getClass().getSimpleName(), warn);
        return 0;
    }

    @Override
    public View getRootView() {
        return ViewHelper.getRootView(this);
    }

    /**
     * 是否启用统计
     */
    @Override
    public boolean isAnalyticsEnabled() {
        // ViewHelper returns false, so analytics stay off here; BaseFragment overrides this to
        // return true.
        return ViewHelper.isAnalyticsEnabled(this);
    }

    @Override
    public String getScreenName() {
        final String warn = "getScreenName()错误！应该继承 BaseAnalyticsDialogFragment。";
        Logger.warn(getClass().getSimpleName(), warn);
        // After the warning it falls back to the simple class name, the same value getViewName
        // returns.
        return getClass().getSimpleName();
    }

    @Override
    public ViewLauncherApi getAnalyticsDelegate() {
        if (analyticsDelegate == null) {
            // The result of getActivity() is cast to BaseView and must implement it. pageType is captured at
            // the first call only.
            BaseView baseView = (BaseView) getActivity();
            analyticsDelegate = new ViewLauncher(baseView, pageType);
        }
        return analyticsDelegate;
    }

    @Override
    public MessageView getMessageView() {
        if (messageView == null) {
            // Bound to the activity returned at the first call; later calls reuse that same
            // delegate.
            messageView = new MessageDelegate(getActivity());
        }
        return messageView;
    }

    /**
     * 创建View
     *
     * @param inflater           管理对象
     * @param container          容器组
     * @param savedInstanceState 状态数据
     * @return 创建出的根视图
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Stores the controller's view as rootView while returning it, so findView can search it
        // afterwards.
        return rootView = getViewStateController().createView(this,
                inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The controller's bindings are released after the framework has torn the view down;
        // rootView itself is not cleared here.
        getViewStateController().unbind();
    }

    /**
     * 页面名称
     *
     * @return 类的简单名称
     */
    @Override
    public String getViewName() {
        return getClass().getSimpleName();
    }

    /**
     * 应用在前台且宿主状态未保存时正常关闭，否则采用另一种关闭方式
     */
    @Override
    public final void dismiss() {
        final boolean appOnForeground = AppUtils.isAppOnForeground(getActivity());
        // Example: app in foreground and no fragment manager, or one whose state is not saved,
        // gives the normal dismiss; app in background, or state already saved, gives
        // dismissAllowingStateLoss.
        if (appOnForeground && (getFragmentManager() == null || !getFragmentManager().isStateSaved())) {
            super.dismiss();
        } else {
            super.dismissAllowingStateLoss();
        }
    }

    @Override
    public void onPageCreate(final Bundle savedInstanceState) {
        ViewHelper.onPageCreate(this, savedInstanceState);
    }

    @Override
    public final void show(final FragmentManager fragmentManager, final String tag) {
        // Final, so every show goes straight to the framework; showWithViewName and showForResult
        // both end here.
        super.show(fragmentManager, tag);
    }

    /**
     * findViewById
     */
    @Override
    public final <V extends View> V findView(int id) {
        View view = rootView;
        // Null until onCreateView has run, since rootView is only assigned there.
        if (view == null) return null;
        return view.findViewById(id);
    }

    /**
     * 获取回调接口，进行结果回调；
     *
     * @param resultCode 响应码
     * @param data       数据
     */
    public void dispatchActivityResult(int resultCode, Intent data) {
        if (callback != null) {
            // Passes the request code recorded by showForResult along with the result.
            callback.onActivityResult(requestCode, resultCode, data);
        } else {
            String clsName = getClass().getSimpleName();
            Logger.warn(clsName, "mCallback is null！可以尝试使用show(XX)调起对话框，可解决该问题。");
        }
    }

    /**
     * 初始化界面组件
     *
     * @see #onAfterInit(Bundle)
     * @see #onPreInit(Bundle)
     * @see #onPostInit(Bundle)
     */
    @Override
    public void onInitView(Bundle savedInstanceState) {
        initView(savedInstanceState);
    }

    /**
     * 对话框的初始化钩子，依次为：initView、setupWindow、initListener、initData、initObservers
     */
    public void initView(Bundle savedInstanceState) {
    }

    public void setupWindow(Bundle savedInstanceState) {
    }

    public void initListener(Bundle savedInstanceState) {
    }

    public void initData(Bundle savedInstanceState) {
    }

    public void initObservers(Bundle savedInstanceState) {
    }

    @Override
    public void onLoadState(Bundle savedInstanceState) {
        setupWindow(savedInstanceState);
    }

    @Override
    public void onSaveState(Bundle savedInstanceState) {
        initListener(savedInstanceState);
    }

    public TViewModel createViewModel() {
        // ViewModelProvider keyed on this fragment returns the same instance for the same class
        // while the fragment's store lives.
        return new ViewModelProvider(this).get(getViewModelClass());
    }

    /**
     * 执行调用接口回调并且关闭页面
     *
     * @see ActivityResultCallback
     */
    public void handleResultAndDismiss(int resultCode, Intent data) {
        dispatchActivityResult(resultCode, data);
        // The callback receives the result before dismiss runs.
        dismiss();
    }

    @Override
    public boolean isActive() {
        // True only when the state from getLifecycle() is CREATED or later.
        return getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED);
    }

    public final void checkTargetApi() {
    }

    public ClickInterceptor getClickHandler() {
        if (clickHandler == null) {
            // Default for plain fragments; BaseFragment substitutes a ClickAnalyticsInterceptor.
            clickHandler = new NoopClickInterceptor();
        }
        return clickHandler;
    }

    public PageViewHandler getViewStateController() {
        if (viewStateController == null) {
            viewStateController = new ButterKnifeViewHandler();
        }
        return viewStateController;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        initData(savedInstanceState);
    }

    public TViewModel getViewModel() {
        if (viewModel == null) {
            // The first use creates it through createViewModel, which subclasses may override.
            viewModel = createViewModel();
        }
        return viewModel;
    }

    /**
     * 后置初始化，初始化之后调用
     */
    @Override
    public void onPostInit(Bundle savedInstanceState) {
        initObservers(savedInstanceState);
    }

    /**
     * Class passed to ViewModelProvider in createViewModel; each subclass names its concrete view
     * model here.
     */
    public abstract Class<TViewModel> getViewModelClass();

    @Override
    public TParams getViewParams() {
        // Reads from the view model, so it returns what initViewParams stored, or the view model's
        // initial value before onActivityCreated.
        return getViewModel().getViewParams();
    }

    /**
     * 点击事件；
     *
     * @see #onViewClick(View)
     */
    @Override
    public final void onClick(View v) {
        // onViewClick and then onClickAfter run only when shouldIntercept returns true; a false
        // result drops the click.
        if (getClickHandler().shouldIntercept(this, v)) {
            onViewClick(v);
            getClickHandler().onClickAfter(this, v);
        }
    }

    @Override
    public void onViewClick(View v) {
        ViewHelper.onViewClick(this, v);
    }

    /**
     * after初始化,初始化之后调用
     */
    @Override
    public void onAfterInit(Bundle savedInstanceState) {
        ViewHelper.onAfterInit(this, savedInstanceState);
    }

    public void initViewParams(Bundle intentBundle) {
        // Lets ARouter fill this fragment's injected fields before the params are read.
        ARouter.getInstance().inject(this);
        AppHelper.getTag(getClass());

        // Reads the params under the same key that ActivityUtils.getViewParams uses; a missing
        // entry gives null, which checkViewParams then receives.
        TParams params = intentBundle.getParcelable("key_view_params");

        PageParamsUtils.checkViewParams(this, params);

        // The view model holds the params from here on; getViewParams reads them back from it.
        getViewModel().setViewParams(params);

        // getViewLifecycleOwner needs a created view, which holds because this runs from
        // onActivityCreated after onCreateView; observation ends with the view's lifecycle.
        getViewModel().getViewAction()
                .observe(getViewLifecycleOwner(), action -> {
                    // Each action the view model posts is applied to this fragment.
                    action.apply(this);
                });
    }

    /**
     * 前置初始化，初始化之前调用
     */
    @Override
    public void onPreInit(final Bundle savedInstanceState) {
        ViewHelper.onPreInit(this, savedInstanceState);
    }

    /**
     * Empty hook run at the end of onCreate.
     */
    public void onViewReady() {

    }

    /**
     * Returns the context this view is running in
     *
     * @return 实际的上下文
     */
    @Override
    public Context getContextCompat() {
        return getActivity();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Arguments are made available first, then params are loaded and observed, and only then
        // does the controller run initPage with both bundles.
        Bundle intentBundle = PageParamsUtils.ensureBundleArgs(this);
        initViewParams(intentBundle);
        getViewStateController().initPage(this, savedInstanceState, intentBundle);
    }

    @Override
    public void onNetworkUnavailable(Bundle savedInstanceState) {
        ViewHelper.onNetworkUnavailable(this, savedInstanceState);
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        // The activity-based attach callback gets the same checkTargetApi call.
        checkTargetApi();
    }

    public void setPageType(final PageEntry pageType) {
        this.pageType = pageType;
    }

    @Override
    public PageEntry getPageType() {
        return pageType;
    }

    @Override
    public int getPageId() {
        return pageId;
    }

    /**
     * The host gives the dialog its own page id, so its results come back under that code.
     */
    public void setPageId(int pageId) {
        this.pageId = pageId;
    }

    public void setLayoutResId(final int layoutResId) {
        this.layoutResId = layoutResId;
    }

    public void showWithViewName(final FragmentManager manager) {
        // The simple class name becomes the fragment tag.
        show(manager, getViewName());
    }

    public void showForResult(final FragmentManager manager,
                              final ActivityResultCallback callback,
                              final short requestCode) {
        // callback and requestCode are assigned after show is called; a result dispatched before
        // these assignments finds a null callback and is only logged.
        showWithViewName(manager);
        this.callback = callback;
        this.requestCode = requestCode;
    }

    /**
     * 网络恢复时执行
     */
    @Override
    public void onNetworkAvailable(Bundle savedInstanceState) {
        ViewHelper.onNetworkAvailable(this, savedInstanceState);
    }

}
