/*
 * Small stateless helpers for delivery screens. They copy text to the clipboard and join name
 * parts. They open Google Maps at a coordinate, falling back to a store page when the app is
 * missing, and render a view into a bitmap.
 */
package app.util3;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import com.ixrotix.panda.market.delivery.R;

import ui.base.BaseView;
import app.util.IntentUtils;
import app.util.StringsKt;

import java.util.stream.Collectors;

import java.util.List;

public final class DeliveryUtils {

    /**
     * The clip is labelled "text", and the success toast is shown only after the clip has been
     * set.
     */
    public static void copyToClipboard(String str, BaseView<?> view) {
        Context context = view.getContextCompat();
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("text", str);
        clipboardManager.setPrimaryClip(clip);
        view.getMessageView().showToast(view.getContextCompat().getString(R.string.order_copy_success));
    }

    /**
     * An empty surname yields "" even when a first name is given. An empty first name yields just
     * the surname. Otherwise the parts are joined with no separator, so "A" and "B" give "AB".
     */
    public static String joinText(String firstName, String surname) {
        if (StringsKt.isEmpty(surname)) {
            return "";
        }
        if (StringsKt.isEmpty(firstName)) {
            return surname;
        }

        return firstName + surname;
    }

    /**
     * When Maps is missing, the user first gets a toast and is then sent to the store listing for
     * the same package name.
     */
    public static void openGoogleMaps(BaseView<?> view, String lat, String lng, String orderId) {
        if (isPackageInstalled(view, "com.google.android.apps.maps")) {
            startGoogleMapsNavigation(view, lat, lng, orderId);
        } else {
            view.getMessageView().showResourceToast(R.string.order_no_google_maps);
            IntentUtils.openMarket(view.getContextCompat(), "com.google.android.apps.maps");
        }
    }

    /**
     * Builds a list of all installed package names (flags 0) and checks whether it contains the
     * given name.
     */
    public static boolean isPackageInstalled(BaseView<?> view, String packageName) {
        PackageManager packageManager = view.getContextCompat().getPackageManager();
        List<PackageInfo> packages = packageManager.getInstalledPackages(0);
        List<String> packageNames = packages.stream()
                .map(packageInfo -> packageInfo.packageName)
                .collect(Collectors.toList());

        return packageNames.contains(packageName);
    }

    public static void startGoogleMapsNavigation(BaseView<?> view, String lat, String lng, String orderId) {
        // Latitude and longitude are inserted as given, and only the order id is encoded as the
        // label. For example, "1.5", "2.5" and "A B" give "geo:1.5,2.5?q=A%20B".
        String uri = "geo:" + lat + "," + lng + "?q=" + Uri.encode(orderId);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage("com.google.android.apps.maps");
        view.getContextCompat().startActivity(intent);
    }

    /**
     * Measuring with UNSPECIFIED lets the view take its own preferred size, and layout at the
     * origin gives it those bounds before drawing. If either measured side is 0, createBitmap
     * throws IllegalArgumentException.
     */
    public static Bitmap captureViewBitmap(View view) {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);

        int width = view.getMeasuredWidth();
        int height = view.getMeasuredHeight();
        view.layout(0, 0, width, height);

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Cleared to transparent so any area the view does not paint stays see-through.
        bitmap.eraseColor(Color.TRANSPARENT);
        Canvas canvas = new Canvas(bitmap);

        view.draw(canvas);
        return bitmap;
    }
}
