/*
 * Static logging entry point: each overload fixes a priority and passes tag, message and throwable
 * to LogFacade.log. The forms without a tag use "App".
 */
package app.util;

import android.util.Log;

import app.logger2.LogFacade;

/**
 * 日志静态入口：交给 LogFacade 输出
 */
public final class Logger {
    private static final String TAG = "App";

    public static void log(String msg) {
        log(TAG, msg);
    }

    public static void log(String tag, String msg) {
        LogFacade.log(Log.DEBUG, tag, msg, null);
    }

    public static void warn(String msg) {
        warn(TAG, msg);
    }

    public static void warn(String tag, String msg) {
        LogFacade.log(Log.WARN, tag, msg, null);
    }

    public static void error(String msg) {
        LogFacade.log(Log.ERROR, TAG, msg, null);
    }

    /**
     * Logs with a null message; only the throwable is given.
     */
    public static void error(String tag, Throwable t) {
        LogFacade.log(Log.ERROR, tag, null, t);
    }

    public static void error(Class<?> cls, Throwable t) {
        error(cls.getSimpleName(), t);
    }

    /**
     * e and exception are aliases that end in error(String, Throwable).
     */
    public static void e(Class<?> cls, Throwable t) {
        error(cls, t);
    }

    public static void exception(String tag, Throwable t) {
        error(tag, t);
    }
}
