/*
 * Binds ContactNumberDialogFragment's list and cancel views by id from a source view, and clears
 * them again. The constructor fails for a view that is missing or of the wrong type. unbind nulls
 * both fields and the stored target, so a second call throws IllegalStateException.
 */
package com.ixrotix.panda.market.delivery.ui.account.contact;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrotix.panda.market.delivery.R;

public class ContactNumberDialogFragment_ViewBinding implements Unbinder {
  public ContactNumberDialogFragment target;

  public ContactNumberDialogFragment_ViewBinding(ContactNumberDialogFragment target, View source) {
    this.target = target;

    target.rvContactNumber = Utils.findRequiredViewAsType(source, R.id.rv_contact_number, "field 'rvContactNumber'", RecyclerView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
  }

  @Override
  public void unbind() {
    ContactNumberDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContactNumber = null;
    target.tvCancel = null;
  }
}
