/*
 * Runs code on the Android main thread through one shared instance. The Companion creates that
 * instance on first use and keeps it in a static field, and its Handler is bound to the main
 * Looper. post runs a task inline when the caller is already on the main thread and queues it
 * otherwise. postDelayed always queues.
 */
package app.mainthread;

import android.os.Handler;
import android.os.Looper;

public final class MainThread {

    public static MainThread instance;
    public static final Companion Companion = new Companion();

    public Handler mHandler = new Handler(Looper.getMainLooper());

    public static final class Companion {

        public final MainThread getInstance() {
            return ensureInstance();
        }

        public final MainThread ensureInstance() {
            if (instance == null) {
                instance = new MainThread();
            }
            return instance;
        }

    }

    // Runs at once when already on the main thread, else posts to it
    public final void post(Runnable runnable) {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            runnable.run();
        } else {
            mHandler.post(runnable);
        }
    }

    /**
     * Always queued through the handler, even from the main thread, so the task runs after the
     * delay in milliseconds and never inline.
     */
    public final void postDelayed(Runnable runnable, long delayed) {
        mHandler.postDelayed(runnable, delayed);
    }

}
