/*
 * Binds each new order to a recycler row that shows time, distance, order number, address, a
 * tobacco/alcohol tag and a slide control for picking the order up. convert fills the texts and
 * visibility, then calls bindAddress and bindSlideView. Completing a slide reports the row's
 * position to the listener given to setOnSlideListener.
 */
package app.order.news;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrotix.panda.market.delivery.R;
import com.ixrotix.panda.market.delivery.ui.order.delivery.main.entity.bean.AddressBean;
import com.ixrotix.panda.market.delivery.ui.order.news.main.entity.NewOrderBean;
import com.ixrotix.panda.market.delivery.widget.OrderSlideView;

import app.util.StringsKt;

public class NewOrderAdapter extends BaseQuickAdapter<NewOrderBean, BaseViewHolder> {

    /**
     * Optional; a slide completed while this is null is ignored.
     */
    public OnSlideListener slideListener;

    public NewOrderAdapter() {
        super(R.layout.item_recycler_new_order);
    }

    @Override
    public void convert(BaseViewHolder helper, NewOrderBean item) {
        helper.setText(R.id.tv_expected_time, getContext().getString(R.string.order_label_expected_time) + item.getEstimatedArrivalTimeStr())
                .setText(R.id.tv_time, item.getDuration())
                .setText(R.id.tv_distance, item.getDistanceNumber())
                .setText(R.id.tv_order_number, item.getOrderSn());

        // 地址
        bindAddress(helper, item.getAddress());

        // 距离信息
        helper.setGone(R.id.group_time, StringsKt.isEmpty(item.getDuration()));
        helper.setGone(R.id.group_distance, StringsKt.isEmpty(item.getDistanceNumber()));

        // setVisible keeps the tag's space in the layout when hidden, unlike the setGone calls
        // used for the groups above.
        helper.setVisible(R.id.iv_tag_alcohol_tobacco, item.getIsTobaccoAlcohol() == 1);

        // 滑块
        bindSlideView(helper, item);
    }

    public final void bindSlideView(BaseViewHolder helper, NewOrderBean item) {
        OrderSlideView slideView = helper.getView(R.id.osv_pick_up);
        // Rows are reused, so on every bind the slide view is reset and its listener replaced
        // before the new values are set.
        slideView.reset();
        slideView.setTipsName(getContext().getString(R.string.tips));
        slideView.setTipsAmount(item.getCurrency() + item.getTip());
        slideView.setContent(getContext().getString(R.string.new_order_picking_up));

        // The tip text is currency and tip joined with no separator.
        slideView.setOnSlideCompleteListener(() -> {
            if (slideListener != null) {
                // The position is read when the slide completes, not at bind time, so it follows
                // later inserts and removals. RecyclerView gives -1 (NO_POSITION) if the row is no
                // longer bound to an item.
                slideListener.onSlide(helper.getAdapterPosition());
            }
        });
    }

    public final void bindAddress(BaseViewHolder helper, AddressBean addressBean) {
        helper.setText(R.id.tv_address, addressBean.getLocationNew())
                .setText(R.id.tv_postcode, addressBean.getPostcode());

        // Building
        helper.setGone(R.id.grp_building, StringsKt.isEmpty(addressBean.getBuildingName()));
        // Text is set only for a non-empty name. When the name is empty, the group is hidden and
        // keeps whatever text the reused row showed before.
        if (StringsKt.isNotEmpty(addressBean.getBuildingName())) {
            helper.setText(R.id.tv_building, addressBean.getBuildingName());
        }

        // House Number
        helper.setGone(R.id.grp_number, StringsKt.isEmpty(addressBean.getHouseNumber()));
        if (StringsKt.isNotEmpty(addressBean.getHouseNumber())) {
            helper.setText(R.id.tv_house_number, addressBean.getHouseNumber());
        }
    }

    public void setOnSlideListener(OnSlideListener listener) {
        slideListener = listener;
    }

    public interface OnSlideListener {
        void onSlide(int position);
    }

}
