package com.mapbox.navigation.base.options;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Stand-in for Navigation SDK 1.x's NavigationOptions (not served here): the application context
 * and access token a MapboxNavigation is made with.
 */
public class NavigationOptions {
    private final Context applicationContext;
    private final String accessToken;

    NavigationOptions(Context applicationContext, String accessToken) {
        this.applicationContext = applicationContext;
        this.accessToken = accessToken;
    }

    @NonNull
    public Context getApplicationContext() {
        return applicationContext;
    }

    @Nullable
    public String getAccessToken() {
        return accessToken;
    }

    public static class Builder {
        private final Context applicationContext;
        private String accessToken;

        public Builder(@NonNull Context applicationContext) {
            this.applicationContext = applicationContext.getApplicationContext();
        }

        @NonNull
        public Builder accessToken(@Nullable String accessToken) {
            this.accessToken = accessToken;
            return this;
        }

        @NonNull
        public NavigationOptions build() {
            return new NavigationOptions(applicationContext, accessToken);
        }
    }
}
