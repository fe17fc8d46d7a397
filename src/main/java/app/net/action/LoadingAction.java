/*
 * Request action that shows the message view's loading indicator when built with true and
 * dismisses it when built with false.
 */
package app.net.action;

import ui.base.BaseView;

public class LoadingAction implements RequestAction {
    public boolean loading;

    public LoadingAction(boolean loading) {
        this.loading = loading;
    }

    @Override
    public void apply(BaseView<?> baseView) {
        if (this.loading) {
            baseView.getMessageView().showLoading();
        } else {
            baseView.getMessageView().dismissLoading();
        }
    }
}
