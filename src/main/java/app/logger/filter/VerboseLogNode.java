/*
 * Another BaseLogSink with unchanged behavior, differing only in its type.
 */
package app.logger.filter;

import app.logger.format.LogSink;

public class VerboseLogNode extends BaseLogSink {
    public VerboseLogNode(LogSink sink) {
        super(sink);
    }
}
