/*
 * Contract for a deferred UI step that request code hands to a base view.
 */
package app.net.action;

import ui.base.BaseView;

public interface RequestAction {
    void apply(BaseView<?> baseView);
}
