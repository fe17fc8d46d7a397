/*
 * Null-tolerant bulk view helpers. The visibility and click-listener setters loop over a varargs
 * array and skip null entries. hide, show and setVisible all route through setVisibility with GONE
 * or VISIBLE. The varargs array itself must not be null, since its length is read directly.
 */
package app.util;

import android.view.View;
import android.widget.TextView;

public final class ViewUtils {

    public static final void hide(final View... views) {
        setVisibility(View.GONE, views);
    }

    public static final void setOnClickListener(final View.OnClickListener listener, final View... views) {
        if (views.length != 0) {
            // A null listener leaves any existing listeners in place rather than clearing them.
            if (listener != null) {
                int i = 0;
                for (int j = views.length; i < j; ++i) {
                    View it = views[i];
                    if (it != null) {
                        it.setOnClickListener(listener);
                    }
                }
            }
        }
    }

    public static final void setText(final TextView view, final Object text) {
        if (text instanceof CharSequence) {
            if (view == null) {
                return;
            }
            view.setText((CharSequence) text);
        } else if ((text instanceof Integer) && view != null)
            try {
                // An Integer is passed to setText(int), which treats it as a string resource id. A
                // missing id is caught and printed rather than shown. Values of any other type are
                // ignored.
                view.setText(((Number) text).intValue());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
    }

    public static final void setVisibility(final int visibility, final View... views) {
        if (views.length != 0) {
            int i = 0;
            for (int length = views.length; i < length; ++i) {
                View view = views[i];
                if (view != null) {
                    view.setVisibility(visibility);
                }
            }
        }
    }

    public static final void show(final View... views) {
        setVisibility(View.VISIBLE, views);
    }

    public static final void setVisible(boolean visible, View... views) {
        if (visible) {
            setVisibility(View.VISIBLE, views);
        } else {
            setVisibility(View.GONE, views);
        }
    }

}
