/*
 * View model typed with the distance prompt's params; it adds no state or behaviour of its own.
 */
package delivery.distance;

import com.ixrotix.panda.market.delivery.ui.order.delivery.distance.DistancePromptViewParams;

import app.viewmodel.base.GenericViewModel;

public class DistancePromptPresenter extends GenericViewModel<DistancePromptViewParams> {
}
