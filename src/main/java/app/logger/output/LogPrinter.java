/*
 * Final output step taking priority, tag and already formatted text.
 */
package app.logger.output;

/**
 * 打印
 */
public interface LogPrinter {
    void print(int priority, String tag, String msg);
}
