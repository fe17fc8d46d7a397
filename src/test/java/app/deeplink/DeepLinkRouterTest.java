/*
 * Checks that the app's deep-link router opens a web view for a webView link, carrying the decoded
 * url and title in the started Intent's parcelable extra. It also checks that a link the router
 * cannot read, or has no parser for, gives an error toast with a code. open routes a link and lets
 * the UI settle. nextScreen looks for a started activity first on the main screen and then on the
 * application.
 */
package app.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.ixrotix.panda.market.delivery.base.base.application.BaseApplication;
import com.ixrotix.panda.market.delivery.base.common.webview.entity.WebViewViewParams;
import com.ixrotix.panda.market.delivery.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.user.config.UserConfig;
import support.MainScreen;
import support.Server;
import support.Ui;

@RunWith(RobolectricTestRunner.class)
public class DeepLinkRouterTest {
    private static final String PAGE = "http://127.0.0.1:18080/page/agreement";

    /**
     * An activity may be started from either context, so both queues are checked; the result is
     * null only when both are empty.
     */
    private static Intent nextScreen(MainActivity main) {
        Intent next = shadowOf(main).getNextStartedActivity();
        return next != null ? next : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void open(String link) {
        BaseApplication.getInstance().getDeepLinkRouter().route(link);
        Ui.settle();
    }

    @Test
    public void webViewLinkOpensItsPageAndABadLinkSaysWhy() {
        Server.fresh();
        MainScreen.logIn(1);
        // signing in on the login screen marks the courier logged in
        UserConfig.getInstance().setLoggedIn(true);
        MainActivity main = MainScreen.open();
        // Draining both queues throws away the screens started by logging in and opening the main
        // screen.
        while (nextScreen(main) != null) {
            // only what the link opens counts
        }

        // The url and title are percent-encoded so that the slashes and spaces survive as query
        // values.
        open("pandadelivery://webView?url=" + Uri.encode(PAGE) + "&title=" + Uri.encode("Terms of use"));
        Intent next = nextScreen(main);
        WebViewViewParams params = next.getParcelableExtra("key_view_params");
        assertEquals(PAGE, params.getUrl());
        assertEquals("Terms of use", params.getTitle());
        assertTrue(next.getComponent().getClassName().endsWith("WebViewActivity"));

        // A plain http page and a link with an unknown host each give their own error toast.
        open(PAGE);
        assertEquals("DeepLink Content Error![Code=151]", Ui.toast());
        open("pandadelivery://orders?id=1");
        assertEquals("No DeepLink Parser![Code=152]", Ui.toast());
    }
}
