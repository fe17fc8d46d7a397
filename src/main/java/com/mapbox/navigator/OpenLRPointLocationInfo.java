/*
 * A value object pairing a Location with a distance, whose equality, hashing and text output are
 * based on both fields.
 */
package com.mapbox.navigator;

import com.mapbox.bindgen.RecordUtils;

import java.io.Serializable;
import java.util.Objects;

/**
 * Decoded and matched location information of an OpenLR point
 */
public final class OpenLRPointLocationInfo implements Serializable {

    /**
     * Location
     */
    public final Location location;

    /**
     * The OpenLR point distance
     */
    public final double distance;

    /**
     * Create a OpenLRPointLocationInfo instance
     * @param location Location
     * @param distance The OpenLR point distance
     */
    public OpenLRPointLocationInfo(Location location, double distance) {
        this.location = location;
        // Both values are stored as given with no checks; a null location is accepted, and equals
        // and hashCode handle it through Objects.
        this.distance = distance;
    }

    public Location getLocation() {
        return location;
    }

    public double getDistance() {
        return distance;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && OpenLRPointLocationInfo.class == o.getClass()) {
            OpenLRPointLocationInfo that = (OpenLRPointLocationInfo) o;
            if (!Objects.equals(this.location, that.location)) {
                return false;
            }
            // Uses Double.compare rather than ==, so two NaN distances count as equal, while 0.0
            // and -0.0 count as different.
            if (Double.compare(this.distance, that.distance) != 0) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes distance into a Double, whose hash follows the same NaN and
        // signed-zero rules as Double.compare, which keeps hashCode consistent with equals.
        return Objects.hash(location,
                distance);
    }

    @Override
    public String toString() {
        // Yields "[location: …, distance: …]".
        final StringBuilder string = new StringBuilder("[");
        string.append("location: ").append(RecordUtils.fieldToString(location));
        string.append(", distance: ").append(RecordUtils.fieldToString(distance));
        return string.append("]").toString();
    }
}
