/*
 * Static navigation shortcuts. openWebView builds web view parameters from a URL and a title
 * string resource, resolved through the view's context, and hands them with a fixed route to the
 * view's analytics delegate. The other two start and stop ReportLocationService with an explicit
 * intent.
 */
package h.f.a.b.a.f.navigation;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.StringRes;

import com.ixrotix.panda.market.delivery.base.common.webview.entity.WebViewViewParams;
import com.ixrotix.panda.market.delivery.ui.other.location.ReportLocationService;

import ui.base.BaseView;

public final class NavigationHelper {

    public static void openWebView(BaseView<?> baseView, @StringRes int titleResId, String url) {
        WebViewViewParams params = new WebViewViewParams(url);
        params.setTitle(baseView.getContextCompat().getString(titleResId));
        baseView.getAnalyticsDelegate().startViewWithParams("/app/ui/other/webview/WebViewActivity", params);
    }

    public static void startReportLocation(Context context) {
        Intent intent = new Intent(context, ReportLocationService.class);
        context.startService(intent);
    }

    public static void stopReportLocation(Context context) {
        Intent intent = new Intent(context, ReportLocationService.class);
        context.stopService(intent);
    }
}
