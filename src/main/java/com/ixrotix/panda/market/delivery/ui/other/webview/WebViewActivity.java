/*
 * Concrete web view screen reachable through the router path below. It supplies its page id and
 * view model class to the protocol base and adds a back button to the title bar.
 */
package com.ixrotix.panda.market.delivery.ui.other.webview;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;

import app.util2.TitleBarUtils;
import ui.base.ViewHelper;
import com.app.core.client.main.ui.other.webview.viewmodel.WebViewViewModel;
import com.ixrotix.panda.market.delivery.base.common.webview.entity.WebViewViewParams;

@Route(path = "/app/ui/other/webview/WebViewActivity", extras = 1)
public class WebViewActivity extends BaseProtocolWebViewActivity<WebViewViewParams, WebViewViewModel> {

    @Override
    public int getPageId() {
        return 20001;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        // Runs after the base initViews so the base layout is set up before the back button is
        // attached.
        TitleBarUtils.setBackButton(this);
    }

    @Override
    public Class<WebViewViewModel> getViewModelClass() {
        return WebViewViewModel.class;
    }

    @Override
    public void onViewClick(View view) {
        ViewHelper.onViewClick(this, view);
    }
}
