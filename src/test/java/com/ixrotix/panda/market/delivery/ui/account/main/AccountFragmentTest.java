/*
 * Checks the account tab of the main screen for a logged-in online courier: profile fields, the
 * service-number dialog and its dial intent, the driver-centre web page, the online switch with
 * its dialog and location service, and logout. The @Before step logs in, keeps the token, opens
 * MainActivity and selects tab index 3. Each test then works through view ids and checks both the
 * screen and the DeliveryServer. The helpers read TextView text, tap and settle, and pop launched
 * intents. Intents and services are read from Robolectric queues that are consumed as they are
 * read, so each read sees the next event only once.
 */
package com.ixrotix.panda.market.delivery.ui.account.main;

import com.ixrotix.panda.market.delivery.ui.account.login.main.LoginActivity;
import com.ixrotix.panda.market.delivery.ui.other.webview.WebViewActivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrotix.panda.market.delivery.R;
import com.ixrotix.panda.market.delivery.base.common.webview.entity.WebViewViewParams;
import com.ixrotix.panda.market.delivery.ui.main.MainActivity;
import com.ixrotix.panda.market.delivery.ui.other.location.ReportLocationService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;

import app.user.config.UserConfig;
import server.DeliveryServer;
import support.MainScreen;
import support.Server;
import support.Ui;

/**
 * The me tab of the seed's first courier, online, with the seed's two service numbers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class AccountFragmentTest {
    /**
     * Kept so tests can query server-side state, such as the online flag and whether the token
     * still works.
     */
    private DeliveryServer server;
    /**
     * The token from login, checked after logout to prove the server invalidated it.
     */
    private String token;
    private MainActivity activity;

    @Before
    public void openMeTab() {
        server = Server.fresh();
        token = MainScreen.logIn(1);
        activity = MainScreen.open();
        MainScreen.tab(activity, 3);
    }

    private String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Searches from the window's decor view, so ids inside the hosted fragments and the activity
     * layout are both found.
     */
    private String text(int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        Ui.settle();
    }

    /**
     * A start may be recorded on the activity's shadow or the application's, depending on which
     * Context launched it, so the activity is checked first and the application is the fallback.
     * Each call consumes one intent.
     */
    private Intent nextActivity() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent != null ? intent : shadowOf(activity.getApplication()).getNextStartedActivity();
    }

    private ShadowApplication app() {
        return shadowOf(activity.getApplication());
    }

    @Test
    public void meTabShowsTheCourierVersionNumbersAndDriverCentre() {
        assertEquals("Sam Carter", text(R.id.tv_account_name));
        assertEquals("Online", text(R.id.tv_account_online_status));
        assertTrue(((SwitchCompat) activity.findViewById(R.id.sc_account_status)).isChecked());
        assertEquals("1.0.0", text(R.id.tv_account_version));
        ImageView avatar = activity.findViewById(R.id.iv_account_avatar);
        // getCreatedFromResId shows which resource the drawable came from, proving the default
        // avatar is used when no picture is set.
        assertEquals(R.drawable.ic_avatar_default, shadowOf(avatar.getDrawable()).getCreatedFromResId());

        // two service numbers: a list to choose from, and a tap dials the one chosen
        click(R.id.fl_account_contact_us);
        // The dialog is found by its fragment tag; its list should hold the seed's two numbers.
        DialogFragment numbers = Ui.dialog(activity, "ContactNumberDialogFragment");
        RecyclerView list = numbers.requireView().findViewById(R.id.rv_contact_number);
        assertEquals(2, list.getAdapter().getItemCount());
        View first = list.getChildAt(0).findViewById(R.id.tv_contact_number);
        // The row shows a country name before the national number, while the dial URI below joins
        // country code 44 to the same ten digits: 2079460000 becomes tel:442079460000.
        assertEquals("United Kingdom 2079460000", ((TextView) first).getText().toString());
        first.performClick();
        Ui.settle();
        Intent dial = nextActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:442079460000", dial.getData().toString());

        click(R.id.tv_account_terms);
        Intent page = nextActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The web view activity receives its URL and title packed in a WebViewViewParams
        // parcelable under the key_view_params extra.
        WebViewViewParams params = page.getParcelableExtra("key_view_params");
        assertEquals("http://127.0.0.1:18080/page/driver-center", params.getUrl());
        assertEquals(activity.getString(R.string.account_driver_center), params.getTitle());
    }

    @Test
    public void switchingOffGoesOfflineAndOffersToComeBack() {
        SwitchCompat online = activity.findViewById(R.id.sc_account_status);
        // getNextStartedService removes one intent per call, so looping until null empties the
        // queue filled while the tab opened, such as the location service started for an online
        // courier.
        while (app().getNextStartedService() != null) {
            // only what the switch starts counts
        }
        online.setPressed(true);
        online.performClick();
        Ui.settle();
        // The server reports the online flag as 0 or 1 for the courier's phone.
        assertEquals(0, server.isOnline(MainScreen.PHONE));
        assertFalse(UserConfig.getInstance().isOnline());
        // Going offline stops ReportLocationService, read from the stopped-service queue.
        assertEquals(ReportLocationService.class.getName(), app().getNextStoppedService().getComponent().getClassName());
        assertEquals("Offline", text(R.id.tv_account_online_status));

        // going offline shows today's completed count with a way back online
        DialogFragment dialog = Ui.dialog(activity, "OnlineStatusDialogFragment");
        // The count is 0 because this seed has no orders completed today.
        assertEquals("0", text(dialog.requireView(), R.id.tv_today_order_count));
        assertTrue(dialog.requireView().findViewById(R.id.tv_offline_tip).isShown());
        Ui.click(dialog, R.id.tv_go_online);
        assertEquals(1, server.isOnline(MainScreen.PHONE));
        assertTrue(online.isChecked());
        assertEquals("Online", text(R.id.tv_account_online_status));
        // Because the queue was drained earlier, the service seen here is the restart caused by
        // going online.
        assertEquals(ReportLocationService.class.getName(), app().getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void loggingOutEndsTheSessionAndOpensTheLogin() {
        click(R.id.tv_account_logout);
        DialogFragment prompt = Ui.dialog(activity, "NormalPromptDialogFragment");
        assertEquals(activity.getString(R.string.dialog_sign_out_content), text(prompt.requireView(), R.id.tv_normal_prompt_content));

        Ui.click(prompt, R.id.tv_normal_prompt_positive);
        assertFalse(server.tokenValid(token));
        // Logout leaves the stored token empty rather than null.
        assertEquals("", UserConfig.getInstance().getToken());
        assertEquals(ReportLocationService.class.getName(), app().getNextStoppedService().getComponent().getClassName());
        Intent login = nextActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The mask keeps just the two flags, so the check passes only when both are set, whatever
        // other flags exist; together they start the login in a fresh task that replaces the main
        // screen.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                login.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }
}
