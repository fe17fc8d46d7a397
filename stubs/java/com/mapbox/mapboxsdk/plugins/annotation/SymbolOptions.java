package com.mapbox.mapboxsdk.plugins.annotation;

import com.google.gson.JsonElement;
import com.mapbox.mapboxsdk.geometry.LatLng;

/**
 * Stand-in for the annotation plugin's SymbolOptions (Mapbox annotation plugin for Maps SDK 9.x,
 * not served here): what a marker is created with.
 */
public class SymbolOptions {
    private LatLng latLng;
    private String iconImage;
    private Float iconSize;
    private JsonElement data;

    public SymbolOptions withLatLng(LatLng latLng) {
        this.latLng = latLng;
        return this;
    }

    public SymbolOptions withIconImage(String iconImage) {
        this.iconImage = iconImage;
        return this;
    }

    public SymbolOptions withIconSize(Float iconSize) {
        this.iconSize = iconSize;
        return this;
    }

    public SymbolOptions withData(JsonElement data) {
        this.data = data;
        return this;
    }

    Symbol build(long id) {
        return new Symbol(id, latLng, iconImage, iconSize, data);
    }
}
