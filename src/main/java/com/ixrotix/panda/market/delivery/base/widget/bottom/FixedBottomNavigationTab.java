/*
 * Builds a bottom navigation tab from the fixed-style layout and shrinks its label while the tab
 * is unselected. initViews first reads the two top paddings from resources. It then inflates the
 * layout into the tab and hands the container, title, icon and badge views to the superclass
 * fields. Next it computes the label scale, and it calls the superclass initViews only after all
 * of these are set. Each selection callback starts a title scale animation over the given duration
 * and then defers to the superclass.
 */
package com.ixrotix.panda.market.delivery.base.widget.bottom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.ixrotix.panda.market.delivery.R;

public class FixedBottomNavigationTab extends BottomNavigationTab {

    /** Label scale while the tab is not selected (inactive / active label size). */
    public float inactiveScale;

    public FixedBottomNavigationTab(Context context) {
        super(context);
    }

    public FixedBottomNavigationTab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixedBottomNavigationTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initViews() {
        super.activePaddingTop = (int) getResources().getDimension(R.dimen.m_base_fixed_height_top_padding_active);
        super.inactivePaddingTop = (int) getResources().getDimension(R.dimen.m_base_fixed_height_top_padding_inactive);
        View root = LayoutInflater.from(getContext()).inflate(R.layout.m_base_layout_item_bottom_navigation_fixed, this, true);
        super.containerView = root.findViewById(R.id.m_base_fixed_bottom_navigation_container);
        super.titleView = root.findViewById(R.id.m_base_fixed_bottom_navigation_title);
        super.iconView = root.findViewById(R.id.m_base_fixed_bottom_navigation_icon);
        super.badgeView = root.findViewById(R.id.m_base_fixed_bottom_navigation_badge);
        // Ratio of the two label dimensions; for example, 12 over 14 gives about 0.857, so a label
        // laid out at the active size shows at the inactive size.
        inactiveScale = getResources().getDimension(R.dimen.m_base_fixed_label_inactive) / getResources().getDimension(R.dimen.m_base_fixed_label_active);
        super.initViews();
    }

    @Override
    public void animateSelected(boolean setActive, int duration) {
        // Scale 1 restores the label to its full active size.
        titleView.animate().scaleX(1F).scaleY(1F).setDuration(duration).start();
        super.animateSelected(setActive, duration);
    }

    @Override
    public void animateUnselected(boolean setActive, int duration) {
        titleView.animate().scaleX(inactiveScale).scaleY(inactiveScale).setDuration(duration).start();
        super.animateUnselected(setActive, duration);
    }
}
