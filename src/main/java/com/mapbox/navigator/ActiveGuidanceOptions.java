/*
 * Holds a guidance mode, a geometry encoding and a waypoint list in final public fields, and bases
 * equality, hashing and text output on those same three fields.
 */
package com.mapbox.navigator;

import com.mapbox.bindgen.RecordUtils;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * Options for active guidance.
 */
public final class ActiveGuidanceOptions implements Serializable {

    public final ActiveGuidanceMode mode;

    public final ActiveGuidanceGeometryEncoding geometryEncoding;

    public final List<Waypoint> waypoints;

    public ActiveGuidanceOptions(ActiveGuidanceMode mode, ActiveGuidanceGeometryEncoding geometryEncoding,
            List<Waypoint> waypoints) {
        this.mode = mode;
        this.geometryEncoding = geometryEncoding;
        // The list reference is kept as given rather than copied, so later changes to the caller's
        // list show through getWaypoints and alter equals and hashCode.
        this.waypoints = waypoints;
    }

    public ActiveGuidanceMode getMode() {
        return mode;
    }

    public ActiveGuidanceGeometryEncoding getGeometryEncoding() {
        return geometryEncoding;
    }

    public List<Waypoint> getWaypoints() {
        return waypoints;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires an exact class match rather than instanceof, and Objects.equals treats two null
        // fields as equal, so two options built with all nulls equal each other.
        if (o != null && ActiveGuidanceOptions.class == o.getClass()) {
            ActiveGuidanceOptions that = (ActiveGuidanceOptions) o;
            if (!Objects.equals(this.mode, that.mode)) {
                return false;
            }
            if (!Objects.equals(this.geometryEncoding, that.geometryEncoding)) {
                return false;
            }
            if (!Objects.equals(this.waypoints, that.waypoints)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, in the same order, so equal instances
        // always hash alike.
        return Objects.hash(mode,
                geometryEncoding,
                waypoints);
    }

    @Override
    public String toString() {
        // The output has the shape "[mode: …, geometryEncoding: …, waypoints: …]", with each value
        // formatted by RecordUtils.fieldToString.
        final StringBuilder string = new StringBuilder("[");
        string.append("mode: ").append(RecordUtils.fieldToString(mode));
        string.append(", geometryEncoding: ").append(RecordUtils.fieldToString(geometryEncoding));
        string.append(", waypoints: ").append(RecordUtils.fieldToString(waypoints));
        return string.append("]").toString();
    }
}
