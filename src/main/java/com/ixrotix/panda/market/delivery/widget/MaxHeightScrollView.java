/*
 * ScrollView whose height can be capped by a layout attribute. The cap is read once from the
 * styled attributes in the constructor and applied during each measure pass by replacing the
 * parent's height constraint.
 */
package com.ixrotix.panda.market.delivery.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import com.app.core.client.main.StyleableRes;

public class MaxHeightScrollView extends ScrollView {

    public int maxHeight;

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(context, attrs);
    }

    public final void applyAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, StyleableRes.max_height_scroll_view, 0, 0);
        // Index 0 is the first attribute of the styleable array. The fallback is the current field
        // value (0), so a layout without the attribute leaves the cap off. match_parent and
        // wrap_content come back as negative constants, which also leave it off.
        maxHeight = typedArray.getLayoutDimension(0, maxHeight);
        typedArray.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (maxHeight > 0) {
            // Replaces the parent's spec rather than combining with it: with maxHeight 300 the
            // view measures at most 300 whether the parent offered EXACTLY 500 or AT_MOST 200.
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
