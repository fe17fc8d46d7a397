/*
 * Horizontal row of tabs built from TabItems. Items and settings are queued first, and nothing
 * shows until initialise: it drops any earlier tabs, settles the mode and style, sizes the tabs
 * from the screen width through TabBinder, and binds each item. From then on, tabs and tabItems
 * stay index-aligned and selectedPosition indexes both. selectTabInternal animates the old and new
 * tabs and decides which listener callbacks fire.
 */
package com.ixrotix.panda.market.delivery.base.widget.bottom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.ixrotix.panda.market.delivery.R;

import java.util.ArrayList;
import java.util.List;

import app.util.ScreenUtils;
import h.f.a.b.a.e.p.tab.TabBinder;
import h.f.a.b.a.e.p.tab.TabItem;

/**
 * Bottom bar of tabs. Items are added, then initialise() builds one tab per item (fixed or
 * shifting) and selects the first; a tap selects its tab and tells the listener.
 */
public class BottomNavigationBar extends FrameLayout {

    public static final int MODE_DEFAULT = 0;
    public static final int MODE_FIXED = 1;
    public static final int MODE_SHIFTING = 2;

    public static final int BACKGROUND_STYLE_DEFAULT = 0;
    public static final int BACKGROUND_STYLE_STATIC = 1;

    public static final int ANIMATION_DURATION = 200;

    /**
     * MODE_DEFAULT is replaced in initialise: three items or fewer give MODE_FIXED, and four or
     * more give MODE_SHIFTING.
     */
    public int displayMode = MODE_DEFAULT;
    public int barStyle = BACKGROUND_STYLE_DEFAULT;
    /**
     * -1 means no tab is selected, as at the start of initialise or when there are no items.
     */
    public int selectedPosition = -1;
    public int activeColor;
    public int inActiveColor;
    public int backgroundColor;

    /**
     * Items are kept across initialise, so calling it again rebuilds the same tabs plus any items
     * added since.
     */
    public final List<TabItem> tabItems = new ArrayList<>();
    public final List<BottomNavigationTab> tabs = new ArrayList<>();
    public final TabBinder tabBinder = new TabBinder();
    public final LinearLayout tabContainer;
    public OnTabSelectedListener tabSelectedListener;

    public BottomNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        activeColor = ContextCompat.getColor(context, R.color.m_base_bottom_navigation_active_color);
        inActiveColor = ContextCompat.getColor(context, R.color.m_base_bottom_navigation_in_active_color);
        backgroundColor = ContextCompat.getColor(context, R.color.c_ffffff);
        tabContainer = new LinearLayout(context);
        tabContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabContainer.setGravity(Gravity.CENTER);
        addView(tabContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public BottomNavigationBar addItem(TabItem item) {
        tabItems.add(item);
        return this;
    }

    public BottomNavigationBar setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
        return this;
    }

    public BottomNavigationBar setBarStyle(int barStyle) {
        this.barStyle = barStyle;
        return this;
    }

    public BottomNavigationBar setTabSelectedListener(OnTabSelectedListener listener) {
        this.tabSelectedListener = listener;
        return this;
    }

    public void initialise() {
        // Resetting to -1 makes the later selectTabInternal(0, ...) treat tab 0 as a change, so it
        // is animated as selected.
        selectedPosition = -1;
        tabs.clear();
        tabContainer.removeAllViews();
        if (tabItems.isEmpty()) {
            // With no items, the bar stays empty and selectedPosition stays -1.
            return;
        }
        if (displayMode == MODE_DEFAULT) {
            // Chosen only once: afterwards displayMode is no longer MODE_DEFAULT, so a later
            // initialise keeps this mode even if the item count has changed.
            displayMode = tabItems.size() <= 3 ? MODE_FIXED : MODE_SHIFTING;
        }
        if (barStyle == BACKGROUND_STYLE_DEFAULT) {
            barStyle = BACKGROUND_STYLE_STATIC;
        }
        int screenWidth = ScreenUtils.getScreenWidth(getContext());
        if (displayMode == MODE_FIXED) {
            // Fixed tabs all use one width, the first entry of the array, both when active and
            // when inactive.
            int width = tabBinder.calculateFixedWidths(getContext(), screenWidth, tabItems.size(), false)[0];
            for (TabItem item : tabItems) {
                setUpTab(new FixedBottomNavigationTab(getContext()), item, width, width);
            }
        } else {
            // Shifting tabs use widths[0] when inactive and widths[1] when active.
            int[] widths = tabBinder.calculateShiftingWidths(getContext(), screenWidth, tabItems.size(), false);
            for (TabItem item : tabItems) {
                setUpTab(new ShiftingBottomNavigationTab(getContext()), item, widths[0], widths[1]);
            }
        }
        // Neither a tap nor a listener call, so the first tab starts selected silently.
        selectTabInternal(0, false, false);
    }

    public final void setUpTab(BottomNavigationTab tab, TabItem item, int inactiveWidth, int activeWidth) {
        tab.setInactiveWidth(inactiveWidth);
        tab.setActiveWidth(activeWidth);
        // indexOf finds the first equal item, so the same TabItem added twice gives both of its
        // tabs the first position.
        tab.setPosition(tabItems.indexOf(item));
        tab.setOnClickListener(v -> {
            int position = ((BottomNavigationTab) v).getPosition();
            if (tab.badgeItem != null && tab.badgeItem.isClearOnClick()) {
                tab.badgeItem.clear();
            }
            // A tap selects the tab when no listener is set or when onTabIntercept returns true;
            // forcedSelection is false, so tapping the current tab reports onTabReselected.
            if (tabSelectedListener == null || tabSelectedListener.onTabIntercept(position)) {
                selectTabInternal(position, true, false);
            }
        });
        tabs.add(tab);
        tabBinder.bindTab(item, tab, this);
        // initialise runs after bindTab and builds the icon from the tab's icon fields, so those
        // fields must be set by then.
        tab.initialise(barStyle == BACKGROUND_STYLE_STATIC);
        tabContainer.addView(tab);
    }

    public void selectTab(int position) {
        selectTab(position, true);
    }

    /**
     * A selection made in code reaches the listener as onTabSelected even for the current tab.
     */
    public void selectTab(int position, boolean callListener) {
        // callListener also serves as forcedSelection, so with true the listener gets only
        // onTabSelected, never onTabReselected or onTabUnselected.
        selectTabInternal(position, callListener, callListener);
    }

    /**
     * Only a changed position animates. For example, moving from 1 to 2 animates tab 1 out and tab
     * 2 in; then, with a listener and forcedSelection false, onTabSelected(2) fires before
     * onTabUnselected(1). A position outside 0 to tabs.size()-1 throws from tabs.get.
     */
    public final void selectTabInternal(int newPosition, boolean callListener, boolean forcedSelection) {
        int oldPosition = selectedPosition;
        if (oldPosition != newPosition) {
            if (oldPosition != -1) {
                tabs.get(oldPosition).animateUnselected(true, ANIMATION_DURATION);
            }
            tabs.get(newPosition).animateSelected(true, ANIMATION_DURATION);
            selectedPosition = newPosition;
        }
        if (callListener && tabSelectedListener != null) {
            if (forcedSelection) {
                tabSelectedListener.onTabSelected(newPosition);
            } else if (oldPosition == newPosition) {
                tabSelectedListener.onTabReselected(newPosition);
            } else {
                tabSelectedListener.onTabSelected(newPosition);
                if (oldPosition != -1) {
                    tabSelectedListener.onTabUnselected(oldPosition);
                }
            }
        }
    }

    public int getCurrentSelectedPosition() {
        return selectedPosition;
    }

    public int getActiveColor() {
        return activeColor;
    }

    public int getInActiveColor() {
        return inActiveColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int position);

        void onTabUnselected(int position);

        void onTabReselected(int position);

        /**
         * Asked before a tapped tab is selected: false keeps the current tab.
         */
        boolean onTabIntercept(int position);
    }

    public static class SimpleOnTabSelectedListener implements OnTabSelectedListener {
        @Override
        public void onTabSelected(int position) {
        }

        @Override
        public void onTabUnselected(int position) {
        }

        @Override
        public void onTabReselected(int position) {
        }

        @Override
        public boolean onTabIntercept(int position) {
            return true;
        }
    }
}
