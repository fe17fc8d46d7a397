/*
 * Singleton holding the last clicked view id and time; one instance serves every screen that asks.
 */
package app.ui.support;

import android.os.SystemClock;
import android.view.View;

/**
 * Tells a second click on the same view within 500 ms from a real one.
 */
public class ClickGuard {
    private static final ClickGuard INSTANCE = new ClickGuard();
    private static final long INTERVAL = 500L;
    private int lastViewId;
    private long lastClickTime;

    public static ClickGuard getInstance() {
        return INSTANCE;
    }

    public boolean isFastClick(View view) {
        long now = SystemClock.elapsedRealtime();
        // The time is stored even for a fast click. Clicks at 0, 400 and 800 ms on one view give
        // false, true, true, because each gap is 400 ms.
        boolean fast = view.getId() == lastViewId && now - lastClickTime < INTERVAL;
        lastViewId = view.getId();
        lastClickTime = now;
        return fast;
    }
}
