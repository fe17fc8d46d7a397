/*
 * Binds OrderSlideView's six child views: each is looked up by id inside the given source view and
 * stored in the target's field. unbind() nulls those fields and detaches the target so the views
 * can be released.
 */
package com.ixrotix.panda.market.delivery.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrotix.panda.market.delivery.R;

public class OrderSlideView_ViewBinding implements Unbinder {
  public OrderSlideView target;

  public OrderSlideView_ViewBinding(OrderSlideView target, View source) {
    this.target = target;

    // The track is bound as a plain View; the others are also checked and cast to their declared
    // types. Each required lookup throws with the quoted field description if the id is missing
    // from the inflated layout.
    target.vSlide = Utils.findRequiredView(source, R.id.v_slide, "field 'vSlide'");
    target.ivSlide = Utils.findRequiredViewAsType(source, R.id.iv_slide, "field 'ivSlide'", ImageView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvTipsAmount = Utils.findRequiredViewAsType(source, R.id.tv_tips_amount, "field 'tvTipsAmount'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.clSlideView = Utils.findRequiredViewAsType(source, R.id.cl_slide_view, "field 'clSlideView'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    OrderSlideView target = this.target;
    // A second unbind throws because the target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vSlide = null;
    target.ivSlide = null;
    target.tvOrderStatus = null;
    target.tvTipsAmount = null;
    target.tvTips = null;
    target.clSlideView = null;
  }
}
