/*
 * Static helpers for the logging code: storage state, stack trace text, network type, level names,
 * a timestamp format, and the app name and version.
 */
package app.logger2;

import android.content.Context;
import android.net.NetworkInfo;
import android.os.Environment;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Locale;

import app.util.AppUtils;
import app.util.NetworkUtils;

/**
 * 日志辅助方法
 */
public final class LogSupport {

    public static boolean isStorageAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * Writing logs depends only on external storage being mounted; no permission is checked here.
     */
    public static boolean canWriteLogs() {
        return isStorageAvailable();
    }

    public static String getStackTraceString(Throwable t) {
        return Log.getStackTraceString(t);
    }

    public static String getNetworkType(Context context) {
        NetworkInfo info = NetworkUtils.getActiveNetworkInfo(context);
        // No active network gives "NONE"; otherwise this is NetworkInfo's type name, such as
        // "WIFI".
        return info == null ? "NONE" : info.getTypeName();
    }

    public static String getLevelName(int priority) {
        switch (priority) {
            case Log.VERBOSE:
                return "VERBOSE";
            case Log.DEBUG:
                return "DEBUG";
            case Log.INFO:
                return "INFO";
            case Log.WARN:
                return "WARN";
            case Log.ERROR:
                return "ERROR";
            case Log.ASSERT:
                return "ASSERT";
            default:
                // Any value outside Log.VERBOSE (2) to Log.ASSERT (7) lands here.
                return "UNKNOWN";
        }
    }

    /**
     * Returns a new instance on each call, because SimpleDateFormat is not thread-safe. Locale.US
     * keeps the digits ASCII whatever the device locale.
     */
    public static SimpleDateFormat createDateFormat() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static String getAppVersion(Context context) {
        return AppUtils.getVersionName(context);
    }
}
