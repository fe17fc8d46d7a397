/*
 * Request action with the same effect as LoadingAction: true shows the message view's loading
 * indicator and false dismisses it, checked on each apply.
 */
package app.net.action;

import ui.base.BaseView;

public class ProgressAction implements RequestAction {
    public boolean show;

    public ProgressAction(boolean show) {
        this.show = show;
    }

    @Override
    public void apply(BaseView<?> baseView) {
        if (this.show) {
            baseView.getMessageView().showLoading();
        } else {
            baseView.getMessageView().dismissLoading();
        }
    }
}
