/*
 * LogPrinter that posts each message to a Handler, using the priority as the message code.
 */
package app.logger.output;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 崩溃优先的log处理器
 */
public class CrashAwareHandlerSink implements LogPrinter {

    public final Handler handler;

    public CrashAwareHandlerSink(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void print(int logPriority, String tag, String logMessage) {
        // Messages tagged "CrashHandler" printed on the main thread get code 9999, which
        // LogFileHandler handles by sending the text instead of writing it to a file.
        if ("CrashHandler".equals(tag) && Thread.currentThread().getId() == Looper.getMainLooper().getThread().getId()) {
            if (handler != null) {
                Message msg = handler.obtainMessage(9999, logMessage);
                handler.sendMessage(msg);
            }
        } else {
            if (handler != null) {
                Message msg = handler.obtainMessage(logPriority, logMessage);
                handler.sendMessage(msg);
            }
        }
    }

}
