package com.mapbox.mapboxsdk.location;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Stand-in for the Maps SDK's LocationComponentOptions (Mapbox Maps SDK 9.x, not served here): how
 * the location puck is drawn (the app sets only its pulse). Nothing is drawn here.
 */
public class LocationComponentOptions {

    @NonNull
    public static Builder builder(@NonNull Context context) {
        return new Builder();
    }

    public static class Builder {

        @NonNull
        public Builder pulseEnabled(boolean pulseEnabled) {
            return this;
        }

        @NonNull
        public LocationComponentOptions build() {
            return new LocationComponentOptions();
        }
    }
}
