/*
 * Request action that shows a toast on the base view, using either literal text or a string
 * resource id.
 */
package app.net.action;

import app.resources.ViewErrorStrings;
import ui.base.BaseView;
import app.util.StringsKt;

public class ToastAction implements RequestAction {
    public String message;
    public int messageRes;

    public ToastAction(String message) {
        this.message = message;
    }

    public ToastAction(int messageRes) {
        this.messageRes = messageRes;
    }

    @Override
    public void apply(BaseView<?> baseView) {
        // Non-empty text wins; otherwise a resource id of 0, the default after the text
        // constructor, falls back to the unknown-message string.
        if (StringsKt.isNotEmpty(this.message)) {
            baseView.getMessageView().showToast(this.message);
        } else {
            baseView.getMessageView().showResourceToast(this.messageRes != 0 ? this.messageRes : ViewErrorStrings.m_base_unknown_message);
        }
    }
}
