/*
 * Lists the three active guidance travel modes: driving, walking, cycling.
 */
package com.mapbox.navigator;

public enum ActiveGuidanceMode {
    KDRIVING,
    KWALKING,
    KCYCLING;
}
