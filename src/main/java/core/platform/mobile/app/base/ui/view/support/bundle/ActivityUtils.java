/*
 * Static helpers for the bundles an activity is launched with: clearing a bundle, reading extras
 * and view params with null checks, making sure an activity has an intent and extras, and deciding
 * whether required params are absent.
 */
package core.platform.mobile.app.base.ui.view.support.bundle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ixrotix.panda.market.delivery.base.base.entity.params.BaseViewParams;

import app.util.Logger;

public final class ActivityUtils {

    /**
     * 清空Bundle中的数据
     *
     * @param bundle bundle
     */
    public static void clearBundle(Bundle bundle) {
        if (bundle != null) {
            bundle.clear();
        }
    }

    /**
     * Intent获取到可空的Extras
     *
     * @param intent intent
     */
    public static Bundle getIntentExtras(Intent intent) {
        if (intent == null) return null;
        return intent.getExtras();
    }

    public static Bundle ensureActivityBundle(Activity activity,
                                              boolean silence) {
        Intent intent = activity.getIntent();
        Bundle intentExtras = getIntentExtras(intent);
        // Either a null intent or an intent without extras counts as missing; silence only
        // suppresses the warning, and the repair happens either way.
        if (intent == null || intentExtras == null) {
            if (!silence) {
                String warn = activity.getClass().getCanonicalName() + "页面初始化参数丢失！intent:" + activity.getIntent();
                Logger.warn(warn);
            }
            if (intent == null) {
                activity.setIntent(new Intent());
            }
            intentExtras = new Bundle();
            // getIntent is read again because the intent may have just been replaced by a new one.
            activity.getIntent().putExtras(intentExtras);
        }
        return intentExtras;
    }

    public static <T extends BaseViewParams> T getViewParams(Bundle bundle) {
        if (bundle != null)
            return bundle.getParcelable("key_view_params");
        return null;
    }

    /**
     * 判断params是否存在
     */
    public static <TParams extends BaseViewParams> boolean isParamsMissing(boolean shouldIgnoredCheck, TParams params3, TParams xParams) {
        // Example: check not ignored and both params null gives true; any non-null param, or
        // shouldIgnoredCheck true, gives false.
        return !shouldIgnoredCheck && params3 == null && xParams == null;
    }
}
