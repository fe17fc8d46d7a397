/*
 * Shows toast messages through one shared custom Toast. The first call inflates the layout and
 * creates the Toast; later calls only swap the text, duration and position on that same instance.
 * showMessage turns an Integer into a string resource or takes a String as is, using the
 * application context, and always centres the toast.
 */
package h.f.a.b.a.e.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import app.resources.ActivityErrorIds;
import app.resources.BaseIds;
import app.resources.DrawableIds;
import app.util2.AppHelper;

public class Toaster {

    /**
     * Shared across all calls; stays null until a showCustomToast call gets as far as creating it.
     */
    public static Toast currentToast;

    public static void showResource(@StringRes int resId) {
        showMessage(resId, Toast.LENGTH_SHORT);
    }

    @SuppressLint("InflateParams")
    public static void showCustomToast(Context context, String msg, int duration, int gravity, int xOffset, int yOffset) {
        // Null or empty text returns before anything is created. This also covers showMessage
        // receiving something that is neither an Integer nor a String, since msg stays null.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if (currentToast == null) {
            View layout = LayoutInflater.from(context).inflate(ActivityErrorIds.m_base_layout_custom_toast, null);
            Drawable drawable = ContextCompat.getDrawable(context, DrawableIds.m_base_bg_custom_toast);
            if (drawable != null) {
                // Alpha runs from 0 to 255, so 178 makes the background about 70% opaque.
                drawable.setAlpha(178);
                layout.setBackground(drawable);
            }
            TextView textView = layout.findViewById(BaseIds.m_base_tv_msg);
            // Without the message view no Toast is built, so currentToast stays null and the next
            // call tries again from scratch.
            if (textView == null) {
                return;
            }
            textView.setText(msg);
            currentToast = new Toast(context);
            currentToast.setView(layout);
        } else {
            TextView textView = currentToast.getView().findViewById(BaseIds.m_base_tv_msg);
            textView.setText(msg);
        }

        currentToast.setDuration(duration);
        currentToast.setGravity(gravity, xOffset, yOffset);
        currentToast.show();
    }

    public static void showMessage(Object message, int duration) {
        Context context = AppHelper.getContext();
        String msg = null;
        if (message instanceof Integer) {
            if (context.getResources() == null) {
                return;
            }
            msg = context.getResources().getString((int) message);
        } else if (message instanceof String) {
            msg = (String) message;
        }
        showCustomToast(context, msg, duration, Gravity.CENTER, 0, 0);
    }

    public static void showText(String message) {
        showMessage(message, Toast.LENGTH_SHORT);
    }
}
