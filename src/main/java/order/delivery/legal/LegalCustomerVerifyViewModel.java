/*
 * Asks the server to verify a customer for a tobacco or alcohol order, using the order id and
 * platform from the screen's view parameters. Each verifyLegal call returns a new LiveData that
 * receives the response only on success, and loading is shown while the request runs.
 */
package order.delivery.legal;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.net.subscriber.LoadingSubscriber;
import app.viewmodel.base.GenericViewModel;
import com.ixrotix.panda.market.delivery.base.net.entity.data.DefaultDataBean;
import app.api.order.OrderRequests;
import com.ixrotix.panda.market.delivery.ui.order.delivery.legal.entity.CheckCustomerLegalRequestParams;
import com.ixrotix.panda.market.delivery.ui.order.delivery.legal.entity.LegalCustomerVerifyViewParams;

public class LegalCustomerVerifyViewModel extends GenericViewModel<LegalCustomerVerifyViewParams> {
    /**
     * Built once from the view parameters, so later changes to them are not picked up.
     */
    public CheckCustomerLegalRequestParams cachedRequestParams;

    public LiveData<DefaultDataBean> verifyLegal() {
        MutableLiveData<DefaultDataBean> liveData = new MutableLiveData<>();
        // Only onSuccess is overridden, so on failure nothing is posted and the returned LiveData
        // stays without a value.
        api().execute(OrderRequests.checkTobaccoAlcohol(getCheckRequestParams())).subscribe(new LoadingSubscriber<DefaultDataBean>(this) {
            @Override
            public void onSuccess(DefaultDataBean requestResult) {
                liveData.postValue(requestResult);
            }
        });
        return liveData;
    }

    public CheckCustomerLegalRequestParams getCheckRequestParams() {
        if (cachedRequestParams == null) {
            cachedRequestParams = new CheckCustomerLegalRequestParams().setOrderId(getViewParams().getOrderId()).setOrderPlatform(getViewParams().getOrderPlatform());
        }
        return cachedRequestParams;
    }
}
