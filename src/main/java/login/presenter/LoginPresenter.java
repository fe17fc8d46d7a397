/*
 * Login view model. It sends credentials through the account API. On success it saves the user's
 * name, token, online flag and logged-in state, then opens the main screen as a fresh task. It
 * also builds the agreement text, turning the user-agreement and privacy-policy phrases into links
 * that open web views. Failures marked by the server's logic appear as toasts.
 */
package login.presenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixrotix.panda.market.delivery.R;
import com.ixrotix.panda.market.delivery.base.base.entity.params.DefaultViewParams;
import com.ixrotix.panda.market.delivery.base.base.entity.params.LoginViewParams;
import com.ixrotix.panda.market.delivery.ui.account.login.main.entity.LoginBean;
import com.ixrotix.panda.market.delivery.ui.account.login.main.entity.LoginRequestParams;
import app.account.api.AccountApi;
import app.net.subscriber.LoadingSubscriber;
import app.user.config.UserConfig;
import app.util2.AppHelper;
import app.viewmodel.base.SavedParamsViewModel;
import h.f.a.b.a.f.navigation.NavigationHelper;

import androidx.lifecycle.SavedStateHandle;

public class LoginPresenter extends SavedParamsViewModel<LoginViewParams> {

    public LoginPresenter(SavedStateHandle savedStateHandle) {
        super(savedStateHandle);
    }

    public void login(LoginRequestParams params) {
        api().execute(AccountApi.login(params)).subscribe(new LoadingSubscriber<LoginBean>(this) {
            @Override
            @SuppressLint("WrongConstant")
            public void onSuccess(LoginBean data) {
                // The login state is saved and applied before the page event runs, so the main
                // screen and the online check below read the new values.
                UserConfig config = UserConfig.getInstance();
                config.saveUserName(data.getDeliveryManName());
                config.setToken(data.getToken());
                config.setOnlineStatus(data.getIsOnline());
                config.setLoggedIn(true);
                config.apply();
                sendEvent(page -> {
                    // NEW_TASK together with CLEAR_TASK removes the login screen from the back
                    // stack, so Back does not return to it.
                    page.getAnalyticsDelegate().launchView("/app/app/main/MainActivity", new DefaultViewParams(),
                            options -> options.withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    // This reads the online flag saved from the login response just above.
                    if (UserConfig.getInstance().isOnline()) {
                        NavigationHelper.startReportLocation(page.getContextCompat());
                    }
                });
            }

            @Override
            public void onLogicFail(LoginBean data) {
                sendEvent(page -> page.getMessageView().showToast(data.getSuperMessage()));
            }
        });
    }

    public void setAgreementText(Context context, TextView protocolTv) {
        String agreementString = context.getString(R.string.login_agreement_privacy_policy);
        String userString = context.getString(R.string.login_user_agreement);
        String policyString = context.getString(R.string.login_privacy_policy);
        SpannableString spannableString = new SpannableString(agreementString);
        // Each call styles one phrase of the same spannable, so the full agreement string must
        // contain both phrases.
        applyAgreementSpan(context, spannableString, userString);
        applyAgreementSpan(context, spannableString, policyString);
        protocolTv.setText(spannableString);
        // Without LinkMovementMethod, taps on the ClickableSpans would not reach their onClick.
        protocolTv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Adds a clickable span, an underline span and a color span over the first occurrence of the
     * given phrase. The phrase must occur in the agreement string; otherwise start is -1 and
     * setSpan rejects the range.
     */
    public final void applyAgreementSpan(Context context, SpannableString spannableString, String span) {
        UnderlineSpan underlineSpan = new UnderlineSpan();
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.c_5eb407));
        ClickableSpan clickableSpan = new ClickableSpan() {

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // This overrides the clickable span's default link look with its own color and no
                // underline. The separate UnderlineSpan and ForegroundColorSpan cover the same
                // range.
                ds.setColor(ContextCompat.getColor(context, R.color.c_5bc635));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View view) {
                // The tapped link is identified by comparing its captured phrase with the resource
                // strings, and each branch opens the web view with its own title and URL.
                if (span.equals(context.getString(R.string.login_user_agreement))) {
                    callView(page -> NavigationHelper.openWebView(page, R.string.login_user_agreement, AppHelper.getCache().getUserAgreementUrl()));
                } else if (span.equals(context.getString(R.string.login_privacy_policy))) {
                    callView(page -> NavigationHelper.openWebView(page, R.string.login_privacy_policy, AppHelper.getCache().getPrivacyPolicyUrl()));
                }
            }
        };
        // The index comes from a fresh copy of the agreement resource, which holds the same text
        // as the spannable built from it.
        int start = context.getString(R.string.login_agreement_privacy_policy).indexOf(span);
        int end = start + span.length();
        spannableString.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(underlineSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
