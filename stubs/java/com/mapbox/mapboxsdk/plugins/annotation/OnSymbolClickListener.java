package com.mapbox.mapboxsdk.plugins.annotation;

/**
 * Stand-in for the annotation plugin's OnSymbolClickListener (Mapbox annotation plugin for Maps
 * SDK 9.x, not served here): true when the click was handled.
 */
public interface OnSymbolClickListener {
    boolean onAnnotationClick(Symbol symbol);
}
