/*
 * Static message helpers behind MessageDelegate: showToast and showResource call back into the
 * view's showText and showResourceToast, which reach Toaster, while the clear and dismiss helpers
 * do nothing.
 */
package core.platform.mobile.app.base.ui.view.support.message;

import h.f.a.b.a.e.dialog.Toaster;
import app.user.config.UserConfig;
import app.mainthread.MainThread;

public final class MessageUtils {

    public static void clearMessage(MessageView messageView) {
    }

    public static void clearAll(MessageView messageView) {

    }

    public static void showResource(MessageView messageView, int resId) {
messageView.showResourceToast(resId);
    }

    public static void showToast(MessageView messageView, String text) {
        messageView.showText(text);
    }

    public static void showResourceToast(MessageView messageView, int resId) {
        Toaster.showResource(resId);
    }

    public static void showText(MessageView messageView, String text) {
        Toaster.showText(text);
    }

    public static void dismissMessage(MessageView messageView) {

    }

    public static void showToastOnMainThread(final String message) {
        // Posted to the main thread; the login check runs when the post executes, and a logged-out
        // user sees no toast.
        MainThread.Companion.getInstance().post(() -> {
            if (UserConfig.getInstance().isLoggedIn()) {
                Toaster.showText(message);
            }
        });
    }



}
