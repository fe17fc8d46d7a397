/*
 * Declares a view model for ContactNumberViewParams that adds nothing to GenericViewModel.
 */
package app.contact.adapter;

import com.ixrotix.panda.market.delivery.ui.account.contact.entity.ContactNumberViewParams;

import app.viewmodel.base.GenericViewModel;

public class ContactNumberPresenter extends GenericViewModel<ContactNumberViewParams> {
}
