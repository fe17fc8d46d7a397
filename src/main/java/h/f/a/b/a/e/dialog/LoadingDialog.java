/*
 * Wraps one transparent-styled ProgressDialog that shows a given layout. showDialog first
 * dismisses any dialog still on screen, so one instance never has two open. showLoading uses it
 * with the default loading layout, no title and cancelling allowed.
 */
package h.f.a.b.a.e.dialog;

import android.app.ProgressDialog;
import android.content.Context;

import app.resources.ActivityErrorIds;
import app.market.delivery.courier.core.base.StyleIds;

public class LoadingDialog {

    public ProgressDialog progressDialog;
    public Context context;

    public LoadingDialog(Context context) {
        this.context = context;
    }

    public void dismissDialog() {
        if (isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    public boolean isShowing() {
        return (progressDialog != null && progressDialog.isShowing());
    }

    public void showLoading() {
        showDialog(ActivityErrorIds.m_base_loading_dialog, null, true);
    }

    public void showDialog(int viewId, String title, boolean cancelable) {
        dismissDialog();
        if (context == null) {
            return;
        }
        progressDialog = new ProgressDialog(context, StyleIds.m_base_transparent_dialog);
        if (title != null) {
            progressDialog.setTitle(title);
        }
        progressDialog.setCancelable(cancelable);
        progressDialog.show();
        // Set after show() because the first show runs the dialog's own setup, which would replace
        // a content view set earlier.
        progressDialog.setContentView(viewId);
    }
}
