/*
 * Completes the view-model dialog base for pages that report analytics. Statistics are turned on,
 * the screen name is read from the page type, and both the click interceptor and the page-state
 * handler are built lazily on first request. The layout id and page type become final getters over
 * the fields that the parent's setters fill.
 */
package core.platform.mobile.app.base.ui.view.fragment;

import com.ixrotix.panda.market.delivery.base.base.entity.params.BaseViewParams;

import app.action.ViewActionHandler;
import app.action.impl.DefaultViewActionHandler;
import app.interceptor.click.ClickAnalyticsInterceptor;
import app.interceptor.click.ClickInterceptor;
import app.viewmodel.base.BaseViewModel;
import app.tracker.page.PageEntry;

public abstract class BaseFragment<
        TParams extends BaseViewParams,
        TViewModel extends BaseViewModel<TParams>
        >
        extends BaseViewModelFragment<TParams, TViewModel> {

    public ViewActionHandler analyticsPage;

    @Override
    public ViewActionHandler getPageStateProvider() {
        if (analyticsPage == null) {
            // Captures the page type of the first call; a later setPageType does not change this
            // handler.
            analyticsPage = new DefaultViewActionHandler(getPageType());
        }
        return analyticsPage;
    }

    @Override
    public final int getLayoutResId() {
        return layoutResId;
    }

    //---------------------------BaseView 埋点---------------------------

    @Override
    public boolean isAnalyticsEnabled() {
        return true;
    }

   @Override
    public String getScreenName() {
        // Calls getPageName on the page type, so setPageType must have been given a non-null value
        // before this runs.
        return getPageType().getPageName();
    }

    @Override
    public ClickInterceptor getClickHandler() {
        if (clickHandler == null) {
            clickHandler = new ClickAnalyticsInterceptor();
        }
        return clickHandler;
    }

    @Override
    public final PageEntry getPageType() {
        return pageType;
    }

}
