package app.viewmodel.base;

import androidx.lifecycle.LiveData;

import com.ixrotix.panda.market.delivery.base.base.entity.params.BaseViewParams;

import f.q.u;

public class SavedParamsViewModel<TParams extends BaseViewParams> extends BaseViewModel<TParams> {

    public boolean dirty;
    public u savedState;

    public SavedParamsViewModel(u savedState) {
        this.savedState = savedState;
    }

    @Override
    public TParams getViewParams() {
        return getViewParamsLiveData().d();
    }

    @Override
    public final LiveData<TParams> getViewParamsLiveData() {
        // setViewParams marks the cache dirty, so the next read replaces the cached live data with
        // savedState.b under the same key.
        if (viewParamsLiveData == null || dirty) {
            dirty = false;
            viewParamsLiveData = savedState.b("key_view_launch_params");
        }
        return viewParamsLiveData;
    }

    @Override
    public void setViewParams(TParams viewParams) {
        dirty = true;
        savedState.e("key_view_launch_params", viewParams);
    }
}
