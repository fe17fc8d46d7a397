/*
 * Static shortcuts to the running BaseApplication instance, its cache strategy, and tag strings.
 */
package app.util2;

import android.content.Context;

import com.ixrotix.panda.market.delivery.base.base.application.BaseApplication;

import app.push.model.CacheStrategy;
import app.util.AppUtils;

/**
 *
 * 功能：全局工具类，外部可以快速获得当前的上下文
 *
 */
public final class AppHelper {

    /**
     * 获取App缓存配置策略
     */
    public static CacheStrategy getCache() {
        return BaseApplication.getInstance().getCacheStrategy();
    }

    /**
     * 获取Application上下文
     *
     * @return Application
     */
    public static Context getContext() {
        return BaseApplication.getInstance();
    }

    /**
     * 获取Tag
     */
    public static String getTag(Class<?> clazz) {
        // A tag is the simple class name, an underscore, and the result of AppUtils.generateUuid.
        return clazz.getSimpleName() + "_" + AppUtils.generateUuid();
    }

}
