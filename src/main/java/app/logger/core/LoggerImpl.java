/*
 * Implements Logger by passing each message to every added LogNode whose isLoggable accepts its
 * priority and tag. A tag set with tag() is stored per thread and consumed by the next
 * logFormatted call through popTag, so debug uses it once; log() takes its tag as an argument
 * instead. The tag holder and node list are created on first use.
 */
package app.logger.core;

import android.text.TextUtils;
import android.util.Log;

import app.logger2.LogSupport;
import app.logger.filter.LogNode;

import java.util.ArrayList;
import java.util.List;

public class LoggerImpl implements Logger {
    public ThreadLocal<String> tags;
    public List<LogNode> nodes;

    @Override
    public synchronized void log(int priority, String tag, String msg, Throwable t) {
        // A stack trace is appended after " : ", or used alone when msg is null; empty text
        // becomes a fixed placeholder.
        if (t != null && msg != null) {
            msg += " : " + LogSupport.getStackTraceString(t);
        }
        if (t != null && msg == null) {
            msg = LogSupport.getStackTraceString(t);
        }
        if (TextUtils.isEmpty(msg)) {
            msg = "Empty/NULL log message";
        }

        // Each node filters on its own, so one message may be written by several nodes.
        for (LogNode node : getNodes()) {
            if (node.isLoggable(priority, tag)) {
                node.write(priority, tag, msg);
            }
        }
    }

    @Override
    public Logger tag(String tag) {
        if (tag != null) {
            getTags().set(tag);
        }
        return this;
    }

    @Override
    public void clear() {
        if (nodes != null) {
            nodes.clear();
        }
    }

    @Override
    public void debug(String message, Object... args) {
        logFormatted(Log.DEBUG, null, message, args);
    }

    @Override
    public void addNode(LogNode node) {
        getNodes().add(node);
    }

    public final String format(String message, Object... args) {
        // With no args the message is not passed to String.format, so percent signs stay literal.
        if (args != null && args.length != 0) {
            message = String.format(message, args);
        }

        return message;
    }

    public final ThreadLocal<String> getTags() {
        if (tags == null) {
            tags = new ThreadLocal<>();
        }
        return tags;
    }

    public final List<LogNode> getNodes() {
        if (nodes == null) {
            nodes = new ArrayList<>();
        }
        return nodes;
    }

    public final String popTag() {
        String tag = getTags().get();
        if (tag != null) {
            getTags().remove();
            return tag;
        }
        return null;
    }

    public final synchronized void logFormatted(int priority, Throwable t, String msg, Object... args) {
        log(priority, popTag(), format(msg, args), t);
    }
}
