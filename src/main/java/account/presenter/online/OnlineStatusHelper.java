/*
 * Sends a status change to the server and routes the response to OnlineStatusCallback, which
 * reports it through the view model's view actions and the given Consumer.
 */
package account.presenter.online;

import com.ixrotix.panda.market.delivery.ui.account.main.entity.OnlineStatusRequestParams;
import com.ixrotix.panda.market.delivery.ui.account.main.entity.OnlineStatusResultBean;

import app.net.api.ApiRequestHelper;
import app.viewmodel.base.BaseViewModel;
import app.account.api.AccountApi;

import java.util.function.Consumer;

final public class OnlineStatusHelper {

    /**
     * The view model is used as the subscriber's view-action provider for loading and toasts.
     */
    public static void requestOnlineStatus(ApiRequestHelper helper, BaseViewModel<?> viewModel, int status, Consumer<OnlineStatusResultBean> callback) {
        helper.execute(AccountApi.updateOnlineStatus(new OnlineStatusRequestParams(status)))
                .subscribe(new OnlineStatusCallback(viewModel, callback));
    }
}
