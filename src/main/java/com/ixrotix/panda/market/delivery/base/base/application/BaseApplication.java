/*
 * Process-wide setup and teardown. onCreate stores the singleton first, then installs crash
 * handling, sends the crash log, tracks activities, warms up the user config, and initialises the
 * router and the page tracker, in that order. One CacheStrategy decides debug mode for router
 * logging, the crash mail and mock fetching alike. getDeepLinkRouter builds its router on the
 * first call, and exitApp relies on the activity stack that the lifecycle callbacks keep filled.
 */
package com.ixrotix.panda.market.delivery.base.base.application;

import android.app.Application;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;

import java.lang.reflect.Method;

import app.action.impl.AnalyticsRecorder;
import app.crash.CrashHandler;
import app.deeplink.DeepLinkRouter;
import app.mail.CrashMailSender;
import app.net.mock.MockManager;
import app.push.model.CacheStrategy;
import app.route.webview.WebViewRoute;
import app.tracker.page.PageTracker;
import app.tracker.page.bi.BiLogger;
import app.ui.support.ActivityStack;
import app.user.config.UserConfig;
import app.util.AppUtils;
import app.util.Logger;

/**
 * The application: sets up crash handling and logging, routing, the activity stack, the stored
 * user and page tracking (and, in debug builds, the mock switch), and ends the app.
 */
public class BaseApplication extends Application {
    /**
     * The classes the route compiler writes for this app and for the router's own module. They
     * are registered by name, as a build plug-in would, since scanning the installed package
     * does not find them everywhere.
     */
    private static final String[] ROUTE_CLASSES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Interceptors$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi"};
    /**
     * Set at the start of onCreate; it is null until the Application has been created.
     */
    private static BaseApplication instance;
    private final CacheStrategy cacheStrategy = new CacheStrategy();
    private DeepLinkRouter deepLinkRouter;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so that anything the later steps call can already use getInstance.
        instance = this;
        new CrashHandler().install();
        new CrashMailSender().sendLog(this, cacheStrategy.isDebug());
        // Registered before any activity starts, so the stack sees every activity and finishAll in
        // exitApp can close them all.
        registerActivityLifecycleCallbacks(ActivityStack.getInstance());
        UserConfig.getInstance().warmUp();
        initRouter();
        initPageTracker();
        if (cacheStrategy.isDebug()) {
            MockManager.getInstance().fetchMockConfig();
        }
    }

    /**
     * Pages' appear and disappear go to the analytics recorder; the tracker's own messages go to
     * the log.
     */
    private void initPageTracker() {
        PageTracker.getInstance().setListener(new AnalyticsRecorder());
        PageTracker.getInstance().setBiLogger(new BiLogger() {
            @Override
            public void logInfo(String tag, String log) {
                Logger.log(tag, log);
            }

            @Override
            public void logWarn(String tag, String log) {
                Logger.warn(tag, log);
            }
        });
    }

    private void initRouter() {
        if (cacheStrategy.isDebug()) {
            ARouter.openLog();
        }
        try {
            // The method is looked up by reflection and made accessible before it is called; any
            // failure is printed and does not stop startup.
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String className : ROUTE_CLASSES) {
                // The method is static, hence the null receiver; the names are handed over in
                // array order.
                register.invoke(null, className);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Called even when the reflective registration above has failed.
        ARouter.init(this);
    }

    public CacheStrategy getCacheStrategy() {
        return cacheStrategy;
    }

    /**
     * Opens the app's own links (scheme://...): the webView link opens its page.
     */
    public DeepLinkRouter getDeepLinkRouter() {
        if (deepLinkRouter == null) {
            // The lambda registers the routes once, when the router is first built; later calls
            // return the same instance.
            deepLinkRouter = new DeepLinkRouter(router -> router.register(new WebViewRoute()));
        }
        return deepLinkRouter;
    }

    /**
     * Closes every screen and ends the process after the delay.
     */
    public void exitApp(long delayMs) {
        ActivityStack.getInstance().finishAll();
        // The stack is emptied first, and the process is ended only after delayMs, which gives the
        // finishing screens that long.
        AppUtils.killAppDelayed(delayMs);
    }
}
