package com.mapbox.mapboxsdk.maps;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.sources.Source;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Maps SDK's Style (Mapbox Maps SDK 9.x, not served here): the sources, the layers
 * in drawing order (first is drawn lowest) and the images added to the map's style.
 */
public class Style {
    private final String uri;
    private final Map<String, Source> sources = new HashMap<>();
    private final List<Layer> layers = new ArrayList<>();
    private final Map<String, Bitmap> images = new HashMap<>();

    Style(String uri) {
        this.uri = uri;
    }

    @NonNull
    public String getUri() {
        return uri;
    }

    public boolean isFullyLoaded() {
        return true;
    }

    public void addSource(@NonNull Source source) {
        // A second source with the same id replaces the first here, where the Maps SDK throws
        // CannotAddSourceException.
        sources.put(source.getId(), source);
    }

    @Nullable
    public Source getSource(String id) {
        return sources.get(id);
    }

    /** Puts the layer just below the named one, or on top when there is no such layer. */
    public void addLayerBelow(@NonNull Layer layer, @NonNull String below) {
        int index = layers.indexOf(getLayer(below));
        layers.add(index < 0 ? layers.size() : index, layer);
    }

    /** Puts the layer just above the named one, or on top when there is no such layer. */
    public void addLayerAbove(@NonNull Layer layer, @NonNull String above) {
        int index = layers.indexOf(getLayer(above));
        layers.add(index < 0 ? layers.size() : index + 1, layer);
    }

    @Nullable
    public Layer getLayer(@NonNull String id) {
        for (Layer layer : layers) {
            if (layer.getId().equals(id)) {
                return layer;
            }
        }
        return null;
    }

    @NonNull
    public List<Layer> getLayers() {
        // Gives the list itself, not a copy, so changes to it reorder this style.
        return layers;
    }

    public void addImage(@NonNull String name, @NonNull Bitmap image) {
        images.put(name, image);
    }

    @Nullable
    public Bitmap getImage(@NonNull String id) {
        return images.get(id);
    }

    public interface OnStyleLoaded {
        void onStyleLoaded(@NonNull Style style);
    }
}
