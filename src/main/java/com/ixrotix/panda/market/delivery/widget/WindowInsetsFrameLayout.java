/*
 * FrameLayout that gives each child the same window insets, so one child cannot consume them and
 * leave the rest without.
 */
package com.ixrotix.panda.market.delivery.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

public class WindowInsetsFrameLayout extends FrameLayout {

    public WindowInsetsFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WindowInsetsFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        // Asks for a fresh insets pass so a child added after insets were first dispatched still
        // receives them.
        ViewCompat.requestApplyInsets(child);
    }

    @Override
    public WindowInsets dispatchApplyWindowInsets(WindowInsets insets) {
        WindowInsets result = super.dispatchApplyWindowInsets(insets);

        // Checks the incoming insets, not super's result. Each child then gets those same original
        // insets, and the value returned is the last child's result, or super's when there are no
        // children or the insets were already consumed.
        if (!insets.isConsumed()) {
            for (int i = 0; i < getChildCount(); i++) {
                result = getChildAt(i).dispatchApplyWindowInsets(insets);
            }
        }

        return result;
    }
}
