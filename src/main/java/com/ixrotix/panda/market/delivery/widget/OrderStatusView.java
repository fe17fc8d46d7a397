/*
 * Delivery progress indicator that inflates a fixed layout of four steps (icons, texts and
 * connecting lines) and binds them with ButterKnife. setDeliveryStatus recolors the steps for the
 * given status. It only touches the delivering and arrived steps and the three lines; the pick-up
 * and delivered views keep their layout styling.
 */
package com.ixrotix.panda.market.delivery.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixrotix.panda.market.delivery.R;

public class OrderStatusView extends ConstraintLayout {

    @BindView(R.id.iv_pick_up)
    public ImageView ivPickUp;
    @BindView(R.id.iv_line1)
    public ImageView ivLine1;
    @BindView(R.id.iv_delivering)
    public ImageView ivDelivering;
    @BindView(R.id.iv_line2)
    public ImageView ivLine2;
    @BindView(R.id.iv_arrived)
    public ImageView ivArrived;
    @BindView(R.id.iv_line3)
    public ImageView ivLine3;
    @BindView(R.id.iv_delivered)
    public ImageView ivDelivered;
    @BindView(R.id.tv_pick_up)
    public TextView tvPickUp;
    @BindView(R.id.tv_delivering)
    public TextView tvDelivering;
    @BindView(R.id.tv_arrived)
    public TextView tvArrived;
    @BindView(R.id.tv_delivered)
    public TextView tvDelivered;

    public OrderStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public void setDeliveryStatus(int status) {
        tvDelivering.setTextColor(ResourcesCompat.getColor(getResources(), R.color.c_5eb407, null));
        ivDelivering.setImageResource(R.drawable.ic_order_status_green_dot);
        ivLine1.setImageResource(R.drawable.ic_order_status_finish);
        switch (status) {
            case 1:
                tvArrived.setTextColor(ResourcesCompat.getColor(getResources(), R.color.c_a7a8a7, null));
                ivArrived.setImageResource(R.drawable.ic_order_status_gray_dot);
                ivLine2.setImageResource(R.drawable.ic_order_status_in_progress);
                ivLine3.setImageResource(R.drawable.ic_order_status_unfinsh);
                break;
            case 2:
                tvArrived.setTextColor(ResourcesCompat.getColor(getResources(), R.color.c_5eb407, null));
                ivArrived.setImageResource(R.drawable.ic_order_status_green_dot);
                ivLine2.setImageResource(R.drawable.ic_order_status_finish);
                ivLine3.setImageResource(R.drawable.ic_order_status_in_progress);
                break;
        }
    }

    public final void initView() {
        // The layout is attached to this view before binding, so the ids resolve among its
        // children.
        ButterKnife.bind(LayoutInflater.from(getContext()).inflate(R.layout.layout_order_status_view, this, true));
    }
}
