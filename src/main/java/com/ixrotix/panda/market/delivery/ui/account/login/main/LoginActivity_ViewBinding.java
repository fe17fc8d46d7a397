/*
 * Binds the login screen's ten view fields by id from the given root view and clears them again on
 * unbind. Each lookup is required and typed, so a missing or wrongly typed view fails during
 * binding, and the description string names the field in that error. unbind sets every field to
 * null and can succeed only once.
 */
package com.ixrotix.panda.market.delivery.ui.account.login.main;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrotix.panda.market.delivery.R;

public class LoginActivity_ViewBinding implements Unbinder {
  public LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvCountryName = Utils.findRequiredViewAsType(source, R.id.tv_country_name, "field 'tvCountryName'", TextView.class);
    target.tvAreaCode = Utils.findRequiredViewAsType(source, R.id.tv_area_code, "field 'tvAreaCode'", TextView.class);
    target.etAccountName = Utils.findRequiredViewAsType(source, R.id.et_account_name, "field 'etAccountName'", EditText.class);
    target.etPwdName = Utils.findRequiredViewAsType(source, R.id.et_pwd_name, "field 'etPwdName'", EditText.class);
    target.ivEye = Utils.findRequiredViewAsType(source, R.id.iv_eye, "field 'ivEye'", ImageView.class);
    target.tvPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.tv_privacy_policy, "field 'tvPrivacyPolicy'", TextView.class);
    target.tvForgetPwd = Utils.findRequiredViewAsType(source, R.id.tv_forget_pwd, "field 'tvForgetPwd'", TextView.class);
    target.tvSignIn = Utils.findRequiredViewAsType(source, R.id.tv_sign_in, "field 'tvSignIn'", TextView.class);
    target.cbAgreePolicy = Utils.findRequiredViewAsType(source, R.id.cb_agree_policy, "field 'cbAgreePolicy'", AppCompatCheckBox.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Drops the activity reference first, so the binding no longer holds the activity even while
    // the fields are being cleared.
    this.target = null;

    target.ivLogo = null;
    target.tvCountryName = null;
    target.tvAreaCode = null;
    target.etAccountName = null;
    target.etPwdName = null;
    target.ivEye = null;
    target.tvPrivacyPolicy = null;
    target.tvForgetPwd = null;
    target.tvSignIn = null;
    target.cbAgreePolicy = null;
  }
}
