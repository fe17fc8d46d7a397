/*
 * Drives the forgotten-password flow. verifyAccount asks the server to send a verification code
 * and publishes the returned status through lazily created LiveData. updatePassword submits the
 * new password and reports the outcome only through toast and finish events sent via sendEvent.
 * Both calls pass this presenter to LoadingSubscriber, which routes each response to onSuccess or
 * onLogicFail.
 */
package app.account.forget;

import com.ixrotix.panda.market.delivery.R;
import com.ixrotix.panda.market.delivery.base.base.application.BaseApplication;
import com.ixrotix.panda.market.delivery.ui.account.login.forget.entity.ForgetPasswordViewParams;
import com.ixrotix.panda.market.delivery.ui.account.login.forget.entity.UpdatePasswordRequestParams;
import com.ixrotix.panda.market.delivery.ui.account.login.forget.entity.VerificationStatusBean;

import androidx.lifecycle.MutableLiveData;

import app.viewmodel.base.BaseViewModel;
import app.net.subscriber.LoadingSubscriber;
import app.net.action.ToastAction;
import app.account.api.AccountApi;

public class ForgetPasswordPresenter extends BaseViewModel<ForgetPasswordViewParams> {


    public MutableLiveData<VerificationStatusBean> verificationStatus;


    /**
     * Created on the first call, so observers and the callbacks below share one instance; the
     * public field stays null until then, so read it through this method.
     */
    public MutableLiveData<VerificationStatusBean> getVerificationStatus(){
        if(verificationStatus == null){
            verificationStatus = new MutableLiveData<>();
        }
        return verificationStatus;
    }


    public void verifyAccount(String areaCode,String account){
        api().execute(AccountApi.sendVerificationCode(areaCode,account))
                .subscribe(new LoadingSubscriber<VerificationStatusBean>(this){

                    @Override
                    public void onSuccess(VerificationStatusBean data) {
                        getVerificationStatus().setValue(data);
                    }

                    @Override
                    public void onLogicFail(VerificationStatusBean data) {
                        // 6025: only show the server message, do not publish the status
                        if(data.getSuperCode() == 6025){
                            sendEvent(new ToastAction(data.getSuperMessage()));
                        }else {
                            // Any other logic failure is published the same way as a success, so
                            // observers must check the status content themselves.
                            getVerificationStatus().setValue(data);
                        }
                    }
                });
    }


    public void updatePassword(UpdatePasswordRequestParams params){
        api().execute(AccountApi.updatePassword(params))
                .subscribe(new LoadingSubscriber<VerificationStatusBean>(this) {
                    @Override
                    public void onSuccess(VerificationStatusBean data) {
                        // A success response can still carry a false result; in that case the
                        // server message is shown and the screen stays open.
                        if(data.isResult()){
                            sendEvent(new ToastAction(BaseApplication.getInstance().getString(R.string.forget_password_reset_succeed)));
                            // The toast event is sent before the request to finish the screen
                            // through the analytics delegate.
                            sendEvent(provider -> provider.getAnalyticsDelegate().finishWithHostCode());
                        }else {
                            sendEvent(new ToastAction(data.getSuperMessage()));
                        }
                    }

                    @Override
                    public void onLogicFail(VerificationStatusBean data) {
                        sendEvent(new ToastAction(data.getSuperMessage()));
                    }
                });
    }









}
