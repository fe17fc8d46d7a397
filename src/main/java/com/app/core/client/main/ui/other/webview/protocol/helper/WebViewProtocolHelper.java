/*
 * Sets up one page's protocol handling. The constructor registers an OpenPageProtocolHandler under
 * its protocol name in a map that a WebViewProtocolHandler reads. start puts a forwarding
 * WebViewClient on the WebView, and handleResult passes activity results to the handler. start
 * must run after the page has set its own webViewClient, because that client is read only once.
 */
package com.app.core.client.main.ui.other.webview.protocol.helper;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixrotix.panda.market.delivery.base.base.interceptor.result.entity.ActivityResultModel;
import com.ixrotix.panda.market.delivery.base.common.webview.BaseWebViewActivity;

import app.webview.bridge.protocol.BridgeUtils;
import app.webview.bridge.protocol.callback.BridgeCallback;
import app.webview.bridge.protocol.handler.WebViewProtocolHandler;
import app.webview.protocol.base.ProtocolHandler;
import app.webview.protocol.open.OpenPageProtocolHandler;
import ui.base.BaseView;

import java.util.HashMap;
import java.util.Map;

/**
 * Joins a web view page to its protocol services: the protocol URLs the page loads go to the
 * protocol handler instead of the web view, and the page's activity results reach the services.
 */
public class WebViewProtocolHelper {
    public final BaseView<?> host;
    public final WebView webView;
    public final WebViewProtocolHandler protocolHandler;

    public WebViewProtocolHelper(BaseView<?> host, WebView webView, BridgeCallback bridgeCallback) {
        this.host = host;
        this.webView = webView;
        // The map holds only the open-page service, and the lambda hands back this same map on
        // every lookup.
        Map<String, ProtocolHandler> handlers = new HashMap<>(1);
        ProtocolHandler openPage = new OpenPageProtocolHandler(host, webView, bridgeCallback);
        handlers.put(openPage.getProtocolName(), openPage);
        this.protocolHandler = new WebViewProtocolHandler(host, webView, () -> handlers);
    }

    /**
     * Puts a client in front of the page's own one that takes the protocol URLs; everything else
     * goes on to the page's client.
     */
    public void start() {
        // host must be a BaseWebViewActivity, otherwise this cast throws a ClassCastException.
        WebViewClient pageClient = ((BaseWebViewActivity<?, ?>) host).webViewClient;
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Protocol URLs are executed and reported as handled, so the WebView never loads
                // them.
                if (request.getUrl() != null && BridgeUtils.isProtocolUrl(request.getUrl().toString())) {
                    protocolHandler.execute(request.getUrl().toString());
                    return true;
                }
                return pageClient.shouldOverrideUrlLoading(view, request);
            }

            // Only these four callbacks are forwarded. Every other WebViewClient callback keeps
            // the default behaviour, not the page client's.
            @Override
            public void onPageFinished(WebView view, String url) {
                pageClient.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                pageClient.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                pageClient.onReceivedSslError(view, handler, error);
            }
        });
    }

    public void handleResult(ActivityResultModel resultModel) {
        protocolHandler.dispatchActivityResult(resultModel);
    }
}
