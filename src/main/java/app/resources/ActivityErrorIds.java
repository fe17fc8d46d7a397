/*
 * Layout resource ids from R under their own names: the path error page, the web view page, a
 * custom toast and the loading dialog.
 */
package app.resources;

import com.ixrotix.panda.market.delivery.R;

/**
 * 布局 id
 */
public final class ActivityErrorIds {
    public static final int m_base_activity_path_error = R.layout.m_base_activity_path_error;

    public static final int m_base_activity_web_view = R.layout.m_base_activity_web_view;

    public static final int m_base_layout_custom_toast = R.layout.m_base_layout_custom_toast;

    public static final int m_base_loading_dialog = R.layout.m_base_loading_dialog;
}
