/*
 * Binds CountyCodeDialogFragment's cancel, confirm and country wheel views by id from a source
 * view, and releases them in unbind. Each lookup fails if the view is missing or not of the
 * expected type. unbind nulls the three fields and the target, so calling it twice throws
 * IllegalStateException.
 */
package com.ixrotix.panda.market.delivery.ui.account.login.country.list;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.ixrotix.panda.market.delivery.R;

public class CountyCodeDialogFragment_ViewBinding implements Unbinder {
  public CountyCodeDialogFragment target;

  public CountyCodeDialogFragment_ViewBinding(CountyCodeDialogFragment target, View source) {
    this.target = target;

    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.wvCountryCode = Utils.findRequiredViewAsType(source, R.id.wv_country_code, "field 'wvCountryCode'", WheelView.class);
  }

  @Override
  public void unbind() {
    CountyCodeDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.tvConfirm = null;
    target.wvCountryCode = null;
  }
}
