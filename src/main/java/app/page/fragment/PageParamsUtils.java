/*
 * Helpers that check and supply the argument bundle a page reads its view params from.
 */
package app.page.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ixrotix.panda.market.delivery.base.base.application.BaseApplication;
import com.ixrotix.panda.market.delivery.base.base.entity.params.BaseViewParams;
import com.ixrotix.panda.market.delivery.base.base.entity.params.DefaultViewParams;

import app.util.Logger;
import ui.base.BaseView;

public final class PageParamsUtils {

    /**
     * Only logs and never throws; when both are missing the message names the null params, since
     * that check comes first.
     */
    public static void checkViewParams(BaseView<?> view, BaseViewParams params) {
        if (params == null || view.getPageType() == null) {
            String reason = "";
            if (params == null) {
                reason = "viewParams为空!";
            } else {
                reason = "page为空！";
            }
            Logger.error("checkParams", new Exception("页面：" + view.getViewName() + ", " + reason));
        }
    }

    /** Returns the fragment's arguments, or a fallback bundle when there are none. */
    public static Bundle ensureBundleArgs(Fragment fragment) {
        if (fragment.getArguments() != null) {
            return fragment.getArguments();
        }
        // Debug builds get a bundle with DefaultViewParams under key_view_params, so pages still
        // open without arguments.
        if (BaseApplication.getInstance().getCacheStrategy().isDebug()) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("key_view_params", new DefaultViewParams());
            return bundle;
        }
        // Other builds log a warning and return an empty bundle, so checkViewParams later reports
        // the params as missing.
        Logger.warn("getFinalBundleArgs()", "fragment中没有Bundle Args参数，请在实例它的时候设置bundle。");
        return new Bundle();
    }

}
