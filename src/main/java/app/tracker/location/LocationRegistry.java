/*
 * Gives each Context one LocationFinder, created on first request and kept in a weak-keyed map, so
 * the entry can be dropped once nothing else holds that Context.
 */
package app.tracker.location;

import android.content.Context;

import app.location.finder.LocationFinder;

import java.util.Map;
import java.util.WeakHashMap;

public class LocationRegistry {
    /**
     * Loading this nested class creates the single registry, so it exists only after the first
     * getInstance call.
     */
    public static class Holder {
        public static final LocationRegistry instance = new LocationRegistry();

        public static LocationRegistry get() {
            return instance;
        }
    }

    public static LocationRegistry getInstance() {
        return Holder.get();
    }

    public static LocationFinder getFinder(Context context) {
        return getInstance().finderFor(context);
    }

    public final Map<Context, LocationFinder> finders;

    public LocationRegistry() {
        this.finders = new WeakHashMap<>();
    }

    public final LocationFinder finderFor(Context context) {
        // The caller passes the Context in, so it is still strongly held and its entry can't
        // vanish between this check and the get below.
        if (!finders.containsKey(context)) {
            finders.put(context, new LocationFinder(context));
        }
        return finders.get(context);
    }
}
