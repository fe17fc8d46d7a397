/*
 * Builds a new mutable map on each call, so callers can remove and add keys freely. It reads
 * token, location, portal, city and region from UserConfig, the version name from the application,
 * platform, channel and system from the app cache, and the current language code.
 */
package app.net.interceptor.params;

import com.ixrotix.panda.market.delivery.base.base.application.BaseApplication;

import app.ui.support.LanguageSetting;
import app.user.config.UserConfig;
import app.util.AppUtils;
import app.util2.AppHelper;

import java.util.HashMap;
import java.util.Map;

/**
 *
 * 功能：构造静态公共参数
 *
 */
public class CommonParamsProvider {

    public Map<String, Object> buildCommonParams() {
        Map<String, Object> params = new HashMap<>(1);

        String token = UserConfig.getInstance().getToken();
        // A null token becomes an empty string, so the authorization key is always present when
        // the map is returned.
        params.put("authorization", token != null ? token.trim() : "");
        params.put("latitude", UserConfig.getInstance().getLatitude());
        params.put("longitude", UserConfig.getInstance().getLongitude());
        params.put("version", AppUtils.getVersionName(BaseApplication.getInstance()));
        params.put("platform", AppHelper.getCache().getPlatform());
        params.put("channel", AppHelper.getCache().getChannel());
        params.put("system", AppHelper.getCache().getSystem());
        params.put("portalId", UserConfig.getInstance().getPortalId());

        params.put("cityId", UserConfig.getInstance().getCityId());
        params.put("regionId", UserConfig.getInstance().getRegionId());

        //国际化参数
        params.put("language", LanguageSetting.getInstance().getLanguageCode());

        return params;
    }
}
