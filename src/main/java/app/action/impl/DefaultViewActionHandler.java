/*
 * Fallback view action handler; it passes its page entry to the base constructor and is handed a
 * target view and source entry.
 */
package app.action.impl;

import android.view.View;

import app.tracker.page.PageEntry;

public class DefaultViewActionHandler extends BaseViewActionHandler {


    public DefaultViewActionHandler(PageEntry pageEntry) {
        super(pageEntry);
    }

    @Override
    public void handleAction(View targetView, PageEntry sourceNode) {

    }
}
