/*
 * ARouter degrade service, registered at "/m_base/service/degrade", that ARouter calls when a
 * navigation path has no route. For lost paths that do not contain "Fragment", it opens the
 * path-error activity with the original extras plus the lost path. Lost fragment paths are only
 * logged.
 */
package com.ixrotix.panda.market.delivery.base.common.arouter.service;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.DegradeService;

import app.launch.impl.ViewLaunchHelper;
import app.util.Logger;

@Route(path = "/m_base/service/degrade")
public class ActivityPathErrorService implements DegradeService {
    @Override
    public void onLost(Context context, Postcard postcard) {
        String path = postcard.getPath();
        // The check is case-sensitive: "/x/HomeFragment" is only logged, but "/x/homefragment"
        // opens the error page.
        if (!path.contains("Fragment")) {
            Bundle bundle = postcard.getExtras();
            if (bundle == null) {
                // A new Bundle is used when the lost postcard has none, so the path can still be
                // attached.
                bundle = new Bundle();
            }

            bundle.putString("KEY_ACTIVITY_INTERCEPTOR_VIEW_PATH", path);
            Postcard request = ViewLaunchHelper.createRouteRequest("/m_base/base/base/activity/error/PathErrorActivity");
            request.with(bundle);
            // greenChannel makes ARouter skip interceptors, so this request is not checked by
            // ActivityParamsInterceptor for view params.
            request.greenChannel();
            request.navigation();
        } else {
            Logger.log("ActivityPathErrorService", "页面路径丢失" + path);
        }

    }

    @Override
    public void init(Context context) {
    }
}
