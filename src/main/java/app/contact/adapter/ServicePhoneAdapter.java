/*
 * Binds ServicePhoneBean items into rows of item_recycler_contact_number, with one text view per
 * row.
 */
package app.contact.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrotix.panda.market.delivery.R;
import com.ixrotix.panda.market.delivery.ui.account.main.entity.ServicePhoneBean;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class ServicePhoneAdapter extends BaseQuickAdapter<ServicePhoneBean, BaseViewHolder> {


    public ServicePhoneAdapter() {
        super(R.layout.item_recycler_contact_number);
    }


    @Override
    public void convert(BaseViewHolder holder, ServicePhoneBean item) {
        // Joins area name and phone with one space, e.g. area "North" and phone "800" show "North
        // 800".
        holder.setText(R.id.tv_contact_number,item.getAreaName() + " " +item.getServicePhone());
    }
}
