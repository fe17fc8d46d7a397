/*
 * Sets up the four-tab bottom navigation and the fragments behind it. createTabs fills a
 * SparseArray of tab models keyed by position, and setupBottomBar adds the matching bar items in
 * the same order. Per tab, getOrCreateFragment decides whether to reuse the model's cached
 * fragment or build a new one. findTab and isCurrentFragment then look tabs up and compare them
 * with a given page.
 */
package app.ui.main.tabs;

import android.util.SparseArray;

import com.ixrotix.panda.market.delivery.R;
import com.ixrotix.panda.market.delivery.base.base.entity.params.BaseViewParams;
import com.ixrotix.panda.market.delivery.base.widget.bottom.BottomNavigationBar;
import com.ixrotix.panda.market.delivery.ui.main.entity.BottomBarFragmentModel;

import app.launch.impl.ViewLauncherApi;
import app.mainthread.functional.Predicate;
import app.page.fragment.BasePageFragment;
import app.page.fragment.VisiblePageFragment;
import ui.base.BaseView;
import h.f.a.b.a.e.p.tab.TabItem;
import com.alibaba.android.arouter.facade.Postcard;

/**
 * 底部导航相关逻辑
 */
public class BottomBarTabsHelper {
    /**
     * put replaces any model already stored under the same position, so adding a position twice
     * keeps only the last tab.
     */
    public final void addTab(SparseArray<BottomBarFragmentModel> array, int position, String route, boolean createNewInTab) {
        BottomBarFragmentModel tab = new BottomBarFragmentModel(position, route);
        tab.setRecreateFragmentWhenTabClick(createNewInTab);
        array.put(position, tab);
    }

    /**
     * Keys 0 to 3 follow the order in which setupBottomBar adds its four items. The
     * completed-orders and account tabs are flagged to rebuild their fragment on every click; the
     * first two keep theirs.
     */
    public SparseArray<BottomBarFragmentModel> createTabs() {
        SparseArray<BottomBarFragmentModel> fragments = new SparseArray<>(4);
        addTab(fragments, 0, "/app/ui/order/news/main/NewOrderFragment", false);
        addTab(fragments, 1, "/app/ui/order/delivery/main/InDeliveryOrderFragment", false);
        addTab(fragments, 2, "/app/ui/order/completion/CompleteOrderFragment", true);
        addTab(fragments, 3, "/app/ui/account/main/AccountFragment", true);
        return fragments;
    }

    /**
     * The route request comes from the view's analytics delegate, and the params are attached
     * under "key_view_params". The object that navigation() returns is cast, so a route that does
     * not resolve to a VisiblePageFragment throws ClassCastException.
     */
    public VisiblePageFragment<?, ?> createFragment(BaseView<?> activity, String route, BaseViewParams data) {
        Postcard postcard = activity.getAnalyticsDelegate().createRouteRequest(route);
        postcard.withParcelable("key_view_params", data);
        return (VisiblePageFragment<?, ?>) postcard.navigation();
    }

    /**
     * A new fragment is built when the tab is flagged for recreation or has none cached; otherwise
     * the cached one is returned. A newly built fragment is not stored back into the model here,
     * so the caller must do that for later reuse.
     */
    public VisiblePageFragment<?, ?> getOrCreateFragment(ViewLauncherApi launcher, boolean createNewInTab, BottomBarFragmentModel model) {
        VisiblePageFragment<?, ?> fragment = null;
        if (createNewInTab || model.getFragment() == null) {
            fragment = (VisiblePageFragment<?, ?>) launcher.createFragment(model.getViewPath());
        } else {
            fragment = (VisiblePageFragment<?, ?>) model.getFragment();
        }
        return fragment;
    }

    /**
     * get(i) looks up by key, not by index, so the loop relies on the keys being 0 to size-1, as
     * createTabs makes them. It returns the first non-null match in key order, or null if none
     * matches.
     */
    public BottomBarFragmentModel findTab(SparseArray<BottomBarFragmentModel> tabs, Predicate<BottomBarFragmentModel> matcher) {
        for (int i = 0; i < tabs.size(); i++) {
            if (tabs.get(i) != null && matcher.test(tabs.get(i))) {
                return tabs.get(i);
            }
        }
        return null;
    }

    /**
     * True only when the tab has a fragment, rebuilds on click, and has the same page id. A
     * reuse-flagged tab never counts as current, whatever its fragment.
     */
    public boolean isCurrentFragment(BasePageFragment<?, ?> fragment, BottomBarFragmentModel tab) {
        return tab.getFragment() != null && tab.isRecreateFragmentWhenTabClick() && fragment.getPageId() == tab.getFragment().getPageId();
    }

    /**
     * Every item gets the same active and inactive colours and its own icon pair. initialise is
     * called only after all four items are added.
     */
    public void setupBottomBar(BottomNavigationBar bottomNavigationBar) {
        TabItem pickUpItem = new TabItem(R.string.main_bar_to_pick_up);
        pickUpItem.setIconResId(R.drawable.ic_navi_fresh_active);
        pickUpItem.setInactiveIconResId(R.drawable.ic_nav_fresh_normal);
        pickUpItem.setActiveColorResId(R.color.m_base_bottom_navigation_active_color);
        pickUpItem.setInactiveColorResId(R.color.m_base_bottom_navigation_in_active_color);
        TabItem inProgressItem = new TabItem(R.string.main_bar_in_progress);
        inProgressItem.setIconResId(R.drawable.ic_nav_progress_active);
        inProgressItem.setInactiveIconResId(R.drawable.ic_nav_progress_normal);
        inProgressItem.setActiveColorResId(R.color.m_base_bottom_navigation_active_color);
        inProgressItem.setInactiveColorResId(R.color.m_base_bottom_navigation_in_active_color);
        TabItem completeItem = new TabItem(R.string.main_bar_complete);
        completeItem.setIconResId(R.drawable.ic_nav_completion_active);
        completeItem.setInactiveIconResId(R.drawable.ic_nav_completion_normal);
        completeItem.setActiveColorResId(R.color.m_base_bottom_navigation_active_color);
        completeItem.setInactiveColorResId(R.color.m_base_bottom_navigation_in_active_color);
        TabItem meItem = new TabItem(R.string.main_bar_me);
        meItem.setIconResId(R.drawable.ic_nav_account_active);
        meItem.setInactiveIconResId(R.drawable.ic_nav_account_normal);
        meItem.setActiveColorResId(R.color.m_base_bottom_navigation_active_color);
        meItem.setInactiveColorResId(R.color.m_base_bottom_navigation_in_active_color);
        bottomNavigationBar.addItem(pickUpItem);
        bottomNavigationBar.addItem(inProgressItem);
        bottomNavigationBar.addItem(completeItem);
        bottomNavigationBar.addItem(meItem);
        // Called last so the bar is built from the complete item list.
        bottomNavigationBar.initialise();
    }
}
