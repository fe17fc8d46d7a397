/*
 * Binds the summary header row that the view model puts first on page one. It shows the
 * completed-order count and the total tip prefixed by the currency.
 */
package completeorder.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrotix.panda.market.delivery.R;
import com.ixrotix.panda.market.delivery.ui.order.completion.entity.CompleteOrderHeaderModel;

import com.chad.library.adapter.base.binder.BaseItemBinder;

public class CompleteOrderHeaderProvider extends BaseItemBinder<CompleteOrderHeaderModel, BaseViewHolder> {

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_recycler_complete_order_header, parent, false));
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, CompleteOrderHeaderModel completeOrderHeaderModel) {
        baseViewHolder.setText(R.id.tv_complete_order_header_count, String.valueOf(completeOrderHeaderModel.getCompleteCount()));
        // Currency and tip amount are concatenated without a separator, the same format the order
        // rows use for their tips.
        baseViewHolder.setText(R.id.tv_complete_order_header_tip, completeOrderHeaderModel.getCurrency() + completeOrderHeaderModel.getTipAmount());
    }
}
