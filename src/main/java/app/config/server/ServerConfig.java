/*
 * Maps a country code to a server URL using two string-array resources that are loaded once, when
 * the singleton is first created. The two lists are paired by index: position i in the code list
 * goes with position i in the URL list. If the lengths differ, the error is only logged and the
 * object is still built.
 */
package app.config.server;

import com.ixrotix.panda.market.delivery.base.base.application.BaseApplication;

import app.resources.ResIds;
import app.util.ListUtils;
import app.util.Logger;
import app.util.StringsKt;

import java.util.Arrays;
import java.util.List;

public class ServerConfig {
    private final List<String> countryCodes;
    private final List<String> serverUrls;

    public static ServerConfig getInstance() {
        return InstanceHolder.getInstance();
    }

    private static class InstanceHolder {
        static ServerConfig instance = new ServerConfig();

        public static ServerConfig getInstance() {
            return instance;
        }
    }

    private ServerConfig() {
        countryCodes = Arrays.asList(BaseApplication.getInstance().getResources().getStringArray(ResIds.m_base_country_code_key));
        serverUrls = Arrays.asList(BaseApplication.getInstance().getResources().getStringArray(ResIds.m_base_app_server_url));
        if (ListUtils.size(countryCodes) != ListUtils.size(serverUrls)) {
            Logger.error("服务器列表配置错误");
        }
    }

    /**
     * 按国家代码查找对应的服务器地址，找不到时返回空
     */
    public String getServerUrl(String country) {
        if (StringsKt.isNotEmpty(country)) {
            // indexOf finds the first match, so a repeated code resolves to its earliest URL. For
            // example, with codes [a, b] and URLs [u1, u2], "b" gives index 1 and returns u2.
            int i = countryCodes.indexOf(country);
            if (i != -1) {
                return serverUrls.get(i);
            }
        }
        return null;
    }
}
