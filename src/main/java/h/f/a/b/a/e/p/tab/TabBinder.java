/*
 * Configures bottom-navigation tabs and their sizes. bindTab copies a TabItem's label, icons and
 * colors onto a tab, using the bar's own colors when the item returns 0. applyBadge then styles
 * the badge view with a rounded drawable from createBadgeDrawable. The two width methods turn the
 * bar width and tab count into pixel widths, and animateReveal reveals a new background color from
 * the touched tab.
 */
package h.f.a.b.a.e.p.tab;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixrotix.panda.market.delivery.base.widget.bottom.BottomNavigationBar;
import com.ixrotix.panda.market.delivery.base.widget.bottom.BottomNavigationTab;

import app.market.delivery.courier.core.base.DimensIds;

public class TabBinder {

    public void bindTab(TabItem tabItem, BottomNavigationTab tab, BottomNavigationBar customBottomNavigationView) {
        Context context = customBottomNavigationView.getContext();
        tab.setLabel(tabItem.getLabel(context));
        tab.setIcon(tabItem.getIcon(context));

        int activeColor = tabItem.getActiveColor(context);
        int inactiveColor = tabItem.getInactiveColor(context);

        // A 0 from TabItem means no color was configured, so the bar's default applies; the
        // inactive color below follows the same rule.
        tab.setActiveColor((activeColor != 0) ? activeColor : customBottomNavigationView.getActiveColor());
        if (inactiveColor != 0) {
            tab.setInactiveColor(inactiveColor);
        } else {
            tab.setInactiveColor(customBottomNavigationView.getInActiveColor());
        }

        // The inactive icon is only replaced when one was set through setInactiveIconResId and it
        // resolves to a drawable; otherwise the tab keeps what it had.
        if (tabItem.hasInactiveIcon()) {
            Drawable icon = tabItem.getInactiveIcon(context);
            if (icon != null) {
                tab.setInactiveIcon(icon);
            }
        }

        tab.setItemBackgroundColor(customBottomNavigationView.getBackgroundColor());

        applyBadge(tabItem.getBadge(), tab);
    }

    /**
     * A null badge does nothing, leaving the badge view as it was. The badge view's layout params
     * must be FrameLayout.LayoutParams, or the cast below throws ClassCastException.
     */
    public final void applyBadge(@Nullable BadgeItem badge, BottomNavigationTab tab) {
        if (badge != null) {
            Context context = tab.getContext();
            GradientDrawable badgeDrawable = createBadgeDrawable(badge, context);
            tab.badgeView.setBackgroundDrawable(badgeDrawable);
            tab.setBadgeItem(badge);
            badge.bindTo(tab.badgeView);
            tab.badgeView.setVisibility(View.VISIBLE);
            tab.badgeView.setTextColor(badge.getTextColor(context));
            tab.badgeView.setText(badge.getText());
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) tab.badgeView.getLayoutParams();
            layoutParams.gravity = badge.getGravity();
            tab.badgeView.setLayoutParams(layoutParams);
        }
    }

    @NonNull
    public GradientDrawable createBadgeDrawable(@NonNull BadgeItem badge, Context context) {
        GradientDrawable backgroundDrawable = new GradientDrawable();
        backgroundDrawable.setShape(GradientDrawable.RECTANGLE);
        backgroundDrawable.setCornerRadius(context.getResources().getDimensionPixelSize(DimensIds.m_base_badge_corner_radius));
        backgroundDrawable.setColor(badge.getBackgroundColor(context));
        backgroundDrawable.setStroke(badge.getBorderWidth(), badge.getBorderColor(context));
        return backgroundDrawable;
    }

    /**
     * Returns the width in index 0 and leaves index 1 at 0. The share width/count is capped at the
     * minimum fixed width. A share below the small-view minimum is raised to that same minimum
     * only when shouldExceedForSmallTexts is set. A count of 0 throws ArithmeticException from the
     * integer division.
     */
    public int[] calculateFixedWidths(Context context, int width, int count, boolean shouldExceedForSmallTexts) {
        int[] widths = new int[2];

        int minSmallFixedWidth = (int) context.getResources().getDimension(
                DimensIds.m_base_fixed_min_width_small_views);
        int minFixedWidth = (int) context.getResources().getDimension(
                DimensIds.m_base_fixed_min_width);
        int size = (width / count);
        if (size < minSmallFixedWidth && shouldExceedForSmallTexts) {
            size = minFixedWidth;
        } else if (size > minFixedWidth) {
            size = minFixedWidth;
        }

        widths[0] = size;
        return widths;
    }

    /**
     * Returns the inactive width in index 0 and the active width in index 1. Each divisor is count
     * plus the active tab's extra share. With count-1 inactive tabs and one active tab at 1.5,
     * 1.625 or 1.75 times their width, the tabs together fill the width exactly.
     */
    public int[] calculateShiftingWidths(Context context, int width, int count, boolean shouldExceedForSmallTexts) {
        int[] widths = new int[2];

        int minInactiveWidth = (int) context.getResources().getDimension(
                DimensIds.m_base_shifting_min_width_inactive);
        int maxInactiveWidth = (int) context.getResources().getDimension(
                DimensIds.m_base_shifting_max_width_inactive);
        int maxActiveWidth;

        // Too narrow even at the minimum: either keep the minimum and let the tabs overflow, or
        // shrink the inactive width so everything fits.
        if (width < (minInactiveWidth) * (count + .5)) {
            minInactiveWidth = shouldExceedForSmallTexts
                    ? minInactiveWidth
                    : (int) (width / (count + .5));
            maxActiveWidth = (int) (minInactiveWidth * 1.5);
        } else if (width > maxInactiveWidth * (count + .75)) {
            minInactiveWidth = maxInactiveWidth;
            maxActiveWidth = (int) (maxInactiveWidth * 1.75);
        } else {
            // Thresholds below compare against the configured minimum, not the computed width
            double minWidth = minInactiveWidth;
            minInactiveWidth = (int) (width / (count + .5));
            maxActiveWidth = (int) (minInactiveWidth * 1.5);

            // More room gives the active tab a larger share of the width
            if (width > minWidth * (count + .625)) {
                minInactiveWidth = (int) (width / (count + .625));
                maxActiveWidth = (int) (minInactiveWidth * 1.625);
                if (width > minWidth * (count + .75)) {
                    minInactiveWidth = (int) (width / (count + .75));
                    maxActiveWidth = (int) (minInactiveWidth * 1.75);
                }
            }
        }
        widths[0] = minInactiveWidth;
        widths[1] = maxActiveWidth;
        return widths;
    }

    public void animateReveal(View touchedView, final View containerView, final View backgroundView, final int backgroundColor, final int duration) {
        // The circle starts at the touched view's horizontal centre (getX is relative to its
        // parent), halfway down its height, and grows to a radius of the container's width.
        int x = (int) (touchedView.getX() + touchedView.getMeasuredWidth() / 2);
        int y = touchedView.getMeasuredHeight() / 2;
        int width = containerView.getWidth();

        containerView.clearAnimation();
        backgroundView.clearAnimation();

        final Animator animator;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            animator = ViewAnimationUtils.createCircularReveal(backgroundView, x, y, 0, width);
        } else {
            backgroundView.setAlpha(0);
            animator = ObjectAnimator.ofFloat(backgroundView, "alpha", 0, 1);
        }
        animator.setDuration(duration);
        animator.addListener(new AnimatorListenerAdapter() {

            // Runs on both end and cancel, so the container always keeps the new color and the
            // overlay is hidden before the next reveal.
            public final void restoreViews() {
                // Keep the new color on the container
                containerView.setBackgroundColor(backgroundColor);
                // Hide the transparent background
                backgroundView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                restoreViews();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                restoreViews();
            }

        });
        // The overlay is colored and shown before starting, so the reveal exposes the new color
        // from the first frame.
        backgroundView.setBackgroundColor(backgroundColor);
        backgroundView.setVisibility(View.VISIBLE);
        animator.start();
    }
}
