package completeorder.adapter;

import com.ixrotix.panda.market.delivery.ui.order.completion.entity.CompleteOrderBean;
import com.ixrotix.panda.market.delivery.ui.order.completion.entity.CompleteOrderHeaderModel;

import h.c.a.a.a.a;

public class CompleteOrderMultiAdapter extends a {

    /**
     * The list from CompleteOrderViewModel holds only these two item classes, with the header
     * first when present.
     */
    public CompleteOrderMultiAdapter() {
        super();
        c0(CompleteOrderHeaderModel.class, new CompleteOrderHeaderProvider());
        c0(CompleteOrderBean.class, new CompleteOrderContentProvider());
    }
}
