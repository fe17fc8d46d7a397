/*
 * Delivers a request action to the provider's LiveData with setValue on the main thread; a null
 * provider drops the action silently.
 */
package app.net.api;

import app.net.action.RequestAction;
import app.mainthread.MainThread;

public final class ViewActionUtils {
    public static void postToView(final ViewActionProvider viewActionProvider, final RequestAction requestAction) {
        if (viewActionProvider != null) {
            MainThread.Companion.getInstance().post(new Runnable() {
                @Override
                public final void run() {
                    viewActionProvider.getViewAction().setValue(requestAction);
                }
            });
        }
    }
}
