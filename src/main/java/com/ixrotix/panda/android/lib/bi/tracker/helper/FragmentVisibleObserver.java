/*
 * Reports whether a fragment is really on screen by combining the host lifecycle's resume and
 * pause events with the flag passed to setUserVisible. It calls notifyVisible only while both
 * hold, and calls notifyHidden when either is lost. The visible and hidden flags let each change
 * reach the listener once, so a repeated resume or a repeated setUserVisible(true) is not reported
 * twice.
 */
package com.ixrotix.panda.android.lib.bi.tracker.helper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public class FragmentVisibleObserver implements LifecycleObserver {
    /**
     * 该 Fragment 所属 Activity resumed 状态
     */
    public boolean resumed = false;
    /**
     * 该 Fragment 是否用户可见
     */
    public boolean userVisible;

    public volatile boolean visible = false;

    public volatile boolean hidden = false;

    public VisibleListener listener;

    /**
     * Both flags start false, so the first hide after construction is reported even if onVisible
     * never fired.
     */
    public final void notifyHidden() {
        if (!hidden) {
            hidden = true;
            visible = false;
            if (listener != null) {
                listener.onHidden();
            }
        }
    }

    public final void notifyVisible() {
        if (!visible) {
            visible = true;
            hidden = false;
            if (listener != null) {
                listener.onVisible();
            }
        }
    }

    public void setListener(VisibleListener listener) {
        this.listener = listener;
    }

    @SuppressWarnings("unused")
    public void setUserVisible(boolean isUserVisible) {
        userVisible = isUserVisible;
        // Before the first ON_RESUME the flag is only stored; onResume reads it later to decide
        // whether to notify.
        if (resumed) {
            if (isUserVisible) {
                notifyVisible();
            } else {
                notifyHidden();
            }
        }
    }

    /**
     * Activity paused
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        if (userVisible) {
            notifyHidden();
        }
        resumed = false;
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        resumed = true;
        if (userVisible) {
            notifyVisible();
        }
    }

    public interface VisibleListener {
        void onVisible();

        void onHidden();
    }
}
