/*
 * Supplies the LiveData through which request code pushes UI actions to a view.
 */
package app.net.api;

import app.net.action.RequestAction;
import androidx.lifecycle.MutableLiveData;

public interface ViewActionProvider {
    MutableLiveData<RequestAction> getViewAction();
}
