/*
 * View ids from R under R's own names: web view content, title bar parts, the loading progress
 * bar, and the message and error message text views.
 */
package app.resources;

import com.ixrotix.panda.market.delivery.R;

/**
 * 视图 id
 */
public final class BaseIds {
    public static final int m_base_dwv_web_view_content = R.id.m_base_dwv_web_view_content;

    public static final int m_base_fl_title_left = R.id.m_base_fl_title_left;

    public static final int m_base_pb_loading = R.id.m_base_pb_loading;

    public static final int m_base_tb_title_container = R.id.m_base_tb_title_container;

    public static final int m_base_tv_error_msg = R.id.m_base_tv_error_msg;

    public static final int m_base_tv_msg = R.id.m_base_tv_msg;

    public static final int m_base_tv_title_center = R.id.m_base_tv_title_center;
}
