/*
 * Butter Knife binding for ContactCustomerDialogFragment. The constructor finds the three
 * TextViews in the source view and stores them in the fragment's fields, and unbind clears them
 * again. findRequiredViewAsType fails when an id is missing or the view has the wrong type, and
 * uses the quoted field description in its error.
 */
package com.ixrotix.panda.market.delivery.ui.order.delivery.contact;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrotix.panda.market.delivery.R;

public class ContactCustomerDialogFragment_ViewBinding implements Unbinder {
  public ContactCustomerDialogFragment target;

  public ContactCustomerDialogFragment_ViewBinding(ContactCustomerDialogFragment target,
      View source) {
    this.target = target;

    target.tvCallCustomer = Utils.findRequiredViewAsType(source, R.id.tv_call_customer, "field 'tvCallCustomer'", TextView.class);
    target.tvSendMessage = Utils.findRequiredViewAsType(source, R.id.tv_send_message, "field 'tvSendMessage'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
  }

  @Override
  public void unbind() {
    ContactCustomerDialogFragment target = this.target;
    // A second unbind call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above.
    this.target = null;

    target.tvCallCustomer = null;
    target.tvSendMessage = null;
    target.tvCancel = null;
  }
}
