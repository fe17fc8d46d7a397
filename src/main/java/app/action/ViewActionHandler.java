/*
 * Contract for reacting to an action on a view within a tracked page entry.
 */
package app.action;

import android.view.View;

import app.tracker.page.PageEntry;

public interface ViewActionHandler {

    void handleAction(View view, PageEntry entry);

}
