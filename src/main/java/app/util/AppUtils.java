/*
 * Static helpers for process, package and thread queries, plus ending the app. Process lookups go
 * through findRunningAppProcess, which scans the ActivityManager's running-process list with a
 * predicate. getProcessName, isAppOnForeground and isMainProcess build on that lookup. Package
 * lookups go through getPackageInfo, which turns any failure into null. Ending the app either
 * exits at once or posts one shared Runnable to the MainThread instance, so the process ends after
 * the given delay.
 */
package app.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Looper;

import app.mainthread.MainThread;

import java.util.List;
import java.util.Objects;
import java.util.UUID;

import kotlin.jvm.functions.Function1;

public final class AppUtils {

  public static final String generateUuid() {
    return UUID.randomUUID().toString();
  }

  /**
   * Returns the first non-null entry that the predicate accepts. It returns null when the context
   * is null, the service is not an ActivityManager, or the list is null or has no match.
   */
  public final static RunningAppProcessInfo findRunningAppProcess(final Context ctx,
      Function1<? super RunningAppProcessInfo, Boolean> predicate) {

    if (ctx == null) {
      return null;
    }

    final Object service = ctx.getSystemService(Context.ACTIVITY_SERVICE);
    if (service instanceof ActivityManager) {
      final List<RunningAppProcessInfo> processes = ((ActivityManager) service)
          .getRunningAppProcesses();
      if (processes != null) {
        return processes.stream().filter(item -> {
          return (item != null) && predicate.invoke(item);
        }).findFirst().orElse(null);
      }
    }

    return null;
  }

  /**
   * The context must be non-null here, because its package name is read before the guarded lookup
   * runs.
   */
  public final static PackageInfo getCurrentPackageInfo(final Context context) {
    return getPackageInfo(context, context.getPackageName());
  }

  public final static PackageInfo getPackageInfo(final Context context, final String name) {
    try {
      // Flags 0 asks for no extra sections. Any Throwable, such as one for an unknown package
      // name, makes this method return null.
      return context.getPackageManager().getPackageInfo(name, 0);
    } catch (Throwable throwable) {
      return null;
    }
  }

  public final static String getProcessName(final Context ctx, final int pid) {

    final RunningAppProcessInfo info = findRunningAppProcess(ctx, it -> it.pid == pid);
    if ((info != null) && (info.processName != null)) {
      return info.processName;
    }

    return "";
  }

  public final static String getVersionName(Context context) {
    final PackageInfo info = getCurrentPackageInfo(context);
    if ((info != null) && (info.versionName != null)) {
      return info.versionName;
    }

    return "";
  }

  public final static boolean isActivityDestroyed(final Activity activity) {
    return (activity == null) || activity.isDestroyed();
  }

  public final static boolean isAppOnForeground(final Context context) {

    final RunningAppProcessInfo process = findRunningAppProcess(context,
        it -> Objects.equals(it.processName, context != null ? context.getPackageName() : null)
            && it.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND);

    return process != null;
  }

  public final static boolean isMainProcess(final Context ctx) {

    if (ctx == null) {
      return false;
    }

    final String processName = getProcessName(ctx, android.os.Process.myPid());
    // An empty name means no process with this pid was found, and that case also counts as the
    // main process.
    return (processName.length() == 0) || processName.equals(ctx.getPackageName());
  }

  public final static boolean isMainThread() {
    return Thread.currentThread() == Looper.getMainLooper().getThread();
  }

  public static final void killAppDelayed(long delay) {
    if (delay <= 0) {
      exitProcess();
    } else {
      // ExitTask is a single shared instance, so every delayed call posts the same Runnable.
      MainThread.Companion.getInstance().postDelayed(ExitTask.INSTANCE, delay);
    }
  }

  public static final void exitProcess() {
    android.os.Process.killProcess(android.os.Process.myPid());
    System.exit(0);
    throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
  }

  private static final class ExitTask implements Runnable {

    public static final ExitTask INSTANCE = new ExitTask();

    public final void run() {
      exitProcess();
    }
  }

}
