/*
 * Runs a phone-and-password sign-in screen. It shows a country and area code, checks the typed
 * input and hands a LoginRequestParams to the LoginPresenter view model. onPreLoad fills the
 * country labels from the country list LiveData, and onPageData wires the clicks that onViewClick
 * dispatches. The area code can change through the country dialog or a country selection screen
 * whose result arrives in onResultReceived, and it is also forwarded to the forgot-password
 * screen. Sign-in runs onLoginClick, then validateInput, then requestLogin.
 */
package com.ixrotix.panda.market.delivery.ui.account.login.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.alibaba.android.arouter.facade.annotation.Route;

import butterknife.BindView;

import com.ixrotix.panda.market.delivery.R;
import com.ixrotix.panda.market.delivery.base.base.activity.base.BaseAnalyticsActivity;
import com.ixrotix.panda.market.delivery.base.base.application.BaseApplication;
import com.ixrotix.panda.market.delivery.base.base.entity.params.DefaultViewParams;
import com.ixrotix.panda.market.delivery.base.base.entity.params.LoginViewParams;
import com.ixrotix.panda.market.delivery.base.base.interceptor.result.entity.ActivityResultModel;
import com.ixrotix.panda.market.delivery.ui.account.login.country.phone.entity.CountryModel;
import com.ixrotix.panda.market.delivery.ui.account.login.forget.entity.ForgetPasswordViewParams;
import com.ixrotix.panda.market.delivery.ui.account.login.main.entity.LoginRequestParams;

import app.util.KeyboardUtils;
import app.util.MathUtils;
import app.util.StringsKt;
import app.ui.support.LiveDataRegistry;
import app.util2.TitleBarUtils;
import app.user.config.UserConfig;
import app.account.country.CountryRepository;
import login.presenter.CountryCodes;
import login.presenter.LoginPresenter;
import login.presenter.LoginResultHandler;

/**
 * Registered with ARouter under this path so other screens can open it by route, with extras set
 * to 1.
 */
@Route(path = "/app/app/account/login/LoginActivity", extras = 1)
public class LoginActivity
        extends BaseAnalyticsActivity<LoginViewParams, LoginPresenter> {

    @BindView(R.id.iv_logo)
    public ImageView ivLogo;

    @BindView(R.id.tv_country_name)
    public TextView tvCountryName;

    @BindView(R.id.tv_area_code)
    public TextView tvAreaCode;

    @BindView(R.id.et_account_name)
    public EditText etAccountName;

    @BindView(R.id.et_pwd_name)
    public EditText etPwdName;

    @BindView(R.id.iv_eye)
    public ImageView ivEye;

    @BindView(R.id.tv_privacy_policy)
    public TextView tvPrivacyPolicy;

    @BindView(R.id.tv_forget_pwd)
    public TextView tvForgetPwd;

    @BindView(R.id.tv_sign_in)
    public TextView tvSignIn;

    @BindView(R.id.cb_agree_policy)
    public AppCompatCheckBox cbAgreePolicy;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public Class<LoginPresenter> getViewModelClass() {
        return LoginPresenter.class;
    }

    @Override
    public int getPageId() {
        // Returns the fixed page id 102 that this screen reports to its base class.
        return 102;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Changes the title bar's left view so that its click runs onBackPressed.
        TitleBarUtils.setTitleLeftListener(this, v -> {
            v.setOnClickListener(v1 -> onBackPressed());
            // The close icon is applied only when the left view is a non-empty ViewGroup, and then
            // only to its first child. Otherwise only the click listener is set.
            if (v instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) v;
                if (group.getChildCount() > 0) {
                    group.getChildAt(0).setBackgroundResource(R.drawable.ic_login_close);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Does not call super, so the default back handling does not run. A back press only calls
        // exitApp with 300L.
        BaseApplication.getInstance().exitApp(300L);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Posts null to the key_kill_loading_page LiveData every time this screen starts, which
        // notifies any observer of that key.
        LiveDataRegistry.getInstance().getLiveData("key_kill_loading_page", Object.class)
                .post(null);
    }

    @Override
    public void onPreLoad(Bundle params) {
        // Starts with the eye deselected, which togglePasswordVisibility treats as the password
        // being hidden.
        ivEye.setSelected(false);

        // The observer is tied to this activity's lifecycle. A null list is ignored, so the labels
        // keep their previous text.
        CountryRepository.getInstance().getCountries().observe(this, countries -> {
            if (countries == null) {
                return;
            }

            // Picks the first country whose code matches UserConfig's, ignoring case, and uses a
            // default country if none matches. orElse evaluates createDefaultCountry on every
            // emission, whether or not there is a match.
            CountryModel countryModel = countries.stream()
                    .filter(it -> StringsKt.equalsIgnoreCase(
                            it.getCountryCode(), UserConfig.getInstance().getCountryCode()))
                    .findFirst()
                    .orElse(CountryCodes.createDefaultCountry());
            tvCountryName.setText(countryModel.getEnglishName());
            // The area code is shown with a plus sign, so phone code 86 displays as +86.
            tvAreaCode.setText("+" + countryModel.getPhoneCode());
        });
        getViewModel().setAgreementText(this, tvPrivacyPolicy);
    }

    @Override
    public void onPageData(Bundle params) {
        // Only these five views get click handling. The logo, the text fields and the checkbox are
        // not registered here.
        setClickListeners(tvCountryName, tvAreaCode, ivEye, tvForgetPwd, tvSignIn);
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_country_name:
                // Hides the soft keyboard before the dialog opens, but only if it is showing.
                if (KeyboardUtils.isKeyboardShowing(this)) {
                    KeyboardUtils.hideSoftInput(this);
                }
                showCountryCodeDialog();
                break;
            case R.id.tv_area_code:
                getAnalyticsDelegate().startView("/app/ui/account/login/country/phone/SelectCountryActivity");
                break;
            case R.id.iv_eye:
                // The eye's selected state records whether the password is currently visible.
                boolean passwordShown = ivEye.isSelected();
                togglePasswordVisibility(passwordShown);
                break;
            case R.id.tv_forget_pwd:
                getAnalyticsDelegate().startViewWithParams("/app/ui/account/login/forget/ForgetPasswordActivity",
                        new ForgetPasswordViewParams(tvAreaCode.getText().toString()));
                break;
            case R.id.tv_sign_in:
                onLoginClick();
                break;
        }
    }

    @Override
    public void onResultReceived(ActivityResultModel model) {
        int resultCode = model.getResultCode();
        // Only result code 20002 is handled, and an empty phone code is ignored; in both cases the
        // area code stays unchanged. The code is shown as received, with no plus sign added.
        if (20002 == resultCode) {
            Intent intent = model.getResultIntent();
            String phoneCode = intent.getStringExtra("BUNDLE_KEY_COUNTRY_PHONE_CODE");
            if (StringsKt.isNotEmpty(phoneCode)) {
                tvAreaCode.setText(phoneCode);
            }
        }
    }

    /**
     * Toggle password visibility
     *
     * @param passwordShown Whether the password is currently shown
     */
    public final void togglePasswordVisibility(boolean passwordShown) {
        // passwordShown is the current state. True masks the password and deselects the eye; false
        // reveals it and selects the eye.
        etPwdName.setTransformationMethod(!passwordShown ?
                HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        // Keeps the cursor at the end of the text after the transformation changes.
        etPwdName.setSelection(etPwdName.length());
        ivEye.setSelected(!passwordShown);
    }

    /**
     * Show country code selection dialog
     */
    public final void showCountryCodeDialog() {
        // Opens the country code dialog fragment by route. Once it is created, it is shown for a
        // result through LoginResultHandler, with 1000 passed as a short.
        getAnalyticsDelegate().startViewWithCallback("/app/ui/account/login/country/list/CountyCodeDialogFragment",
                new DefaultViewParams(), fragment -> {
                    fragment.showForResult(
                            getSupportFragmentManager(),
                            new LoginResultHandler(this),
                            (short) 1000
                    );
                });
    }

    /**
     * Perform login action
     */
    public final void onLoginClick() {
        // Trims the displayed area code and lets CountryCodes normalize it, so any leading plus is
        // handled before validation and the request.
        String areaCode = CountryCodes.normalizeAreaCode(tvAreaCode.getText().toString().trim());
        String phone = etAccountName.getText().toString().trim();
        // The password is trimmed as well, so leading or trailing spaces never count toward its
        // length.
        String password = etPwdName.getText().toString().trim();

        // A failed check has already shown its toast, so this method only returns.
        if (!validateInput(areaCode, phone, password)) {
            return;
        }
        requestLogin(areaCode, phone, password);
    }

    /**
     * Request login with verified info
     */
    public final void requestLogin(String areaCode, String phone, String password) {
        LoginRequestParams params = new LoginRequestParams();
        params.setAreaCode(areaCode);
        params.setPhone(phone);
        params.setPassword(password);
        // The view model performs the login, and this activity does not handle its response here.
        getViewModel().login(params);
    }

    /**
     * Validate user input
     */
    public final boolean validateInput(String areaCode, String phone, String password) {
        // Checks run in order and stop at the first failure, so only one message shows.
        if (!CountryCodes.isLengthValid(areaCode, phone)) {
            getMessageView().showResourceToast(R.string.login_phone_error);
            return false;
        }

        if (StringsKt.isEmpty(password)) {
            getMessageView().showResourceToast(R.string.login_no_input_phone);
            return false;
        }

        // Rejects lengths above 16 or below 8 as MathUtils compares them, so a 7-character
        // password fails and a 12-character one passes.
        if (MathUtils.isGreaterThan(password.length(), 16.0) || MathUtils.isLessThan(password.length(), 8.0)) {
            getMessageView().showResourceToast(R.string.login_pwd_length);
            return false;
        }

        // The policy checkbox is checked last, so input errors are shown before the agreement
        // prompt.
        if (!cbAgreePolicy.isChecked()) {
            getMessageView().showResourceToast(R.string.login_policy_error);
            return false;
        }
        return true;
    }

}
