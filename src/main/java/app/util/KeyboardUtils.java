/*
 * Shows and hides the soft keyboard through the InputMethodManager, and estimates whether it is
 * open from the window's visible frame. Hiding needs a window token, taken from an Activity's
 * decor view or from a given view. Showing gives the EditText focus first. Keyboard height is
 * measured only for an Activity context and is zero otherwise. isKeyboardShowing compares that
 * height to a fixed pixel threshold.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

public final class KeyboardUtils {

    public static final void hideSoftInput(final Context ctx) {
        InputMethodManager inputManager;
        View contentView = null;
        if (ctx != null) {
            Object service = ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager = (InputMethodManager) ((service instanceof InputMethodManager) ? service : null);
        } else {
            inputManager = null;
        }

        if (ctx instanceof Activity) {
            Window window = ((Activity) ctx).getWindow();
            contentView = window.getDecorView();
        }

        if (inputManager != null) {
            // With a non-Activity context no decor view is found, so a null window token is
            // passed.
            inputManager.hideSoftInputFromWindow(contentView != null ? contentView.getWindowToken() : null, 0);
        }
    }

    public static final void hideSoftInputFromView(final View view) {
        Object service;
        Context context;
        if ((view != null) && (context = view.getContext()) != null) {
            service = context.getSystemService(Context.INPUT_METHOD_SERVICE);
        } else {
            service = null;
        }

        InputMethodManager inputManager = (InputMethodManager) ((service instanceof InputMethodManager) ? service : null);

        if (inputManager != null) {
            // inputManager is non-null only when view was non-null, so view cannot be null at this
            // point.
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static final int getKeyboardHeight(final Context ctx) {
        int innerKeyboardHeight = 0;

        if (ctx instanceof Activity) {
            Activity activity = (Activity) ctx;
            FrameLayout contentView = activity.findViewById(android.R.id.content);
            View contentViewChild = contentView.getChildAt(0);
            Rect r = new Rect();
            contentViewChild.getWindowVisibleDisplayFrame(r);
            // The height is the part of the content hidden below the visible frame. For example, a
            // child bottom of 2000 and a frame bottom of 1200 give 800.
            innerKeyboardHeight = contentViewChild.getBottom() - r.bottom;
        }

        return innerKeyboardHeight;
    }

    public static final boolean isKeyboardShowing(final Context ctx) {
        // The threshold of 200 is in raw pixels, not dp.
        return isKeyboardHeightAtLeast(ctx, 200);
    }

    public final static boolean isKeyboardHeightAtLeast(final Context ctx, int height) {
        return getKeyboardHeight(ctx) >= height;
    }

    public static final void showSoftInput(final Context context, final EditText view) {

        Object service;
        if (context != null) {
            service = context.getSystemService(Context.INPUT_METHOD_SERVICE);
        } else {
            service = null;
        }

        final InputMethodManager inputManager = (InputMethodManager) ((service instanceof InputMethodManager) ? service : null);

        if (view != null) {
            if (!view.isFocused()) {
                // The view is given focus before the request so that the keyboard targets it.
                view.requestFocus();
            }

            if (inputManager != null) {
                inputManager.showSoftInput(view, 0);
            }
        }
    }

}
