/*
 * Runs the forgot-password screen against a fresh test server; setUp opens it through the login
 * screen's link. The tests type into its fields and tap its buttons. They cover a full reset with
 * the code the server issued, and the one-minute wait between code requests on both the app and
 * the server. They also cover input checks that show a message and leave the stored password
 * unchanged.
 */
package com.ixrotix.panda.market.delivery.ui.account.login.forget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import com.ixrotix.panda.market.delivery.R;
import com.ixrotix.panda.market.delivery.ui.account.login.main.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.user.config.UserConfig;
import server.DeliveryServer;
import support.Server;
import support.Ui;

@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordActivityTest {
    private static final String PHONE = "7700900123";
    private DeliveryServer server;
    private ForgetPasswordActivity page;

    @Before
    public void setUp() {
        server = Server.fresh();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Ui.settle();
        login.findViewById(R.id.tv_forget_pwd).performClick();
        Ui.settle();
        // The page is built from the Intent that the login screen started, so it receives whatever
        // extras that link passes.
        page = Robolectric.buildActivity(ForgetPasswordActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        Ui.settle();
    }

    private void type(int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    private void tap(int id) {
        Ui.pass(500); // a second tap within 500 ms counts as a double tap
        // Ui.settle lets the request and toast set off by the click finish before the test reads
        // them.
        page.findViewById(id).performClick();
        Ui.settle();
    }

    /**
     * Sets all four fields in one call, so each bad-input case overwrites every value left over
     * from the previous one.
     */
    private void fill(String phone, String code, String password, String confirm) {
        type(R.id.et_forget_password_mobile, phone);
        type(R.id.et_forget_password_code, code);
        type(R.id.et_forget_password_new_password, password);
        type(R.id.et_forget_password_confirm_password, confirm);
    }

    @Test
    public void codeFromTheServerSetsTheNewPassword() {
        assertEquals("+44", ((TextView) page.findViewById(R.id.tv_forget_password_area)).getText().toString());
        type(R.id.et_forget_password_mobile, PHONE);
        tap(R.id.tv_forget_password_send_code);
        Ui.until(() -> "Verification code sent".equals(Ui.toast()));
        // Once the code is sent, the send button turns into a countdown label.
        assertTrue(((TextView) page.findViewById(R.id.tv_forget_password_send_code)).getText().toString().startsWith("Resend in"));

        // The code is read from the server's record for the phone, so the reset uses the code that
        // was really issued.
        fill(PHONE, server.lastVerifyCode(PHONE), "newpass123", "newpass123");
        tap(R.id.tv_forget_password_save);
        Ui.until(() -> "Password reset successfully".equals(Ui.toast()));
        // A successful save finishes the screen, and the server now holds the new password.
        assertTrue(page.isFinishing());
        assertEquals("newpass123", server.passwordOf(PHONE));
    }

    @Test
    public void codeWaitsSixtySecondsAndShowsTheServersRefusal() {
        type(R.id.et_forget_password_mobile, PHONE);
        tap(R.id.tv_forget_password_send_code);
        Ui.until(() -> "Verification code sent".equals(Ui.toast()));
        String code = server.lastVerifyCode(PHONE);

        tap(R.id.tv_forget_password_send_code); // within the minute: nothing is sent
        // The latest toast is still the earlier one, which shows that the second tap produced no
        // new request or message.
        assertEquals("Verification code sent", Ui.toast());

        // a minute on (the app reads the wall clock, which Robolectric does not move): the app sends
        // again, and the server, whose minute is not over, answers 6025
        UserConfig.getInstance().setLastOpenTime(UserConfig.getInstance().getLastOpenTime() - 60_000);
        tap(R.id.tv_forget_password_send_code);
        assertTrue(Ui.until(() -> "A code was sent less than a minute ago, please wait".equals(Ui.toast())));
        // The server still has the first code, so the refused request issued no new one.
        assertEquals(code, server.lastVerifyCode(PHONE));
    }

    @Test
    public void badInputShowsItsMessageAndChangesNothing() {
        // Each row holds the phone, code, password, confirmation and expected message; the first
        // phone has only nine digits and the third password only seven characters.
        String[][] cases = {
                {"770090012", "123456", "newpass123", "newpass123", "Please enter a valid mobile number"},
                {PHONE, "", "newpass123", "newpass123", "Please enter the verification code"},
                {PHONE, "123456", "newpass", "newpass", "Password must be 8-16 characters"},
                {PHONE, "123456", "newpass123", "newpass124", "The passwords do not match"}};
        for (String[] c : cases) {
            fill(c[0], c[1], c[2], c[3]);
            tap(R.id.tv_forget_password_save);
            assertEquals(c[4], Ui.toast());
        }
        // The server still holds its initial password, so none of the cases changed it.
        assertEquals("password123", server.passwordOf(PHONE));
    }
}
