/*
 * Holds the attribute id array of the max_height_scroll_view styleable from R.
 */
package com.app.core.client.main;

import com.ixrotix.panda.market.delivery.R;

/**
 * 自定义属性
 */
public final class StyleableRes {
    public static final int[] max_height_scroll_view = R.styleable.max_height_scroll_view;
}
