package com.mapbox.navigation.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mapbox.api.directions.v5.models.DirectionsResponse;
import com.mapbox.api.directions.v5.models.RouteOptions;
import com.mapbox.geojson.Point;
import com.mapbox.navigation.base.options.NavigationOptions;
import com.mapbox.navigation.core.directions.session.RoutesRequestCallback;

import java.io.IOException;
import java.util.List;

import app.util2.AppHelper;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for Navigation SDK 1.x's MapboxNavigation (not served here), for its route requests:
 * the Directions API cannot be had, so a route from the first to the last coordinate is asked of
 * the server replacement at the app's server setting (GET /route/driving?from=lng,lat&to=lng,lat
 * in the requested geometry format) and its Directions-shaped answer is read with the directions
 * models. The callback runs on the main thread; onDestroy cancels requests still under way.
 */
public class MapboxNavigation {
    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** The options' access token has no use here: the server replacement asks for none. */
    public MapboxNavigation(@NonNull NavigationOptions navigationOptions) {
    }

    @NonNull
    public static NavigationOptions.Builder defaultNavigationOptionsBuilder(@NonNull Context context, @Nullable String accessToken) {
        return new NavigationOptions.Builder(context).accessToken(accessToken);
    }

    /**
     * Only the first and last coordinates are sent, so waypoints between them are dropped, unlike
     * the Navigation SDK, which routes through every coordinate. An empty coordinate list throws
     * IndexOutOfBoundsException here.
     */
    public void requestRoutes(@NonNull RouteOptions routeOptions, @Nullable RoutesRequestCallback callback) {
        List<Point> coordinates = routeOptions.coordinates();
        Point from = coordinates.get(0);
        Point to = coordinates.get(coordinates.size() - 1);
        HttpUrl url = HttpUrl.get(AppHelper.getCache().getBaseUrl()).newBuilder()
                .addPathSegments("route/driving")
                .addQueryParameter("from", from.longitude() + "," + from.latitude())
                .addQueryParameter("to", to.longitude() + "," + to.latitude())
                .addQueryParameter("geometries", routeOptions.geometries())
                .build();
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                mainHandler.post(() -> {
                    if (callback != null && call.isCanceled()) {
                        callback.onRoutesRequestCanceled(routeOptions);
                    } else if (callback != null) {
                        callback.onRoutesRequestFailure(e, routeOptions);
                    }
                });
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                try (Response answer = response) {
                    if (!answer.isSuccessful()) {
                        throw new IOException("Route request failed: HTTP " + answer.code());
                    }
                    DirectionsResponse directions = DirectionsResponse.fromJson(answer.body().string());
                    mainHandler.post(() -> {
                        if (callback != null) {
                            callback.onRoutesReady(directions.routes());
                        }
                    });
                } catch (IOException | RuntimeException e) {
                    onFailure(call, e instanceof IOException ? (IOException) e : new IOException(e));
                }
            }
        });
    }

    /**
     * Only cancels the HTTP requests under way, and each one's callback then gets
     * onRoutesRequestCanceled on the main thread.
     */
    public void onDestroy() {
        client.dispatcher().cancelAll();
    }
}
