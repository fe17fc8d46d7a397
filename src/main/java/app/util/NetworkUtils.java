/*
 * Reads connectivity through a ConnectivityManager fetched with ContextCompat, which gives null
 * rather than a cast failure when the service is missing. getActiveNetworkInfo returns null when
 * there is no manager or no active network. isConnected treats both cases as not connected.
 */
package app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.core.content.ContextCompat;

public final class NetworkUtils {

    /**
     * The lint suppression covers the network-state permission, which the app's manifest must
     * grant.
     */
    @SuppressLint("MissingPermission")
    public static final NetworkInfo getActiveNetworkInfo(final Context ctx) {
        final ConnectivityManager manager = getConnectivityManager(ctx);
        if (manager != null) {
            return manager.getActiveNetworkInfo();
        }

        return null;
    }

    /**
     * get ConnectivityManager from context.
     *
     * @param ctx ctx
     * @return ConnectivityManager
     */
    @SuppressLint("MissingPermission")
    public final static ConnectivityManager getConnectivityManager(final Context ctx) {
        return ContextCompat.getSystemService(ctx, ConnectivityManager.class);
    }

    /**
     * check network has connected.
     *
     * @param ctx ctx
     * @return true if connected
     */
    public final static boolean isConnected(Context ctx) {
        final NetworkInfo info = getActiveNetworkInfo(ctx);
        return info != null ? info.isConnected() : false;
    }

}
