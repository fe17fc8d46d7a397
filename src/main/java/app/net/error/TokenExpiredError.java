/*
 * Handles an invalid token: onError posts a LoginRedirectAction to the view's LiveData, and
 * applying it shows a non-cancelable dialog with the server payload. Its confirm button clears the
 * stored token and user name and opens login in a fresh task. The exception cause records the
 * request URL, while the dialog shows the payload text.
 */
package app.net.error;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.ixrotix.panda.market.delivery.base.base.entity.params.DefaultViewParams;

import app.resources.ViewErrorStrings;
import app.net.action.RequestAction;
import app.net.api.ViewActionProvider;
import app.net.request.HttpRequest;
import app.net.error.base.BaseHttpError;
import ui.base.BaseView;
import app.user.config.UserConfig;

public class TokenExpiredError extends BaseHttpError {
    public final String message;

    public TokenExpiredError(String payload, HttpRequest<?> httpRequest) {
        super(new IllegalStateException("Token error! url:" + httpRequest.getUrl()));
        this.message = payload;
    }

    @Override
    public String key() {
        return "TokenError";
    }

    @Override
    public String getCustomMessage() {
        return "Token Error了！";
    }

    @Override
    public void onError(HttpRequest<?> httpRequest, ViewActionProvider viewActionProvider) {
        super.onError(httpRequest, viewActionProvider);
        // postValue may be called off the main thread; LiveData delivers on the main thread, and
        // if several values are posted before delivery only the latest reaches observers.
        viewActionProvider.getViewAction().postValue(new LoginRedirectAction());
    }

    /**
     * Inner non-static class so apply can read the enclosing error's message.
     */
    public class LoginRedirectAction implements RequestAction {
        public LoginRedirectAction() {
        }

        @Override
        public void apply(final BaseView<?> baseView) {
            AlertDialog.Builder builder = new AlertDialog.Builder(baseView.getContextCompat());
            builder.setMessage(TokenExpiredError.this.message);
            // Not cancelable, so the only way to close the dialog is the confirm button, which
            // forces the login redirect.
            builder.setCancelable(false);
            builder.setPositiveButton(ViewErrorStrings.m_base_confirm, new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialogInterface, int which) {
                    navigateToLogin(baseView);
                }
            });
            builder.show().getButton(DialogInterface.BUTTON_POSITIVE).setAllCaps(false);
        }

        public final void navigateToLogin(BaseView<?> baseView) {
            UserConfig userConfig = UserConfig.getInstance();
            // Credentials are cleared and applied before login is launched, so the new screen
            // starts signed out.
            userConfig.setToken("");
            userConfig.saveUserName("");
            userConfig.apply();
            // Login opens in a fresh task, clearing the current back stack
            baseView.getAnalyticsDelegate().launchView("/app/app/account/login/LoginActivity", new DefaultViewParams(),
                    options -> options.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        }
    }
}
