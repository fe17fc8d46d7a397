/*
 * Resets a password by phone number. The user picks an area code through the country picker page,
 * enters a mobile number, requests a verification code, then enters the code and the new password
 * twice and submits. Sending a code is limited to one request per 60 seconds, using a send time
 * stored in UserConfig; the same timestamp drives the countdown on the send button, so a countdown
 * still running when the page reopens resumes. The presenter does the verify and update calls, and
 * its verification status LiveData triggers the success or failure toast.
 */
package com.ixrotix.panda.market.delivery.ui.account.login.forget;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.ixrotix.panda.market.delivery.R;
import com.ixrotix.panda.market.delivery.base.base.activity.base.BaseAnalyticsActivity;
import com.ixrotix.panda.market.delivery.base.base.interceptor.result.entity.ActivityResultModel;
import com.ixrotix.panda.market.delivery.ui.account.login.forget.entity.ForgetPasswordViewParams;
import com.ixrotix.panda.market.delivery.ui.account.login.forget.entity.UpdatePasswordRequestParams;

import app.user.config.UserConfig;
import app.util2.TitleBarUtils;
import app.account.forget.ForgetPasswordPresenter;
import login.presenter.CountryCodes;
import app.util.StringsKt;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

/**
 * 忘记密码页面
 *
 */
@Route(path = "/app/ui/account/login/forget/ForgetPasswordActivity", extras = 1)
public class ForgetPasswordActivity extends BaseAnalyticsActivity<ForgetPasswordViewParams,
        ForgetPasswordPresenter> {

    @BindView(R.id.tv_forget_password_area)
    public TextView tvArea;
    @BindView(R.id.et_forget_password_mobile)
    public EditText etMobile;
    @BindView(R.id.tv_forget_password_send_code)
    public TextView tvSendCode;
    @BindView(R.id.et_forget_password_code)
    public EditText etCode;
    @BindView(R.id.et_forget_password_new_password)
    public EditText etNewPassword;
    @BindView(R.id.et_forget_password_confirm_password)
    public EditText etConfirmPassword;
    @BindView(R.id.iv_forget_password_new_password_eye)
    public ImageView ivNewPassword;
    @BindView(R.id.iv_forget_password_confirm_password_eye)
    public ImageView ivConfirmPassword;

    @Override
    public int getPageId() {
        return 20003;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

        TitleBarUtils.setTitleCenterText(this, R.string.forget_password_title);
        TitleBarUtils.setBackButton(this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onLoadData(Bundle savedInstanceState) {
        // startCountdown here resumes an earlier window: if the page reopens 20 seconds after a
        // send, the button counts down from the remaining time rather than restarting at 60.
        tvArea.setText(getViewParams().getAreaCode());
        startCountdown();
    }

    @Override
    public void onViewClick(View v) {
        // The save button has no bound field; onPageData finds it by id so its clicks still reach
        // this switch.
        switch (v.getId()) {
            case R.id.tv_forget_password_area -> selectCountry();
            case R.id.tv_forget_password_send_code -> sendVerifyCode();
            case R.id.iv_forget_password_new_password_eye -> togglePasswordVisibility(etNewPassword, ivNewPassword);
            case R.id.iv_forget_password_confirm_password_eye -> togglePasswordVisibility(etConfirmPassword, ivConfirmPassword);
            case R.id.tv_forget_password_save -> submitNewPassword();
        }
    }

    /**
     * The eye icon's selected state is the visible flag: selected shows plain text, unselected
     * masks it. The cursor is then placed at the end of the text.
     */
    public final void togglePasswordVisibility(EditText editText, ImageView imageView) {
        imageView.setSelected(!imageView.isSelected());
        editText.setTransformationMethod(imageView.isSelected() ?
                HideReturnsTransformationMethod.getInstance() :
                PasswordTransformationMethod.getInstance());
        editText.setSelection(editText.getText().length());
    }

    /**
     * Checks run in this order and stop at the first failure, which shows its own toast: mobile
     * length, code present, password length, then match.
     */
    public final boolean validateInputs() {
        if (!isMobileValid()) {
            getMessageView().showResourceToast(R.string.forget_password_mobile_incorrect);
            return false;
        }
        // Only emptiness is checked; any non-empty code passes.
        if (StringsKt.isEmpty(etCode.getText().toString())) {
            getMessageView().showResourceToast(R.string.forget_password_v_code_incorrect);
            return false;
        }
        if (!isPasswordValid(etNewPassword.getText().toString())) {
            getMessageView().showResourceToast(R.string.forget_password_password_incorrect);
            return false;
        }
        if (!passwordsMatch()) {
            getMessageView().showResourceToast(R.string.forget_password_password_not_match);
            return false;
        }
        return true;
    }

    public final boolean passwordsMatch() {
        String newPassword = etNewPassword.getText().toString();
        String confirmPassword = etConfirmPassword.getText().toString();
        // Compared as typed, the text submitNewPassword sends, so "abcd1234 " does not match
        // "abcd1234".
        return newPassword.equals(confirmPassword);
    }

    /**
     * The chosen phone code comes back through onResultReceived.
     */
    private void selectCountry() {
        getAnalyticsDelegate()
                .startView(
                        "/app/ui/account/login/country/phone/SelectCountryActivity"
                );
    }

    @Override
    public void onPageData(Bundle savedInstanceState) {
        setClickListeners(ivNewPassword, ivConfirmPassword, tvSendCode, findViewById(R.id.tv_forget_password_save), tvArea);
    }

    @Override
    public Class<ForgetPasswordPresenter> getViewModelClass() {
        return ForgetPasswordPresenter.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    public void onPreLoad(Bundle savedInstanceState) {
        // Each status emission shows one toast: the success text when isResult() is true,
        // otherwise the failure text.
        getViewModel().getVerificationStatus().observe(
                this,
                verificationStatusBean -> getMessageView().showResourceToast(
                        verificationStatusBean.isResult() ?
                                R.string.forget_password_send_v_code_success :
                                R.string.forget_password_send_v_code_fail)
        );
    }

    public final String getMobileInput() {
        return etMobile.getText().toString();
    }

    public final String getAreaCodeInput() {
        // Reads the area code from the label, which holds either the view params value or a
        // "+"-prefixed code from the picker, and normalizes it through CountryCodes before use.
        return CountryCodes.normalizeAreaCode(tvArea.getText().toString());
    }

    /**
     * True when no send is recorded (timestamp 0 or less) or at least 60 whole seconds have
     * passed. Sent at 1,000,000 ms: at 1,059,999 ms the division gives 59, so false; at 1,060,000
     * ms it gives 60, so true.
     */
    public final boolean canSendCode() {
        long lastSendTime = UserConfig.getInstance().getLastOpenTime();
        return lastSendTime <= 0 || ((System.currentTimeMillis() - lastSendTime) / 1000) >= 60;
    }

    public final void submitNewPassword() {
        if(!validateInputs()) return;

        // Password and confirmation are sent as typed, without trimming, although isPasswordValid
        // measures the trimmed length.
        UpdatePasswordRequestParams requestParams = new UpdatePasswordRequestParams.Builder()
                .setAreaCode(getAreaCodeInput())
                .setPhone(getMobileInput())
                .setPassword(etNewPassword.getText().toString())
                .setConfirmPassword(etConfirmPassword.getText().toString())
                .setVerifyCode(etCode.getText().toString())
                .build();

        getViewModel().updatePassword(requestParams);
    }

    public final void sendVerifyCode() {
        // Returns without a toast during the cooldown, which covers taps while the countdown runs.
        if(!canSendCode()) return;
        if (isMobileValid()) {
            // Stored before startCountdown so the countdown reads this send time and starts at the
            // full 60 seconds; the time is recorded before the request, whatever its outcome.
            UserConfig.getInstance().setLastOpenTime(System.currentTimeMillis());
            startCountdown();
            getViewModel().verifyAccount(
                    CountryCodes.normalizeAreaCode(tvArea.getText().toString()),
                    etMobile.getText().toString()
            );
        } else {
            getMessageView().showResourceToast(R.string.forget_password_mobile_incorrect);
        }
    }

    /**
     * Once the cooldown is over, only the normal label and color are restored and no timer starts.
     */
    public final void startCountdown() {
        if(canSendCode()) {
            tvSendCode.setText(getString(R.string.forget_password_v_code));
            tvSendCode.setTextColor(ContextCompat.getColor(this, R.color.c_5eb407));
            return;
        }
        long lastSendTime = UserConfig.getInstance().getLastOpenTime();
        // Remaining whole seconds: 15 seconds after a send this gives 60 - 15 = 45.
        long totalSeconds = 60L  - ((System.currentTimeMillis() - lastSendTime) / 1000);
        tvSendCode.setTextColor(ContextCompat.getColor(this, R.color.c_805eb407));

        // With 45 remaining, emits 1 to 45, the first at once and then one per second; the label
        // shows 44 down to 0, then doOnComplete restores the normal label. Updates run on the main
        // thread, and the subscription is disposed at ON_DESTROY so the timer stops touching the
        // view after the page is destroyed.
        Flowable.intervalRange(1L, totalSeconds, 0L, 1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(elapsedSeconds -> tvSendCode.setText(
                        getString(
                                R.string.forget_password_v_code_with_time,
                                totalSeconds - elapsedSeconds
                        )
                ))
                .doOnComplete(() -> {
                    tvSendCode.setText(getString(R.string.forget_password_v_code));
                    tvSendCode.setTextColor(ContextCompat.getColor(this, R.color.c_5eb407));
                })
                .as(AutoDispose
                        .autoDisposable(
                                AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)
                        )
                )
                .subscribe();
    }

    public final boolean isMobileValid() {
        // Validity is only a length check by CountryCodes on the normalized area code and the raw
        // mobile text.
        return CountryCodes.isLengthValid(getAreaCodeInput(), getMobileInput());
    }

    public final boolean isPasswordValid(String text) {
        // Measures the trimmed text and accepts 8 to 16 characters inclusive; for example "
        // abcdefgh  " trims to 8 characters and passes.
        return StringsKt.length(StringsKt.trimToNull(text)) >= 8 && StringsKt.length(StringsKt.trimToNull(text)) <= 16;
    }

    @Override
    public void onResultReceived(ActivityResultModel result) {
        // 20002 is SelectCountryActivity's page id. A missing or empty extra leaves the current
        // area code unchanged.
        if (result.getResultCode() == 20002 && result.getResultIntent() != null) {
            String phoneCode = result.getResultIntent().getStringExtra(
                    "BUNDLE_KEY_COUNTRY_PHONE_CODE"
            );
            if (StringsKt.isNotEmpty(phoneCode)) {
                tvArea.setText(phoneCode);
            }
        }
    }

    @Override
    public void onAfterLoad(Bundle savedInstanceState) {
        onPreLoad(savedInstanceState);
    }
}
