/*
 * Sets up an activity-backed BaseView in a fixed order: onPreInit, content and ButterKnife
 * binding, onInitData, onInitView, onAfterInit, onPostInit, and finally one network callback.
 * Views that are not an AppCompatActivity are left untouched.
 */
package core.platform.mobile.app.base.ui.view.support.presenter;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import ui.base.BaseView;
import app.util.Logger;
import app.util.NetworkUtils;

public class ActivityPresenter implements ActivityPresenterContract {


    @Override
    public void present(BaseView<?> view, Bundle savedInstanceState, Bundle intentExtras) {
        if (view instanceof AppCompatActivity) {
            AppCompatActivity activity = (AppCompatActivity) view;
            view.onPreInit(savedInstanceState);
            setupView(view, savedInstanceState, activity);
            view.onAfterInit(savedInstanceState);
            view.onPostInit(savedInstanceState);
            // Exactly one of onNetworkAvailable or onNetworkUnavailable runs per present, chosen
            // by the connection state at that moment.
            dispatchNetworkState(view, savedInstanceState, activity);
        }
    }

    public final void dispatchNetworkState(BaseView<?> view, Bundle savedInstanceState, AppCompatActivity activity) {
        if (NetworkUtils.isConnected(activity)) {
            view.onNetworkAvailable(savedInstanceState);
        } else {
            view.onNetworkUnavailable(savedInstanceState);
        }
    }

    public final void setupView(BaseView<?> view, Bundle savedInstanceState, AppCompatActivity activity) {
        setContent(view, activity);
        // Binding comes after setContent so that the activity's views exist; onInitData then runs
        // before onInitView.
        ButterKnife.bind(activity);
        view.onInitData(savedInstanceState);
        view.onInitView(savedInstanceState);
    }

    @SuppressLint("ResourceType")
    public final void setContent(BaseView<?> view, AppCompatActivity activity) {
        // 优先使用子类提供的根视图，其次使用容器布局id
        View rootView = view.getRootView();
        if (rootView != null) {
            activity.setContentView(rootView);
        } else if (view.getContainerViewResId() != 0) {
            activity.setContentView(view.getContainerViewResId());
        } else {
            Logger.warn(view.getViewName() + ":" + view.getLayoutResId(),
                    "getContainerViewResId()" + " 返回值==0");
        }
    }
}
