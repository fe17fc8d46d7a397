/*
 * Empty view model typed to the navigation dialog's parameters; the dialog names it as its view
 * model class.
 */
package app.order.delivery.navigation;

import app.viewmodel.base.GenericViewModel;

import com.ixrotix.panda.market.delivery.ui.order.delivery.navigation.entity.MapNavigationViewParams;

public final class MapNavigationPresenter extends GenericViewModel<MapNavigationViewParams> {

}
