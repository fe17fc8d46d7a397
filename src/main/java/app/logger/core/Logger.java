/*
 * Contract for a logger that tags, formats and routes messages to added nodes.
 */
package app.logger.core;

import app.logger.filter.LogNode;

/**
 * 日志核心
 */
public interface Logger {
    void log(int priority, String tag, String msg, Throwable tr);

    Logger tag(String tag);

    void clear();

    void debug(String message, Object... args);

    void addNode(LogNode sink);
}
