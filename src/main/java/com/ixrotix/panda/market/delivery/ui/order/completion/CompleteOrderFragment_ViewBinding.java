/*
 * Looks up each of the fourteen views that CompleteOrderFragment marks with @BindView in the
 * inflated layout, assigns them to the fragment's public fields, and clears them again on unbind.
 * The binding keeps a reference to the fragment until unbind runs. unbind can succeed only once.
 */
package com.ixrotix.panda.market.delivery.ui.order.completion;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.haibin.calendarview.CalendarView;
import com.ixrotix.panda.market.delivery.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

public class CompleteOrderFragment_ViewBinding implements Unbinder {
    public CompleteOrderFragment target;

    public CompleteOrderFragment_ViewBinding(CompleteOrderFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is absent or the view has another type, and its
        // message includes the quoted field name. Every view listed here must therefore exist in
        // fragment_complete_order.
        target.tvTitleTime = Utils.findRequiredViewAsType(source, R.id.tv_complete_order_title, "field 'tvTitleTime'", TextView.class);
        target.ivDataSelect = Utils.findRequiredViewAsType(source, R.id.iv_complete_order_title_data_select, "field 'ivDataSelect'", ImageView.class);
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_complete_order_content, "field 'rvContent'", RecyclerView.class);
        target.srlContent = Utils.findRequiredViewAsType(source, R.id.srl_complete_order_content, "field 'srlContent'", SmartRefreshLayout.class);
        target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_complete_order_progress, "field 'pbLoading'", ProgressBar.class);
        target.cvDate = Utils.findRequiredViewAsType(source, R.id.cv_complete_order_date, "field 'cvDate'", CalendarView.class);
        target.ivDateLeft = Utils.findRequiredViewAsType(source, R.id.iv_complete_order_date_left, "field 'ivDateLeft'", ImageView.class);
        target.ivDateRight = Utils.findRequiredViewAsType(source, R.id.iv_complete_order_date_right, "field 'ivDateRight'", ImageView.class);
        target.tvDateTip = Utils.findRequiredViewAsType(source, R.id.tv_complete_order_calendar_date_tip, "field 'tvDateTip'", TextView.class);
        target.btnDateConfirm = Utils.findRequiredViewAsType(source, R.id.btn_complete_order_date_confirm, "field 'btnDateConfirm'", Button.class);
        target.btnDateReset = Utils.findRequiredViewAsType(source, R.id.btn_complete_order_date_reset, "field 'btnDateReset'", Button.class);
        // vMask uses findRequiredView with no cast because its field is typed as a plain View.
        target.vMask = Utils.findRequiredView(source, R.id.v_complete_order_mask, "field 'vMask'");
        target.clCalendarContainer = Utils.findRequiredViewAsType(source, R.id.cl_complete_order_calendar_container, "field 'clCalendarContainer'", ConstraintLayout.class);
        target.tvConfirmReturn = Utils.findRequiredViewAsType(source, R.id.tv_confirm_return, "field 'tvConfirmReturn'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field is nulled before any views are cleared.
        // This makes a second unbind call throw instead of clearing the views again.
        CompleteOrderFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Each bound field is set back to null, so the fragment no longer holds any of these views
        // after unbind.
        target.tvTitleTime = null;
        target.ivDataSelect = null;
        target.rvContent = null;
        target.srlContent = null;
        target.pbLoading = null;
        target.cvDate = null;
        target.ivDateLeft = null;
        target.ivDateRight = null;
        target.tvDateTip = null;
        target.btnDateConfirm = null;
        target.btnDateReset = null;
        target.vMask = null;
        target.clCalendarContainer = null;
        target.tvConfirmReturn = null;
    }
}
