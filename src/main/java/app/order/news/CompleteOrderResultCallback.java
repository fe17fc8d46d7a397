/*
 * Switches the main screen to the completed-orders tab when a page returns result code 102. It
 * ignores requestCode and data, and does nothing if the fragment's activity is not a MainActivity,
 * including when it is null.
 */
package app.order.news;

import android.content.Intent;

import app.page.result.ActivityResultCallback;

import com.ixrotix.panda.market.delivery.ui.main.MainActivity;
import com.ixrotix.panda.market.delivery.ui.order.news.main.NewOrderFragment;

public class CompleteOrderResultCallback implements ActivityResultCallback {

    public final NewOrderFragment fragment;

    public CompleteOrderResultCallback(NewOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == 102 && fragment.getActivity() instanceof MainActivity) {
            ((MainActivity) fragment.getActivity()).selectTabByPath("/app/ui/order/completion/CompleteOrderFragment");
        }

    }
}
