/*
 * Re-exports the transparent dialog style id from R as a constant.
 */
package app.market.delivery.courier.core.base;

import com.ixrotix.panda.market.delivery.R;

/**
 * 样式 id
 */
public final class StyleIds {
    public static final int m_base_transparent_dialog = R.style.m_base_transparent_dialog;
}
