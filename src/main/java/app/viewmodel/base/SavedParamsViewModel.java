/*
 * Stores view parameters in a SavedStateHandle under key_view_launch_params instead of the plain
 * field, and reads them back through the handle's live data.
 */
package app.viewmodel.base;

import androidx.lifecycle.LiveData;

import com.ixrotix.panda.market.delivery.base.base.entity.params.BaseViewParams;

import androidx.lifecycle.SavedStateHandle;

public class SavedParamsViewModel<TParams extends BaseViewParams> extends BaseViewModel<TParams> {

    public boolean dirty;
    public SavedStateHandle savedState;

    public SavedParamsViewModel(SavedStateHandle savedState) {
        this.savedState = savedState;
    }

    @Override
    public TParams getViewParams() {
        // Null until parameters are set in the saved state handle or restored into it.
        return getViewParamsLiveData().getValue();
    }

    @Override
    public final LiveData<TParams> getViewParamsLiveData() {
        // setViewParams marks the cache dirty, so the next read replaces the cached live data with
        // savedState.getLiveData under the same key.
        if (viewParamsLiveData == null || dirty) {
            dirty = false;
            viewParamsLiveData = savedState.getLiveData("key_view_launch_params");
        }
        return viewParamsLiveData;
    }

    @Override
    public void setViewParams(TParams viewParams) {
        // Marking dirty before the write makes the next read fetch the live data for the key
        // again.
        dirty = true;
        savedState.set("key_view_launch_params", viewParams);
    }
}
