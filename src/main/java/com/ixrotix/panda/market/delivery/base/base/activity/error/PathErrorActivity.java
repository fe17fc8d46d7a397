/*
 * Error page for a path that no route resolves: it shows a back button and a message built from
 * the missing path, which the launching intent carries under the
 * KEY_ACTIVITY_INTERCEPTOR_VIEW_PATH extra.
 */
package com.ixrotix.panda.market.delivery.base.base.activity.error;

import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixrotix.panda.market.delivery.base.base.activity.base.BaseAnalyticsActivity;
import com.ixrotix.panda.market.delivery.base.base.entity.params.BaseViewParams;

import app.resources.ActivityErrorIds;
import app.resources.BaseIds;
import app.resources.ViewErrorStrings;
import app.util2.TitleBarUtils;
import app.viewmodel.LaunchViewModel;

/**
 * Shown in place of a page whose path no route knows (ActivityPathErrorService).
 */
@Route(path = "/m_base/base/base/activity/error/PathErrorActivity", extras = 1)
public class PathErrorActivity extends BaseAnalyticsActivity<BaseViewParams, LaunchViewModel> {

    @Override
    public int getLayoutId() {
        return ActivityErrorIds.m_base_activity_path_error;
    }

    @Override
    public Class<LaunchViewModel> getViewModelClass() {
        return LaunchViewModel.class;
    }

    @Override
    public int getPageId() {
        // Differs from the 10003 of ViewParamsErrorActivity, so the two error pages report
        // separate page ids.
        return 10002;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        TitleBarUtils.setBackButton(this);
        TextView message = findView(BaseIds.m_base_tv_error_msg);
        // If the intent has no such extra, getStringExtra yields null and the message string is
        // formatted with null where the path would go.
        message.setText(getString(ViewErrorStrings.m_base_view_path_missing, getIntent().getStringExtra("KEY_ACTIVITY_INTERCEPTOR_VIEW_PATH")));
    }
}
