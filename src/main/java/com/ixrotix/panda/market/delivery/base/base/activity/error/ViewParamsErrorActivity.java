/*
 * Error page for a route opened without the params it needs: it shows the message carried by its
 * ErrorViewParams, and its view model class is ErrorView.
 */
package com.ixrotix.panda.market.delivery.base.base.activity.error;

import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixrotix.panda.market.delivery.base.base.activity.base.BaseAnalyticsActivity;
import com.ixrotix.panda.market.delivery.base.common.arouter.interceptor.params.ErrorViewParams;

import app.resources.ActivityErrorIds;
import app.resources.BaseIds;
import app.util2.TitleBarUtils;
import core.platform.mobile.app.base.ui.view.support.interceptor.model.ErrorView;

/**
 * Shown in place of a page that was opened without its params (ActivityParamsInterceptor).
 */
@Route(path = "/m_base/base/base/activity/error/ViewParamsErrorActivity", extras = 1)
public class ViewParamsErrorActivity extends BaseAnalyticsActivity<ErrorViewParams, ErrorView> {

    @Override
    public int getLayoutId() {
        // Same layout as PathErrorActivity, so both pages depend on the m_base_tv_error_msg view
        // that initViews looks up.
        return ActivityErrorIds.m_base_activity_path_error;
    }

    @Override
    public Class<ErrorView> getViewModelClass() {
        return ErrorView.class;
    }

    @Override
    public int getPageId() {
        return 10003;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        TitleBarUtils.setBackButton(this);
        TextView message = findView(BaseIds.m_base_tv_error_msg);
        // getViewParams reads from the view model, so the message is there only once
        // initViewParams has stored the params.
        message.setText(getViewParams().getErrorMessage());
    }
}
