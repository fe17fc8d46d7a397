package com.mapbox.mapboxsdk;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Stand-in for the Maps SDK's Mapbox (Mapbox Maps SDK 9.x, not served here): holds the application
 * context and the access token that the map is set up with.
 */
public final class Mapbox {
    private static Mapbox instance;
    private final Context context;
    private String accessToken;

    private Mapbox(Context context, String accessToken) {
        this.context = context;
        this.accessToken = accessToken;
    }

    public static synchronized Mapbox getInstance(@NonNull Context context, @Nullable String accessToken) {
        if (instance == null) {
            instance = new Mapbox(context.getApplicationContext(), accessToken);
        } else {
            instance.accessToken = accessToken;
        }
        return instance;
    }

    @Nullable
    public static String getAccessToken() {
        // Gives null before getInstance has run, unlike the Maps SDK, which throws
        // MapboxConfigurationException there.
        return instance == null ? null : instance.accessToken;
    }
}
