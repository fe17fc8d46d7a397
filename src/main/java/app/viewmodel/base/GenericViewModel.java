/*
 * Concrete view model with BaseViewModel's in-memory parameter handling unchanged.
 */
package app.viewmodel.base;

import com.ixrotix.panda.market.delivery.base.base.entity.params.BaseViewParams;

public class GenericViewModel<TParams extends BaseViewParams> extends BaseViewModel<TParams> {
}
