/*
 * Base fragment for pages that maps Android fragment callbacks onto a fixed set of page hooks and
 * pluggable helpers. onCreate runs onPreInit before platform setup, onCreateView hands inflation
 * to a view handler, and onActivityCreated reads the argument bundle, loads the view params into
 * the view model and has the handler run the init hooks. Clicks and activity results each pass
 * through an interceptor that decides whether the page's own handler runs. Most helpers are
 * created lazily on first use and then reused.
 */
package app.page.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;

import com.ixrotix.panda.market.delivery.base.base.entity.params.BaseViewParams;
import com.ixrotix.panda.market.delivery.base.base.interceptor.result.entity.ActivityResultModel;
import com.ixrotix.panda.market.delivery.base.base.interceptor.result.entity.FragmentResultModel;

import com.alibaba.android.arouter.launcher.ARouter;
import app.interceptor.click.ClickInterceptor;
import app.interceptor.result.ActiveResultInterceptor;
import app.interceptor.result.ResultInterceptor;
import app.launch.impl.ViewLauncher;
import app.launch.impl.ViewLauncherApi;
import app.page.handler.ButterKnifeViewHandler;
import app.page.handler.PageViewHandler;
import app.util2.AppHelper;
import app.viewmodel.base.BaseViewModel;
import ui.base.BaseView;
import ui.base.ViewHelper;
import core.platform.mobile.app.base.ui.view.support.message.MessageDelegate;
import core.platform.mobile.app.base.ui.view.support.message.MessageView;

public abstract class BasePageFragment<TParams extends BaseViewParams, TViewModel extends BaseViewModel<TParams>>
        extends ClickableFragment implements BaseView<TParams> {
    /**
     * Set by onCreateView; findView returns null until then.
     */
    public View rootView;
    public Activity hostActivity;

    public PageViewHandler viewHandler;
    /******************** view相关信息托管 ********************/
    public ViewLauncherApi analyticsDelegate;

    /******************* viewModel处理 *************************/
    public TViewModel viewModel;
    public ClickInterceptor clickInterceptor;
    public ResultInterceptor resultInterceptor;
    public MessageView loadingDelegate;

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initOnAttach();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        initOnAttach();
    }

    public final void initOnAttach() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // onPreInit runs before super.onCreate, so its work happens ahead of the fragment's own
        // creation steps.
        onPreInit(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Until this is set, getContextCompat falls back to getActivity().
        hostActivity = getActivity();
        AppHelper.getTag(getClass());
    }


    @Override
    public void onPreInit(Bundle savedState) {
        ViewHelper.onPreInit(this, savedState);
    }

    @Override
    public View getRootView() {
        return ViewHelper.getRootView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The handler inflates getContainerViewResId; the default handler also binds annotated
        // views to this fragment.
        rootView = getViewHandler().createView(this, inflater, container, savedInstanceState);
        return rootView;
    }

    /**
     * Defaults to ButterKnifeViewHandler; because the field is public, a subclass can set
     * viewHandler before onCreateView to use another handler.
     */
    public PageViewHandler getViewHandler() {
        if (viewHandler == null) {
            viewHandler = new ButterKnifeViewHandler();
        }
        return viewHandler;
    }

    @Override
    public final <T extends View> T findView(int id) {
        if (rootView == null) {
            return null;
        }
        return rootView.findViewById(id);
    }

    @Override
    public ViewLauncherApi getAnalyticsDelegate() {
        // 当前所处容器的页面，与launcher绑定
        if (analyticsDelegate == null) {
            // The host activity must implement BaseView. The page entry is captured at first
            // call, so call this only after it is built.
            analyticsDelegate = new ViewLauncher((BaseView) getActivity(), getPageType());
        }
        return analyticsDelegate;
    }

    /**
     * Created once on first call and cached, so every caller shares the same view model.
     */
    public TViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = createViewModel();
        }
        return viewModel;
    }
    /**
     * The default returns null, so subclasses are expected to override this with the class that
     * createViewModel asks for.
     */
    public Class<TViewModel> getViewModelClass() {
        return null;
    }


    /**
     * Scoped to this fragment through ViewModelProvider, so the same instance comes back across
     * configuration changes while the fragment's store lives.
     */
    public TViewModel createViewModel() {
        return new ViewModelProvider(this).get(getViewModelClass());
    }

    @Override
    public TParams getViewParams() {
        return getViewModel().getViewParams();
    }

    /**
     * Reads the params stored under key_view_params, logs when they or the page entry are missing,
     * and stores them on the view model even when null; the cast to TParams is unchecked.
     * Observing view actions uses the view lifecycle owner, so this must run after onCreateView
     * has produced a view. Each emitted action is applied to this page.
     */
    public void initViewParams(Bundle bundle) {
        // ARouter fills this fragment's injected fields before the params are read.
        ARouter.getInstance().inject(this);
        BaseViewParams params = bundle.getParcelable("key_view_params");
        PageParamsUtils.checkViewParams(this, params);
        getViewModel().setViewParams((TParams) params);
        getViewModel().getViewAction().observe(getViewLifecycleOwner(), action -> {
            action.apply(BasePageFragment.this);
        });
    }

    @Override
    public void onAfterInit(Bundle savedState) {
        ViewHelper.onAfterInit(this, savedState);
    }

    @Override
    public void onPageCreate(Bundle savedState) {
        ViewHelper.onPageCreate(this, savedState);
    }

    @Override
    public int getContainerViewResId() {
        return ViewHelper.getContainerViewResId(this);
    }

    @Override
    public int getLayoutResId() {
        return getContainerViewResId();
    }

    @Override
    public boolean isAnalyticsEnabled() {
        return ViewHelper.isAnalyticsEnabled(this);
    }

    @Override
    public String getScreenName() {
        return getViewName();
    }

    @Override
    public void onPostInit(Bundle savedState) {
        ViewHelper.onPostInit(this, savedState);
    }

    /**
     * Runs after onCreateView, so the view exists for the params observer and for the init hooks
     * the handler calls.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Falls back when no arguments were set; PageParamsUtils handles the debug and release
        // cases differently.
        Bundle bundle = PageParamsUtils.ensureBundleArgs(this);
        initViewParams(bundle);
        getViewHandler().initPage(this, savedInstanceState, bundle);
    }

    @Override
    public void onSaveState(Bundle savedInstanceState) {
        ViewHelper.onSaveState(this, savedInstanceState);
    }

    @Override
    public void onLoadState(Bundle savedInstanceState) {
        ViewHelper.onLoadState(this, savedInstanceState);
    }

    @Override
    public void onInitView(Bundle arg) {
        ViewHelper.onInitView(this, arg);
    }

    @Override
    public void onInitData(Bundle bundle) {
        ViewHelper.onInitData(this, bundle);
    }

    @Override
    public void onNetworkAvailable(Bundle arg) {
        ViewHelper.onNetworkAvailable(this, arg);
    }

    @Override
    public void onNetworkUnavailable(Bundle arg) {
        ViewHelper.onNetworkUnavailable(this, arg);
    }

    @Override
    public MessageView getMessageView() {
        if (loadingDelegate == null) {
            loadingDelegate = new MessageDelegate(getActivity());
        }
        return loadingDelegate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in createView when the view is torn down.
        getViewHandler().unbind();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        dispatchActivityResult(new ActivityResultModel(requestCode, resultCode, data));
    }

    /**
     * onViewResult and afterResult run only when handleResult returns true; otherwise the result
     * is dropped for this page.
     */
    public final void dispatchActivityResult(ActivityResultModel data) {
        if (getResultInterceptor().handleResult(this, data)) {
            onViewResult(data);
            getResultInterceptor().afterResult(this, data);
        }
    }

    public abstract ClickInterceptor getClickInterceptor();

    public void onViewResult(ActivityResultModel data) {

    }

    public ResultInterceptor getResultInterceptor() {
        if (resultInterceptor == null) {
            resultInterceptor = new ActiveResultInterceptor();
        }
        return resultInterceptor;
    }

    public void onFragmentResult(FragmentResultModel result) {

    }

    @Override
    public final void onClick(View view) {
        if (getClickInterceptor().shouldIntercept(this, view)) {
            onViewClick(view);
            getClickInterceptor().onClickAfter(this, view);
        }
    }

    @Override
    public void onViewClick(View view) {
        ViewHelper.onViewClick(this, view);
    }

    public void onPageVisible() {

    }

    /**
     * True from CREATED onward, including STARTED and RESUMED, and false before creation or once
     * the lifecycle reaches DESTROYED.
     */
    @Override
    public boolean isActive() {
        return getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED);
    }

    /**
     * Also used as the screen name and, in VisiblePageFragment, as the default page key.
     */
    @Override
    public String getViewName() {
        return getClass().getSimpleName();
    }

    @Override
    public Context getContextCompat() {
        if (hostActivity == null) {
            return getActivity();
        }
        return hostActivity;
    }
}
