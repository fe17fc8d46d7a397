package com.ixrotix.panda.market.delivery.base.base.application;

import com.alibaba.android.arouter.launcher.ARouter;

import java.lang.reflect.Field;

import app.mainthread.MainThread;
import app.ui.support.ActivityStack;
import app.ui.support.ClickGuard;
import app.ui.support.LiveDataRegistry;
import app.user.config.UserConfig;

/**
 * Robolectric makes a new application for every test in one JVM: the process-wide state the app
 * keeps (router, activity stack, click guard, stored user, main-thread handler, reused toast,
 * event bus) starts afresh with it.
 */
public class TestBaseApplication extends BaseApplication {

    @Override
    public void onCreate() {
        try {
            setStatic(ARouter.class, "hasInit", false);
            setStatic(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "hasInit", false);
            setStatic(Class.forName("com.alibaba.android.arouter.core.InterceptorServiceImpl"), "interceptorHasInit", false);
            Field lastClickTime = ClickGuard.class.getDeclaredField("lastClickTime");
            lastClickTime.setAccessible(true);
            lastClickTime.set(ClickGuard.getInstance(), Long.MIN_VALUE / 2);
            Field channels = LiveDataRegistry.class.getDeclaredField("channels");
            channels.setAccessible(true);
            ((java.util.Map<?, ?>) channels.get(LiveDataRegistry.getInstance())).clear();
            java.lang.reflect.Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
            clear.setAccessible(true);
            clear.invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        ActivityStack.getInstance().getActivities().clear();
        UserConfig.instance = null;
        MainThread.instance = null;
        h.f.a.b.a.e.dialog.Toaster.currentToast = null;
        super.onCreate();
    }

    private static void setStatic(Class<?> type, String name, Object value) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
