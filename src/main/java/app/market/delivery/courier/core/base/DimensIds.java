/*
 * Constants that mirror five dimension resource ids from the generated R class under the same
 * names, so callers here need not import R.
 */
package app.market.delivery.courier.core.base;

import com.ixrotix.panda.market.delivery.R;

/**
 * 尺寸资源 id
 */
public final class DimensIds {
    public static final int m_base_badge_corner_radius = R.dimen.m_base_badge_corner_radius;

    public static final int m_base_fixed_min_width = R.dimen.m_base_fixed_min_width;

    public static final int m_base_fixed_min_width_small_views = R.dimen.m_base_fixed_min_width_small_views;

    public static final int m_base_shifting_max_width_inactive = R.dimen.m_base_shifting_max_width_inactive;

    public static final int m_base_shifting_min_width_inactive = R.dimen.m_base_shifting_min_width_inactive;
}
