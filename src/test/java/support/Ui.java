/*
 * Helpers built on Robolectric's paused main looper. settle idles the looper repeatedly with short
 * real sleeps so that work posted from background threads has time to arrive. until repeats settle
 * until a condition holds, and pass advances the looper clock before settling. The remaining
 * helpers answer permission requests, synthesize drags, read the app's custom toasts and click
 * views inside dialogs.
 */
package support;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import app.resources.BaseIds;

/**
 * Drives screens as a user would: lets the main looper and the router's worker threads settle,
 * and finds dialogs and their views.
 */
public final class Ui {

    /** Runs what is due on the main looper, waiting for work posted from other threads. */
    public static void settle() {
        // 40 rounds of 15 ms take about 600 ms of real time per settle. The final idle runs
        // anything posted during the last sleep.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Settles until the condition holds (for work on other threads: network, mail, log files), at most 10 s. */
    public static boolean until(BooleanSupplier condition) {
        // The 10 s limit is wall-clock time, and each check first costs a full settle of about 600
        // ms, so there are roughly 16 checks. A condition that is already true still costs one
        // settle.
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; ) {
            settle();
            if (condition.getAsBoolean()) {
                return true;
            }
        }
        return false;
    }

    /** Lets the given time pass on the main looper, then settles. */
    public static void pass(long millis) {
        // idleFor advances the looper clock and runs any delayed task that falls due within that
        // time. The settle that follows picks up work those tasks handed to other threads.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        settle();
    }

    /**
     * Answers the activity's last permission request the way the system does.
     */
    public static void answerPermission(Activity activity, int result) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Every permission in the request gets the same result.
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, result);
        Intent data = new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, request.requestedPermissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
        // The hidden Activity method is called through reflection, so the result goes through the
        // activity's own dispatch path and not straight to onRequestPermissionsResult.
        ReflectionHelpers.callInstanceMethod(Activity.class, activity, "dispatchRequestPermissionsResult",
                ReflectionHelpers.ClassParameter.from(int.class, request.requestCode),
                ReflectionHelpers.ClassParameter.from(Intent.class, data));
        settle();
    }

    public static DialogFragment dialog(FragmentActivity activity, String tag) {
        // Returns null if no fragment has that tag, and throws a ClassCastException if the
        // fragment is not a DialogFragment.
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * A finger drag across the window from one point to another (window coordinates), in small
     * steps, then lets the main looper settle.
     */
    public static void drag(Activity activity, float fromX, float fromY, float toX, float toY) {
        View window = activity.getWindow().getDecorView();
        long start = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        // There are 12 moves, 16 ms apart, each covering an equal share of the distance. For
        // example, from x 100 to 400 each step moves 25 px, and the last move lands exactly on the
        // target. The up event follows at 13 × 16 = 208 ms.
        for (int i = 1; i <= 12; i++) {
            window.dispatchTouchEvent(MotionEvent.obtain(start, start + i * 16, MotionEvent.ACTION_MOVE,
                    fromX + (toX - fromX) * i / 12, fromY + (toY - fromY) * i / 12, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(start, start + 13 * 16, MotionEvent.ACTION_UP, toX, toY, 0));
        // Passing 500 ms lets scrolling or animations the drag started finish before the caller
        // checks anything.
        pass(500);
    }

    /** The text of the last toast shown (the app's toasts carry their text in m_base_tv_msg). */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // Returns null when no toast has been shown. The toast's view must contain m_base_tv_msg,
        // or the lookup throws.
        return toast == null ? null : ((TextView) toast.getView().findViewById(BaseIds.m_base_tv_msg)).getText().toString();
    }

    public static void click(DialogFragment dialog, int id) {
        // requireView throws if the dialog has no view yet.
        View view = dialog.requireView().findViewById(id);
        view.performClick();
        settle();
    }
}
