/*
 * Binds each in-delivery order to one recycled list row. convert fills the tobacco tag, sort
 * number, address, remark, duration, order number, contact entries, expected time, status view and
 * slide control, passing most of that work to the bind helpers. The slide control is the row's
 * only action. Finishing a slide reports the row's current adapter position to the optional
 * itemActionListener, which decides what the confirmation means.
 */
package order.delivery.inprogress;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import app.util.ConvertUtils;
import app.util.StringsKt;
import com.ixrotix.panda.market.delivery.R;
import com.ixrotix.panda.market.delivery.ui.order.delivery.main.entity.bean.AddressBean;
import com.ixrotix.panda.market.delivery.ui.order.delivery.main.entity.bean.InDeliveryOrderBean;
import com.ixrotix.panda.market.delivery.widget.OrderSlideView;
import com.ixrotix.panda.market.delivery.widget.OrderStatusView;

public class InDeliveryOrderAdapter extends BaseQuickAdapter<InDeliveryOrderBean, BaseViewHolder> {

    /**
     * Null until setItemActionListener is called; while it is null, completed slides are ignored.
     */
    @Nullable
    public OnItemActionListener itemActionListener;

    public InDeliveryOrderAdapter() {
        super(R.layout.item_recycler_in_delivery_order);
    }

    @Override
    public void convert(@NonNull BaseViewHolder viewHolder, InDeliveryOrderBean orderBean) {
        // setVisible hides the tag with INVISIBLE, so the tag keeps its layout space, unlike the
        // setGone calls below.
        viewHolder.setVisible(R.id.iv_tag_alcohol_tobacco, orderBean.getIsTobaccoAlcohol() == 1);
        // For example, a deliverySort of 3 shows as "#3".
        viewHolder.setText(R.id.tv_sort_num, "#" + orderBean.getDeliverySort());
        bindAddress(viewHolder, orderBean.getAddress());
        viewHolder.setText(R.id.tv_comment, orderBean.getRemark());
        bindTime(viewHolder, orderBean);
        viewHolder.setText(R.id.tv_order_number, orderBean.getOrderSn());
        // contact entries only show once the order has arrived at the destination
        viewHolder.setGone(R.id.iv_contact, orderBean.getDeliveryStatus() != 2);
        viewHolder.setGone(R.id.tv_contact_panda, orderBean.getDeliveryStatus() != 2);
        bindExpectedTime(viewHolder, orderBean);
        bindStatusView(viewHolder, orderBean);
        bindSlideView(viewHolder, orderBean);
    }

    /**
     * Resets the recycled slider before rebinding so a slide finished on another order does not
     * carry over. Status 1 labels the slide with the arrive-destination text, and any other status
     * uses the complete-delivery text. The tip text is the currency string followed directly by
     * the tip, with no separator.
     */
    public final void bindSlideView(BaseViewHolder viewHolder, InDeliveryOrderBean orderBean) {
        OrderSlideView orderSlideView = viewHolder.getView(R.id.osv_delivery);
        orderSlideView.reset();
        orderSlideView.setTipsName(getContext().getString(R.string.tips));
        orderSlideView.setTipsAmount(orderBean.getCurrency() + orderBean.getTip());
        orderSlideView.setContent(getContext().getString(orderBean.getDeliveryStatus() == 1 ? R.string.in_progress_arrive_destination : R.string
                .in_progress_complete_delivery));
        // The position is read when the slide completes, not when the row is bound, so it follows
        // any moves since binding. It can be RecyclerView.NO_POSITION (-1) if the row was already
        // removed.
        orderSlideView.setOnSlideCompleteListener(() -> {
            if (itemActionListener != null) {
                itemActionListener.onSlideConfirmed(viewHolder.getAdapterPosition());
            }
        });
    }

    public final void bindStatusView(BaseViewHolder viewHolder, InDeliveryOrderBean orderBean) {
        OrderStatusView orderStatusView = viewHolder.getView(R.id.osv_status);
        orderStatusView.setDeliveryStatus(orderBean.getDeliveryStatus());
    }

    /**
     * The building and house-number groups are hidden when empty, and their text is written only
     * when present. A hidden group may therefore still hold text from a previously bound order.
     */
    public final void bindAddress(BaseViewHolder viewHolder, AddressBean address) {
        viewHolder.setText(R.id.tv_customer, address.getContact());
        viewHolder.setText(R.id.tv_address, address.getLocationNew());
        viewHolder.setText(R.id.tv_postcode, address.getPostcode());
        viewHolder.setGone(R.id.grp_building, StringsKt.isEmpty(address.getBuildingName()));
        if (StringsKt.isNotEmpty(address.getBuildingName())) {
            viewHolder.setText(R.id.tv_building, address.getBuildingName());
        }
        viewHolder.setGone(R.id.grp_number, StringsKt.isEmpty(address.getHouseNumber()));
        if (StringsKt.isNotEmpty(address.getHouseNumber())) {
            viewHolder.setText(R.id.tv_house_number, address.getHouseNumber());
        }
    }

    public final void bindTime(BaseViewHolder viewHolder, InDeliveryOrderBean orderBean) {
        // The time group is hidden when the duration converts to zero or below. The raw duration
        // string is still written to tv_time in either case.
        viewHolder.setGone(R.id.grp_order_time, ConvertUtils.toDouble(orderBean.getDuration()) <= 0);
        viewHolder.setText(R.id.tv_time, orderBean.getDuration());
    }

    /**
     * Both branches set the icon, text and colour, so a recycled row never keeps the red overtime
     * styling from a previous order.
     */
    public final void bindExpectedTime(BaseViewHolder viewHolder, InDeliveryOrderBean orderBean) {
        if (orderBean.isOverTime()) {
            viewHolder.setImageResource(R.id.iv_clock, R.drawable.ic_in_progress_order_clock_red);
            viewHolder.setText(R.id.tv_expected_time, R.string.in_progress_order_too_late);
            viewHolder.setTextColorRes(R.id.tv_expected_time, R.color.c_ff6561);
        } else {
            viewHolder.setImageResource(R.id.iv_clock, R.drawable.ic_in_progress_order_clock_black);
            viewHolder.setText(R.id.tv_expected_time, getContext().getString(R.string.order_label_expected_time) + orderBean.getEstimatedArrivalTimeStr());
            viewHolder.setTextColorRes(R.id.tv_expected_time, R.color.c_0f100f);
        }
    }

    public void setItemActionListener(@Nullable OnItemActionListener itemActionListener) {
        this.itemActionListener = itemActionListener;
    }

    public interface OnItemActionListener {
        /**
         * 滑动完成
         *
         * @param position item position
         */
        void onSlideConfirmed(int position);
    }
}
