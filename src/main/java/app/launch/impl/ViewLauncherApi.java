/*
 * Launch operations a page exposes: route-based view starts, dialogs created from routes, fragment
 * creation, and finishing with result codes, intents or view triggers. ViewLauncher implements
 * them on top of ViewLaunchHelper, tied to a single host.
 */
package app.launch.impl;

import com.alibaba.android.arouter.facade.Postcard;
import android.content.Intent;
import android.os.Parcelable;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixrotix.panda.market.delivery.base.base.activity.trigger.AbsViewTrigger;
import com.ixrotix.panda.market.delivery.base.base.entity.params.BaseViewParams;

import androidx.core.util.Consumer;

import app.mainthread.functional.Consumer2;

import core.platform.mobile.app.base.ui.view.fragment.BaseViewModelFragment;

/**
 * 视图启动api
 */
public interface ViewLauncherApi {

    void startView(String to);

    void startViewWithParams(String to, BaseViewParams params);

    /**
     * onInterceptRequest may adjust the built request before it is posted for navigation.
     */
    void launchView(String to, BaseViewParams params, Consumer2<Postcard> onInterceptRequest);

    void startViewWithCallback(String to, BaseViewParams params, Consumer<BaseViewModelFragment<?, ?>> onAttachView);

    void returnTrigger(AbsViewTrigger<? extends Parcelable> trigger);

    void finishWithResult(@Nullable int resultCode, @Nullable Intent intent);

    void startViewAsync(String to, BaseViewParams params);

    void finishWithCode(@Nullable int resultCode);

    void finishWithHostCode();

    /**
     * 创建片段的方法
     */
    Fragment createFragment(String source);

    /**
     * Null or empty targets map to a fixed fallback path.
     */
    Postcard createRouteRequest(String to);

}
