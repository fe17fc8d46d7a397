/*
 * Resets each piece of process-wide state before BaseApplication.onCreate runs, using reflection
 * where the field or method is private. It also overrides exitApp so that tests can read which
 * exits were requested.
 */
package com.ixrotix.panda.market.delivery.base.base.application;

import android.os.Environment;

import com.alibaba.android.arouter.launcher.ARouter;

import org.robolectric.shadows.ShadowEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.mainthread.MainThread;
import app.net.mock.MockManager;
import app.ui.support.ActivityStack;
import app.ui.support.ClickGuard;
import app.ui.support.LiveDataRegistry;
import app.user.config.UserConfig;

/**
 * Robolectric makes a new application for every test in one JVM: the process-wide state the app
 * keeps (router, activity stack, click guard, stored user, main-thread handler, mock switch, reused
 * toast, event bus) starts afresh with it.
 */
public class TestBaseApplication extends BaseApplication {
    /** The delays exitApp was called with: an exit at once (0) is recorded, never made. */
    public static final List<Long> exitDelays = new ArrayList<>();

    @Override
    public void onCreate() {
        try {
            // ARouter keeps its init flags in statics, so the launcher, its inner launcher class
            // and the interceptor service are all marked uninitialized before the new application
            // initializes ARouter again.
            setStatic(ARouter.class, "hasInit", false);
            setStatic(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "hasInit", false);
            setStatic(Class.forName("com.alibaba.android.arouter.core.InterceptorServiceImpl"), "interceptorHasInit", false);
            Field lastClickTime = ClickGuard.class.getDeclaredField("lastClickTime");
            lastClickTime.setAccessible(true);
            // Sets the last click time far in the past so the first click of a test is not treated
            // as a repeat. Half of Long.MIN_VALUE keeps a difference such as now minus this value
            // within long range, which Long.MIN_VALUE itself would overflow.
            lastClickTime.set(ClickGuard.getInstance(), Long.MIN_VALUE / 2);
            Field channels = LiveDataRegistry.class.getDeclaredField("channels");
            channels.setAccessible(true);
            ((Map<?, ?>) channels.get(LiveDataRegistry.getInstance())).clear();
            Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
            clear.setAccessible(true);
            // The Warehouse clear method is static, so it is invoked with a null target.
            clear.invoke(null);
            Field mockBean = MockManager.class.getDeclaredField("mockBean");
            mockBean.setAccessible(true);
            // A null mockBean leaves MockManager without a mock configuration until the app
            // fetches it again.
            mockBean.set(MockManager.getInstance(), null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        ActivityStack.getInstance().getActivities().clear();
        // Nulling these static instances keeps the stored user and the main-thread handler of the
        // previous test from being carried over.
        UserConfig.instance = null;
        MainThread.instance = null;
        exitDelays.clear();
        // a device's storage is mounted: the debug log files are written
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        h.f.a.b.a.e.dialog.Toaster.currentToast = null;
        // Every reset runs before super.onCreate, so the app initializes from cleared state rather
        // than resetting what it has just set up.
        super.onCreate();
    }

    @Override
    public void exitApp(long delayMs) {
        exitDelays.add(delayMs);
        // Only a positive delay reaches the real exitApp; a delay of 0 or less, as the crash test
        // expects, is recorded and skipped so the test JVM keeps running.
        if (delayMs > 0) {
            super.exitApp(delayMs);
        }
    }

    private static void setStatic(Class<?> type, String name, Object value) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
