/*
 * Builds a bottom navigation tab from the shifting-style layout, whose width and label change with
 * selection. initViews fills the superclass padding and view fields from resources and the
 * inflated layout, then calls the superclass initViews. On selection the superclass runs first. A
 * WidthAnimation then resizes the tab toward activeWidth or inactiveWidth over the duration. The
 * label grows back to full scale when the tab is selected, and it is hidden at once, with zero
 * duration, when unselected.
 */
package com.ixrotix.panda.market.delivery.base.widget.bottom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.ixrotix.panda.market.delivery.R;

public class ShiftingBottomNavigationTab extends BottomNavigationTab {

    public ShiftingBottomNavigationTab(Context context) {
        super(context);
    }

    public ShiftingBottomNavigationTab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShiftingBottomNavigationTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initViews() {
        super.activePaddingTop = (int) getResources().getDimension(R.dimen.m_base_shifting_height_top_padding_active);
        super.inactivePaddingTop = (int) getResources().getDimension(R.dimen.m_base_shifting_height_top_padding_inactive);
        View root = LayoutInflater.from(getContext()).inflate(R.layout.m_base_layout_item_bottom_navigation_shifting, this, true);
        super.containerView = root.findViewById(R.id.m_base_shifting_bottom_navigation_container);
        super.titleView = root.findViewById(R.id.m_base_shifting_bottom_navigation_title);
        super.iconView = root.findViewById(R.id.m_base_shifting_bottom_navigation_icon);
        super.badgeView = root.findViewById(R.id.m_base_shifting_bottom_navigation_badge);
        super.initViews();
    }

    @Override
    public void animateSelected(boolean setActive, int duration) {
        super.animateSelected(setActive, duration);
        Animation animation = new WidthAnimation(this, activeWidth);
        animation.setDuration(duration);
        startAnimation(animation);
        titleView.animate().scaleY(1F).scaleX(1F).setDuration(duration).start();
    }

    @Override
    public void animateUnselected(boolean setActive, int duration) {
        super.animateUnselected(setActive, duration);
        Animation animation = new WidthAnimation(this, inactiveWidth);
        animation.setDuration(duration);
        startAnimation(animation);
        titleView.animate().scaleY(0F).scaleX(0F).setDuration(0L).start();
    }

    /**
     * Animates a view's layout width linearly, from the width the view had when this animation was
     * created to a fixed target width.
     */
    public class WidthAnimation extends Animation {

        public View view;

        public int targetWidth;

        public int startWidth;

        public WidthAnimation(View view, int targetWidth) {
            this.view = view;
            this.targetWidth = targetWidth;
            this.startWidth = view.getWidth();
        }

        @Override
        public void applyTransformation(float interpolatedTime, Transformation t) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // Interpolated width, truncated to int: going from 160 to 100 at time 0.25 gives 160 +
            // (int)(-15.0) = 145, and at time 1 it lands exactly on the target.
            layoutParams.width = startWidth + (int) ((targetWidth - startWidth) * interpolatedTime);
            view.requestLayout();
        }

        @Override
        public boolean willChangeBounds() {
            return true;
        }
    }
}
