/*
 * Holds one tab's settings as resource ids, hex strings, raw colors or drawables, with chaining
 * setters. Each getter resolves in a fixed order, resource id first. It returns the raw field, or
 * 0, when nothing else is set, which is how TabBinder tells unset colors apart.
 */
package h.f.a.b.a.e.p.tab;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

public class TabItem {
    @StringRes
    public int labelResId;
    @ColorRes
    public int activeColorResId;
    @ColorRes
    public int inactiveColorResId;
    @DrawableRes
    public int inactiveIconResId;
    @DrawableRes
    public int iconResId;

    /**
     * Raw ARGB colors, used only when neither the resource id nor the hex string is set; 0 counts
     * as unset.
     */
    public int activeColor;
    public int inactiveColor;

    public String label;

    public String activeColorHex;
    public String inactiveColorHex;

    public Drawable iconDrawable;

    /**
     * Only setInactiveIconResId turns this on. Assigning inactiveIconDrawable directly leaves
     * hasInactiveIcon false, so TabBinder never applies that drawable.
     */
    public boolean inactiveIconEnabled = false;
    public Drawable inactiveIconDrawable;

    public BadgeItem badge;

    public TabItem(@StringRes int labelResId) {
        this.labelResId = labelResId;
    }

    public TabItem setActiveColorResId(@ColorRes int resId) {
        this.activeColorResId = resId;
        return this;
    }

    public TabItem setInactiveColorResId(@ColorRes int resId) {
        this.inactiveColorResId = resId;
        return this;
    }

    public TabItem setInactiveIconResId(@DrawableRes int resId) {
        this.inactiveIconResId = resId;
        this.inactiveIconEnabled = true;
        return this;
    }

    public TabItem setIconResId(@DrawableRes int resId) {
        this.iconResId = resId;
        return this;
    }

    public BadgeItem getBadge() {
        return badge;
    }

    public Drawable getIcon(Context context) {
        return iconResId != 0 ? ContextCompat.getDrawable(context, iconResId) : iconDrawable;
    }

    public Drawable getInactiveIcon(Context context) {
        return inactiveIconResId != 0 ? ContextCompat.getDrawable(context, inactiveIconResId) : inactiveIconDrawable;
    }

    /**
     * Order is resource id, then hex string, then raw color. Color.parseColor throws
     * IllegalArgumentException on a string it cannot parse. A raw color of 0 comes back as 0, so
     * TabBinder uses the bar's color instead.
     */
    public int getActiveColor(Context context) {
        if (activeColorResId != 0) {
            return ContextCompat.getColor(context, activeColorResId);
        } else if (!TextUtils.isEmpty(activeColorHex)) {
            return Color.parseColor(activeColorHex);
        } else if (activeColor != 0) {
            return activeColor;
        } else
            return 0;
    }

    public int getInactiveColor(Context context) {
        if (inactiveColorResId != 0) {
            return ContextCompat.getColor(context, inactiveColorResId);
        } else if (!TextUtils.isEmpty(inactiveColorHex)) {
            return Color.parseColor(inactiveColorHex);
        } else if (inactiveColor != 0) {
            return inactiveColor;
        } else
            return 0;
    }

    public String getLabel(Context context) {
        return labelResId != 0 ? context.getString(labelResId) : label;
    }

    public boolean hasInactiveIcon() {
        return inactiveIconEnabled;
    }
}
