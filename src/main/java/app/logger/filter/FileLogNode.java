/*
 * A BaseLogSink with no changes; level filtering and forwarding are inherited.
 */
package app.logger.filter;

import app.logger.format.LogSink;

public class FileLogNode extends BaseLogSink {
    public FileLogNode(LogSink sink) {
        super(sink);
    }
}
