/*
 * Checks the main screen's shell: switching tabs, returning to the first tab on back, and what
 * opening shows for an online versus an offline courier. Each test gets its own server from
 * Server.fresh(), logs in, and only then opens MainActivity, because the screen reacts to the
 * stored session when it opens. The assertions show that logIn(1) gives an online courier and
 * logIn(0) an offline one. Fragments are found by type in the support FragmentManager. Started
 * services are popped from the application's shadow queue.
 */
package com.ixrotix.panda.market.delivery.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.ixrotix.panda.market.delivery.R;
import com.ixrotix.panda.market.delivery.ui.account.main.AccountFragment;
import com.ixrotix.panda.market.delivery.ui.order.completion.CompleteOrderFragment;
import com.ixrotix.panda.market.delivery.ui.order.news.main.NewOrderFragment;
import com.ixrotix.panda.market.delivery.ui.other.location.ReportLocationService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.user.config.UserConfig;
import server.DeliveryServer;
import support.MainScreen;
import support.Server;
import support.Ui;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Returns the first attached fragment of the type, or null; null means the fragment was
     * removed, while a hidden one is still returned.
     */
    private static Fragment shown(MainActivity activity, Class<?> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        return null;
    }

    /**
     * Pops the oldest recorded service start and gives its class name, or null when nothing was
     * started.
     */
    private static String startedService() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void tabsSwitchAndBackReturnsToNewOrders() {
        Server.fresh();
        MainScreen.logIn(1);
        MainActivity activity = MainScreen.open();
        // an online courier goes straight to the new orders, and location reporting starts
        assertEquals(ReportLocationService.class.getName(), startedService());
        // The title is formatted with 6, the number of new orders this seed offers.
        assertEquals(activity.getString(R.string.new_order_number, 6),
                ((TextView) activity.findViewById(R.id.tv_new_order_title)).getText().toString());
        Fragment newOrders = shown(activity, NewOrderFragment.class);

        MainScreen.tab(activity, 3);
        // The new-orders fragment is hidden, not removed, when another tab is chosen, so it keeps
        // its state.
        assertTrue(newOrders.isHidden());
        assertEquals("Sam Carter", ((TextView) activity.findViewById(R.id.tv_account_name)).getText().toString());

        MainScreen.tab(activity, 2);
        // The account fragment is gone after moving to tab 2, so the other tabs are removed rather
        // than hidden.
        assertNull(shown(activity, AccountFragment.class));
        assertTrue(shown(activity, CompleteOrderFragment.class).isVisible());

        // Back from another tab selects position 0, shows the kept new-orders fragment again and
        // removes the completed-orders one.
        activity.onBackPressed();
        Ui.settle();
        assertEquals(0, activity.bottomNavBar.getCurrentSelectedPosition());
        assertFalse(newOrders.isHidden());
        assertNull(shown(activity, CompleteOrderFragment.class));
    }

    @Test
    public void offlineCourierIsAskedToGoOnline() {
        DeliveryServer server = Server.fresh();
        MainScreen.logIn(0);
        MainActivity activity = MainScreen.open();
        DialogFragment dialog = Ui.dialog(activity, "OnlineStatusDialogFragment");
        assertEquals("Sam Carter", ((TextView) dialog.requireView().findViewById(R.id.tv_user_name)).getText().toString());
        // An offline courier starts no location service on opening.
        assertNull(startedService());

        Ui.click(dialog, R.id.tv_go_online);
        assertEquals(1, server.isOnline(MainScreen.PHONE));
        assertTrue(UserConfig.getInstance().isOnline());
        // Going online dismisses the dialog, so looking it up by tag gives null.
        assertNull(Ui.dialog(activity, "OnlineStatusDialogFragment"));
        assertEquals(ReportLocationService.class.getName(), startedService());
    }
}
