/*
 * Loads pages of orders that are waiting to be picked up, and sends accept or refuse requests for
 * single orders. List results go to orderListLiveData and accept or refuse outcomes to
 * processLiveData, both created on first use by their getters. loadPage records the requested page
 * before loadOrders runs, and a successful response then overwrites it with the server's current
 * page. failed shows whether the last finished load ended in error.
 */
package app.order.news;

import app.net.action.LoadingAction;
import app.net.action.ToastAction;
import app.net.subscriber.BaseSubscriber;
import app.net.subscriber.LoadingSubscriber;
import app.viewmodel.base.GenericViewModel;

import com.ixrotix.panda.market.delivery.base.base.entity.params.BaseViewParams;
import com.ixrotix.panda.market.delivery.base.net.entity.data.DefaultDataBean;
import com.ixrotix.panda.market.delivery.ui.order.delivery.main.entity.UpdateOrderStatusRequestParams;
import com.ixrotix.panda.market.delivery.ui.order.news.main.entity.NewOrderListBean;
import com.ixrotix.panda.market.delivery.ui.order.news.main.entity.OrderProcessModel;
import com.ixrotix.panda.market.delivery.ui.other.common.entity.PageRequestParams;

import app.api.order.OrderRequests;

import androidx.lifecycle.MutableLiveData;

public class NewOrderPresenter extends GenericViewModel<BaseViewParams> {

    /**
     * Receives the bean on success and on a logic failure, and null after a handled error, so a
     * null value means the request itself failed.
     */
    public MutableLiveData<NewOrderListBean> orderListLiveData;

    public MutableLiveData<OrderProcessModel> processLiveData;

    /**
     * Reset to false when a load starts and set from onPostResult's isError when it finishes, so
     * it reads false while a request is in flight.
     */
    public boolean failed;
    /**
     * Starts at 1. For example, loadPage(3) sets it to 3 at once, and on success it becomes
     * whatever getCurrent() returns; if that is 3, it stays 3.
     */
    public int page = 1;

    public int getPage() {
        return page;
    }

    public MutableLiveData<OrderProcessModel> getProcessLiveData() {
        if (processLiveData == null) {
            processLiveData = new MutableLiveData<>();
        }
        return processLiveData;
    }


    public MutableLiveData<NewOrderListBean> getOrderListLiveData() {
        if (orderListLiveData == null) {
            orderListLiveData = new MutableLiveData<>();
        }
        return orderListLiveData;
    }

    public boolean isFailed() {
        return failed;
    }

    /**
     * Posts a model whose remove flag is not set, unlike the success paths of acceptOrder and
     * rejectOrder, which set it to true.
     */
    public final void postProcess(DefaultDataBean resultBean, long orderId){
        getProcessLiveData().postValue(new OrderProcessModel(resultBean, orderId));
    }

    public void loadOrders(PageRequestParams params) {
        failed = false;

        api().execute(OrderRequests.getWaitPickOrderList(params)).subscribe(new BaseSubscriber<NewOrderListBean>(this) {
            @Override
            public void onSuccess(NewOrderListBean resultBean) {
                page = resultBean.getCurrent();
                getOrderListLiveData().postValue(resultBean);
            }

            @Override
            public void onLogicFail(NewOrderListBean resultBean) {
                sendEvent(new ToastAction(resultBean.getSuperMessage()));
                getOrderListLiveData().postValue(resultBean);
            }

            @Override
            public void onErrorHandled(Throwable e) {
                getOrderListLiveData().postValue(null);
            }

            @Override
            public void onPostResult(boolean isError, NewOrderListBean resultBean, Throwable throwable) {
                failed = isError;
                sendEvent(viewTunnel -> viewTunnel.getMessageView().dismissLoading());
                sendEvent(new LoadingAction(false));
            }
        });
    }

    public void loadPage(int pageIndex) {
        this.page = pageIndex;
        loadOrders(new PageRequestParams(pageIndex));
    }

    public void acceptOrder(Long orderId, Integer orderPlatform) {
        api().execute(OrderRequests.pickOrder(
                new UpdateOrderStatusRequestParams(orderId, orderPlatform)))
                .subscribe(new LoadingSubscriber<DefaultDataBean>(this) {

            @Override
            public void onSuccess(DefaultDataBean resultBean) {
                 OrderProcessModel model = new OrderProcessModel(resultBean, orderId);
                 model.setRemoveOrderItem(true);
                 getProcessLiveData().postValue(model);
            }

            @Override
            public void onLogicFail(DefaultDataBean resultBean) {
                postProcess(resultBean, orderId);
            }

            @Override
            public void onErrorHandled(Throwable e) {
                getProcessLiveData().postValue(new OrderProcessModel(null,orderId));
            }
        });
    }

    public void rejectOrder(Long orderId, Integer orderPlatform) {
        api().execute(OrderRequests.refuseOrder(
                new UpdateOrderStatusRequestParams(orderId, orderPlatform)))
                .subscribe(new LoadingSubscriber<DefaultDataBean>(this) {

            @Override
            public void onSuccess(DefaultDataBean resultBean) {
                OrderProcessModel model = new OrderProcessModel(resultBean, orderId);
                model.setRemoveOrderItem(true);
                getProcessLiveData().postValue(model);
            }

            @Override
            public void onLogicFail(DefaultDataBean resultBean) {
                postProcess(resultBean, orderId);
            }

            @Override
            public void onErrorHandled(Throwable e) {
                getProcessLiveData().postValue(new OrderProcessModel(null, orderId));
            }
        });
    }

}
