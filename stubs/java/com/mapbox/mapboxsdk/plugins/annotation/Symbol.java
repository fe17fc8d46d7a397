package com.mapbox.mapboxsdk.plugins.annotation;

import androidx.annotation.Nullable;

import com.google.gson.JsonElement;
import com.mapbox.mapboxsdk.geometry.LatLng;

/**
 * Stand-in for the annotation plugin's Symbol (Mapbox annotation plugin for Maps SDK 9.x, not
 * served here): one marker with its id, position, icon and data.
 */
public class Symbol {
    private final long id;
    private final LatLng latLng;
    private final String iconImage;
    private final Float iconSize;
    private JsonElement data;

    Symbol(long id, LatLng latLng, String iconImage, Float iconSize, JsonElement data) {
        this.id = id;
        this.latLng = latLng;
        this.iconImage = iconImage;
        this.iconSize = iconSize;
        this.data = data;
    }

    public long getId() {
        return id;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public String getIconImage() {
        return iconImage;
    }

    public Float getIconSize() {
        return iconSize;
    }

    @Nullable
    public JsonElement getData() {
        return data;
    }

    public void setData(@Nullable JsonElement jsonElement) {
        data = jsonElement;
    }
}
