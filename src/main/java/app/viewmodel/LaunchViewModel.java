package app.viewmodel;

import com.ixrotix.panda.market.delivery.base.base.entity.params.BaseViewParams;

import f.q.u;

import app.viewmodel.base.SavedParamsViewModel;

/**
 * View parameters come from the saved-state object passed to the constructor, not from plain
 * fields.
 */
public class LaunchViewModel extends SavedParamsViewModel<BaseViewParams> {

    public LaunchViewModel(u savedStateHandle) {
        super(savedStateHandle);
    }
}
