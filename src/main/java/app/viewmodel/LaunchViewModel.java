/*
 * View model for BaseViewParams whose parameters live in a SavedStateHandle, so they survive
 * process recreation.
 */
package app.viewmodel;

import com.ixrotix.panda.market.delivery.base.base.entity.params.BaseViewParams;

import androidx.lifecycle.SavedStateHandle;

import app.viewmodel.base.SavedParamsViewModel;

public class LaunchViewModel extends SavedParamsViewModel<BaseViewParams> {

    public LaunchViewModel(SavedStateHandle savedStateHandle) {
        super(savedStateHandle);
    }
}
