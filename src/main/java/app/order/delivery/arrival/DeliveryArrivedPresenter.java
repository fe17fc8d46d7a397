/*
 * Sends the courier's arrival requests for an order and reports their outcomes through two
 * LiveData objects that are created on first use. checkArrived builds location params from the
 * order and the given coordinates and, on success, posts the order together with the server's
 * answer to arrivedLiveData. updateOrderStatus and orderArrived each post an
 * UpdateOrderStatusModel to statusLiveData, tagged 1 and 2 respectively on success and -1 on a
 * logic failure or handled error. Failures of checkArrived are also posted to statusLiveData as
 * -1, so all three calls report failure on that one stream. trackArrivalEvent sends a map log
 * request whose result is not used.
 */
package app.order.delivery.arrival;

import app.account.api.AccountApi;
import app.net.action.ToastAction;
import app.net.api.RequestFactory;
import app.net.subscriber.BaseSubscriber;
import app.net.subscriber.LoadingSubscriber;
import app.viewmodel.base.SavedParamsViewModel;

import com.ixrotix.panda.market.delivery.base.net.entity.data.DefaultDataBean;
import com.ixrotix.panda.market.delivery.ui.order.delivery.main.entity.CheckArrivedModel;
import com.ixrotix.panda.market.delivery.ui.order.delivery.main.entity.CheckArrivedRequestParams;
import com.ixrotix.panda.market.delivery.ui.order.delivery.main.entity.OrderArrivedRequestParams;
import com.ixrotix.panda.market.delivery.ui.order.delivery.main.entity.UpdateOrderStatusModel;
import com.ixrotix.panda.market.delivery.ui.order.delivery.main.entity.UpdateOrderStatusRequestParams;
import com.ixrotix.panda.market.delivery.ui.order.delivery.main.entity.bean.CheckArrivedBean;
import com.ixrotix.panda.market.delivery.ui.order.delivery.main.entity.bean.InDeliveryOrderBean;
import com.ixrotix.panda.market.delivery.ui.order.delivery.map.entity.MapTrackEventRequestParams;
import com.ixrotix.panda.market.delivery.ui.order.delivery.map.entity.OrderMapViewParams;

import app.api.order.OrderRequests;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

public class DeliveryArrivedPresenter extends SavedParamsViewModel<OrderMapViewParams> {

    /**
     * Both LiveData fields are null until their getters first run, so every post in this class
     * goes through getArrivedLiveData or getStatusLiveData rather than through the fields.
     */
    public MutableLiveData<CheckArrivedModel> arrivedLiveData;
    public MutableLiveData<UpdateOrderStatusModel> statusLiveData;

    /**
     * Copies the order's id and platform and the coordinate strings unchanged into a check
     * request; order must be non-null.
     */
    public final CheckArrivedRequestParams buildCheckArrivedParams(InDeliveryOrderBean order, String longitude, String latitude) {
        CheckArrivedRequestParams requestParams = new CheckArrivedRequestParams();
        requestParams.setOrderId(order.getOrderId());
        requestParams.setLatitude(latitude);
        requestParams.setLongitude(longitude);
        requestParams.setOrderPlatform(order.getOrderPlatform());
        return requestParams;
    }

    public MutableLiveData<CheckArrivedModel> getArrivedLiveData() {
        if (arrivedLiveData == null) {
            arrivedLiveData = new MutableLiveData<>();
        }
        return arrivedLiveData;
    }

    public MutableLiveData<UpdateOrderStatusModel> getStatusLiveData() {
        if (statusLiveData == null) {
            statusLiveData = new MutableLiveData<>();
        }
        return statusLiveData;
    }

    public DeliveryArrivedPresenter(SavedStateHandle savedState) {
        super(savedState);
    }

    /**
     * Sends orderStatus with the id to arriveUserPlace. Observers see only 1 on success or -1
     * otherwise, and the model carries orderId so they can match it to the order they show.
     */
    public void updateOrderStatus(Long orderId, int orderStatus) {
        api().execute(OrderRequests.arriveUserPlace(new UpdateOrderStatusRequestParams(orderId, orderStatus)))
                .subscribe(new LoadingSubscriber<DefaultDataBean>(this) {
            @Override
            public void onLogicFail(DefaultDataBean resultBean) {
                // A logic failure both toasts the server's message and posts -1, while a handled
                // error posts -1 without a toast.
                sendEvent(new ToastAction(resultBean.getSuperMessage()));
                getStatusLiveData().postValue(new UpdateOrderStatusModel(orderId, -1));
            }

            @Override
            public void onSuccess(DefaultDataBean resultBean) {
                getStatusLiveData().postValue(new UpdateOrderStatusModel(orderId, 1));
            }

            @Override
            public void onErrorHandled(Throwable e) {
                getStatusLiveData().postValue(new UpdateOrderStatusModel(orderId, -1));
            }
        });

    }

    /**
     * Passes isOverDistance through unchanged. Success posts status 2, which lets a statusLiveData
     * observer tell this call apart from updateOrderStatus, which posts 1.
     */
    public void orderArrived(Long orderId, Integer orderPlatform, Integer isOverDistance) {
        api().execute(OrderRequests.markOrderArrived(new OrderArrivedRequestParams(orderId, orderPlatform, isOverDistance)))
                .subscribe(new LoadingSubscriber<DefaultDataBean>(this) {
            @Override
            public void onLogicFail(DefaultDataBean resultBean) {
                sendEvent(new ToastAction(resultBean.getSuperMessage()));
                getStatusLiveData().postValue(new UpdateOrderStatusModel(orderId, -1));
            }

            @Override
            public void onSuccess(DefaultDataBean resultBean) {
                getStatusLiveData().postValue(new UpdateOrderStatusModel(orderId, 2));
            }

            @Override
            public void onErrorHandled(Throwable e) {
                getStatusLiveData().postValue(new UpdateOrderStatusModel(orderId, -1));
            }

        });

    }

    /**
     * Uses BaseSubscriber, not the LoadingSubscriber of the two status calls. The success model
     * keeps the order object itself, so the observer gets both the order and the CheckArrivedBean
     * without a lookup.
     */
    public void checkArrived(InDeliveryOrderBean order, String longitude, String latitude) {
        api().execute(OrderRequests.checkArrived(buildCheckArrivedParams(order, longitude, latitude)))
                .subscribe(new BaseSubscriber<CheckArrivedBean>(this) {
            @Override
            public void onLogicFail(CheckArrivedBean resultBean) {
                sendEvent(new ToastAction(resultBean.getSuperMessage()));
                // Failures are reported on statusLiveData with -1, so this class posts to
                // arrivedLiveData only for successful checks.
                getStatusLiveData().postValue(new UpdateOrderStatusModel(order.getOrderId(), -1));
            }

            @Override
            public void onSuccess(CheckArrivedBean resultBean) {
                getArrivedLiveData().postValue(new CheckArrivedModel(order, resultBean));
            }

            @Override
            public void onErrorHandled(Throwable e) {
                getStatusLiveData().postValue(new UpdateOrderStatusModel(order.getOrderId(), -1));
            }
        });
    }

    /**
     * Goes through RequestFactory.request instead of api(). The success handler is empty and no
     * failure handler is overridden, so nothing is posted either way.
     */
    public void trackArrivalEvent() {
        RequestFactory.request(AccountApi.addMapInvokeLog(new MapTrackEventRequestParams(2, 1)))
                .subscribe(new BaseSubscriber<DefaultDataBean>(this) {
                    @Override
                    public void onSuccess(DefaultDataBean resultBean) {
                    }
                });
    }

}
