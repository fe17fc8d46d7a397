/*
 * Abstract activity base that shows the URL from its WebViewViewParams in an embedded WebView,
 * with a loading bar and a centred title. initViews sets the title, onLoadData attaches both web
 * clients and can hide the loading bar, and onAfterLoad loads the URL by calling onPreLoad. The
 * view client hides the loading bar, dials tel: links, loads other links in place, and shows a
 * dialog on certificate errors. The chrome client lifts the network-image block at full progress,
 * fills an empty title and answers geolocation prompts by origin. A lazily created FileChooser
 * receives the activity results that carry its request code.
 */
package com.ixrotix.panda.market.delivery.base.common.webview;

import android.content.DialogInterface;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ixrotix.panda.market.delivery.base.base.activity.base.BaseAnalyticsActivity;
import com.ixrotix.panda.market.delivery.base.base.interceptor.result.entity.ActivityResultModel;
import com.ixrotix.panda.market.delivery.base.common.webview.entity.WebViewViewParams;

import app.resources.ActivityErrorIds;
import app.resources.BaseIds;
import app.resources.ViewErrorStrings;
import app.webview.chooser.FileChooser;
import app.webview.chooser.FileChooserClient;
import ui.base.ViewHelper;
import app.viewmodel.base.BaseViewModel;
import app.util.IntentUtils;
import app.util.StringsKt;
import app.util.UrlQuery;
import app.util.ViewUtils;

/**
 * 内置webView
 */
public abstract class BaseWebViewActivity<TParams extends WebViewViewParams, TViewModel extends BaseViewModel<TParams>> extends BaseAnalyticsActivity<TParams, TViewModel> {
    /**
     * Created by obtainWebHelper. The initializer of chromeClient calls that method, so the helper
     * exists as soon as the activity is constructed.
     */
    public FileChooser webHelper;

    public WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The loading bar is touched only while isActive() holds and the layout has the view.
            if (BaseWebViewActivity.this.isActive() && BaseWebViewActivity.this.getLoadingView() != null) {
                BaseWebViewActivity.this.getLoadingView().setVisibility(View.GONE);
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            if (this.isPageRequest(request) && BaseWebViewActivity.this.getLoadingView() != null) {
                BaseWebViewActivity.this.getLoadingView().setVisibility(View.GONE);
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            if (BaseWebViewActivity.this.isActive()) {
                this.showSslErrorDialog(handler, error);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Every branch returns true, so WebView never navigates on its own. Non-tel links are
            // loaded explicitly, and requests made while the activity is inactive or with a null
            // URL are dropped.
            if (BaseWebViewActivity.this.isActive() && request.getUrl() != null) {
                if (request.getUrl().toString().startsWith("tel:")) {
                    // "tel:123456" dials "123456"; replace removes each "tel:" in the string.
                    IntentUtils.dial(BaseWebViewActivity.this, request.getUrl().toString().replace("tel:", ""));
                    return true;
                } else {
                    view.loadUrl(request.getUrl().toString());
                    return true;
                }
            } else {
                return true;
            }
        }

        public final boolean isPageRequest(WebResourceRequest request) {
            // A prefix match against the params URL, so query strings or sub-paths added to that
            // URL still count as the page.
            return BaseWebViewActivity.this.isActive() && request.getUrl() != null && request.getUrl().toString().startsWith(BaseWebViewActivity.this.getViewParams().getUrl());
        }

        public final void showSslErrorDialog(SslErrorHandler handler, SslError error) {
            AlertDialog.Builder builder = new AlertDialog.Builder(BaseWebViewActivity.this);
            String message = BaseWebViewActivity.this.getString(ViewErrorStrings.m_base_ssl_certificate_error);

            // The message starts as the generic certificate text and is narrowed by the primary
            // error. Other codes, such as SSL_DATE_INVALID or SSL_INVALID, keep the generic text.
            switch (error.getPrimaryError()) {
                case SslError.SSL_NOTYETVALID //0  The certificate is not yet valid.
                        :
                    message = BaseWebViewActivity.this.getString(ViewErrorStrings.m_base_certificate_not_valid);
                    break;
                case SslError.SSL_EXPIRED//1 The certificate has expired.
                        :
                    message = BaseWebViewActivity.this.getString(ViewErrorStrings.m_base_certificate_expired);
                    break;
                case SslError.SSL_IDMISMATCH  //2 Hostname mismatch.
                        :
                    message = BaseWebViewActivity.this.getString(ViewErrorStrings.m_base_certificate_mismatch);
                    break;
                case SslError.SSL_UNTRUSTED //3 The certificate authority is not trusted
                        :
                    message = BaseWebViewActivity.this.getString(ViewErrorStrings.m_base_certificate_authority_not_trust);
                    break;
                default:
                    break;
            }

            builder.setTitle(ViewErrorStrings.m_base_ssl_certificate_error_title);
            builder.setMessage(message);
            // The page never loads past a certificate error: both buttons cancel the load.
            DialogInterface.OnClickListener cancelLoad = (dialog, which) -> handler.cancel();
            builder.setPositiveButton(ViewErrorStrings.m_base_confirm, cancelLoad);
            builder.setNegativeButton(ViewErrorStrings.m_base_cancel, cancelLoad);
            builder.create().show();
        }
    };

    public FileChooserClient chromeClient = new FileChooserClient(this.obtainWebHelper()) {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            this.unblockImagesIfLoaded(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            this.updateTitle(title);
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            // Geolocation is granted only to the page's own origin. Passing false for retain means
            // the answer is not remembered, so later requests prompt again.
            callback.invoke(origin, this.isPageOrigin(origin), false);
        }

        private boolean isPageOrigin(String origin) {
            String pageUrl = BaseWebViewActivity.this.getViewParams().getUrl();
            if (TextUtils.isEmpty(origin) || TextUtils.isEmpty(pageUrl)) {
                return false;
            }
            Uri originUri = Uri.parse(origin);
            Uri pageUri = Uri.parse(pageUrl);
            return originUri.getHost() != null
                    && originUri.getHost().equalsIgnoreCase(pageUri.getHost())
                    && originUri.getScheme() != null
                    && originUri.getScheme().equalsIgnoreCase(pageUri.getScheme())
                    && originUri.getPort() == pageUri.getPort();
        }

        public final void unblockImagesIfLoaded(WebView view, int progress) {
            // Progress reaches 100 when the page completes, and only then are network images
            // allowed to load.
            if (view != null && progress >= 100) {
                view.getSettings().setBlockNetworkImage(false);
            }

        }

        public final boolean shouldUpdateTitle(String title) {
            // The page title is used only when the title view is still empty, so a title from
            // resolveTitle is kept. Titles that start with "http", such as a bare URL, are
            // skipped.
            return BaseWebViewActivity.this.getTitleView() != null && (TextUtils.isEmpty(BaseWebViewActivity.this.getTitleView().getText())) && !TextUtils.isEmpty(title) && !title.startsWith("http");
        }

        public final void updateTitle(String title) {
            if (this.shouldUpdateTitle(title)) {
                BaseWebViewActivity.this.getTitleView().setText(title);
            }
        }
    };

    public View getLoadingView() {
        return this.findView(BaseIds.m_base_pb_loading);
    }

    public TextView getTitleView() {
        return this.findView(BaseIds.m_base_tv_title_center);
    }

    public WebView getWebView() {
        return this.findView(BaseIds.m_base_dwv_web_view_content);
    }

    /**
     * Lazily created on first use and reused afterwards, so the chrome client and onResultReceived
     * share one chooser.
     */
    public FileChooser obtainWebHelper() {
        if (webHelper == null) {
            webHelper = new FileChooser(this);
        }

        return webHelper;
    }

    public void bindWebClients() {
        this.getWebView().setWebViewClient(this.webViewClient);
        this.getWebView().setWebChromeClient(this.chromeClient);
    }

    /**
     * 优先使用链接中的 title 参数，否则使用页面参数中的标题
     */
    public void resolveTitle() {
        if (this.getTitleView() != null) {
            String title = UrlQuery.getQueryParam(this.getViewParams().getUrl(), "title");
            if (StringsKt.isEmpty(title)) {
                title = this.getViewParams().getTitle();
            }

            if (StringsKt.isNotEmpty(title)) {
                this.getTitleView().setText(title);
            }

        }
    }

    public final void hideLoadingIfNeeded() {
        // Hides the bar at once only when the params ask for it; otherwise it stays until the page
        // finishes or the main page fails.
        if (this.getViewParams().isHideLoadingView()) {
            ViewUtils.hide(this.getLoadingView());
        }

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        this.resolveTitle();
    }

    @Override
    public void onLoadData(Bundle savedInstanceState) {
        this.bindWebClients();
        this.hideLoadingIfNeeded();
    }

    @Override
    public void onViewClick(View v) {
        ViewHelper.onViewClick(this, v);
    }

    @Override
    public int getLayoutId() {
        return ActivityErrorIds.m_base_activity_web_view;
    }

    @Override
    public void onPreLoad(Bundle savedInstanceState) {
        // Loads the URL from the params. The view client set in bindWebClients must already be
        // attached for its handling to apply to this load.
        this.getWebView().loadUrl(this.getViewParams().getUrl());
    }

    @Override
    public void onResultReceived(ActivityResultModel resultModel) {
        // Only results with FileChooser.REQUEST_CODE are forwarded, with request code, result code
        // and intent, so the chooser gets what the user picked.
        if (resultModel.getRequestCode() == FileChooser.REQUEST_CODE) {
            this.obtainWebHelper().onActivityResult(resultModel.getRequestCode(), resultModel.getResultCode(), resultModel.getResultIntent());
        }
    }

    @Override
    public void onAfterLoad(Bundle savedInstanceState) {
        // The URL load is shared with onPreLoad, so a subclass that overrides onPreLoad also
        // changes what happens here.
        this.onPreLoad(savedInstanceState);
    }
}
