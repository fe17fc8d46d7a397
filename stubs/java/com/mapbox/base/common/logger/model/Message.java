package com.mapbox.base.common.logger.model;

/**
 * Stand-in for mapbox-base's log Message (Mapbox's mapbox-base common library, not served here): the text of a log line.
 */
public final class Message {
    private final String message;

    public Message(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
