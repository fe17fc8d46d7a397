/*
 * Logs the account out when a page opened from the account screen returns result code 102, by
 * calling the fragment's view model.
 */
package account.presenter;

import android.content.Intent;

import com.ixrotix.panda.market.delivery.ui.account.main.AccountFragment;

import app.page.result.ActivityResultCallback;

public class AccountLoginResultHandler implements ActivityResultCallback {

    public final AccountFragment fragment;

    public AccountLoginResultHandler(AccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code and the returned Intent are ignored; only this result code matters.
        if (resultCode == 102) {
            fragment.getViewModel().logout();
        }
    }
}
