/*
 * Fetches the SMS message for an order's customer and publishes it on a lazily created LiveData
 * for the call-customer dialog to observe.
 */
package delivery.sms;

import com.ixrotix.panda.market.delivery.ui.order.delivery.contact.entity.CallCustomerViewParams;
import com.ixrotix.panda.market.delivery.ui.order.delivery.contact.entity.SmsMessageBean;
import com.ixrotix.panda.market.delivery.ui.order.delivery.contact.entity.SmsMessageRequestParams;

import androidx.lifecycle.MutableLiveData;

import app.account.api.AccountApi;
import app.net.subscriber.BaseSubscriber;
import app.viewmodel.base.GenericViewModel;

public class CallCustomerPresenter extends GenericViewModel<CallCustomerViewParams> {

    public MutableLiveData<SmsMessageBean> smsMessageData;

    public MutableLiveData<SmsMessageBean> getSmsMessageData() {
        if (smsMessageData == null) {
            smsMessageData = new MutableLiveData<>();
        }
        return smsMessageData;
    }

    public void requestSmsMessage(String orderSn, String customerPhone, int phoneType) {
        // The request params take the phone first and the order number second, the reverse of this
        // method's argument order. Only success is handled here. On failure the LiveData keeps its
        // previous value and errors go to the subscriber's default handling.
        api().execute(AccountApi.getSmsMessage(new SmsMessageRequestParams(customerPhone, orderSn, phoneType))).subscribe(new BaseSubscriber<SmsMessageBean>(this) {
            @Override
            public void onSuccess(SmsMessageBean data) {
                // postValue may be called from any thread, unlike setValue.
                getSmsMessageData().postValue(data);
            }
        });
    }
}
