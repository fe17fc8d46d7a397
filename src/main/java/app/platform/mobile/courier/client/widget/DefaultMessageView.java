/*
 * MessageDelegate whose dismissLoading also stops the refresh and load-more of the given
 * SmartRefreshLayout.
 */
package app.platform.mobile.courier.client.widget;

import android.app.Activity;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import core.platform.mobile.app.base.ui.view.support.message.MessageDelegate;

/**
 * The page's messages and loading dialog for a list in a SmartRefreshLayout: ending the loading
 * also ends the layout's refresh and load-more.
 */
public class DefaultMessageView extends MessageDelegate {

    public final SmartRefreshLayout refreshLayout;

    public DefaultMessageView(Activity activity, SmartRefreshLayout refreshLayout) {
        super(activity);
        this.refreshLayout = refreshLayout;
    }

    @Override
    public void dismissLoading() {
        // Both finish calls run on every dismiss, so whichever gesture started the load gets
        // stopped.
        super.dismissLoading();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
}
