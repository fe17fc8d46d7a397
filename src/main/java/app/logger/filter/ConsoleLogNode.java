/*
 * LogNode that behaves exactly like BaseLogSink, forwarding to the given sink.
 */
package app.logger.filter;

import app.logger.format.LogSink;

public class ConsoleLogNode extends BaseLogSink {

    public ConsoleLogNode(LogSink sink) {
        super(sink);
    }
}
