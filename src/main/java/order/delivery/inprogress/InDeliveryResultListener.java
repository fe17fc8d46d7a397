/*
 * Handles the result of a page opened from the in-delivery fragment. Result code 102 starts
 * delivering in that fragment, and 101 switches the main activity to the new-order tab. Other
 * result codes, and the request code, are ignored.
 */
package order.delivery.inprogress;

import android.content.Intent;

import androidx.annotation.Nullable;

import app.page.result.ActivityResultCallback;
import com.ixrotix.panda.market.delivery.ui.main.MainActivity;
import com.ixrotix.panda.market.delivery.ui.order.delivery.main.InDeliveryOrderFragment;

public class InDeliveryResultListener implements ActivityResultCallback {

    public final InDeliveryOrderFragment fragment;

    public InDeliveryResultListener(InDeliveryOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent result) {
        if (resultCode == 102) {
            fragment.startDelivering();
        }
        // The instanceof check also skips the tab switch when the fragment is detached and
        // getActivity returns null.
        if (resultCode == 101 && fragment.getActivity() instanceof MainActivity) {
            ((MainActivity) fragment.getActivity()).selectTabByPath("/app/ui/order/news/main/NewOrderFragment");
        }
    }
}
