/*
 * Fills the three TextView fields of a CallDriverTeamDialogFragment from its root view and sets
 * them back to null on unbind. unbind clears the target reference first, so a second call throws.
 */
package com.ixrotix.panda.market.delivery.ui.order.delivery.team;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ixrotix.panda.market.delivery.R;

import butterknife.internal.Utils;

public class CallDriverTeamDialogFragment_ViewBinding implements Unbinder {
  public CallDriverTeamDialogFragment target;

  /**
   * Each lookup throws if the id is absent under source or the view found is not a TextView.
   */
  public CallDriverTeamDialogFragment_ViewBinding(CallDriverTeamDialogFragment target,
      View source) {
    this.target = target;

    target.tvNoticeContent = Utils.findRequiredViewAsType(source, R.id.tv_notice_content, "field 'tvNoticeContent'", TextView.class);
    target.tvCallDriverTeam = Utils.findRequiredViewAsType(source, R.id.tv_call_driver_team, "field 'tvCallDriverTeam'", TextView.class);
    target.tvCallBackupNumber = Utils.findRequiredViewAsType(source, R.id.tv_call_backup_number, "field 'tvCallBackupNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    CallDriverTeamDialogFragment target = this.target;
    // A null target means unbind already ran, and the code treats a repeat call as an error rather
    // than ignoring it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNoticeContent = null;
    target.tvCallDriverTeam = null;
    target.tvCallBackupNumber = null;
  }
}
