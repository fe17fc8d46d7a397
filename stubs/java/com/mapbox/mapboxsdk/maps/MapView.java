package com.mapbox.mapboxsdk.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Maps SDK's MapView (Mapbox Maps SDK 9.x, not served here; its renderer is native
 * code): an empty view that owns one MapboxMap and hands it to getMapAsync callers on the main
 * thread, as the real view does once its map is ready. Nothing is drawn.
 */
public class MapView extends FrameLayout {
    private final MapboxMap mapboxMap = new MapboxMap();
    private final List<OnMapReadyCallback> pending = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean destroyed;

    public MapView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This and onStart through onLowMemory have empty bodies, where the Maps SDK's view starts,
     * pauses and tears down its native renderer.
     */
    public void onCreate(@Nullable Bundle savedInstanceState) {
    }

    public void getMapAsync(@NonNull OnMapReadyCallback callback) {
        pending.add(callback);
        handler.post(() -> {
            while (!destroyed && !pending.isEmpty()) {
                pending.remove(0).onMapReady(mapboxMap);
            }
        });
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onSaveInstanceState(@NonNull Bundle outState) {
    }

    public void onLowMemory() {
    }

    public void onDestroy() {
        destroyed = true;
        pending.clear();
    }
}
