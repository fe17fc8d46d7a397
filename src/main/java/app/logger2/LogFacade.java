/*
 * Static entry point that lazily creates one shared LoggerImpl and delegates node registration,
 * logging and tagging to it.
 */
package app.logger2;

import app.logger.core.Logger;
import app.logger.core.LoggerImpl;
import app.logger.filter.LogNode;

/**
 * 日志外观
 */
public final class LogFacade {
    public static Logger instance;

    public static void addNode(LogNode node) {
        getInstance().addNode(node);
    }

    public static void clear() {
        // clear does not create the logger, so calling it before any other use does nothing.
        if (instance != null) {
            instance.clear();
        }
    }

    public static synchronized Logger getInstance() {
        if (instance == null) {
            instance = new LoggerImpl();
        }
        return instance;
    }

    public static void log(int priority, String tag, String msg, Throwable t) {
        getInstance().log(priority, tag, msg, t);
    }

    public static Logger tag(String tag) {
        Logger logger = getInstance();
        logger.tag(tag);
        return logger;
    }

}
