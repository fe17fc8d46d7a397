/*
 * Callback that DeliveryDialogLauncher passes to startViewWithCallback for the legal customer
 * verify dialog. accept shows the given fragment for a result through the stored fragment manager.
 * Result code 1002 reaches the consumer as true, and every other result code as false.
 */
package delivery.dialog;

import android.content.Intent;

import androidx.core.util.Consumer;
import androidx.fragment.app.FragmentManager;

import core.platform.mobile.app.base.ui.view.fragment.BaseViewModelFragment;
import app.page.result.ActivityResultCallback;

public final class LegalVerifyCallback implements Consumer<BaseViewModelFragment<?, ?>> {
    
    public final FragmentManager fragmentManager;
    
    public final Consumer<Boolean> consumer;
    
    @Override
    public final void accept(BaseViewModelFragment<?, ?> baseViewModelFragment) {
        baseViewModelFragment.showForResult(
                fragmentManager,
                new ActivityResultCallback() {
                    @Override
                    public void onActivityResult(int requestCode, int resultCode, Intent data) {
                        boolean completed = resultCode == 1002;
                        consumer.accept(completed);
                    }
                },
                (short) 1000);
    }
    
    public LegalVerifyCallback(FragmentManager fragmentManager, Consumer<Boolean> consumer) {
        this.fragmentManager = fragmentManager;
        this.consumer = consumer;
    }
}
