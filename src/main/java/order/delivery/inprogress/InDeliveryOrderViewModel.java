/*
 * Drives the in-delivery order screen through network calls whose results are posted to lazily
 * created LiveData streams. Loading starts with fetchDriverStatus: if the driver has unpicked
 * orders and status 1, the driver status is posted; otherwise page 1 of the orders is fetched.
 * Status changes flow through updateStatusLiveData as UpdateOrderStatusModel pairs of order id and
 * code. The code is 1 after updateOrderStatus succeeds, 2 after reportArrived succeeds, and -1
 * after any failure of those calls or of checkArrived. checkArrived posts a successful result to
 * checkArrivedLiveData together with the order it was asked about.
 */
package order.delivery.inprogress;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import app.net.action.LoadingAction;
import app.net.action.ToastAction;
import app.net.subscriber.BaseSubscriber;
import app.net.subscriber.LoadingSubscriber;
import app.viewmodel.base.GenericViewModel;
import com.ixrotix.panda.market.delivery.base.base.entity.params.BaseViewParams;
import com.ixrotix.panda.market.delivery.base.net.entity.data.DefaultDataBean;
import app.api.order.OrderRequests;
import com.ixrotix.panda.market.delivery.ui.order.delivery.main.entity.CheckArrivedModel;
import com.ixrotix.panda.market.delivery.ui.order.delivery.main.entity.CheckArrivedRequestParams;
import com.ixrotix.panda.market.delivery.ui.order.delivery.main.entity.OrderArrivedRequestParams;
import com.ixrotix.panda.market.delivery.ui.order.delivery.main.entity.UpdateOrderStatusModel;
import com.ixrotix.panda.market.delivery.ui.order.delivery.main.entity.UpdateOrderStatusRequestParams;
import com.ixrotix.panda.market.delivery.ui.order.delivery.main.entity.bean.CheckArrivedBean;
import com.ixrotix.panda.market.delivery.ui.order.delivery.main.entity.bean.DriverStatusBean;
import com.ixrotix.panda.market.delivery.ui.order.delivery.main.entity.bean.InDeliveryOrderBean;
import com.ixrotix.panda.market.delivery.ui.order.delivery.main.entity.bean.InDeliveryOrderListBean;
import com.ixrotix.panda.market.delivery.ui.other.common.entity.PageRequestParams;

public class InDeliveryOrderViewModel extends GenericViewModel<BaseViewParams> {
    /**
     * Holds the page last requested or last returned by the server; starts at 1.
     */
    public int currentPage = 1;
    public MutableLiveData<InDeliveryOrderListBean> orderListLiveData;
    public MutableLiveData<UpdateOrderStatusModel> updateStatusLiveData;
    public MutableLiveData<CheckArrivedModel> checkArrivedLiveData;
    public MutableLiveData<DriverStatusBean> driverStatusLiveData;
    /**
     * Set by onPostResult of each order-list load; stays false until the first load finishes.
     */
    public boolean loadFailed;

    /**
     * Takes longitude before latitude, the reverse of startDelivering, so callers must pass
     * coordinates in this order.
     */
    public final CheckArrivedRequestParams buildCheckArrivedParams(InDeliveryOrderBean orderBean, String longitude, String latitude) {
        CheckArrivedRequestParams requestParams = new CheckArrivedRequestParams();
        requestParams.setOrderId(orderBean.getOrderId());
        requestParams.setLatitude(latitude);
        requestParams.setLongitude(longitude);
        requestParams.setOrderPlatform(orderBean.getOrderPlatform());
        return requestParams;
    }

    /**
     * Each getter creates its LiveData on first use. The public fields can still be null before
     * then, so the callbacks always go through the getters.
     */
    public MutableLiveData<CheckArrivedModel> getCheckArrivedLiveData() {
        if (checkArrivedLiveData == null) {
            checkArrivedLiveData = new MutableLiveData<>();
        }
        return checkArrivedLiveData;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public MutableLiveData<DriverStatusBean> getDriverStatusLiveData() {
        if (driverStatusLiveData == null) {
            driverStatusLiveData = new MutableLiveData<>();
        }
        return driverStatusLiveData;
    }

    public MutableLiveData<InDeliveryOrderListBean> getOrderListLiveData() {
        if (orderListLiveData == null) {
            orderListLiveData = new MutableLiveData<>();
        }
        return orderListLiveData;
    }

    public MutableLiveData<UpdateOrderStatusModel> getUpdateStatusLiveData() {
        if (updateStatusLiveData == null) {
            updateStatusLiveData = new MutableLiveData<>();
        }
        return updateStatusLiveData;
    }

    /**
     * LoadingSubscriber shows loading while the request runs. Observers of updateStatusLiveData
     * receive 1 on success, -1 on a logic failure after a toast with the server message, or -1 on
     * an error without a toast.
     */
    public void updateOrderStatus(Long orderId, Integer status) {
        api().execute(OrderRequests.arriveUserPlace(new UpdateOrderStatusRequestParams(orderId, status))).subscribe(new LoadingSubscriber<DefaultDataBean>(this) {

            @Override
            public void onSuccess(DefaultDataBean data) {
                getUpdateStatusLiveData().postValue(new UpdateOrderStatusModel(orderId, 1));
            }

            @Override
            public void onLogicFail(DefaultDataBean dataBean) {
                sendEvent(new ToastAction(dataBean.getSuperMessage()));
                getUpdateStatusLiveData().postValue(new UpdateOrderStatusModel(orderId, -1));
            }

            @Override
            public void onErrorHandled(Throwable e) {
                getUpdateStatusLiveData().postValue(new UpdateOrderStatusModel(orderId, -1));
            }
        });
    }

    /**
     * Same shape as updateOrderStatus but posts 2 on success, so one observer can tell the two
     * successes apart; for example, it receives (orderId, 2) once arrival is recorded.
     */
    public void reportArrived(Long orderId, Integer orderPlatform, Integer isOverDistance) {
        api().execute(OrderRequests.markOrderArrived(new OrderArrivedRequestParams(orderId, orderPlatform, isOverDistance))).subscribe(new LoadingSubscriber<DefaultDataBean>(this) {

            @Override
            public void onSuccess(DefaultDataBean data) {
                getUpdateStatusLiveData().postValue(new UpdateOrderStatusModel(orderId, 2));
            }

            @Override
            public void onLogicFail(DefaultDataBean dataBean) {
                sendEvent(new ToastAction(dataBean.getSuperMessage()));
                getUpdateStatusLiveData().postValue(new UpdateOrderStatusModel(orderId, -1));
            }

            @Override
            public void onErrorHandled(Throwable e) {
                getUpdateStatusLiveData().postValue(new UpdateOrderStatusModel(orderId, -1));
            }
        });
    }

    /**
     * Uses BaseSubscriber rather than LoadingSubscriber. Success goes to checkArrivedLiveData, but
     * failures are posted as -1 on updateStatusLiveData, so observers of the check-arrived stream
     * see only successes.
     */
    public void checkArrived(InDeliveryOrderBean orderBean, String longitude, String latitude) {
        api().execute(OrderRequests.checkArrived(buildCheckArrivedParams(orderBean, longitude, latitude))).subscribe(new BaseSubscriber<CheckArrivedBean>(this) {

            @Override
            public void onSuccess(CheckArrivedBean checkArrivedBean) {
                getCheckArrivedLiveData().postValue(new CheckArrivedModel(orderBean, checkArrivedBean));
            }

            @Override
            public void onLogicFail(CheckArrivedBean checkArrivedBean) {
                sendEvent(new ToastAction(checkArrivedBean.getSuperMessage()));
                getUpdateStatusLiveData().postValue(new UpdateOrderStatusModel(orderBean.getOrderId(), -1));
            }

            @Override
            public void onErrorHandled(Throwable e) {
                getUpdateStatusLiveData().postValue(new UpdateOrderStatusModel(orderBean.getOrderId(), -1));
            }
        });
    }

    public void fetchDriverStatus() {
        api().execute(OrderRequests.getDriverStatus()).subscribe(new BaseSubscriber<DriverStatusBean>(this) {

            // Only the unpicked-order branch clears loading here; the other branch leaves that to
            // onPostResult in fetchOrders. No logic-failure or error handlers are overridden, so
            // those cases follow BaseSubscriber's own behaviour.
            @Override
            public void onSuccess(DriverStatusBean driverStatusBean) {
                if (driverStatusBean.isHaveUnPickOrder() && driverStatusBean.getDeliveryManStatus() == 1) {
                    sendEvent(new LoadingAction(false));
                    getDriverStatusLiveData().postValue(driverStatusBean);
                } else {
                    // Fetching page 1 directly leaves currentPage unchanged until the response
                    // sets it.
                    fetchOrders(new PageRequestParams(1));
                }
            }
        });
    }

    public void fetchOrders(PageRequestParams requestParams) {
        api().execute(OrderRequests.getInDeliveryOrderList(requestParams)).subscribe(new BaseSubscriber<InDeliveryOrderListBean>(this) {

            @Override
            public void onSuccess(InDeliveryOrderListBean orders) {
                // The server's current page replaces whatever loadPage stored. For example,
                // loadPage(3) stores 3, and a reply with current 3 keeps it.
                currentPage = orders.getCurrent();
                getOrderListLiveData().postValue(orders);
            }

            @Override
            public void onLogicFail(InDeliveryOrderListBean dataBean) {
                sendEvent(new ToastAction(dataBean.getSuperMessage()));
                // The failing list bean is still posted so observers can update. On an error, null
                // is posted instead, which observers must handle.
                getOrderListLiveData().postValue(dataBean);
            }

            @Override
            public void onErrorHandled(Throwable e) {
                getOrderListLiveData().postValue(null);
            }

            @Override
            public void onPostResult(boolean isError, @Nullable InDeliveryOrderListBean ordersBean,
                                     @Nullable Throwable e) {
                // Clears both the view-model loading state and the message view's loading
                // indicator.
                loadFailed = isError;
                sendEvent(new LoadingAction(false));
                sendEvent(context -> context.getMessageView().dismissLoading());
            }
        });
    }

    /**
     * Sets currentPage before the request, so getCurrentPage reports the requested page while the
     * load is in flight or if it fails.
     */
    public void loadPage(int page) {
        currentPage = page;
        fetchOrders(new PageRequestParams(page));

    }

    /**
     * Sends driver status 2 with the coordinates, then reloads page 1 whatever the outcome. On a
     * failure, the super handler runs first and the reload follows.
     */
    public void startDelivering(String latitude, String longitude) {
        api().execute(OrderRequests.updateDriverStatus(2, latitude, longitude)).subscribe(new BaseSubscriber<DefaultDataBean>(this) {

            @Override
            public void onSuccess(DefaultDataBean data) {
                loadPage(1);
            }

            @Override
            public void onLogicFail(DefaultDataBean defaultDataBean) {
                super.onLogicFail(defaultDataBean);
                loadPage(1);
            }

            @Override
            public void onErrorHandled(Throwable throwable) {
                super.onErrorHandled(throwable);
                loadPage(1);
            }
        });
    }
}
