/*
 * Abstract base for view action handlers, each built from a page entry.
 */
package app.action.impl;

import app.action.ViewActionHandler;
import app.tracker.page.PageEntry;

public abstract class BaseViewActionHandler implements ViewActionHandler {

    public BaseViewActionHandler(PageEntry pageEntry) {
    }
}
