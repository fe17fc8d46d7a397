/*
 * Butter Knife binding for ForgetPasswordActivity: the constructor looks up eight views by id in
 * the source view and stores them in the activity's fields, and unbind sets those same fields back
 * to null. The save button is not bound here; the activity finds it by id in onPageData. Unbinding
 * a second time throws.
 */
package com.ixrotix.panda.market.delivery.ui.account.login.forget;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ixrotix.panda.market.delivery.R;

import butterknife.internal.Utils;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
    public ForgetPasswordActivity target;

    public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing from the layout or the view has a different
        // type; the quoted field name appears in that error message.
        target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_forget_password_area, "field 'tvArea'", TextView.class);
        target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_forget_password_mobile, "field 'etMobile'", EditText.class);
        target.tvSendCode = Utils.findRequiredViewAsType(source, R.id.tv_forget_password_send_code, "field 'tvSendCode'", TextView.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_forget_password_code, "field 'etCode'", EditText.class);
        target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_forget_password_new_password, "field 'etNewPassword'", EditText.class);
        target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_forget_password_confirm_password, "field 'etConfirmPassword'", EditText.class);
        target.ivNewPassword = Utils.findRequiredViewAsType(source, R.id.iv_forget_password_new_password_eye, "field 'ivNewPassword'", ImageView.class);
        target.ivConfirmPassword = Utils.findRequiredViewAsType(source, R.id.iv_forget_password_confirm_password_eye, "field 'ivConfirmPassword'", ImageView.class);
    }

    @Override
    public void unbind() {
        ForgetPasswordActivity target = this.target;
        // Clearing target first means a repeated unbind call hits this check and fails.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity holds no references to the bound views.
        target.tvArea = null;
        target.etMobile = null;
        target.tvSendCode = null;
        target.etCode = null;
        target.etNewPassword = null;
        target.etConfirmPassword = null;
        target.ivNewPassword = null;
        target.ivConfirmPassword = null;
    }
}
