/*
 * Butter Knife binding for OnlineStatusDialogFragment: the constructor finds each annotated view
 * in the given root and stores it in the fragment's matching field, and unbind clears those fields
 * again.
 */
package com.ixrotix.panda.market.delivery.ui.account.online;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;

import com.ixrotix.panda.market.delivery.R;

import butterknife.internal.Utils;

public class OnlineStatusDialogFragment_ViewBinding implements Unbinder {
  public OnlineStatusDialogFragment target;

  public OnlineStatusDialogFragment_ViewBinding(OnlineStatusDialogFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, and the quoted field name appears in that error.
    target.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'ivUserAvatar'", ImageView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvTodayOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_today_order_count, "field 'tvTodayOrderCount'", TextView.class);
    target.tvOfflineTip = Utils.findRequiredViewAsType(source, R.id.tv_offline_tip, "field 'tvOfflineTip'", TextView.class);
    target.grpOnlineContent = Utils.findRequiredViewAsType(source, R.id.grp_online_content, "field 'grpOnlineContent'", Group.class);
    target.tvGoOnline = Utils.findRequiredViewAsType(source, R.id.tv_go_online, "field 'tvGoOnline'", TextView.class);
  }

  @Override
  public void unbind() {
    OnlineStatusDialogFragment target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from keeping views alive after its layout is torn
    // down.
    target.ivUserAvatar = null;
    target.ivClose = null;
    target.tvUserName = null;
    target.tvTodayOrderCount = null;
    target.tvOfflineTip = null;
    target.grpOnlineContent = null;
    target.tvGoOnline = null;
  }
}
