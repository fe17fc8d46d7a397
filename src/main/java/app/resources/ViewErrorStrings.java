/*
 * String resource ids from the generated R class under R's own names: crash info, cancel and
 * confirm buttons, a network error tip, certificate and SSL error texts, an unknown message and a
 * missing view path. Each constant holds the same int as its R.string field.
 */
package app.resources;

import com.ixrotix.panda.market.delivery.R;

/**
 * 字符串资源 id
 */
public final class ViewErrorStrings {
    public static final int m_base_app_crash_info = R.string.m_base_app_crash_info;

    public static final int m_base_cancel = R.string.m_base_cancel;

    public static final int m_base_certificate_authority_not_trust = R.string.m_base_certificate_authority_not_trust;

    public static final int m_base_certificate_expired = R.string.m_base_certificate_expired;

    public static final int m_base_certificate_mismatch = R.string.m_base_certificate_mismatch;

    public static final int m_base_certificate_not_valid = R.string.m_base_certificate_not_valid;

    public static final int m_base_confirm = R.string.m_base_confirm;

    public static final int m_base_net_error_tip = R.string.m_base_net_error_tip;

    public static final int m_base_ssl_certificate_error = R.string.m_base_ssl_certificate_error;

    public static final int m_base_ssl_certificate_error_title = R.string.m_base_ssl_certificate_error_title;

    public static final int m_base_unknown_message = R.string.m_base_unknown_message;

    public static final int m_base_view_path_missing = R.string.m_base_view_path_missing;
}
