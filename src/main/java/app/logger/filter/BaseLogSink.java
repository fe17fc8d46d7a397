/*
 * Base LogNode that filters by a minimum level and forwards accepted writes to an optional
 * LogSink.
 */
package app.logger.filter;

import app.logger.format.LogSink;

public abstract class BaseLogSink implements LogNode {
    public final LogSink sink;
    public int level;

    public BaseLogSink(LogSink sink) {
        this.sink = sink;
    }

    @Override
    public void write(int priority, String tag, String message) {
        if (sink != null) {
            sink.write(priority, tag, message);
        }
    }

    @Override
    public void setLevel(int level) {
        this.level = level;
    }

    @Override
    public boolean isLoggable(int level, String tag) {
        // level defaults to 0, so every priority passes until setLevel is called; the tag is
        // ignored.
        return this.level <= level;
    }
}
