package com.mapbox.mapboxsdk.plugins.annotation;

import androidx.annotation.NonNull;
import androidx.collection.LongSparseArray;

import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the annotation plugin's SymbolManager (Mapbox annotation plugin for Maps SDK 9.x,
 * not served here; the markers are drawn by native code): keeps the markers by id and their click
 * listeners. click(Symbol) plays the part of the map's touch handling, which finds the marker under
 * a tap and hands it to the listeners until one handles it.
 */
public class SymbolManager {
    private final LongSparseArray<Symbol> annotations = new LongSparseArray<>();
    private final List<OnSymbolClickListener> clickListeners = new ArrayList<>();
    private long currentId;

    /**
     * Ignores its arguments and adds nothing to the style, unlike the plugin, which adds its own
     * GeoJSON source and symbol layer.
     */
    public SymbolManager(@NonNull MapView mapView, @NonNull MapboxMap mapboxMap, @NonNull Style style) {
    }

    /** Placement only shapes drawing, which there is none of. */
    public void setIconAllowOverlap(Boolean value) {
    }

    public void setIconIgnorePlacement(Boolean value) {
    }

    public List<Symbol> create(@NonNull List<SymbolOptions> optionsList) {
        List<Symbol> symbols = new ArrayList<>();
        for (SymbolOptions options : optionsList) {
            Symbol symbol = options.build(currentId++);
            annotations.put(symbol.getId(), symbol);
            symbols.add(symbol);
        }
        return symbols;
    }

    public void delete(Symbol symbol) {
        annotations.remove(symbol.getId());
    }

    public void deleteAll() {
        annotations.clear();
    }

    public LongSparseArray<Symbol> getAnnotations() {
        return annotations;
    }

    public void addClickListener(@NonNull OnSymbolClickListener listener) {
        clickListeners.add(listener);
    }

    /** A tap on the given marker; false when it is not on the map or no listener handled it. */
    public boolean click(Symbol symbol) {
        if (annotations.get(symbol.getId()) != symbol) {
            return false;
        }
        for (OnSymbolClickListener listener : clickListeners) {
            if (listener.onAnnotationClick(symbol)) {
                return true;
            }
        }
        return false;
    }

    public void onDestroy() {
        clickListeners.clear();
    }
}
