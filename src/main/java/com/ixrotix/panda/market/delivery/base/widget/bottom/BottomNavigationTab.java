/*
 * Shared behaviour of a bottom tab. The bar sets the widths and position, the setters store
 * colours, icons, label and badge, and initialise turns the icon fields into the icon view's
 * drawable. After that, animateSelected and animateUnselected slide containerView's top padding
 * and switch both the label colour and the icon's selected state. setLabel and setInactiveColor
 * write to titleView immediately, so the views must exist before either is called.
 */
package com.ixrotix.panda.market.delivery.base.widget.bottom;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;

import h.f.a.b.a.e.p.tab.BadgeItem;

/**
 * One tab of the BottomNavigationBar: an icon over a label. Subclasses inflate their layout and
 * set the views and paddings in initViews; selecting moves the content to the active padding and
 * colours the label.
 */
public abstract class BottomNavigationTab extends FrameLayout {

    public int activePaddingTop;
    public int inactivePaddingTop;
    public int activeWidth;
    public int inactiveWidth;

    public int position;
    public int activeColor;
    public int inactiveColor;
    public int backgroundColor;
    public Drawable icon;
    public Drawable inactiveIcon;
    public boolean inactiveIconSet;
    public String label;
    public BadgeItem badgeItem;
    public boolean active;

    public View containerView;
    public TextView titleView;
    public ImageView iconView;
    public TextView badgeView;

    public BottomNavigationTab(Context context) {
        this(context, null);
    }

    public BottomNavigationTab(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomNavigationTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs from the constructor, before any subclass field initialisers, so an override must
        // not rely on its own class's fields being set yet.
        initViews();
    }

    public void initViews() {
        // Gives the tab layout params for setInactiveWidth to change; an override has to call this
        // or set params itself, or setInactiveWidth gets null.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public void setActiveColor(int activeColor) {
        this.activeColor = activeColor;
    }

    public void setInactiveColor(int inactiveColor) {
        this.inactiveColor = inactiveColor;
        // Also colours the label at once, so the label starts out in the inactive colour before
        // any selection.
        titleView.setTextColor(inactiveColor);
    }

    public void setItemBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setIcon(Drawable icon) {
        // Wrapped through DrawableCompat so that the tint list set in initialise applies to this
        // drawable.
        this.icon = DrawableCompat.wrap(icon);
    }

    public void setInactiveIcon(Drawable inactiveIcon) {
        this.inactiveIcon = DrawableCompat.wrap(inactiveIcon);
        // The flag makes initialise use a two-drawable state list instead of tinting icon.
        inactiveIconSet = true;
    }

    public void setLabel(String label) {
        this.label = label;
        titleView.setText(label);
    }

    public void setActiveWidth(int activeWidth) {
        this.activeWidth = activeWidth;
    }

    public void setInactiveWidth(int inactiveWidth) {
        this.inactiveWidth = inactiveWidth;
        ViewGroup.LayoutParams params = getLayoutParams();
        // Only the inactive width is applied to the layout here.
        params.width = inactiveWidth;
        setLayoutParams(params);
    }

    public void setBadgeItem(BadgeItem badgeItem) {
        this.badgeItem = badgeItem;
    }

    public boolean isActive() {
        return active;
    }

    public void animateSelected(boolean setActive, int duration) {
        active = true;
        animatePaddingTop(activePaddingTop, duration);
        iconView.setSelected(true);
        // With setActive false, the label takes backgroundColor instead of activeColor.
        titleView.setTextColor(setActive ? activeColor : backgroundColor);
    }

    public void animateUnselected(boolean setActive, int duration) {
        active = false;
        animatePaddingTop(inactivePaddingTop, duration);
        titleView.setTextColor(inactiveColor);
        iconView.setSelected(false);
    }

    /**
     * Gives the icon its two states (the inactive icon, or the icon tinted with the two colours)
     * once the tab's data is bound.
     */
    public void initialise(boolean setActiveColor) {
        iconView.setSelected(false);
        if (inactiveIconSet) {
            // The selected state shows icon; the not-selected state and the empty fallback show
            // inactiveIcon. The empty set is added last because a StateListDrawable uses the first
            // state that matches.
            StateListDrawable states = new StateListDrawable();
            states.addState(new int[]{android.R.attr.state_selected}, icon);
            states.addState(new int[]{-android.R.attr.state_selected}, inactiveIcon);
            states.addState(new int[]{}, inactiveIcon);
            iconView.setImageDrawable(states);
        } else {
            // Without an inactive icon, one drawable is tinted: activeColor (or backgroundColor
            // when setActiveColor is false) when selected, and inactiveColor otherwise.
            DrawableCompat.setTintList(icon, new ColorStateList(
                    new int[][]{{android.R.attr.state_selected}, {-android.R.attr.state_selected}, {}},
                    new int[]{setActiveColor ? activeColor : backgroundColor, inactiveColor, inactiveColor}));
            iconView.setImageDrawable(icon);
        }
    }

    public final void animatePaddingTop(int paddingTop, int duration) {
        // Starts from the current padding, so a selection made mid-animation continues from
        // wherever the content is.
        ValueAnimator animator = ValueAnimator.ofInt(containerView.getPaddingTop(), paddingTop);
        // Only the top padding changes; left, right and bottom are read back unchanged on every
        // frame.
        animator.addUpdateListener(animation -> containerView.setPadding(containerView.getPaddingLeft(),
                (Integer) animation.getAnimatedValue(), containerView.getPaddingRight(), containerView.getPaddingBottom()));
        animator.setDuration(duration);
        animator.start();
    }
}
