/*
 * Binds one completed order to its recycler row inside the multi-type adapter. It inflates the row
 * layout and fills in arrival time, order number, tip and the tobacco/alcohol tag.
 */
package completeorder.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrotix.panda.market.delivery.R;
import com.ixrotix.panda.market.delivery.ui.order.completion.entity.CompleteOrderBean;

import com.chad.library.adapter.base.binder.BaseItemBinder;

public class CompleteOrderContentProvider extends BaseItemBinder<CompleteOrderBean, BaseViewHolder> {

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the recycler attaches the row itself; parent is still used
        // for layout params.
        return new BaseViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_recycler_complete_order_content, parent, false));
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, CompleteOrderBean completeOrderBean) {
        baseViewHolder.setText(R.id.tv_complete_order_content_details_value, completeOrderBean.getArrivalTimeStr());
        baseViewHolder.setText(R.id.tv_complete_order_content_number_value, completeOrderBean.getOrderSn());
        // The currency text is joined to the tip with no separator. The currency was copied onto
        // each order by the view model's buildOrderList.
        baseViewHolder.setText(R.id.tv_complete_order_content_tips_value, completeOrderBean.getCurrency() + completeOrderBean.getTip());
        // The tag shows only when the flag equals exactly 1; any other value hides it.
        baseViewHolder.setVisible(R.id.iv_tag_alcohol_tobacco, completeOrderBean.getIsTobaccoAlcohol() == 1);
    }
}
