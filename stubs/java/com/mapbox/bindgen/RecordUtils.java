package com.mapbox.bindgen;

/**
 * Stand-in for bindgen's RecordUtils (Mapbox's bindgen runtime, part of its native SDK, not served here): the text of one field in a record's toString.
 */
public final class RecordUtils {
    private RecordUtils() {
    }

    public static String fieldToString(Object field) {
        return String.valueOf(field);
    }
}
