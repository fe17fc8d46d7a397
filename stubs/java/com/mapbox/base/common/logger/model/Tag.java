package com.mapbox.base.common.logger.model;

/**
 * Stand-in for mapbox-base's log Tag (Mapbox's mapbox-base common library, not served here): the tag a log line is written under.
 */
public final class Tag {
    private final String tag;

    public Tag(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
