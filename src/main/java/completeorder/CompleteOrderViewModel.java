/*
 * Loads a driver's completed orders for a date range and exposes them two ways: as observable page
 * data, and as a flat list for the recycler adapter. loadCompleteOrders converts the dd/MM/yyyy
 * inputs and sends the request. On success it stores the whole page and then calls buildOrderList,
 * which puts a summary header first on page one and stamps the page currency onto each order.
 * requestReturn separately reports the driver as returned and hands back a LiveData that receives
 * a value for only one business error code. hasError records whether the last finished load
 * failed.
 */
package completeorder;

import androidx.lifecycle.LiveData;

import com.ixrotix.panda.market.delivery.R;
import com.ixrotix.panda.market.delivery.base.base.entity.params.BaseViewParams;
import com.ixrotix.panda.market.delivery.base.net.entity.data.DefaultDataBean;
import com.ixrotix.panda.market.delivery.ui.order.completion.entity.CompleteOrderBean;
import com.ixrotix.panda.market.delivery.ui.order.completion.entity.CompleteOrderHeaderModel;
import com.ixrotix.panda.market.delivery.ui.order.completion.entity.CompleteOrderPageDataBean;
import com.ixrotix.panda.market.delivery.ui.order.completion.entity.CompleteOrderRequestParams;
import com.ixrotix.panda.market.delivery.ui.other.common.entity.PageRequestParams;

import androidx.lifecycle.MutableLiveData;

import app.util.ListUtils;
import app.util.StringsKt;
import app.viewmodel.base.BaseViewModel;
import app.net.action.LoadingAction;
import app.net.action.ProgressAction;
import app.net.action.ToastAction;
import app.net.subscriber.BaseSubscriber;
import app.api.order.OrderRequests;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class CompleteOrderViewModel extends BaseViewModel<BaseViewParams> {

    /**
     * Created on the first call to getListData; holds header and order items together, in display
     * order.
     */
    public MutableLiveData<List<Object>> listData;
    public MutableLiveData<CompleteOrderPageDataBean> pageData;
    /**
     * Overwritten in the load's onPostResult, so it reflects only the most recent load; false
     * until a load has finished.
     */
    public boolean hasError = false;

    /**
     * Sends a status update with status 1 and the given coordinates. The returned LiveData gets a
     * value only when the server answers with super code 6045. Success shows a toast and other
     * failures use the subscriber's default handling, so in those cases it stays empty.
     */
    public LiveData<DefaultDataBean> requestReturn(String latitude, String longitude) {
        MutableLiveData<DefaultDataBean> result = new MutableLiveData<>();
        api().execute(OrderRequests.updateDriverStatus(1, latitude, longitude)).subscribe(new BaseSubscriber<DefaultDataBean>(this) {

            @Override
            public void onSuccess(DefaultDataBean defaultDataBean) {
                sendEvent(new ToastAction(R.string.driver_has_return));
            }

            @Override
            public void onLogicFail(DefaultDataBean data) {
                // Code 6045 is handed to the caller instead of the default handling.
                if (data.getSuperCode() == 6045) {
                    // postValue may be called from any thread, unlike setValue.
                    result.postValue(data);
                } else {
                    super.onLogicFail(data);
                }
            }

            @Override
            public void onPostResult(boolean success, DefaultDataBean data, Throwable error) {
                // Hides the loading indicator for this request.
                sendEvent(new LoadingAction(false));
            }
        });
        return result;
    }

    /**
     * Creates the LiveData lazily so observers and buildOrderList share one instance.
     */
    public MutableLiveData<List<Object>> getListData() {
        if (listData == null) {
            listData = new MutableLiveData<>();
        }
        return listData;
    }

    public MutableLiveData<CompleteOrderPageDataBean> getPageData() {
        if (pageData == null) {
            pageData = new MutableLiveData<>();
        }
        return pageData;
    }

    public boolean isError() {
        return hasError;
    }

    /**
     * Leaves the current list untouched when the page has no order container or no records, so an
     * empty later page does not clear earlier items. Example: page one (current 1) with 3 records
     * gives 4 items, header first; page two with 3 records gives just those 3, and they replace
     * the LiveData value.
     */
    public final void buildOrderList(CompleteOrderPageDataBean data) {
        if (data.getCompleteOrders() == null) {
            return;
        }
        if (ListUtils.isNotEmpty(data.getCompleteOrders().getRecords())) {
            List<Object> items = new ArrayList<>();
            if (data.getCompleteOrders().getCurrent() == 1) {
                items.add(new CompleteOrderHeaderModel(data.getCompleteCount(), data.getTipAmount(), data.getCurrency()));
            }
            for (CompleteOrderBean order : data.getCompleteOrders().getRecords()) {
                // The content binder prints each order's own currency, so the page-level currency
                // is copied onto every record before the list is published.
                order.setCurrency(data.getCurrency());
            }

            items.addAll(data.getCompleteOrders().getRecords());
            getListData().setValue(items);
        }
    }

    /**
     * 加载完成订单
     */
    public void loadCompleteOrders(String beginDate, String endDate, PageRequestParams page) {
        CompleteOrderRequestParams request = new CompleteOrderRequestParams();
        // Both bounds are converted to yyyy-MM-dd; an empty input is sent as an empty string.
        request.setEndTime(formatDateForRequest(endDate));
        request.setStartTime(formatDateForRequest(beginDate));
        request.setPage(page);
        api().execute(OrderRequests.getCompletedOrderInfo(request)).subscribe(new BaseSubscriber<CompleteOrderPageDataBean>(this) {
            @Override
            public void onErrorHandled(Throwable e) {
                // On a handled error, publishes an empty page bean instead of leaving the old
                // value in place.
                getPageData().setValue(new CompleteOrderPageDataBean());
            }

            @Override
            public void onSuccess(CompleteOrderPageDataBean data) {
                getPageData().setValue(data);
                buildOrderList(data);
            }

            @Override
            public void onLogicFail(CompleteOrderPageDataBean data) {
                sendEvent(new ToastAction(data.getSuperMessage()));
                // Logic failures show the server message and publish the page, but the order list
                // is not rebuilt.
                getPageData().setValue(data);
            }

            @Override
            public void onPostResult(boolean isError, CompleteOrderPageDataBean data, Throwable error) {
                hasError = isError;
                sendEvent(new ProgressAction(false));
                sendEvent(new LoadingAction(false));
            }
        });
    }

    // Turns "dd/MM/yyyy" into "yyyy-MM-dd".
    public final String formatDateForRequest(String date) {
        if (StringsKt.isEmpty(date)) {
            return "";
        }
        StringBuilder result = new StringBuilder();
        // Splitting on / and reversing gives year, month, day, so a/b/c becomes c-b-a. Input
        // without any / comes back unchanged: its single piece gets a trailing - that is then
        // removed.
        List<String> list = Arrays.asList(date.split("/"));
        Collections.reverse(list);
        for (String str : list) {
            result.append(str).append("-");
        }
        return result.deleteCharAt(result.length() - 1).toString();
    }
}
