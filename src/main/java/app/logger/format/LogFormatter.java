/*
 * LogSink that puts a one-line header in front of each message, then hands the text to a
 * LogPrinter. The header holds time, locale, device, OS version, optional carrier and network
 * type, level name and thread id. Instances are made through Builder, which fills in a default
 * date format before construction. With no printer, write does nothing; with no Context, the
 * carrier and network fields are left out.
 */
package app.logger.format;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import app.logger2.LogSupport;
import app.logger.output.LogPrinter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LogFormatter implements LogSink {
    /**
     * Platform line separator, used both to end the header and to add a blank line after each
     * message body.
     */
    public static final String lineSeparator = System.getProperty("line.separator");
    public final Context context;
    public final LogPrinter printer;
    public SimpleDateFormat dateFormat;

    /**
     * Builder.build always sets the date format, so the lazy fallback in getDateFormat matters
     * only when this constructor is called with an unbuilt Builder.
     */
    public LogFormatter(Builder builder) {
        this.dateFormat = builder.dateFormat;
        this.printer = builder.printer;
        this.context = builder.context;
    }

    public static Builder builder(Context context, LogPrinter printer) {
        return new Builder(context, printer);
    }

    @Override
    public void write(int priority, String tag, String message) {
        if (printer != null) {
            StringBuilder logBuilder = new StringBuilder();
            // The text is the header ending in a separator, then the message, then two separators,
            // so entries are split by a blank line.
            appendHeader(logBuilder, priority);
            appendLine(logBuilder, message);
            printer.print(priority, tag, logBuilder.toString());
        }
    }

    public final void appendLine(StringBuilder logBuilder, String content) {
        logBuilder.append(content);
        logBuilder.append(lineSeparator).append(lineSeparator);
    }

    public final void appendHeader(StringBuilder logBuilder, int priority) {
        logBuilder.append("Time:").append(getDateFormat().format(new Date())).append(", ");
        logBuilder.append("Country:").append(Locale.getDefault().getCountry()).append(", ");
        logBuilder.append("Lan:").append(Locale.getDefault().getLanguage()).append(", ");
        logBuilder.append("Phone:").append(Build.MANUFACTURER).append("_").append(Build.MODEL).append(", ");
        logBuilder.append("OSVersion:").append(Build.VERSION.RELEASE).append(", ");
        if (context != null) {
            // getSystemService may return null or another type, so the carrier field is only added
            // for a TelephonyManager.
            Object service = context.getSystemService(Context.TELEPHONY_SERVICE);
            if (service instanceof TelephonyManager) {
                logBuilder.append("Isp:").append(((TelephonyManager) service).getSimOperatorName()).append(", ");
            }
            logBuilder.append("NetType:").append(LogSupport.getNetworkType(context)).append(", ");
        }
        logBuilder.append("LogLevel:").append(LogSupport.getLevelName(priority)).append(", ");
        logBuilder.append("Thread:").append(Thread.currentThread().getId()).append(", ");
        logBuilder.append(lineSeparator);
    }

    public final SimpleDateFormat getDateFormat() {
        if (dateFormat == null) {
            dateFormat = LogSupport.createDateFormat();
        }
        return dateFormat;
    }

    public static final class Builder {
        public Context context;
        public SimpleDateFormat dateFormat;
        public LogPrinter printer;
        public String tag;

        public Builder(Context context, LogPrinter printer) {
            this.context = context;
            this.printer = printer;
        }

        public LogFormatter build() {
            if (dateFormat == null) {
                dateFormat = LogSupport.createDateFormat();
            }
            if (TextUtils.isEmpty(tag)) {
                tag = "log";
            }
            return new LogFormatter(this);
        }
    }
}
