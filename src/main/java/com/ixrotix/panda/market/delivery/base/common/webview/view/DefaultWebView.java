/*
 * A WebView that configures itself in its constructors, where init runs configureScrollBars and
 * then configureSettings. The first step hides the horizontal scroll bar and removes three named
 * JavaScript interfaces. The second step turns on JavaScript, DOM storage, the database and file
 * access, but stops pages loaded from file URLs from reading other files or other origins. It also
 * blocks network images, applies a wide-viewport single-column layout and turns off form and
 * password saving.
 */
package com.ixrotix.panda.market.delivery.base.common.webview.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.ixrotix.panda.market.delivery.base.base.application.BaseApplication;

/**
 * 默认浏览器
 */
public class DefaultWebView extends WebView {

    public DefaultWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // init runs inside the constructor, so a subclass overriding init or its steps runs before
        // that subclass's own fields are set.
        init();
    }

    public DefaultWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void applyLayoutSettings(WebSettings settings) {
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    }

    public void init() {
        configureScrollBars();
        configureSettings();
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void configureSettings() {
        WebSettings settings = getSettings();
        // This call is static, so the app's debug flag turns remote debugging on or off for every
        // WebView in the process, not only this one.
        WebView.setWebContentsDebuggingEnabled(BaseApplication.getInstance().getCacheStrategy().isDebug());
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Network images are not fetched while this flag stays true.
        settings.setBlockNetworkImage(true);
        applyLayoutSettings(settings);
        disableFormAndPasswordSaving(settings);
    }

    public void configureScrollBars() {
        setHorizontalScrollBarEnabled(false);
        // Interface removal runs from here, so an override of configureScrollBars that skips super
        // also skips it.
        removeUnsafeJavascriptInterfaces();
    }

    /**
     * Reviews JavascriptInterfaces, and removes the JavascriptInterfaces that aren't used. Unused
     * JavascriptInterfaces pose the risk that the content can exploit those interfaces when that
     * isn't the intention.
     */
    public void removeUnsafeJavascriptInterfaces() {
        removeJavascriptInterface("searchBoxJavaBridge_");
        removeJavascriptInterface("accessibility");
        removeJavascriptInterface("accessibilityTraversal");
    }

    /**
     * Final, so subclasses can call this but cannot change what it does.
     */
    public final void disableFormAndPasswordSaving(WebSettings settings) {
        settings.setSaveFormData(false);
        settings.setSavePassword(false);
    }
}
