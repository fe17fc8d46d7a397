/*
 * Sets an unknown token and a stored user name, opens the login screen, and sends the account
 * request through its view model. The request goes through a LoadingSubscriber whose success
 * handler does nothing. The test waits for the alert dialog and checks its message, then presses
 * the positive button. It verifies that the token and user name are cleared and that LoginActivity
 * is started again with FLAG_ACTIVITY_CLEAR_TASK.
 */
package app.net.error;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ixrotix.panda.market.delivery.ui.account.login.main.LoginActivity;
import com.ixrotix.panda.market.delivery.ui.account.main.entity.AccountInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.account.api.AccountApi;
import app.net.subscriber.LoadingSubscriber;
import app.user.config.UserConfig;
import support.Server;
import support.Ui;

/**
 * A request the server answers with 401 (here the account request, made from a screen's view
 * model with a token the server does not know) ends on the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class TokenExpiredErrorTest {

    @Test
    public void expiredTokenShowsTheServersMessageThenLogsOut() {
        Server.fresh();
        // apply persists the chained token and user name, so the test can see the logout clear
        // them later.
        UserConfig.getInstance().setToken("expired-token").saveUserName("Sam Carter").apply();
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Ui.settle();
        // The LoadingSubscriber is bound to the view model, so the error handling that shows the
        // dialog runs in the context of this screen.
        screen.getViewModel().api().execute(AccountApi.getAccountInfo())
                .subscribe(new LoadingSubscriber<AccountInfoBean>(screen.getViewModel()) {
                    @Override
                    protected void onSuccess(AccountInfoBean bean) {
                    }
                });
        // Waits for an AlertDialog that is also showing, because while the request runs the latest
        // dialog may be of another kind.
        Ui.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Login expired, please log in again",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        // Only the positive button leads to the logout; until it is pressed the token and user
        // name are still stored.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Ui.settle();
        assertFalse(UserConfig.getInstance().hasToken());
        assertEquals("", UserConfig.getInstance().getUserName());
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The flag check shows that the new login screen replaces the whole task rather than being
        // stacked on top of it.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }
}
