/*
 * Receives a level-filtered message with its priority and tag for output.
 */
package app.logger.format;

public interface LogSink {
    void write(int priority, String tag, String message);
}
