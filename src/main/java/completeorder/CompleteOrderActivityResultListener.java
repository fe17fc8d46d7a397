/*
 * Implements the result callback for the completed-orders fragment but drops every result, and the
 * fragment passed to the constructor is not stored.
 */
package completeorder;

import android.content.Intent;

import com.ixrotix.panda.market.delivery.ui.order.completion.CompleteOrderFragment;

import app.page.result.ActivityResultCallback;

public class CompleteOrderActivityResultListener implements ActivityResultCallback {

    public CompleteOrderActivityResultListener(CompleteOrderFragment completeOrderFragment) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are ignored.
    }
}
