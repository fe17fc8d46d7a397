/*
 * Contract for creating a page's view, running its init steps, and releasing view bindings when
 * the view is destroyed.
 */
package app.page.handler;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ui.base.BaseView;

/**
 * 负责视图初始化，与绑定的视图相关信息，界面构造流程
 */
public interface PageViewHandler {
    View createView(BaseView<?> view, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);
    void initPage(BaseView<?> view, Bundle savedState, Bundle arg) ;

    void unbind();

}
