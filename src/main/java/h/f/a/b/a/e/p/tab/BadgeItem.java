/*
 * Abstract contract for a tab badge. TabBinder reads its text, colors, border width and gravity to
 * style a TextView, then passes that view to bindTo.
 */
package h.f.a.b.a.e.p.tab;

import android.content.Context;
import android.widget.TextView;

public abstract class BadgeItem {
    public abstract CharSequence getText();
    public abstract int getTextColor(Context context);
    public abstract int getBackgroundColor(Context context);
    public abstract int getBorderColor(Context context);
    public abstract int getBorderWidth();
    public abstract int getGravity();

    public abstract boolean isClearOnClick();

    public abstract void onDetach();

    public abstract void onAttach();

    public abstract BadgeItem bindTo(TextView view);

    public abstract BadgeItem clear();
}
