/*
 * Binds each of OrderStatusView's eleven icon, line and label views from the source view onto the
 * target's fields, checking each one's type. unbind() releases them. The ids looked up here must
 * match the @BindView annotations on OrderStatusView and the ids in its inflated layout, or
 * construction fails.
 */
package com.ixrotix.panda.market.delivery.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrotix.panda.market.delivery.R;

public class OrderStatusView_ViewBinding implements Unbinder {
  public OrderStatusView target;

  public OrderStatusView_ViewBinding(OrderStatusView target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view is not the expected type, so a layout
    // change that drops or retypes any of these views breaks construction.
    target.ivPickUp = Utils.findRequiredViewAsType(source, R.id.iv_pick_up, "field 'ivPickUp'", ImageView.class);
    target.ivLine1 = Utils.findRequiredViewAsType(source, R.id.iv_line1, "field 'ivLine1'", ImageView.class);
    target.ivDelivering = Utils.findRequiredViewAsType(source, R.id.iv_delivering, "field 'ivDelivering'", ImageView.class);
    target.ivLine2 = Utils.findRequiredViewAsType(source, R.id.iv_line2, "field 'ivLine2'", ImageView.class);
    target.ivArrived = Utils.findRequiredViewAsType(source, R.id.iv_arrived, "field 'ivArrived'", ImageView.class);
    target.ivLine3 = Utils.findRequiredViewAsType(source, R.id.iv_line3, "field 'ivLine3'", ImageView.class);
    target.ivDelivered = Utils.findRequiredViewAsType(source, R.id.iv_delivered, "field 'ivDelivered'", ImageView.class);
    target.tvPickUp = Utils.findRequiredViewAsType(source, R.id.tv_pick_up, "field 'tvPickUp'", TextView.class);
    target.tvDelivering = Utils.findRequiredViewAsType(source, R.id.tv_delivering, "field 'tvDelivering'", TextView.class);
    target.tvArrived = Utils.findRequiredViewAsType(source, R.id.tv_arrived, "field 'tvArrived'", TextView.class);
    target.tvDelivered = Utils.findRequiredViewAsType(source, R.id.tv_delivered, "field 'tvDelivered'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderStatusView target = this.target;
    // Calling unbind twice throws, since the first call cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the target's references to the views after the view hierarchy goes
    // away.
    target.ivPickUp = null;
    target.ivLine1 = null;
    target.ivDelivering = null;
    target.ivLine2 = null;
    target.ivArrived = null;
    target.ivLine3 = null;
    target.ivDelivered = null;
    target.tvPickUp = null;
    target.tvDelivering = null;
    target.tvArrived = null;
    target.tvDelivered = null;
  }
}
