/*
 * Exercises the in-app web page screen. The login screen's first agreement link opens it with a
 * URL that carries the common params, and the local server serves that page. A custom-scheme URL
 * caught by the page's WebViewClient becomes a bridge call: it opens another page and answers
 * through a javascript: URL that names the callback. A wrong or missing check code is refused with
 * a toast and an error reply. SSL errors cancel whichever dialog button is pressed. The helpers
 * build the screen from an intent, read the last URL loaded into its WebView, fake a main-frame
 * navigation, and build signed or unsigned protocol URLs.
 */
package com.ixrotix.panda.market.delivery.ui.other.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.Base64;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ixrotix.panda.market.delivery.R;
import com.ixrotix.panda.market.delivery.base.common.webview.entity.WebViewViewParams;
import com.ixrotix.panda.market.delivery.ui.account.login.main.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.resources.BaseIds;
import app.webview.bridge.protocol.BridgeUtils;
import support.Server;
import support.Ui;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    private static WebViewActivity open(Intent intent) {
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        Ui.settle();
        return page;
    }

    /**
     * The last loaded URL covers both real pages and the javascript: replies the bridge loads, so
     * the same helper reads either.
     */
    private static String lastUrl(Activity page) {
        return shadowOf((WebView) page.findViewById(BaseIds.m_base_dwv_web_view_content)).getLastLoadedUrl();
    }

    @Test
    public void agreementLinkOpensItsPageWithTheCommonParams() throws Exception {
        Server.fresh();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Ui.settle();
        TextView policy = login.findViewById(R.id.tv_privacy_policy);
        ClickableSpan[] links = ((Spanned) policy.getText()).getSpans(0, policy.length(), ClickableSpan.class);
        links[0].onClick(policy); // "User Agreement"
        Ui.settle();

        // The intent the login screen recorded is passed on to build the page, so its extras
        // arrive as they would in the app.
        WebViewActivity page = open(shadowOf(login).getNextStartedActivity());
        assertEquals("User Agreement", ((TextView) page.findViewById(BaseIds.m_base_tv_title_center)).getText().toString());
        String url = lastUrl(page);
        // The URL is passed as the assertion message so a failure shows what was actually loaded.
        assertTrue(url, url.startsWith("http://127.0.0.1:18080/page/agreement?"));
        // Only the key and '=' are checked for deviceVersion, language and timestamp, because
        // their values vary between runs.
        for (String param : new String[]{"appTypeId=4", "appVersion=1.9.0", "device=2", "deviceVersion=", "language=", "timestamp="}) {
            assertTrue(url, url.contains(param));
        }
        // Fetching the URL from the local server proves the link points at a page that is really
        // served with the expected title.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<title>User Agreement</title>"));
        }
    }

    /**
     * Hands the client's shouldOverrideUrlLoading a main-frame GET with a gesture and no headers,
     * which is the hook where the bridge looks at URLs. Its return value is ignored; only the side
     * effects are checked after settling.
     */
    private static void pageLoads(WebView webView, String url) {
        WebResourceRequest request = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, request);
        Ui.settle();
    }

    /** The params as the page sends them: Base64 with '*' for '='. */
    private static String encoded(String params) {
        // For example, "{}" encodes to "e30=" and is sent as "e30*". NO_WRAP keeps the result on
        // one line so it fits in a URL.
        return Base64.encodeToString(params.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP).replace('=', '*');
    }

    private static String protocolUrl(String params, boolean signed) {
        String url = "pandadelivery://module=webview&action=openPage&params=" + encoded(params) + "&callback=onOpen";
        // The check code is computed over the whole URL up to and including "&code=", so it covers
        // the module, action, params and callback. The unsigned variant appends "0" instead.
        return url + "&code=" + (signed ? BridgeUtils.computeCheckCode(url + "&code=") : "0");
    }

    @Test
    public void openPageOpensTheNamedPageAndRepliesTwice() {
        WebViewActivity page = open(new Intent().putExtra("key_view_params",
                new WebViewViewParams("http://127.0.0.1:18080/page/driver-center")));
        WebView webView = page.findViewById(BaseIds.m_base_dwv_web_view_content);

        pageLoads(webView, protocolUrl("{\"url\":\"http://127.0.0.1:18080/page/privacy\"}", true));
        // openPage starts the new page for a result, which is how the return later triggers the
        // second reply.
        ShadowActivity.IntentForResult opened = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(WebViewActivity.class.getName(), opened.intent.getComponent().getClassName());
        WebViewActivity privacy = open(opened.intent);
        assertTrue(lastUrl(privacy).startsWith("http://127.0.0.1:18080/page/privacy?"));
        String reply = lastUrl(page);
        assertTrue(reply, reply.startsWith("javascript:javascriptBridgeHandle[\"onOpen\"]("));
        // The reply carries its JSON as a quoted string, so the keys appear with escaped quotes.
        // isLeave 2 reports that the page is leaving, and success 1 reports that the call
        // succeeded.
        assertTrue(reply, reply.contains("isLeave\\\":2") && reply.contains("success\\\":1"));

        // back from the opened page: the page hears once more that it is in front again
        shadowOf(page).receiveResult(opened.intent, Activity.RESULT_OK, null);
        Ui.settle();
        assertTrue(lastUrl(page), lastUrl(page).contains("isLeave\\\":1"));
    }

    @Test
    public void badCheckCodeIsAnsweredAsACodeError() {
        WebViewActivity page = open(new Intent().putExtra("key_view_params",
                new WebViewViewParams("http://127.0.0.1:18080/page/driver-center")));
        WebView webView = page.findViewById(BaseIds.m_base_dwv_web_view_content);
        pageLoads(webView, protocolUrl("{\"url\":\"http://127.0.0.1:18080/page/privacy\"}", false));
        // A bad code gives error 103 as a toast, a reply with success 3, and no new screen.
        assertEquals("H5 Protocol Error! [103]", Ui.toast());
        assertTrue(lastUrl(page), lastUrl(page).contains("success\\\":3"));
        assertEquals(null, shadowOf(page).getNextStartedActivity());

        // no code part at all, only a code field with the word a missing code computes to
        pageLoads(webView, "pandadelivery://code=error&module=webview&action=openPage&params="
                + encoded("{\"url\":\"http://127.0.0.1:18080/page/privacy\"}") + "&callback=onOpen");
        assertEquals("H5 Protocol Error! [103]", Ui.toast());
        // openPage would start for a result, so the for-result queue is the one that must stay
        // empty.
        assertEquals(null, shadowOf(page).getNextStartedActivityForResult());
    }

    @Test
    public void certificateErrorsNeverLoadThePage() {
        WebViewActivity page = open(new Intent().putExtra("key_view_params",
                new WebViewViewParams("https://127.0.0.1:18080/page/driver-center")));
        WebView webView = page.findViewById(BaseIds.m_base_dwv_web_view_content);
        List<String> answers = new ArrayList<>();
        // This handler only records which answer the screen gave, so the test can tell proceed
        // from cancel.
        SslErrorHandler handler = new SslErrorHandler() {
            public void proceed() { answers.add("proceed"); }
            public void cancel() { answers.add("cancel"); }
        };
        // Each button is tried against a fresh error and its own dialog, and both must end in
        // cancel.
        for (int button : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
            shadowOf(webView).getWebViewClient().onReceivedSslError(webView, handler,
                    new SslError(SslError.SSL_UNTRUSTED, (SslCertificate) null, "https://127.0.0.1:18080/page/driver-center"));
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
            Ui.settle();
        }
        assertEquals(List.of("cancel", "cancel"), answers);
    }
}
