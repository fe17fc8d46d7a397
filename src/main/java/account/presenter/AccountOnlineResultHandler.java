/*
 * Passes the online-status result returned by another page back to the account fragment, so the
 * fragment can show the new status.
 */
package account.presenter;

import android.content.Intent;

import com.ixrotix.panda.market.delivery.ui.account.main.AccountFragment;
import com.ixrotix.panda.market.delivery.ui.account.main.entity.OnlineStatusResultBean;

import app.page.result.ActivityResultCallback;

public class AccountOnlineResultHandler implements ActivityResultCallback {

    public final AccountFragment fragment;

    public AccountOnlineResultHandler(AccountFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The null check is needed because a page can finish with this code and no Intent. The
        // extra itself can still be null, and it is passed on unchecked.
        if (resultCode == 1002 && data != null) {
            OnlineStatusResultBean result = data.getParcelableExtra("key_bundle_online_status_result");
            fragment.bindOnlineStatus(result);
        }
    }
}
