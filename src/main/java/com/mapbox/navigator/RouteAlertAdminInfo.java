/*
 * Holds two country-code strings in final public fields, with null-safe field-by-field equality, a
 * matching hash and a bracketed text form.
 */
package com.mapbox.navigator;

import com.mapbox.bindgen.RecordUtils;

import java.io.Serializable;
import java.util.Objects;

/**
 * A structure containing administrative information around route item.
 */
public final class RouteAlertAdminInfo implements Serializable {

    /**
     * An ISO-3166-1-alpha-3 country code.
     */
    public final String iso_3166_1_alpha3;

    /**
     * An ISO-3166-1 country code.
     */
    public final String iso_3166_1;

    /**
     * Create a RouteAlertAdminInfo instance
     * @param iso_3166_1_alpha3 An ISO-3166-1-alpha-3 country code.
     * @param iso_3166_1 An ISO-3166-1 country code.
     */
    public RouteAlertAdminInfo(String iso_3166_1_alpha3,
            String iso_3166_1) {
        // There is no validation: null or swapped codes are stored unchanged, and because both
        // parameters are Strings the compiler cannot catch a swapped order.
        this.iso_3166_1_alpha3 = iso_3166_1_alpha3;
        this.iso_3166_1 = iso_3166_1;
    }

    public String getIso_3166_1_alpha3() {
        return iso_3166_1_alpha3;
    }

    public String getIso_3166_1() {
        return iso_3166_1;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && RouteAlertAdminInfo.class == o.getClass()) {
            RouteAlertAdminInfo that = (RouteAlertAdminInfo) o;
            // Objects.equals lets two null codes match, so two instances with both fields null are
            // equal.
            if (!Objects.equals(this.iso_3166_1_alpha3, that.iso_3166_1_alpha3)) {
                return false;
            }
            if (!Objects.equals(this.iso_3166_1, that.iso_3166_1)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Field order affects the result: Objects.hash(a, b) is 31 * (31 + hash(a)) + hash(b), so
        // two null fields give 961.
        return Objects.hash(iso_3166_1_alpha3,
                iso_3166_1);
    }

    @Override
    public String toString() {
        final StringBuilder string = new StringBuilder("[");
        // The text form is "[iso_3166_1_alpha3: …, iso_3166_1: …]".
        string.append("iso_3166_1_alpha3: ").append(RecordUtils.fieldToString(iso_3166_1_alpha3));
        string.append(", iso_3166_1: ").append(RecordUtils.fieldToString(iso_3166_1));
        return string.append("]").toString();
    }
}
