/*
 * View action handler for clicks; its constructor forwards the page entry to the base class.
 */
package app.action.impl;

import android.view.View;

import app.tracker.page.PageEntry;

public class ClickViewActionHandler extends BaseViewActionHandler {

    public ClickViewActionHandler(PageEntry pageEntry) {
        super(pageEntry);
    }

    @Override
    public void handleAction(View targetView, PageEntry sourceNode) {
    }
}
