/*
 * Holds the state of the order-scan screen: the order looked up from a scanned bar code, plus a
 * one-off driver status query. Both queries run through api().execute with a request from
 * OrderRequests and deliver their results with postValue, which LiveData accepts from any thread.
 * queryScanOrder writes every outcome into the shared scanOrder field that getScanOrder exposes,
 * whereas getDriverStatus creates a new LiveData for each call.
 */
package app.order.scan;

import androidx.lifecycle.LiveData;

import com.ixrotix.panda.market.delivery.base.base.entity.params.DefaultViewParams;
import com.ixrotix.panda.market.delivery.ui.order.delivery.main.entity.bean.DriverStatusBean;
import com.ixrotix.panda.market.delivery.ui.order.news.scan.entity.ScanOrderBean;

import app.api.order.OrderRequests;
import app.net.subscriber.BaseSubscriber;
import app.net.subscriber.LoadingSubscriber;
import app.viewmodel.base.SavedParamsViewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

/**
 * 扫描订单
 */
public class ScanOrderViewModel extends SavedParamsViewModel<DefaultViewParams> {

    // 扫描结果
    public MutableLiveData<ScanOrderBean> scanOrder = new MutableLiveData<ScanOrderBean>();


    /**
     * 构造
     *
     */
    public ScanOrderViewModel(SavedStateHandle savedStateHandle) {
        super(savedStateHandle);
    }


    /**
     *
     * 获取司机状态
     */
    public LiveData<DriverStatusBean> getDriverStatus(){
        // A new LiveData is made on each call, so observers of an earlier call never see later
        // results.
        final MutableLiveData<DriverStatusBean> result = new MutableLiveData<DriverStatusBean>();
        api()
                .execute(OrderRequests.getDriverStatus())
                .subscribe(new BaseSubscriber<DriverStatusBean>(this) {
                    // Nothing is done here; the value is delivered from onPostResult instead.
                    @Override
                    public void onSuccess(DriverStatusBean respData) {
                    }

                    @Override
                    public void onPostResult(boolean success, DriverStatusBean data, Throwable e) {
                        // The data is posted whether success is true or false, so a failed call
                        // still reaches observers.
                        result.postValue(data);
                    }
                });
        return result;
    }


    public LiveData<ScanOrderBean> getScanOrder() {
        // scanOrder is public and not final, so it can be set to null from outside; this check
        // recreates it before it is returned.
        if (scanOrder == null) {
            scanOrder = new MutableLiveData<ScanOrderBean>();
        }
        return scanOrder;
    }


    /**
     * 查询订单详情
     *
     * @param barCode 扫描的条形码
     */
    public void queryScanOrder(String barCode) {

        api()
                .execute(OrderRequests.scanOrder(barCode))
                .subscribe(new LoadingSubscriber<ScanOrderBean>(this) {

                    @Override
                    public void onLogicFail(ScanOrderBean data) {
                        // A logic failure posts the reply's data just like a success does, so
                        // observers receive a value in both cases.
                        scanOrder.postValue(data);
                    }

                    @Override
                    public void onErrorHandled(Throwable e) {
                        // Errors post null, so observers of scanOrder must treat null as the error
                        // case.
                        scanOrder.postValue(null);
                    }

                    @Override
                    public void onSuccess(ScanOrderBean respData) {
                        scanOrder.postValue(respData);
                    }
                })
        ;
    }


}
