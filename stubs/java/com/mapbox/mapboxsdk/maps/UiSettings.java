package com.mapbox.mapboxsdk.maps;

/**
 * Stand-in for the Maps SDK's UiSettings (Mapbox Maps SDK 9.x, not served here): which overlays
 * the map shows.
 */
public final class UiSettings {
    private boolean attributionEnabled = true;
    private boolean logoEnabled = true;

    public void setAttributionEnabled(boolean enabled) {
        attributionEnabled = enabled;
    }

    public boolean isAttributionEnabled() {
        return attributionEnabled;
    }

    public void setLogoEnabled(boolean enabled) {
        logoEnabled = enabled;
    }

    public boolean isLogoEnabled() {
        return logoEnabled;
    }
}
