/*
 * Recycler adapter that picks a row binder by the runtime class of each item. This lets the view
 * model's mixed list, a header model followed by orders, render with two layouts.
 */
package completeorder.adapter;

import com.ixrotix.panda.market.delivery.ui.order.completion.entity.CompleteOrderBean;
import com.ixrotix.panda.market.delivery.ui.order.completion.entity.CompleteOrderHeaderModel;

import com.chad.library.adapter.base.BaseBinderAdapter;

public class CompleteOrderMultiAdapter extends BaseBinderAdapter {

    public CompleteOrderMultiAdapter() {
        super();
        addItemBinder(CompleteOrderHeaderModel.class, new CompleteOrderHeaderProvider());
        addItemBinder(CompleteOrderBean.class, new CompleteOrderContentProvider());
    }
}
