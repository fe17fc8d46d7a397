package com.ixrotix.panda.market.delivery.base.common.arouter.service;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.service.DegradeService;

import app.launch.impl.ViewLaunchHelper;
import app.util.Logger;

public class ActivityPathErrorService implements DegradeService {
    /**
     * Lost routes containing "Fragment" are only logged. Any other lost route opens the path error
     * page, which receives the lost path under "KEY_ACTIVITY_INTERCEPTOR_VIEW_PATH".
     */
    @Override
    public void onLost(Context context, Postcard postcard) {
        String path = postcard.f();
        if (!path.contains("Fragment")) {
            Bundle bundle = postcard.r();
            // The postcard's own bundle is reused when present, so its extras travel along with
            // the path.
            if (bundle == null) {
                bundle = new Bundle();
            }

            bundle.putString("KEY_ACTIVITY_INTERCEPTOR_VIEW_PATH", path);
            Postcard request = ViewLaunchHelper.createRouteRequest("/m_base/base/base/activity/error/PathErrorActivity");
            request.I(bundle);
            request.y();
            request.A();
        } else {
            Logger.log("ActivityPathErrorService", "页面路径丢失" + path);
        }

    }

    @Override
    public void init(Context context) {
    }
}
