/*
 * Binds the four view fields of NewOrderFragment from its inflated layout and clears them again in
 * unbind. The constructor looks up each view by id and type; ButterKnife's required lookup throws
 * if a view is missing or has another type. unbind sets the fields and the stored fragment to
 * null, so a second call throws IllegalStateException.
 */
package com.ixrotix.panda.market.delivery.ui.order.news.main;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ixrotix.panda.market.delivery.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

public class NewOrderFragment_ViewBinding implements Unbinder {

  private NewOrderFragment fragment;

  public NewOrderFragment_ViewBinding(NewOrderFragment target, View source) {
    this.fragment = target;

    // The quoted field names are used only in the error message when a lookup fails.
    target.tvNewOrderTitle = Utils.findRequiredViewAsType(source, R.id.tv_new_order_title, "field 'tvNewOrderTitle'", TextView.class);
    target.tvScanToPick = Utils.findRequiredViewAsType(source, R.id.tv_scan_to_pick, "field 'tvScanToPick'", TextView.class);
    target.rvNewOrder = Utils.findRequiredViewAsType(source, R.id.rv_new_order, "field 'rvNewOrder'", RecyclerView.class);
    target.srlNewOrder = Utils.findRequiredViewAsType(source, R.id.srl_new_order, "field 'srlNewOrder'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NewOrderFragment target = this.fragment;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    target.tvNewOrderTitle = null;
    target.tvScanToPick = null;
    target.rvNewOrder = null;
    target.srlNewOrder = null;
  }
}
