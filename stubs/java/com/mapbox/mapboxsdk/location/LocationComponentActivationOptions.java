package com.mapbox.mapboxsdk.location;

import android.content.Context;

import androidx.annotation.NonNull;

import com.mapbox.mapboxsdk.maps.Style;

/**
 * Stand-in for the Maps SDK's LocationComponentActivationOptions (Mapbox Maps SDK 9.x, not served
 * here): the context a location component reads locations with. The style and puck options only
 * shape drawing, which there is none of.
 */
public class LocationComponentActivationOptions {
    private final Context context;

    LocationComponentActivationOptions(Context context) {
        this.context = context;
    }

    @NonNull
    public static Builder builder(@NonNull Context context, @NonNull Style fullyLoadedMapStyle) {
        return new Builder(context);
    }

    @NonNull
    public Context context() {
        return context;
    }

    public static class Builder {
        private final Context context;

        Builder(Context context) {
            this.context = context;
        }

        @NonNull
        public Builder locationComponentOptions(LocationComponentOptions locationComponentOptions) {
            return this;
        }

        public LocationComponentActivationOptions build() {
            return new LocationComponentActivationOptions(context);
        }
    }
}
