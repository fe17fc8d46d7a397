/*
 * Opens four delivery dialogs. For each one it builds the dialog's view params from order data and
 * starts it through the view's analytics delegate under a fixed route string. The call-customer
 * and map-navigation dialogs pass no callback. The legal-verify and distance-prompt dialogs pass a
 * callback that shows the dialog fragment for a result and tells the given consumer whether it
 * ended with result code 1002. The class holds no state of its own.
 */
package delivery.dialog;

import com.ixrotix.panda.market.delivery.ui.order.delivery.contact.entity.CallCustomerViewParams;
import com.ixrotix.panda.market.delivery.ui.order.delivery.distance.DistancePromptViewParams;
import com.ixrotix.panda.market.delivery.ui.order.delivery.legal.entity.LegalCustomerVerifyViewParams;
import com.ixrotix.panda.market.delivery.ui.order.delivery.main.entity.CheckArrivedModel;
import com.ixrotix.panda.market.delivery.ui.order.delivery.main.entity.bean.InDeliveryOrderBean;
import com.ixrotix.panda.market.delivery.ui.order.delivery.navigation.entity.MapNavigationViewParams;

import androidx.core.util.Consumer;
import androidx.fragment.app.FragmentManager;

import ui.base.BaseView;

import app.util3.DeliveryUtils;

public final class DeliveryDialogLauncher {

    /**
     * Reads contact, country code and telephone from the order's address, so the order needs an
     * address. The phone shown is country code and telephone joined by DeliveryUtils.joinText.
     */
    public final void openCallCustomerDialog(InDeliveryOrderBean orderBean, BaseView<?> baseView) {
        CallCustomerViewParams viewParams = new CallCustomerViewParams();
        viewParams.setCustomerName(orderBean.getAddress().getContact());
        viewParams.setCustomerPhone(DeliveryUtils.joinText(orderBean.getAddress().getCountryCode(), orderBean.getAddress().getContactTelephone()));
        viewParams.setOrderSn(orderBean.getOrderSn());
        viewParams.setOrderPlatform(orderBean.getOrderPlatform());
        baseView.getAnalyticsDelegate().startViewWithCallback("/app/ui/order/delivery/contact/ContactCustomerDialogFragment", viewParams, null);
    }
    
    /**
     * Passes only the order id and platform. The consumer receives true only when the verify
     * dialog returns result code 1002, and the dialog is shown through the given fragment manager.
     */
    public final void openLegalVerifyDialog(CheckArrivedModel checkArrivedModel, BaseView<?> baseView, FragmentManager fragmentManager, Consumer<Boolean> consumer) {
        LegalCustomerVerifyViewParams viewParams = new LegalCustomerVerifyViewParams(checkArrivedModel.getOrderBean().getOrderId(), checkArrivedModel.getOrderBean().getOrderPlatform());
        baseView.getAnalyticsDelegate().startViewWithCallback("/app/ui/order/delivery/legal/LegalCustomerVerifyDialogFragment", viewParams, new LegalVerifyCallback(fragmentManager, consumer));
    }
    
    /**
     * Passes only the distance from the arrival check; the consumer gets true only when the prompt
     * returns result code 1002.
     */
    public final void openDistancePromptDialog(CheckArrivedModel checkArrivedModel, BaseView<?> baseView, FragmentManager fragmentManager, Consumer<Boolean> consumer) {
        DistancePromptViewParams viewParams = new DistancePromptViewParams(checkArrivedModel.getCheckArrivedBean().getDistance());
        baseView.getAnalyticsDelegate().startViewWithCallback("/app/ui/order/delivery/distance/DistancePromptDialogFragment", viewParams, new DistanceCallback(fragmentManager, consumer));
    }
    
    /**
     * Coordinates and location label are passed as given, and no result comes back.
     */
    public final void openMapNavigationDialog(String latitude, String longitude, String location, BaseView<?> baseView) {
        MapNavigationViewParams viewParams = new MapNavigationViewParams(latitude, longitude, location);
        baseView.getAnalyticsDelegate().startViewWithCallback("/app/ui/order/delivery/navigation/MapNavigationDialogFragment", viewParams, null);
    }
}
