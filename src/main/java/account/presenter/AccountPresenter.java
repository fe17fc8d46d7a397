/*
 * View model for the account screen. It loads account info and logs out through the account API
 * and publishes the results as LiveData for the page to observe. Failures marked by the server's
 * logic are shown as toasts through sendEvent. Online-status changes are passed to
 * OnlineStatusHelper, which reports its result through a callback instead of LiveData.
 */
package account.presenter;

import androidx.lifecycle.LiveData;

import com.ixrotix.panda.market.delivery.base.base.entity.params.BaseViewParams;
import com.ixrotix.panda.market.delivery.base.net.entity.data.DefaultDataBean;
import com.ixrotix.panda.market.delivery.ui.account.main.entity.AccountInfoBean;
import com.ixrotix.panda.market.delivery.ui.account.main.entity.OnlineStatusResultBean;

import androidx.lifecycle.MutableLiveData;

import app.account.api.AccountApi;
import app.net.subscriber.LoadingSubscriber;
import app.user.config.UserConfig;
import app.viewmodel.base.GenericViewModel;
import account.presenter.online.OnlineStatusHelper;

import java.util.function.Consumer;

public class AccountPresenter extends GenericViewModel<BaseViewParams> {

    /**
     * The mutable holders are public, but pages are meant to observe them through the read-only
     * getters below.
     */
    public MutableLiveData<DefaultDataBean> resultLiveData = new MutableLiveData<>();
    public MutableLiveData<AccountInfoBean> accountInfoLiveData = new MutableLiveData<>();

    public void loadAccountInfo() {
        api().execute(AccountApi.getAccountInfo()).subscribe(new LoadingSubscriber<AccountInfoBean>(this) {
            @Override
            public void onSuccess(AccountInfoBean data) {
                accountInfoLiveData.postValue(data);
            }

            @Override
            public void onLogicFail(AccountInfoBean data) {
                // Only the message is shown; the info LiveData keeps its previous value.
                sendEvent(page -> page.getMessageView().showToast(data.getSuperMessage()));
            }
        });
    }

    public LiveData<AccountInfoBean> getAccountInfo() {
        return accountInfoLiveData;
    }

    public LiveData<DefaultDataBean> getResult() {
        return resultLiveData;
    }

    public void logout() {
        api().execute(AccountApi.logout()).subscribe(new LoadingSubscriber<DefaultDataBean>(this) {
            @Override
            public void onSuccess(DefaultDataBean data) {
                resultLiveData.postValue(data);
                // The result is posted before the stored credentials are cleared, so observers
                // react to the logout after the API call has already succeeded.
                clearUserInfo();
            }

            @Override
            public void onLogicFail(DefaultDataBean data) {
                sendEvent(page -> page.getMessageView().showToast(data.getSuperMessage()));
                // The failure bean is posted as well, so an observer of getResult sees every
                // outcome and must check it, not just successes.
                resultLiveData.postValue(data);
            }
        });
    }

    /**
     * Blanks only the token and the user name, then applies both changes together.
     */
    public final void clearUserInfo() {
        UserConfig config = UserConfig.getInstance();
        config.setToken("");
        config.saveUserName("");
        config.apply();
    }

    public void loadOnlineStatus(int status, Consumer<OnlineStatusResultBean> callback) {
        OnlineStatusHelper.requestOnlineStatus(api(), this, status, callback);
    }
}
