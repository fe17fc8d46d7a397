/*
 * Process-wide singleton that tracks live activities in creation order. onActivityCreated appends
 * and onActivityDestroyed removes, so the last element is the newest screen. Callers read the top
 * activity or the top BaseActivity, or finish them all.
 */
package app.ui.support;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.ixrotix.panda.market.delivery.base.base.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The open activities, oldest first; the application registers it for the activity callbacks.
 */
public class ActivityStack implements Application.ActivityLifecycleCallbacks {
    private static final ActivityStack INSTANCE = new ActivityStack();
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    public List<Activity> getActivities() {
        // Returns the live list, not a copy, so changes made through it change the stack.
        return activities;
    }

    public Activity getTopActivity() {
        // Returns null when no activity was created yet or all of them were destroyed.
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public BaseActivity getTopBaseActivity() {
        // Walks from newest to oldest, so a screen that is not a BaseActivity on top is skipped.
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (activities.get(i) instanceof BaseActivity) {
                return (BaseActivity) activities.get(i);
            }
        }
        return null;
    }

    public void remove(Activity activity) {
        activities.remove(activity);
    }

    public void finishAll() {
        // Iterates a copy so the list may change during the loop. The list is cleared at once,
        // without waiting for each onActivityDestroyed.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
