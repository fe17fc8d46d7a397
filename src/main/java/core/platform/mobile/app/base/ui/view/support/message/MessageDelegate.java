/*
 * Implements MessageView for one activity. Text and resource messages are passed to MessageUtils
 * with this delegate as the target, and the loading indicator is a LoadingDialog created on first
 * use with that activity. Example trace: showToast goes to MessageUtils.showToast, back to
 * showText here, then MessageUtils.showText, which calls Toaster.showText.
 */
package core.platform.mobile.app.base.ui.view.support.message;

import android.app.Activity;

import h.f.a.b.a.e.dialog.LoadingDialog;

public class MessageDelegate implements MessageView {

    public final Activity activity;
    public LoadingDialog loadingDialog;

    public MessageDelegate(Activity activity) {
        this.activity = activity;
    }

    public final LoadingDialog getLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(activity);
        }
        return loadingDialog;
    }

    @Override
    public void showToast(String text) {
        MessageUtils.showToast(this, text);
    }

    @Override
    public void showResourceToast(int resId) {
        MessageUtils.showResourceToast(this, resId);
    }

    @Override
    public void showText(String text) {
        MessageUtils.showText(this, text);
    }

    @Override
    public void showResource(int resId) {
        MessageUtils.showResource(this, resId);
    }

    @Override
    public void showLoading() {
        getLoadingDialog().showLoading();
    }

    @Override
    public void dismissLoading() {
        // Calling this before any showLoading still creates the dialog first, then dismisses it.
        getLoadingDialog().dismissDialog();
    }

    @Override
    public void clearMessage() {
        MessageUtils.clearMessage(this);
    }

    @Override
    public void dismissMessage() {
        MessageUtils.dismissMessage(this);
    }

    @Override
    public void clearAll() {
        MessageUtils.clearAll(this);
    }
}
