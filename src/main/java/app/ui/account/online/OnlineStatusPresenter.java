/*
 * View model that hands an online-status change request to OnlineStatusHelper.
 */
package app.ui.account.online;

import com.ixrotix.panda.market.delivery.ui.account.main.entity.OnlineStatusResultBean;
import com.ixrotix.panda.market.delivery.ui.account.online.entity.OnlineStatusViewParams;

import account.presenter.online.OnlineStatusHelper;
import app.viewmodel.base.GenericViewModel;
import java.util.function.Consumer;

public class OnlineStatusPresenter extends GenericViewModel<OnlineStatusViewParams> {

    public void requestOnlineStatus(int status, Consumer<OnlineStatusResultBean> callback) {
        // Passes its own API handle and itself, and the helper delivers the outcome to the
        // callback.
        OnlineStatusHelper.requestOnlineStatus(api(), this, status, callback);
    }
}
