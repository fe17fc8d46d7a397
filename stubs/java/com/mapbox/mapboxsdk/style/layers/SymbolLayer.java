package com.mapbox.mapboxsdk.style.layers;

/**
 * Stand-in for the Maps SDK's SymbolLayer (Mapbox Maps SDK 9.x, not served here).
 */
public class SymbolLayer extends Layer {

    public SymbolLayer(String layerId, String sourceId) {
        super(layerId, sourceId);
    }
}
