/*
 * Starts external activities: a store details page for a package id, or the dialer, checking first
 * that an activity can handle the intent where needed.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class IntentUtils {

    public static final boolean hasActivityByIntent(final Context context, final Intent intent) {
        return intent.resolveActivity(context.getPackageManager()) != null;
    }

    public static final boolean openMarket(final Context context, final String marketUri) {
        if ((context == null) || (marketUri == null) || (marketUri.length() == 0)) {
            return false;
        }

        // marketUri becomes the id query value, and the intent is pinned to one package so only
        // that app can handle it. The method returns false if no activity resolves.
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + marketUri));
        intent.setPackage("com.android.vending");
        if (hasActivityByIntent(context, intent)) {
            context.startActivity(intent);
            return true;
        }

        return false;
    }

    public static final void dial(Context context, String number) {
        if (null == context) {
            return;
        }
        if (number == null) {
            number = "";
        }
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
        // NEW_TASK lets a non-Activity context start the dialer. A null number yields an empty
        // tel: URI.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

}
