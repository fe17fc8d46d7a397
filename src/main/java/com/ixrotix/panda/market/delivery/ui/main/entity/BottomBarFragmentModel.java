/*
 * Holds the settings for one bottom-bar tab: its position, a view path string, whether tapping the
 * tab should rebuild its fragment, and the fragment instance once one is attached. The constructor
 * sets only the position and the path, so the flag starts false and the fragment starts null until
 * their setters run.
 */
package com.ixrotix.panda.market.delivery.ui.main.entity;

import app.page.fragment.VisiblePageFragment;

public class BottomBarFragmentModel {

    public int tabPosition;

    public String viewPath;

    /**
     * Defaults to false and is read through isRecreateFragmentWhenTabClick.
     */
    public boolean isRecreateFragmentWhenTabClick;

    public VisiblePageFragment<?, ?> fragment;

    public BottomBarFragmentModel(int tabPosition, String viewPath) {
        this.tabPosition = tabPosition;
        this.viewPath = viewPath;
    }

    public VisiblePageFragment<?, ?> getFragment() {
        return fragment;
    }

    public int getTabPosition() {
        return tabPosition;
    }

    public String getViewPath() {
        return viewPath;
    }

    public boolean isRecreateFragmentWhenTabClick() {
        return isRecreateFragmentWhenTabClick;
    }

    public void setFragment(VisiblePageFragment<?, ?> fragment) {
        this.fragment = fragment;
    }

    public void setRecreateFragmentWhenTabClick(boolean recreateFragmentWhenTabClick) {
        isRecreateFragmentWhenTabClick = recreateFragmentWhenTabClick;
    }

    public void setTabPosition(int tabPosition) {
        this.tabPosition = tabPosition;
    }

    public void setViewPath(String viewPath) {
        this.viewPath = viewPath;
    }
}
