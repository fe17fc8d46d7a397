/*
 * View model with no members of its own, bound to ErrorViewParams as its params type.
 */
package core.platform.mobile.app.base.ui.view.support.interceptor.model;

import com.ixrotix.panda.market.delivery.base.common.arouter.interceptor.params.ErrorViewParams;

import app.viewmodel.base.BaseViewModel;

public class ErrorView extends BaseViewModel<ErrorViewParams> {

    public ErrorView() {
    }
}
