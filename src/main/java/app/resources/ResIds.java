/*
 * Lists fifteen int ids from 0x7f030000 to 0x7f03000e, one per field, rising one apart in
 * declaration order. Two of them are blank finals, filled in by the static block at the end.
 */
package app.resources;

public final class ResIds {

    public static final int branch_integer_array = 0x7f030000;

    public static final int branch_string_array = 0x7f030001;

    public static final int lunar_first_of_month = 0x7f030002;

    public static final int lunar_str = 0x7f030003;

    /**
     * Set to 0x7f030004 at class initialization, so unlike its neighbours it is not a compile-time
     * constant and cannot be a case label.
     */
    public static final int m_base_app_server_url;

    public static final int m_base_country_code_key;

    public static final int month_string_array = 0x7f030006;

    public static final int solar_festival = 0x7f030007;

    public static final int solar_term = 0x7f030008;

    public static final int special_festivals = 0x7f030009;

    public static final int tradition_festival = 0x7f03000a;

    public static final int trunk_integer_array = 0x7f03000b;

    public static final int trunk_string_array = 0x7f03000c;

    public static final int week_string_array = 0x7f03000d;

    public static final int year_view_week_string_array = 0x7f03000e;

    static {
        m_base_app_server_url = 0x7f030004;
        m_base_country_code_key = 0x7f030005;
    }

}
