/*
 * Fetches the service phone numbers for an order and hands them to the view through a LiveData
 * that is created on first use. callDriverTeam posts the full ServicePhoneListBean on success. A
 * logic failure only shows the server's message as a toast and posts nothing.
 */
package app.order.delivery.team;

import app.net.action.ToastAction;
import app.net.subscriber.BaseSubscriber;
import app.viewmodel.base.GenericViewModel;

import com.ixrotix.panda.market.delivery.ui.order.delivery.main.entity.UpdateOrderStatusRequestParams;
import com.ixrotix.panda.market.delivery.ui.order.delivery.main.entity.bean.ServicePhoneListBean;
import com.ixrotix.panda.market.delivery.ui.order.delivery.team.entity.CallDriverTeamViewParams;

import app.api.order.OrderRequests;

import androidx.lifecycle.MutableLiveData;

public class CallDriverTeamPresenter extends GenericViewModel<CallDriverTeamViewParams> {

    /**
     * Null until getPhoneListLiveData first runs, so read it through the getter.
     */
    public MutableLiveData<ServicePhoneListBean> phoneListLiveData;

    public MutableLiveData<ServicePhoneListBean> getPhoneListLiveData() {
        if (phoneListLiveData == null) {
            phoneListLiveData = new MutableLiveData<>();
        }
        return phoneListLiveData;
    }

    /**
     * orderSN and orderPlatform travel in an UpdateOrderStatusRequestParams. In other calls that
     * type's second argument is a status, but here it carries the platform.
     */
    public void callDriverTeam(Long orderSN, Integer orderPlatform) {
        api().execute(OrderRequests.getServicePhoneList(
                new UpdateOrderStatusRequestParams(orderSN, orderPlatform)))
                .subscribe(new BaseSubscriber<ServicePhoneListBean>(this) {

            @Override
            public void onLogicFail(ServicePhoneListBean resultBean) {
                sendEvent(new ToastAction(resultBean.getSuperMessage()));
            }

            @Override
            public void onSuccess(ServicePhoneListBean resultBean) {
                getPhoneListLiveData().postValue(resultBean);
            }
        });
    }

}
