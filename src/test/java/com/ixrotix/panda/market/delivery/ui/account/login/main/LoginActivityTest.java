/*
 * Drives the login screen through its real widgets and checks the result in two places: what
 * UserConfig holds afterwards and what the DeliveryServer reports about the issued token. setUp
 * keeps the server handle from Server.fresh(), builds a fresh LoginActivity and lets pending work
 * settle, so each test starts from an untouched form. Every test enters input only through signIn.
 * Each test then waits with Ui.until or Ui.settle before asserting, because the token and the
 * toasts appear only after the sign-in tap has been processed.
 */
package com.ixrotix.panda.market.delivery.ui.account.login.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.ixrotix.panda.market.delivery.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.user.config.UserConfig;
import server.DeliveryServer;
import support.Server;
import support.Ui;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private DeliveryServer server;
    private LoginActivity login;

    @Before
    public void setUp() {
        server = Server.fresh();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Ui.settle();
    }

    /**
     * Fills both fields and sets the policy box to the wanted state, then taps sign in; reused
     * across calls on one activity, so it overwrites whatever the previous call left in the
     * fields.
     */
    private void signIn(String phone, String password, boolean agree) {
        ((EditText) login.findViewById(R.id.et_account_name)).setText(phone);
        ((EditText) login.findViewById(R.id.et_pwd_name)).setText(password);
        // performClick toggles the box, so clicking only on a mismatch leaves it in the requested
        // state whatever it was before; clicking unconditionally would flip an already-correct
        // box.
        if (agree != login.cbAgreePolicy.isChecked()) {
            login.findViewById(R.id.cb_agree_policy).performClick();
        }
        Ui.pass(500); // a second tap within 500 ms counts as a double tap
        login.findViewById(R.id.tv_sign_in).performClick();
        Ui.settle();
    }

    @Test
    public void goodCredentialsStoreTheSessionAndOpenMain() {
        signIn("7700900123", "password123", true);
        // The token arrives only after the reply is handled; if it never arrives, the token check
        // below fails instead of this line.
        Ui.until(() -> UserConfig.getInstance().hasToken());
        UserConfig user = UserConfig.getInstance();
        assertTrue(server.tokenValid(user.getToken()));
        assertEquals("Sam Carter", user.getUserName());
        assertEquals(0, user.getOnlineStatus());
        Ui.settle();
        // getNextStartedActivity removes and returns the oldest recorded start, so a login that
        // opened nothing leaves next null and fails on getComponent.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(next.getComponent().getClassName().endsWith(".MainActivity"));
        assertTrue(user.isLoggedIn());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        signIn("7700900123", "password999", true);
        // Ui.until returns whether the condition came true, so the assertion fails if the server's
        // message never reaches the toast.
        assertTrue(Ui.until(() -> "Incorrect phone number or password".equals(Ui.toast())));
        assertFalse(UserConfig.getInstance().hasToken());
    }

    @Test
    public void badInputShowsItsMessageAndSendsNothing() {
        // Each row holds phone, password, the agree flag as text and the expected toast: nine
        // digits, a seven-character password, and an unchecked box each break exactly one rule.
        String[][] cases = {
                {"770090012", "password123", "true", "Please enter a valid phone number"}, // +44 takes 10 digits
                {"7700900123", "passwor", "true", "Password must be 8-16 characters"},
                {"7700900123", "password123", "false", "Please agree to the User Agreement and Privacy Policy"}};
        for (String[] c : cases) {
            signIn(c[0], c[1], Boolean.parseBoolean(c[2]));
            assertEquals(c[3], Ui.toast());
        }
        // Settling after the loop gives any request a rejected case might have sent time to
        // finish, so the no-token check also covers late replies.
        Ui.settle();
        assertFalse(UserConfig.getInstance().hasToken());
    }
}
