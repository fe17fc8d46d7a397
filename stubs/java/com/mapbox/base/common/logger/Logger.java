package com.mapbox.base.common.logger;

import com.mapbox.base.common.logger.model.Message;
import com.mapbox.base.common.logger.model.Tag;

/**
 * Stand-in for mapbox-base's Logger (Mapbox's mapbox-base common library, not served here): writes a warning.
 */
public interface Logger {
    void w(Tag tag, Message msg, Throwable tr);
}
