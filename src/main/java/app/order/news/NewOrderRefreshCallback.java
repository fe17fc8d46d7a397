package app.order.news;

import android.content.Intent;

import app.page.result.ActivityResultCallback;

import com.ixrotix.panda.market.delivery.ui.order.news.main.NewOrderFragment;

public class NewOrderRefreshCallback implements ActivityResultCallback {

    public final NewOrderFragment fragment;
    public final Long orderId;
    public final Integer orderPlatform;

    public NewOrderRefreshCallback(NewOrderFragment fragment, Long orderId, Integer orderPlatform) {
        this.fragment = fragment;
        this.orderId = orderId;
        this.orderPlatform = orderPlatform;
    }

    /**
     * Acts only when resultCode is 102, and ignores requestCode and data. It then calls rejectOrder
     * for the order captured at construction.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == 102) {
            fragment.getViewModel()
                    .rejectOrder(orderId, orderPlatform);
        }

    }
}
