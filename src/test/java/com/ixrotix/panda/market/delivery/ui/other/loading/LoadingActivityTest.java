/*
 * Runs the launcher screen under Robolectric and checks where it routes. With location granted, it
 * waits and then opens the main screen if a token is stored, or the login screen if not. When
 * location is denied, it shows a prompt whose positive button either opens the app's system
 * settings page or asks for the permission again. Which of the two it offers follows the rationale
 * flag the test sets before answering. The helpers start the activity and settle the looper, find
 * the next started screen wherever it was recorded, and deny the pending request.
 */
package com.ixrotix.panda.market.delivery.ui.other.loading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.ixrotix.panda.market.delivery.R;
import com.ixrotix.panda.market.delivery.ui.account.login.main.LoginActivity;
import com.ixrotix.panda.market.delivery.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import app.user.config.UserConfig;
import support.Ui;

@RunWith(RobolectricTestRunner.class)
public class LoadingActivityTest {
    private static final String LOCATION = Manifest.permission.ACCESS_FINE_LOCATION;
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * setup() runs the whole create-start-resume lifecycle. Settling afterwards lets work posted
     * during those callbacks run before any assertion looks at the result.
     */
    private LoadingActivity start() {
        LoadingActivity activity = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        Ui.settle();
        return activity;
    }

    /**
     * A start may be recorded on the activity's shadow or on the application's, depending on which
     * context launched it, so both are checked in that order. If neither recorded a start, next is
     * null and the call throws a NullPointerException.
     */
    private String nextScreen(LoadingActivity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next == null) {
            next = shadowOf(app).getNextStartedActivity();
        }
        return next.getComponent().getClassName();
    }

    @Test
    public void grantedWithTokenRoutesToMainAfterItsWait() {
        shadowOf(app).grantPermissions(LOCATION);
        UserConfig.getInstance().setToken("token-1");
        LoadingActivity activity = start();
        // Right after start nothing has been launched, which shows that routing waits for a delay.
        // Ui.pass(300) then advances the looper clock past that delay.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        Ui.pass(300);
        assertEquals(MainActivity.class.getName(), nextScreen(activity));
    }

    @Test
    public void grantedWithoutTokenShowsTheLogin() {
        shadowOf(app).grantPermissions(LOCATION);
        LoadingActivity activity = start();
        Ui.pass(300);
        assertEquals(LoginActivity.class.getName(), nextScreen(activity));
    }

    /**
     * The rationale flag has to be set before the denial is answered, because the screen reads it
     * while handling the result to choose which prompt to show. Returns the prompt found by its
     * fragment tag, or null if none was shown.
     */
    private DialogFragment deny(LoadingActivity activity, boolean askAgain) {
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(LOCATION, askAgain);
        assertEquals(LOCATION, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        Ui.answerPermission(activity, PackageManager.PERMISSION_DENIED);
        return Ui.dialog(activity, "NormalPromptDialogFragment");
    }

    @Test
    public void deniedForGoodOffersSettingsOrExits() {
        LoadingActivity activity = start();
        DialogFragment prompt = deny(activity, false);
        TextView positive = prompt.requireView().findViewById(R.id.tv_normal_prompt_positive);
        assertEquals(activity.getString(R.string.go_setup), positive.getText().toString());
        Ui.click(prompt, R.id.tv_normal_prompt_positive);
        // Settings is opened for a result, and the returned request code is expected to be 1002.
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        assertEquals(1002, settings.requestCode);

        // back from the settings, still denied: this time the courier leaves
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        Ui.settle();

        // The second denial reuses the helper, and this time the negative button is tapped, which
        // must finish the screen.
        prompt = deny(activity, false);
        Ui.click(prompt, R.id.tv_normal_prompt_negative);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deniedOffersToAskAgain() {
        LoadingActivity activity = start();
        DialogFragment prompt = deny(activity, true);
        TextView positive = prompt.requireView().findViewById(R.id.tv_normal_prompt_positive);
        assertEquals(activity.getString(R.string.confirm), positive.getText().toString());
        // The empty loop drains every started intent already recorded, so the assertion after the
        // click sees only what the click produced.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // only what the click starts counts
        }
        Ui.click(prompt, R.id.tv_normal_prompt_positive);
        // Activity.requestPermissions starts the system's permission intent, and this action
        // identifies it. Its presence shows the prompt asked for the permission again.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());
        assertEquals(LOCATION, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }
}
