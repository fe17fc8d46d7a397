/*
 * LogPrinter writing each message straight to Android logcat with its priority and tag.
 */
package app.logger.output;

import android.util.Log;

/**
 * 标准 logcat log打印
 */
public class LogcatPrinter implements LogPrinter {
    @Override
    public void print(int priority, String tag, String msg) {
        Log.println(priority, tag, msg);
    }
}
