/*
 * LogPrinter that posts each message to a Handler with the priority as what and the text as obj;
 * the tag is dropped.
 */
package app.logger.output;

import android.os.Handler;

/**
 * 调用者指定的处理逻辑
 */
public class HandlerSink implements LogPrinter {
    public final Handler handler;

    public HandlerSink(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void print(int priority, String tag, String msg) {
        if (handler != null) {
            handler.sendMessage(handler.obtainMessage(priority, msg));
        }
    }
}
