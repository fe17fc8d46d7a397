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

import g.c.a;

/**
 * Holds the map screen's views while bound; unbind() clears them so the activity stops holding on
 * to released views.
 */
public class OrderMapActivity_ViewBinding implements Unbinder {
  public OrderMapActivity target;

  /**
   * Assigns each view field from source by its id. The quoted text names the field set on that
   * line, so keep it matching when a field is renamed.
   */
  public OrderMapActivity_ViewBinding(OrderMapActivity target, View source) {
    this.target = target;

    // Every id here has to exist in the layout that source comes from, as a view of the class
    // passed alongside it.
    target.mapDelivery = a.c(source, R.id.map_delivery, "field 'mapDelivery'", MapView.class);
    target.ivClock = a.c(source, R.id.iv_clock, "field 'ivClock'", ImageView.class);
    target.tvExpectedTime = a.c(source, R.id.tv_expected_time, "field 'tvExpectedTime'", TextView.class);
    target.tvSortNum = a.c(source, R.id.tv_sort_num, "field 'tvSortNum'", TextView.class);
    target.tvAddressLabel = a.c(source, R.id.tv_address_label, "field 'tvAddressLabel'", TextView.class);
    target.ivGoMap = a.c(source, R.id.iv_go_map, "field 'ivGoMap'", ImageView.class);
    target.tvAddress = a.c(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvBuilding = a.c(source, R.id.tv_building, "field 'tvBuilding'", TextView.class);
    target.grpBuilding = a.c(source, R.id.grp_building, "field 'grpBuilding'", Group.class);
    target.tvHouseNumber = a.c(source, R.id.tv_house_number, "field 'tvHouseNumber'", TextView.class);
    target.grpNumber = a.c(source, R.id.grp_number, "field 'grpNumber'", Group.class);
    target.tvPostcode = a.c(source, R.id.tv_postcode, "field 'tvPostcode'", TextView.class);
    target.tvTimeLabel = a.c(source, R.id.tv_time_label, "field 'tvTimeLabel'", TextView.class);
    target.tvTime = a.c(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMin = a.c(source, R.id.tv_min, "field 'tvMin'", TextView.class);
    target.tvCustomerLabel = a.c(source, R.id.tv_customer_label, "field 'tvCustomerLabel'", TextView.class);
    target.ivContact = a.c(source, R.id.iv_contact, "field 'ivContact'", ImageView.class);
    target.tvCustomer = a.c(source, R.id.tv_customer, "field 'tvCustomer'", TextView.class);
    target.tvCommentLabel = a.c(source, R.id.tv_comment_label, "field 'tvCommentLabel'", TextView.class);
    target.tvComment = a.c(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.tvContactPanda = a.c(source, R.id.tv_contact_panda, "field 'tvContactPanda'", TextView.class);
    target.osvStatus = a.c(source, R.id.osv_status, "field 'osvStatus'", OrderStatusView.class);
    target.clOrderInfo = a.c(source, R.id.cl_order_info, "field 'clOrderInfo'", ConstraintLayout.class);
    target.osvMap = a.c(source, R.id.osv_map, "field 'osvMap'", OrderSlideView.class);
    target.clOrderProcess = a.c(source, R.id.cl_order_process, "field 'clOrderProcess'", ConstraintLayout.class);
    target.ivTagAlcoholTobacco = a.c(source, R.id.iv_tag_alcohol_tobacco, "field 'ivTagAlcoholTobacco'", ImageView.class);
    target.grpOrderInfo = a.c(source, R.id.grp_order_info, "field 'grpOrderInfo'", Group.class);
    target.grpOrderTime = a.c(source, R.id.grp_order_time, "field 'grpOrderTime'", Group.class);
    target.ivMapReturn = a.c(source, R.id.iv_map_return, "field 'ivMapReturn'", ImageView.class);
    target.ivMapCurrent = a.c(source, R.id.iv_map_current, "field 'ivMapCurrent'", ImageView.class);
    target.ivOrderClose = a.c(source, R.id.iv_order_close, "field 'ivOrderClose'", ImageView.class);
    target.tvOrderNumber = a.c(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvCopy = a.c(source, R.id.tv_copy, "field 'tvCopy'", TextView.class);
  }

  /**
   * Can run only once per binding: target is nulled first, so a second call throws
   * IllegalStateException instead of quietly doing nothing.
   */
  @Override
  public void unbind() {
    OrderMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is nulled here; a field added there has to be added
    // here too, or its view stays referenced after unbind.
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
