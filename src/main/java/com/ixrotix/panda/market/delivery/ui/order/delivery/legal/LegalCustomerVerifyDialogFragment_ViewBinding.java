/*
 * Connects the twelve view fields of LegalCustomerVerifyDialogFragment to views in its inflated
 * layout by id and type, and nulls them all again in unbind. Both methods must list the same
 * fields, so a new @BindView field in the fragment needs a lookup here and a matching null in
 * unbind.
 */
package com.ixrotix.panda.market.delivery.ui.order.delivery.legal;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrotix.panda.market.delivery.R;

public class LegalCustomerVerifyDialogFragment_ViewBinding implements Unbinder {

  public LegalCustomerVerifyDialogFragment target;

  /**
   * The lookups run in field order; the first id missing from the layout, or bound to a view of
   * another type, throws an exception whose message names the field, and the fields after it stay
   * unset.
   */
  public LegalCustomerVerifyDialogFragment_ViewBinding(LegalCustomerVerifyDialogFragment target, View source) {
    this.target = target;

    target.rlLegalCustomerTitle = Utils.findRequiredViewAsType(source, R.id.rl_legal_customer_title, "field 'rlLegalCustomerTitle'", RelativeLayout.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.tvLegalCustomerVerify = Utils.findRequiredViewAsType(source, R.id.tv_legal_customer_verify, "field 'tvLegalCustomerVerify'", TextView.class);
    // The type passed in must match the layout's view, so a RadioButton id that points at a
    // CheckBox fails here.
    target.rgCustomerIdCheck = Utils.findRequiredViewAsType(source, R.id.rg_customer_id_check, "field 'rgCustomerIdCheck'", RadioGroup.class);
    target.rbCustomerIdLegalAge = Utils.findRequiredViewAsType(source, R.id.rb_customer_id_legal_age, "field 'rbCustomerIdLegalAge'", RadioButton.class);
    target.rbCustomerIdUnderage = Utils.findRequiredViewAsType(source, R.id.rb_customer_id_underage, "field 'rbCustomerIdUnderage'", RadioButton.class);
    target.rbCustomerIdUnavailable = Utils.findRequiredViewAsType(source, R.id.rb_customer_id_unavailable, "field 'rbCustomerIdUnavailable'", RadioButton.class);
    target.llCustomerUnderage = Utils.findRequiredViewAsType(source, R.id.ll_customer_underage, "field 'llCustomerUnderage'", LinearLayout.class);
    target.etCustomerUnderage = Utils.findRequiredViewAsType(source, R.id.et_customer_underage, "field 'etCustomerUnderage'", EditText.class);
    target.rgCustomerUnderageProcess = Utils.findRequiredViewAsType(source, R.id.rg_customer_underage_process, "field 'rgCustomerUnderageProcess'", RadioGroup.class);
    target.rbCustomerUnderageReturn = Utils.findRequiredViewAsType(source, R.id.rb_customer_underage_return, "field 'rbCustomerUnderageReturn'", RadioButton.class);
    target.rbCustomerUnderageOther = Utils.findRequiredViewAsType(source, R.id.rb_customer_underage_other, "field 'rbCustomerUnderageOther'", RadioButton.class);
  }

  @Override
  public void unbind() {
    LegalCustomerVerifyDialogFragment target = this.target;
    // Unbinding twice throws, because the first call clears target before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old views; the fragment's
    // listeners read these fields, so they must not run after unbind.
    target.rlLegalCustomerTitle = null;
    target.ivClose = null;
    target.tvLegalCustomerVerify = null;
    target.rgCustomerIdCheck = null;
    target.rbCustomerIdLegalAge = null;
    target.rbCustomerIdUnderage = null;
    target.rbCustomerIdUnavailable = null;
    target.llCustomerUnderage = null;
    target.etCustomerUnderage = null;
    target.rgCustomerUnderageProcess = null;
    target.rbCustomerUnderageReturn = null;
    target.rbCustomerUnderageOther = null;
  }
}
