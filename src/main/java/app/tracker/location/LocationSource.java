/*
 * Contract for a location source: check availability, start reporting to a callback, then stop.
 */
package app.tracker.location;

import app.location.callback.LocationCallback;
import app.location.finder.LocationConfig;

public interface LocationSource {
    boolean isAvailable();

    void start(LocationCallback callback, LocationConfig config);

    void stop();
}
