/*
 * Connects the distance prompt's four TextView fields to views found by id in the inflated layout,
 * and releases them again in unbind.
 */
package com.ixrotix.panda.market.delivery.ui.order.delivery.distance;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrotix.panda.market.delivery.R;

public class DistancePromptDialogFragment_ViewBinding implements Unbinder {

  public DistancePromptDialogFragment target;

  /**
   * Each lookup throws, with a message naming the field, if the id is missing from the layout or
   * is not a TextView, so a renamed id fails here rather than later.
   */
  public DistancePromptDialogFragment_ViewBinding(DistancePromptDialogFragment target, View source) {
    this.target = target;

    target.tvDistancePromptTitle = Utils.findRequiredViewAsType(source, R.id.tv_distance_prompt_title, "field 'tvDistancePromptTitle'", TextView.class);
    target.tvDistancePromptContent = Utils.findRequiredViewAsType(source, R.id.tv_distance_prompt_content, "field 'tvDistancePromptContent'", TextView.class);
    target.tvDistancePromptNegative = Utils.findRequiredViewAsType(source, R.id.tv_distance_prompt_negative, "field 'tvDistancePromptNegative'", TextView.class);
    target.tvDistancePromptPositive = Utils.findRequiredViewAsType(source, R.id.tv_distance_prompt_positive, "field 'tvDistancePromptPositive'", TextView.class);
  }

  @Override
  public void unbind() {
    DistancePromptDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any second unbind fail at the check above.
    this.target = null;

    target.tvDistancePromptTitle = null;
    target.tvDistancePromptContent = null;
    target.tvDistancePromptNegative = null;
    target.tvDistancePromptPositive = null;
  }
}
