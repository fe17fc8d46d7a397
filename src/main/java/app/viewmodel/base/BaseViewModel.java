package app.viewmodel.base;

import androidx.lifecycle.LiveData;

import com.ixrotix.panda.market.delivery.base.base.entity.params.BaseViewParams;

import f.q.q;
import f.q.x;

import app.net.action.RequestAction;
import app.net.api.ApiRequestHelper;
import app.net.api.ViewActionProvider;
import app.net.api.ViewActionUtils;

/**
 * The request helper, the action stream and the params live data are created on first use. After
 * that, each getter returns the same instance.
 */
public class BaseViewModel<TParams extends BaseViewParams> extends x implements ViewActionProvider {

    public ApiRequestHelper apiHelper;
    public q<TParams> viewParamsLiveData;
    public TParams viewParams;
    public q<RequestAction> viewAction;

    public ApiRequestHelper api() {
        if (apiHelper == null) {
            apiHelper = new ApiRequestHelper(this);
        }
        return apiHelper;
    }

    public void callView(RequestAction request) {
        ViewActionUtils.postToView(this, request);
    }

    @Override
    public q<RequestAction> getViewAction() {
        if (viewAction == null) {
            viewAction = new q<>();
        }
        return viewAction;
    }

    public TParams getViewParams() {
        return viewParams;
    }

    public LiveData<TParams> getViewParamsLiveData() {
        if (viewParamsLiveData == null) {
            viewParamsLiveData = new q<>();
        }
        return viewParamsLiveData;
    }

    /**
     * Only updates the plain field. viewParamsLiveData is left unchanged, so its observers see no
     * new value.
     */
    public void setViewParams(TParams viewParams) {
        this.viewParams = viewParams;
    }
}
