/*
 * Page view handler that inflates a page's layout, binds its annotated views with ButterKnife,
 * runs its init hooks in a fixed order, and releases the binding on unbind.
 */
package app.page.handler;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.util.NetworkUtils;
import ui.base.BaseView;

public class ButterKnifeViewHandler implements PageViewHandler {
    public Unbinder unbinder;

    @Override
    public View createView(BaseView<?> view, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the view and the framework adds it to
        // the container.
        View pageView = inflater.inflate(view.getContainerViewResId(), container, false);
        unbinder = ButterKnife.bind(view, pageView);
        return pageView;
    }

    @Override
    public void initPage(BaseView<?> view, Bundle savedState, Bundle arg) {
        view.onInitView(arg);
        view.onLoadState(arg);
        view.onSaveState(arg);
        view.onInitData(arg);
        view.onPostInit(arg);
        dispatchByDevice(view, arg);
    }

    public final void dispatchByDevice(BaseView<?> view, Bundle arg) {
        // Connected hosts get onNetworkAvailable. Otherwise onNetworkUnavailable runs instead.
        if (NetworkUtils.isConnected(view.getContextCompat())) {
            view.onNetworkAvailable(arg);
        } else {
            view.onNetworkUnavailable(arg);
        }
    }

    @Override
    public void unbind() {
        // Does nothing if createView never ran.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
