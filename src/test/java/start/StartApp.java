/*
 * Starts the local server, grants location, and launches the loading screen. It waits past the
 * screen's 300 ms routing delay, then builds each started activity in turn until nothing more is
 * started. Finally it prints the name of the screen it reached and its visible texts.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrotix.panda.market.delivery.ui.other.loading.LoadingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import support.Server;
import support.Ui;

/**
 * The app's start: the server replacement on 127.0.0.1:18080, then the launcher screen with the
 * location granted, following each screen it opens, and printing the screen it reaches and its texts.
 * Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        Server.fresh();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Activity screen = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        Ui.settle();
        Ui.pass(300);
        // The loop ends on a null intent or on one with no component, because classOf needs a
        // class name to build the next screen.
        for (Intent next = nextStarted(screen); next != null && next.getComponent() != null; next = nextStarted(screen)) {
            // The started intent is passed into the build, so extras reach the new screen as they
            // would in the app.
            screen = Robolectric.buildActivity(classOf(next), next).setup().get();
            Ui.settle();
        }
        StringBuilder out = new StringBuilder("\n== Screen: " + screen.getClass().getSimpleName() + "\n");
        print(screen.getWindow().getDecorView(), out);
        System.out.println(out);
    }

    /**
     * Checks the screen's shadow first and then the application's, since a start may be recorded
     * on either.
     */
    private static Intent nextStarted(Activity screen) {
        Intent next = shadowOf(screen).getNextStartedActivity();
        return next != null ? next : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Walks the tree depth first and skips any view that is not VISIBLE, together with its
     * children. EditText is tested before TextView because it is also a TextView; it prints its
     * hint in brackets followed by its text, even when the text is empty. Other TextViews print
     * only when they have text.
     */
    private static void print(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof EditText) {
            out.append("  [").append(((EditText) view).getHint()).append("] ").append(((EditText) view).getText()).append('\n');
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
