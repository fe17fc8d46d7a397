/*
 * Filter stage: a node decides with isLoggable, then writes accepted messages.
 */
package app.logger.filter;

/**
 * 过滤
 */
public interface LogNode {

    void write(int priority, String tag, String message);

    void setLevel(int level);

    boolean isLoggable(int level, String tag);

}
