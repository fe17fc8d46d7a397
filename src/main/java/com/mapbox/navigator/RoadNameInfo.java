package com.mapbox.navigator;

import com.mapbox.bindgen.RecordUtils;

import java.io.Serializable;
import java.util.Objects;

/**
 * A structure containing information about a road name.
 */
public final class RoadNameInfo implements Serializable {

    /**
     * The name of a road.
     */
    public final String name;

    /**
     * Whether the road name is shield code.
     */
    public final boolean shielded;

    /**
     * Create a RoadNameInfo instance
     * @param name The name of a road.
     * @param shielded Whether the road name is shield code.
     */
    public RoadNameInfo(String name, boolean shielded) {
        // The name may be null; equals and hashCode go through Objects, which accept null.
        this.name = name;
        this.shielded = shielded;
    }

    public String getName() {
        return name;
    }

    public boolean getShielded() {
        return shielded;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && RoadNameInfo.class == o.getClass()) {
            RoadNameInfo that = (RoadNameInfo) o;
            if (!Objects.equals(this.name, that.name)) {
                return false;
            }
            // The same name with a different shielded flag counts as a different record.
            if (this.shielded != that.shielded) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes both fields, keeping hashCode consistent with equals.
        return Objects.hash(name,
                shielded);
    }

    @Override
    public String toString() {
        final StringBuilder string = new StringBuilder("[");
        // Builds text like "[name: ..., shielded: true]".
        string.append("name: ").append(RecordUtils.fieldToString(name));
        string.append(", shielded: ").append(RecordUtils.fieldToString(shielded));
        return string.append("]").toString();
    }
}
