package account.presenter.online;

import com.ixrotix.panda.market.delivery.ui.account.main.entity.OnlineStatusResultBean;

import app.net.api.ViewActionProvider;
import app.net.subscriber.LoadingSubscriber;
import app.user.config.UserConfig;

import java.util.function.Consumer;

/**
 * Subscriber for online-status updates. Every outcome reaches the caller's Consumer: a real bean
 * on success or logic failure, and a bean built on the spot on error.
 */
final public class OnlineStatusCallback extends LoadingSubscriber<OnlineStatusResultBean> {

    public final Consumer<OnlineStatusResultBean> callback;

    public OnlineStatusCallback(ViewActionProvider viewAction, Consumer<OnlineStatusResultBean> callback) {
        super(viewAction);
        this.callback = callback;
    }

    @Override
    public void onErrorHandled(Throwable e) {
        // A bean with result false is built here so the callback never receives null on a network
        // or parse error.
        OnlineStatusResultBean result = new OnlineStatusResultBean();
        result.setResult(false);
        callback.accept(result);
    }

    @Override
    public void onSuccess(OnlineStatusResultBean data) {
        // The callback runs before the new status is saved, so code in it still reads the old
        // stored value.
        callback.accept(data);
        UserConfig config = UserConfig.getInstance();
        config.setOnlineStatus(data.getIsOnline());
        config.apply();
    }

    @Override
    public void onLogicFail(OnlineStatusResultBean data) {
        callback.accept(data);
        sendEvent(page -> page.getMessageView().showToast(data.getSuperMessage()));
    }
}
