/*
 * View model base holding the page's launch parameters, a lazily created API request helper and a
 * lazily created live stream of view actions. callView hands a RequestAction to ViewActionUtils
 * together with this model as the action provider.
 */
package app.viewmodel.base;

import androidx.lifecycle.LiveData;

import com.ixrotix.panda.market.delivery.base.base.entity.params.BaseViewParams;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.net.action.RequestAction;
import app.net.api.ApiRequestHelper;
import app.net.api.ViewActionProvider;
import app.net.api.ViewActionUtils;

public class BaseViewModel<TParams extends BaseViewParams> extends ViewModel implements ViewActionProvider {

    public ApiRequestHelper apiHelper;
    public MutableLiveData<TParams> viewParamsLiveData;
    public TParams viewParams;
    public MutableLiveData<RequestAction> viewAction;

    public ApiRequestHelper api() {
        // Created on first use and given this view model as its action provider.
        if (apiHelper == null) {
            apiHelper = new ApiRequestHelper(this);
        }
        return apiHelper;
    }

    public void callView(RequestAction request) {
        ViewActionUtils.postToView(this, request);
    }

    @Override
    public MutableLiveData<RequestAction> getViewAction() {
        if (viewAction == null) {
            viewAction = new MutableLiveData<>();
        }
        return viewAction;
    }

    public TParams getViewParams() {
        return viewParams;
    }

    public LiveData<TParams> getViewParamsLiveData() {
        // Created empty on first read; setViewParams here writes only the plain field, never this
        // live data.
        if (viewParamsLiveData == null) {
            viewParamsLiveData = new MutableLiveData<>();
        }
        return viewParamsLiveData;
    }

    public void setViewParams(TParams viewParams) {
        this.viewParams = viewParams;
    }
}
