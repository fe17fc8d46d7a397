/*
 * Binds the fragment's five view fields from the inflated layout and clears them again on unbind.
 * The constructor must run before the fragment touches any of these views.
 */
package com.ixrotix.panda.market.delivery.ui.order.delivery.main;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrotix.panda.market.delivery.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class InDeliveryOrderFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, which uses null to detect a second call.
   */
  public InDeliveryOrderFragment target;

  public InDeliveryOrderFragment_ViewBinding(InDeliveryOrderFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // field name goes into that error message.
    target.tvInProgressOrderTitle = Utils.findRequiredViewAsType(source, R.id.tv_in_progress_order_title, "field 'tvInProgressOrderTitle'", TextView.class);
    target.tvRoad = Utils.findRequiredViewAsType(source, R.id.tv_road, "field 'tvRoad'", TextView.class);
    target.tlInProgressOrderTitleContainer = Utils.findRequiredViewAsType(source, R.id.tl_in_progress_order_title_container, "field 'tlInProgressOrderTitleContainer'", Toolbar.class);
    target.rvInProgressOrder = Utils.findRequiredViewAsType(source, R.id.rv_in_progress_order, "field 'rvInProgressOrder'", RecyclerView.class);
    target.srlInProgressOrder = Utils.findRequiredViewAsType(source, R.id.srl_in_progress_order, "field 'srlInProgressOrder'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    InDeliveryOrderFragment target = this.target;
    // A second unbind throws here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every bound view field on the fragment is null until a new binding is made.
    target.tvInProgressOrderTitle = null;
    target.tvRoad = null;
    target.tlInProgressOrderTitleContainer = null;
    target.rvInProgressOrder = null;
    target.srlInProgressOrder = null;
  }
}
