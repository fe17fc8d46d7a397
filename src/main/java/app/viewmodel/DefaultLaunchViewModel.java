/*
 * Plain view model for BaseViewParams, keeping its parameters only in memory.
 */
package app.viewmodel;

import com.ixrotix.panda.market.delivery.base.base.entity.params.BaseViewParams;

import app.viewmodel.base.GenericViewModel;

public class DefaultLaunchViewModel extends GenericViewModel<BaseViewParams> {
}
