/*
 * Builds typed request objects for the delivery order endpoints without sending them. Each static
 * factory turns a relative path into a full URL with UrlUtils.absoluteUrl and pairs it with the
 * bean class the response is parsed into. It then attaches either a whole params object as the
 * body or single named fields. The class holds no state, so the factories can be called in any
 * order and each call returns a fresh request for the caller to execute.
 */
package app.api.order;

import com.ixrotix.panda.market.delivery.base.net.entity.data.DefaultDataBean;
import com.ixrotix.panda.market.delivery.ui.order.completion.entity.CompleteOrderPageDataBean;
import com.ixrotix.panda.market.delivery.ui.order.completion.entity.CompleteOrderRequestParams;
import com.ixrotix.panda.market.delivery.ui.order.delivery.legal.entity.CheckCustomerLegalRequestParams;
import com.ixrotix.panda.market.delivery.ui.order.delivery.main.entity.CheckArrivedRequestParams;
import com.ixrotix.panda.market.delivery.ui.order.delivery.main.entity.OrderArrivedRequestParams;
import com.ixrotix.panda.market.delivery.ui.order.delivery.main.entity.UpdateDriverStatusRequestParams;
import com.ixrotix.panda.market.delivery.ui.order.delivery.main.entity.UpdateOrderStatusRequestParams;
import com.ixrotix.panda.market.delivery.ui.order.delivery.main.entity.bean.CheckArrivedBean;
import com.ixrotix.panda.market.delivery.ui.order.delivery.main.entity.bean.DriverStatusBean;
import com.ixrotix.panda.market.delivery.ui.order.delivery.main.entity.bean.InDeliveryOrderListBean;
import com.ixrotix.panda.market.delivery.ui.order.delivery.main.entity.bean.ServicePhoneListBean;
import com.ixrotix.panda.market.delivery.ui.order.news.main.entity.NewOrderListBean;
import com.ixrotix.panda.market.delivery.ui.order.news.scan.entity.ScanOrderBean;
import com.ixrotix.panda.market.delivery.ui.other.common.entity.PageRequestParams;

import app.net.api.UrlUtils;
import app.net.request.RemoteRequest;

/**
 * Api请求
 */
public final class OrderRequests {

    /**
     * Sends the caller's params object unchanged as the body and expects the completed-order page
     * data back.
     */
    public static RemoteRequest<CompleteOrderPageDataBean> getCompletedOrderInfo(CompleteOrderRequestParams requestParams) {
        RemoteRequest<CompleteOrderPageDataBean> request = new RemoteRequest<>(UrlUtils.absoluteUrl("/delivery/order/completedOrderInfo"), CompleteOrderPageDataBean.class);
        request.setBody(requestParams);
        return request;
    }

    /**
     * Paging is driven entirely by the PageRequestParams the caller passes, which go out as the
     * body.
     */
    public static RemoteRequest<InDeliveryOrderListBean> getInDeliveryOrderList(PageRequestParams pageRequestParams) {
        RemoteRequest<InDeliveryOrderListBean> request = new RemoteRequest<>(UrlUtils.absoluteUrl("/delivery/order/inDeliveryOrderList"), InDeliveryOrderListBean.class);
        request.setBody(pageRequestParams);
        return request;
    }

    /**
     * Only request here with neither body nor fields, since the endpoint needs nothing beyond the
     * call itself.
     */
    public static RemoteRequest<DriverStatusBean> getDriverStatus() {
        return new RemoteRequest<>(UrlUtils.absoluteUrl("/delivery/order/getDeliveryManStatus"), DriverStatusBean.class);
    }

    /**
     * Wraps the three loose arguments into an UpdateDriverStatusRequestParams body, so callers
     * never build that object. Latitude and longitude stay strings and are passed as given.
     */
    public static RemoteRequest<DefaultDataBean> updateDriverStatus(int status, String lat, String lng) {
        RemoteRequest<DefaultDataBean> request = new RemoteRequest<>(UrlUtils.absoluteUrl("/delivery/order/updateDeliveryManStatus"), DefaultDataBean.class);
        request.setBody(new UpdateDriverStatusRequestParams(status, lat, lng));
        return request;
    }

    /**
     * Shares its params type with refuseOrder; the two differ only in endpoint path, so choosing
     * the wrong factory sends the opposite action.
     */
    public static RemoteRequest<DefaultDataBean> pickOrder(UpdateOrderStatusRequestParams requestParams) {
        RemoteRequest<DefaultDataBean> request = new RemoteRequest<>(UrlUtils.absoluteUrl("/delivery/order/pickOrder"), DefaultDataBean.class);
        request.setBody(requestParams);
        return request;
    }

    public static RemoteRequest<DefaultDataBean> refuseOrder(UpdateOrderStatusRequestParams requestParams) {
        RemoteRequest<DefaultDataBean> request = new RemoteRequest<>(UrlUtils.absoluteUrl("/delivery/order/refuseOrder"), DefaultDataBean.class);
        request.setBody(requestParams);
        return request;
    }

    /**
     * Same paging body as the in-delivery list, but parsed as NewOrderListBean.
     */
    public static RemoteRequest<NewOrderListBean> getWaitPickOrderList(PageRequestParams requestParams) {
        RemoteRequest<NewOrderListBean> request = new RemoteRequest<>(UrlUtils.absoluteUrl("/delivery/order/waitPickOrderList"), NewOrderListBean.class);
        request.setBody(requestParams);
        return request;
    }

    /**
     * Sends the scanned code as a single field named "orderSn" rather than as a body object.
     */
    public static RemoteRequest<ScanOrderBean> scanOrder(String code) {
        RemoteRequest<ScanOrderBean> request = new RemoteRequest<>(UrlUtils.absoluteUrl("/delivery/order/scanOrder"), ScanOrderBean.class);
        request.addField("orderSn", code);
        return request;
    }

    /**
     * Reuses the order-status params type as its body, although the response is a phone list.
     */
    public static RemoteRequest<ServicePhoneListBean> getServicePhoneList(UpdateOrderStatusRequestParams requestParams) {
        RemoteRequest<ServicePhoneListBean> request = new RemoteRequest<>(UrlUtils.absoluteUrl("/delivery/order/getServicePhone"), ServicePhoneListBean.class);
        request.setBody(requestParams);
        return request;
    }

    /**
     * Coordinates go out as two separate fields, "latitude" and "longitude", not as a body, and
     * are not checked or converted first.
     */
    public static RemoteRequest<DefaultDataBean> uploadLocation(String lat, String lng) {
        RemoteRequest<DefaultDataBean> request = new RemoteRequest<>(UrlUtils.absoluteUrl("/delivery/order/uploadLocation"), DefaultDataBean.class);
        request.addField("latitude", lat);
        request.addField("longitude", lng);
        return request;
    }

    /**
     * Posts to arriveUserPlace, a different endpoint from markOrderArrived below, and takes a
     * different params type.
     */
    public static RemoteRequest<DefaultDataBean> arriveUserPlace(UpdateOrderStatusRequestParams requestParams) {
        RemoteRequest<DefaultDataBean> request = new RemoteRequest<>(UrlUtils.absoluteUrl("/delivery/order/arriveUserPlace"), DefaultDataBean.class);
        request.setBody(requestParams);
        return request;
    }

    public static RemoteRequest<DefaultDataBean> markOrderArrived(OrderArrivedRequestParams requestParams) {
        RemoteRequest<DefaultDataBean> request = new RemoteRequest<>(UrlUtils.absoluteUrl("/delivery/order/arrived"), DefaultDataBean.class);
        request.setBody(requestParams);
        return request;
    }

    /**
     * Unlike the arrival-marking calls, this one parses a CheckArrivedBean, so the caller gets
     * check data back rather than only a default result.
     */
    public static RemoteRequest<CheckArrivedBean> checkArrived(CheckArrivedRequestParams requestParams) {
        RemoteRequest<CheckArrivedBean> request = new RemoteRequest<>(UrlUtils.absoluteUrl("/delivery/order/checkForArrived"), CheckArrivedBean.class);
        request.setBody(requestParams);
        return request;
    }

    /**
     * Sends the full legal check params as the body.
     */
    public static RemoteRequest<DefaultDataBean> checkTobaccoAlcohol(CheckCustomerLegalRequestParams requestParams) {
        // The result is only a DefaultDataBean, so the caller sees whether the check passed
        // through that bean alone.
        RemoteRequest<DefaultDataBean> request = new RemoteRequest<>(UrlUtils.absoluteUrl("/delivery/order/checkForTobaccoAlcohol"), DefaultDataBean.class);
        request.setBody(requestParams);
        return request;
    }
}
