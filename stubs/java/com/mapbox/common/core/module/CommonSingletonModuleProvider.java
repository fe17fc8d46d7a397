package com.mapbox.common.core.module;

import android.util.Log;

import com.mapbox.base.common.logger.Logger;
import com.mapbox.base.common.logger.model.Message;
import com.mapbox.base.common.logger.model.Tag;
import com.mapbox.common.HttpServiceInterface;

/**
 * Stand-in for mapbox-common's CommonSingletonModuleProvider (Mapbox's native SDK, not served here): the module's one HTTP
 * service (with nothing behind it, as there is no native library to serve) and a logger that
 * writes to Android's log.
 */
public final class CommonSingletonModuleProvider {
    public static final CommonSingletonModuleProvider INSTANCE = new CommonSingletonModuleProvider();

    private final HttpServiceInterface httpService = new HttpServiceInterface() {
    };

    private final Logger logger = new Logger() {
        @Override
        public void w(Tag tag, Message msg, Throwable tr) {
            Log.w(tag.getTag(), msg.getMessage(), tr);
        }
    };

    private CommonSingletonModuleProvider() {
    }

    public HttpServiceInterface getHttpServiceInstance() {
        return httpService;
    }

    public Logger getLoggerInstance() {
        return logger;
    }
}
