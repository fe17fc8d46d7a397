/*
 * Shows an error page with a message for a view path that could not be opened, on the path error
 * layout with the default launch view model. Both state hooks work on the argument bundle during
 * page init rather than on saved state.
 */
package app.page.error;

import android.os.Bundle;
import android.widget.TextView;

import com.ixrotix.panda.market.delivery.base.base.entity.params.BaseViewParams;

import app.page.fragment.VisiblePageFragment;
import app.resources.ActivityErrorIds;
import app.resources.BaseIds;
import app.resources.ViewErrorStrings;
import app.util.ViewUtils;
import app.viewmodel.DefaultLaunchViewModel;

public class ErrorPageFragment extends VisiblePageFragment<BaseViewParams, DefaultLaunchViewModel> {

    @Override
    public int getPageId() {
        return 10001;
    }

    @Override
    public Class<DefaultLaunchViewModel> getViewModelClass() {
        return DefaultLaunchViewModel.class;
    }

    @Override
    public void onSaveState(Bundle savedInstanceState) {
        // Runs during page init right after onLoadState, so the title container is hidden as the
        // page is first built.
        ViewUtils.hide(findView(BaseIds.m_base_tb_title_container));
    }

    @Override
    public void onLoadState(Bundle bundle) {
        TextView textView = findView(BaseIds.m_base_tv_error_msg);
        String path = bundle.getString("KEY_ACTIVITY_INTERCEPTOR_VIEW_PATH");
        if (textView != null) {
            textView.setText(getString(ViewErrorStrings.m_base_view_path_missing, path));
        }
    }

    @Override
    public int getContainerViewResId() {
        return ActivityErrorIds.m_base_activity_path_error;
    }
}
