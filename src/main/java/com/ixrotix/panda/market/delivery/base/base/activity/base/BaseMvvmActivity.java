/*
 * Base for screens backed by a view model. The view model is fetched lazily through a
 * ViewModelProvider scoped to this activity, and the screen's params are read from it rather than
 * kept here. initViewParams must run before getViewParams is used: it injects the router fields,
 * stores the bundle's params in the view model, and starts observing the view model's actions with
 * this activity as lifecycle owner.
 */
package com.ixrotix.panda.market.delivery.base.base.activity.base;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixrotix.panda.market.delivery.base.base.entity.params.BaseViewParams;

import app.viewmodel.base.BaseViewModel;
import core.platform.mobile.app.base.ui.view.support.bundle.ActivityUtils;
import ui.base.BaseView;

/**
 * A screen with a view model: the launch params reach the view model, and the view model's
 * actions are applied to this screen.
 */
public abstract class BaseMvvmActivity<TParams extends BaseViewParams, TViewModel extends BaseViewModel<TParams>>
        extends BaseActivity implements BaseView<TParams> {
    public TViewModel viewModel;

    public abstract Class<TViewModel> getViewModelClass();

    public TViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(getViewModelClass());
        }
        return viewModel;
    }

    @Override
    public TParams getViewParams() {
        return getViewModel().getViewParams();
    }

    public void initViewParams(Bundle intentBundle) {
        ARouter.getInstance().inject(this);
        getViewModel().setViewParams(ActivityUtils.getViewParams(intentBundle));
        getViewModel().getViewAction().observe(this, action -> action.apply(this));
    }
}
