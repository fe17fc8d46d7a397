/*
 * Adds visibility tracking and a page entry to the base page. A FragmentVisibleObserver on the
 * lifecycle reports show and hide to the page tracker, and on show a posted task hands the
 * window's decor view and the page entry to the page state provider. The page entry is built in
 * onCreate and removed from the tracker in onDestroy, so helpers that capture it at creation must
 * be created after onCreate.
 */
package app.page.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.ixrotix.panda.android.lib.bi.tracker.helper.FragmentVisibleObserver;
import com.ixrotix.panda.market.delivery.base.base.entity.params.BaseViewParams;
import com.ixrotix.panda.market.delivery.base.base.interceptor.result.entity.FragmentResultModel;

import app.action.ViewActionHandler;
import app.action.impl.DefaultViewActionHandler;
import app.interceptor.click.ClickAnalyticsInterceptor;
import app.interceptor.click.ClickInterceptor;
import app.mainthread.MainThread;
import app.tracker.page.PageConfig;
import app.tracker.page.PageTracker;
import app.tracker.page.PageEntry;
import app.viewmodel.base.BaseViewModel;

public abstract class VisiblePageFragment<TParams extends BaseViewParams, TViewModel extends BaseViewModel<TParams>> extends BasePageFragment<TParams, TViewModel> {
    public FragmentVisibleObserver visibilityObserver;
    public ViewActionHandler pageRenderer;
    public PageEntry pageEntry;

    /**
     * visibleListener is set by a field initializer, and those run before the constructor body
     * whatever their position in the file, so the listener is already non-null here.
     */
    public VisiblePageFragment() {
        visibilityObserver = new FragmentVisibleObserver();
        visibilityObserver.setListener(visibleListener);
        getLifecycle().addObserver(visibilityObserver);
    }

    public FragmentVisibleObserver.VisibleListener visibleListener = new FragmentVisibleObserver.VisibleListener() {
        @Override
        public void onVisible() {
            PageTracker.getInstance().onPageAppear(VisiblePageFragment.this);
            // Posted rather than run directly; the page may be inactive or detached by the time
            // the task runs, hence both checks.
            MainThread.Companion.getInstance().post(() -> {
                if (!isActive()) {
                    return;
                }
                if (getActivity() == null) {
                    return;
                }
                View decorView = getActivity().getWindow().getDecorView();
                // The renderer keeps the page entry it saw when first created, so it must not be
                // requested before onCreate builds one.
                getPageStateProvider().handleAction(decorView, getPageType());
            });
        }

        @Override
        public void onHidden() {
            PageTracker.getInstance().onPageDisappear(VisiblePageFragment.this);
        }
    };

    public final void onPageShown() {

    }

    public boolean shouldShowOnAttach() {
        return true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Subclasses return false from shouldShowOnAttach to keep the page from being marked
        // visible at attach.
        if (shouldShowOnAttach()) {
            visibilityObserver.setUserVisible(true);
        }
    }

    @Override
    public ViewActionHandler getPageStateProvider() {
        if (pageRenderer == null) {
            pageRenderer = new DefaultViewActionHandler(getPageType());
        }
        return pageRenderer;
    }

    /**
     * Empty string when there are no arguments or no key_launch_page entry.
     */
    public final String getLaunchPage() {
        if (getArguments() != null) {
            return getArguments().getString("key_launch_page", "");
        }
        return "";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs after the base onCreate, so pageEntry is still null while onPreInit runs. Any
        // earlier entry is passed as the cached one, which is null on first creation, and
        // shouldCache decides whether caching is enabled.
        super.onCreate(savedInstanceState);
        PageConfig config = PageTracker.newConfig(this, getPageKey());
        config.setLaunchKey(getLaunchPage());
        config.setEnabled(shouldCache());
        config.setCachedEntry(pageEntry);
        pageEntry = config.build();
    }

    public boolean shouldCache() {
        return true;
    }

    public String getPageKey() {
        return getViewName();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PageTracker.getInstance().untrackPage(this);
    }

    @Override
    public void onHiddenChanged(boolean isHidden) {
        super.onHiddenChanged(isHidden);
        // Hiding the fragment through a transaction marks it not user-visible, and showing it
        // again restores visibility.
        visibilityObserver.setUserVisible(!isHidden);
    }

    @Override
    public final PageEntry getPageType() {
        return pageEntry;
    }

    @Override
    public ClickInterceptor getClickInterceptor() {
        if (clickInterceptor == null) {
            clickInterceptor = new ClickAnalyticsInterceptor();
        }
        return clickInterceptor;
    }

    public final void dispatchFragmentResult(FragmentResultModel data) {
        // Results arriving before creation or after destruction are dropped.
        if (isActive()) {
            onFragmentResult(data);
        }
    }

    public final void dispatchVisible() {
        onPageVisible();
    }
}
