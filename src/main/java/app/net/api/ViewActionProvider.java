package app.net.api;

import app.net.action.RequestAction;
import f.q.q;

/**
 * Supplies the holder through which request actions reach a view.
 */
public interface ViewActionProvider {
    q<RequestAction> getViewAction();
}
