/*
 * View model with no members of its own, bound to DefaultInterceptorViewParams so BaseViewModel
 * carries params of that type.
 */
package core.platform.mobile.app.base.ui.view.support.interceptor.model;

import com.ixrotix.panda.market.delivery.base.common.arouter.interceptor.entity.DefaultInterceptorViewParams;

import app.viewmodel.base.BaseViewModel;

public class DefaultInterceptorView extends BaseViewModel<DefaultInterceptorViewParams> {

    public DefaultInterceptorView() {
    }
}
