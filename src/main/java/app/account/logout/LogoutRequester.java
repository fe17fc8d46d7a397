package app.account.logout;

import com.ixrotix.panda.market.delivery.base.net.entity.data.DefaultDataBean;

import app.api.order.OrderRequests;
import app.net.api.RequestFactory;
import app.net.subscriber.SimpleSubscriber;
import app.user.config.UserConfig;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class LogoutRequester {

    public void uploadLocation() {
        // The request is sent without waiting, and the empty onSuccess ignores the reply, so
        // uploadLocation() returns before any answer arrives.
        RequestFactory.request(OrderRequests.uploadLocation(
                UserConfig.getInstance().getLatitude(),
                UserConfig.getInstance().getLongitude()
        ))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<DefaultDataBean>() {
                    @Override
                    public void onSuccess(DefaultDataBean respData) {

                    }
                });
    }
}
