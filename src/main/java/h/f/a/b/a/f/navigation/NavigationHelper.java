package h.f.a.b.a.f.navigation;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.StringRes;

import com.ixrotix.panda.market.delivery.base.common.webview.entity.WebViewViewParams;

import ui.base.BaseView;

public final class NavigationHelper {

    /**
     * TEMPORARY (issue 4): the service is named by its class name, because ReportLocationService
     * does not compile before the main screen (issue 5) and location reporting (issue 9) are in;
     * when they are, this goes back to ReportLocationService.class.
     */
    private static final String REPORT_LOCATION_SERVICE = "com.ixrotix.panda.market.delivery.ui.other.location.ReportLocationService";

    /**
     * The title is resolved from the view's context before navigating, so titleResId must be a
     * valid string resource.
     */
    public static void openWebView(BaseView<?> baseView, @StringRes int titleResId, String url) {
        WebViewViewParams params = new WebViewViewParams(url);
        params.setTitle(baseView.getContextCompat().getString(titleResId));
        baseView.getAnalyticsDelegate().startViewWithParams("/app/ui/other/webview/WebViewActivity", params);
    }

    /**
     * Start and stop target the same service class, so stopReportLocation ends what this starts.
     * Starting again while it runs delivers a new intent to the running service.
     */
    public static void startReportLocation(Context context) {
        Intent intent = new Intent().setClassName(context, REPORT_LOCATION_SERVICE);
        context.startService(intent);
    }

    public static void stopReportLocation(Context context) {
        Intent intent = new Intent().setClassName(context, REPORT_LOCATION_SERVICE);
        context.stopService(intent);
    }
}
