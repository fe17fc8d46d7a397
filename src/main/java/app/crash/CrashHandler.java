/*
 * Installs itself as the default handler for uncaught exceptions on all threads and logs each
 * crash with a thread id. When the crash is handled on the main thread, it also shows a crash
 * message from a helper thread, waits two seconds, then asks the application to exit.
 */
package app.crash;

import android.os.Looper;

import com.ixrotix.panda.market.delivery.base.base.application.BaseApplication;

import h.f.a.b.a.e.dialog.Toaster;
import app.logger.LogManager;
import app.resources.ViewErrorStrings;
import app.util.AppUtils;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

  /**
   * 初始化
   */
  public void install() {
    Thread.setDefaultUncaughtExceptionHandler(this);
  }

  public final void logCrash(Throwable t, long id) {
    if (t == null) {
      return;
    }
    LogManager.logThrowable("CrashHandler", "threadId:" + id, t);
  }

  // 自定义错误处理：记录崩溃日志，满足条件时提示用户崩溃信息。
  @Override
  public void uncaughtException(Thread thread, Throwable throwable) {
    try {
      logCrash(throwable, Thread.currentThread().getId());
      // Off the main thread the crash is only logged and the app is not asked to exit.
      if (AppUtils.isMainThread()) {
        showCrashToast();
        BaseApplication.getInstance().exitApp(0L);
      }
    } catch (Throwable e) {
      e.printStackTrace();
    }
  }

  // 在新线程中弹出崩溃提示，并等待两秒
  public final void showCrashToast() {
    new Thread() {

      // The crashing main thread is stuck inside this handler, so a fresh thread gets its own
      // Looper to show the message.
      @Override
      public void run() {
        Looper.prepare();
        Toaster.showResource(ViewErrorStrings.m_base_app_crash_info);
        Looper.loop();
      }
    }.start();
    try {
      // Holds the crashing thread so the helper thread has time to show the message before exitApp
      // runs.
      Thread.sleep(2000L);
    } catch (InterruptedException e) {
    }
  }

}
