/*
 * Binds each of the nine view fields of AccountFragment to its view in the inflated layout and
 * later clears them. The constructor looks up each view by id in the source view and casts it to
 * the field's type. The field name string is used in the error if a required view is missing or
 * has another type. unbind nulls the fields so the fragment no longer holds the views, and it
 * drops its own target.
 */
package com.ixrotix.panda.market.delivery.ui.account.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;

import com.ixrotix.panda.market.delivery.R;

import butterknife.internal.Utils;

public class AccountFragment_ViewBinding implements Unbinder {
  public AccountFragment target;

  public AccountFragment_ViewBinding(AccountFragment target, View source) {
    this.target = target;

    target.ivAccountAvatar = Utils.findRequiredViewAsType(source, R.id.iv_account_avatar, "field 'ivAccountAvatar'", ImageView.class);
    target.tvAccountLogout = Utils.findRequiredViewAsType(source, R.id.tv_account_logout, "field 'tvAccountLogout'", TextView.class);
    target.tvAccountName = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'tvAccountName'", TextView.class);
    target.tvAccountOnlineStatus = Utils.findRequiredViewAsType(source, R.id.tv_account_online_status, "field 'tvAccountOnlineStatus'", TextView.class);
    target.scAccountStatus = Utils.findRequiredViewAsType(source, R.id.sc_account_status, "field 'scAccountStatus'", SwitchCompat.class);
    target.tvAccountVersion = Utils.findRequiredViewAsType(source, R.id.tv_account_version, "field 'tvAccountVersion'", TextView.class);
    target.tvAccountContactNumber = Utils.findRequiredViewAsType(source, R.id.tv_account_contact_number, "field 'tvAccountContactNumber'", TextView.class);
    target.flAccountContactUs = Utils.findRequiredViewAsType(source, R.id.fl_account_contact_us, "field 'flAccountContactUs'", FrameLayout.class);
    target.tvAccountTerms = Utils.findRequiredViewAsType(source, R.id.tv_account_terms, "field 'tvAccountTerms'", TextView.class);
  }

  @Override
  public void unbind() {
    AccountFragment target = this.target;
    // target is null only after an earlier unbind, so a repeated call fails here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAccountAvatar = null;
    target.tvAccountLogout = null;
    target.tvAccountName = null;
    target.tvAccountOnlineStatus = null;
    target.scAccountStatus = null;
    target.tvAccountVersion = null;
    target.tvAccountContactNumber = null;
    target.flAccountContactUs = null;
    target.tvAccountTerms = null;
  }
}
