/*
 * Binds the views of the order map layout into fields of an OrderMapActivity and later clears
 * them. The constructor looks up each view by id under the given source view and stores it in the
 * matching field of the target. unbind sets every one of those fields to null and drops the target
 * reference. Calls must go construct, then unbind at most once: a second unbind finds the target
 * already null and throws.
 */
package com.ixrotix.panda.market.delivery.ui.order.delivery.map;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;

import com.ixrotix.panda.market.delivery.R;
import com.ixrotix.panda.market.delivery.widget.OrderSlideView;
import com.ixrotix.panda.market.delivery.widget.OrderStatusView;
import com.mapbox.mapboxsdk.maps.MapView;

import butterknife.internal.Utils;

/**
 * Each field assigned in the constructor is nulled again in unbind, so adding or removing a bound
 * view means editing both lists.
 */
public class OrderMapActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind sets it to null and checks it to detect a repeated call.
   */
  public OrderMapActivity target;

  /**
   * source must be a view whose hierarchy contains every id below. Each Butter Knife lookup throws
   * if an id is missing or the view is not of the requested class, and the quoted field text names
   * the failing field in the message. A layout change that drops any of these views therefore
   * fails here, when the screen is bound, rather than later with a null field.
   */
  public OrderMapActivity_ViewBinding(OrderMapActivity target, View source) {
    this.target = target;

    // The map itself is a Mapbox MapView, so the layout element must be that class or a subclass
    // for the typed lookup to pass.
    target.mapDelivery = Utils.findRequiredViewAsType(source, R.id.map_delivery, "field 'mapDelivery'", MapView.class);
    target.ivClock = Utils.findRequiredViewAsType(source, R.id.iv_clock, "field 'ivClock'", ImageView.class);
    target.tvExpectedTime = Utils.findRequiredViewAsType(source, R.id.tv_expected_time, "field 'tvExpectedTime'", TextView.class);
    target.tvSortNum = Utils.findRequiredViewAsType(source, R.id.tv_sort_num, "field 'tvSortNum'", TextView.class);
    target.tvAddressLabel = Utils.findRequiredViewAsType(source, R.id.tv_address_label, "field 'tvAddressLabel'", TextView.class);
    target.ivGoMap = Utils.findRequiredViewAsType(source, R.id.iv_go_map, "field 'ivGoMap'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvBuilding = Utils.findRequiredViewAsType(source, R.id.tv_building, "field 'tvBuilding'", TextView.class);
    // A ConstraintLayout Group shows or hides all the views it references together, so these
    // fields switch whole blocks of the order card.
    target.grpBuilding = Utils.findRequiredViewAsType(source, R.id.grp_building, "field 'grpBuilding'", Group.class);
    target.tvHouseNumber = Utils.findRequiredViewAsType(source, R.id.tv_house_number, "field 'tvHouseNumber'", TextView.class);
    target.grpNumber = Utils.findRequiredViewAsType(source, R.id.grp_number, "field 'grpNumber'", Group.class);
    target.tvPostcode = Utils.findRequiredViewAsType(source, R.id.tv_postcode, "field 'tvPostcode'", TextView.class);
    target.tvTimeLabel = Utils.findRequiredViewAsType(source, R.id.tv_time_label, "field 'tvTimeLabel'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMin = Utils.findRequiredViewAsType(source, R.id.tv_min, "field 'tvMin'", TextView.class);
    target.tvCustomerLabel = Utils.findRequiredViewAsType(source, R.id.tv_customer_label, "field 'tvCustomerLabel'", TextView.class);
    target.ivContact = Utils.findRequiredViewAsType(source, R.id.iv_contact, "field 'ivContact'", ImageView.class);
    target.tvCustomer = Utils.findRequiredViewAsType(source, R.id.tv_customer, "field 'tvCustomer'", TextView.class);
    target.tvCommentLabel = Utils.findRequiredViewAsType(source, R.id.tv_comment_label, "field 'tvCommentLabel'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.tvContactPanda = Utils.findRequiredViewAsType(source, R.id.tv_contact_panda, "field 'tvContactPanda'", TextView.class);
    // The lookups for this field and the slide view below need the app's own widget classes, not a
    // plain View.
    target.osvStatus = Utils.findRequiredViewAsType(source, R.id.osv_status, "field 'osvStatus'", OrderStatusView.class);
    target.clOrderInfo = Utils.findRequiredViewAsType(source, R.id.cl_order_info, "field 'clOrderInfo'", ConstraintLayout.class);
    target.osvMap = Utils.findRequiredViewAsType(source, R.id.osv_map, "field 'osvMap'", OrderSlideView.class);
    target.clOrderProcess = Utils.findRequiredViewAsType(source, R.id.cl_order_process, "field 'clOrderProcess'", ConstraintLayout.class);
    target.ivTagAlcoholTobacco = Utils.findRequiredViewAsType(source, R.id.iv_tag_alcohol_tobacco, "field 'ivTagAlcoholTobacco'", ImageView.class);
    target.grpOrderInfo = Utils.findRequiredViewAsType(source, R.id.grp_order_info, "field 'grpOrderInfo'", Group.class);
    target.grpOrderTime = Utils.findRequiredViewAsType(source, R.id.grp_order_time, "field 'grpOrderTime'", Group.class);
    target.ivMapReturn = Utils.findRequiredViewAsType(source, R.id.iv_map_return, "field 'ivMapReturn'", ImageView.class);
    target.ivMapCurrent = Utils.findRequiredViewAsType(source, R.id.iv_map_current, "field 'ivMapCurrent'", ImageView.class);
    target.ivOrderClose = Utils.findRequiredViewAsType(source, R.id.iv_order_close, "field 'ivOrderClose'", ImageView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tvCopy'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying to a local first lets the field be cleared before the views, so even if a view reset
    // failed, a later unbind would still report the bindings as cleared.
    OrderMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point any activity code that reads these fields gets null, so view access must
    // not outlive unbind.
    target.mapDelivery = null;
    target.ivClock = null;
    target.tvExpectedTime = null;
    target.tvSortNum = null;
    target.tvAddressLabel = null;
    target.ivGoMap = null;
    target.tvAddress = null;
    target.tvBuilding = null;
    target.grpBuilding = null;
    target.tvHouseNumber = null;
    target.grpNumber = null;
    target.tvPostcode = null;
    target.tvTimeLabel = null;
    target.tvTime = null;
    target.tvMin = null;
    target.tvCustomerLabel = null;
    target.ivContact = null;
    target.tvCustomer = null;
    target.tvCommentLabel = null;
    target.tvComment = null;
    target.tvContactPanda = null;
    target.osvStatus = null;
    target.clOrderInfo = null;
    target.osvMap = null;
    target.clOrderProcess = null;
    target.ivTagAlcoholTobacco = null;
    target.grpOrderInfo = null;
    target.grpOrderTime = null;
    target.ivMapReturn = null;
    target.ivMapCurrent = null;
    target.ivOrderClose = null;
    target.tvOrderNumber = null;
    target.tvCopy = null;
  }
}
