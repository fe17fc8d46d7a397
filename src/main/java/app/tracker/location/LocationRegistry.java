package app.tracker.location;

import android.content.Context;

import app.location.finder.LocationFinder;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Lazily creates one LocationFinder per Context. The holder class delays creating the registry
 * until first use.
 */
public class LocationRegistry {
    public static class Holder {
        public static final LocationRegistry instance = new LocationRegistry();

        public static LocationRegistry get() {
            return instance;
        }
    }

    public static LocationRegistry getInstance() {
        return Holder.get();
    }

    public static LocationFinder getConfig(Context context) {
        return getInstance().configFor(context);
    }

    /**
     * Weak keys drop a Context's entry after that Context is garbage-collected.
     */
    public final Map<Context, LocationFinder> configs;

    public LocationRegistry() {
        this.configs = new WeakHashMap<>();
    }

    /**
     * Repeated calls with the same Context return the same finder.
     */
    public final LocationFinder configFor(Context context) {
        if (!configs.containsKey(context)) {
            configs.put(context, new LocationFinder(context));
        }
        return configs.get(context);
    }
}
