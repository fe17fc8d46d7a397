/*
 * Entry point that initialises a BaseView from its saved state and launch extras.
 */
package core.platform.mobile.app.base.ui.view.support.presenter;

import android.os.Bundle;

import ui.base.BaseView;

public interface ActivityPresenterContract {

    void present(BaseView<?> view, Bundle savedInstanceState, Bundle intentExtras);

}
