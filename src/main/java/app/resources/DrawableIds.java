/*
 * Holds a flat table of int ids, one public static final field per named drawable, with no methods
 * and nothing that changes after class initialization. The values share the upper half 0x7f08 and
 * rise with declaration order, from 0x7f080011 to 0x7f080109. Most fields are compile-time
 * constants given in their declarations. Two are blank finals whose values are set by the static
 * block at the end, so reads of those two happen at run time instead.
 */
package app.resources;

/**
 * Declared final and holding only static fields, so it cannot be subclassed and its members are
 * used without an instance. Each value is strictly greater than the one declared before it, so no
 * two fields share an id and an id maps back to exactly one name here.
 */
public final class DrawableIds {

    /**
     * Lowest id in the table: 0x7f080011 is 2,131,230,737 in decimal (0x7f08 × 65536 =
     * 2,131,230,720, plus 0x11 = 17). Like every field given a value in its declaration, it is a
     * compile-time constant, so javac copies the number into each class that reads it; changing it
     * means recompiling those classes, or they keep the old number. From here to avd_show_password
     * the 88 values run one apart with no gaps.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080011;

    public static final int abc_action_bar_item_background_material = 0x7f080012;

    public static final int abc_btn_borderless_material = 0x7f080013;

    public static final int abc_btn_check_material = 0x7f080014;

    public static final int abc_btn_check_material_anim = 0x7f080015;

    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080016;

    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080017;

    public static final int abc_btn_colored_material = 0x7f080018;

    public static final int abc_btn_default_mtrl_shape = 0x7f080019;

    public static final int abc_btn_radio_material = 0x7f08001a;

    public static final int abc_btn_radio_material_anim = 0x7f08001b;

    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08001c;

    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f08001d;

    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f08001e;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f08001f;

    public static final int abc_cab_background_internal_bg = 0x7f080020;

    public static final int abc_cab_background_top_material = 0x7f080021;

    public static final int abc_cab_background_top_mtrl_alpha = 0x7f080022;

    public static final int abc_control_background_material = 0x7f080023;

    public static final int abc_dialog_material_background = 0x7f080024;

    public static final int abc_edit_text_material = 0x7f080025;

    public static final int abc_ic_ab_back_material = 0x7f080026;

    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080027;

    public static final int abc_ic_clear_material = 0x7f080028;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080029;

    public static final int abc_ic_go_search_api_material = 0x7f08002a;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08002b;

    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f08002c;

    public static final int abc_ic_menu_overflow_material = 0x7f08002d;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f08002e;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f08002f;

    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080030;

    public static final int abc_ic_search_api_material = 0x7f080031;

    public static final int abc_ic_star_black_16dp = 0x7f080032;

    public static final int abc_ic_star_black_36dp = 0x7f080033;

    public static final int abc_ic_star_black_48dp = 0x7f080034;

    public static final int abc_ic_star_half_black_16dp = 0x7f080035;

    public static final int abc_ic_star_half_black_36dp = 0x7f080036;

    public static final int abc_ic_star_half_black_48dp = 0x7f080037;

    public static final int abc_ic_voice_search_api_material = 0x7f080038;

    public static final int abc_item_background_holo_dark = 0x7f080039;

    public static final int abc_item_background_holo_light = 0x7f08003a;

    public static final int abc_list_divider_material = 0x7f08003b;

    public static final int abc_list_divider_mtrl_alpha = 0x7f08003c;

    public static final int abc_list_focused_holo = 0x7f08003d;

    public static final int abc_list_longpressed_holo = 0x7f08003e;

    public static final int abc_list_pressed_holo_dark = 0x7f08003f;

    public static final int abc_list_pressed_holo_light = 0x7f080040;

    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080041;

    public static final int abc_list_selector_background_transition_holo_light = 0x7f080042;

    public static final int abc_list_selector_disabled_holo_dark = 0x7f080043;

    public static final int abc_list_selector_disabled_holo_light = 0x7f080044;

    public static final int abc_list_selector_holo_dark = 0x7f080045;

    public static final int abc_list_selector_holo_light = 0x7f080046;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080047;

    public static final int abc_popup_background_mtrl_mult = 0x7f080048;

    public static final int abc_ratingbar_indicator_material = 0x7f080049;

    public static final int abc_ratingbar_material = 0x7f08004a;

    public static final int abc_ratingbar_small_material = 0x7f08004b;

    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08004c;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08004d;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08004e;

    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08004f;

    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080050;

    public static final int abc_seekbar_thumb_material = 0x7f080051;

    public static final int abc_seekbar_tick_mark_material = 0x7f080052;

    public static final int abc_seekbar_track_material = 0x7f080053;

    public static final int abc_spinner_mtrl_am_alpha = 0x7f080054;

    public static final int abc_spinner_textfield_background_material = 0x7f080055;

    public static final int abc_switch_thumb_material = 0x7f080056;

    public static final int abc_switch_track_mtrl_alpha = 0x7f080057;

    public static final int abc_tab_indicator_material = 0x7f080058;

    public static final int abc_tab_indicator_mtrl_alpha = 0x7f080059;

    public static final int abc_text_cursor_material = 0x7f08005a;

    public static final int abc_text_select_handle_left_mtrl_dark = 0x7f08005b;

    public static final int abc_text_select_handle_left_mtrl_light = 0x7f08005c;

    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f08005d;

    public static final int abc_text_select_handle_middle_mtrl_light = 0x7f08005e;

    public static final int abc_text_select_handle_right_mtrl_dark = 0x7f08005f;

    public static final int abc_text_select_handle_right_mtrl_light = 0x7f080060;

    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080061;

    public static final int abc_textfield_default_mtrl_alpha = 0x7f080062;

    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080063;

    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080064;

    public static final int abc_textfield_search_material = 0x7f080065;

    public static final int abc_vector_test = 0x7f080066;

    public static final int avd_hide_password = 0x7f080067;

    public static final int avd_show_password = 0x7f080068;

    /**
     * The sequence jumps here from 0x7f080068 to 0x7f080084, a step of 28, so an id cannot be
     * worked out by adding an offset to a neighbour; refer to each field by name.
     */
    public static final int brvah_sample_footer_loading = 0x7f080084;

    public static final int brvah_sample_footer_loading_progress = 0x7f080085;

    public static final int btn_checkbox_checked_mtrl = 0x7f080086;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080087;

    public static final int btn_checkbox_unchecked_mtrl = 0x7f080088;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080089;

    public static final int btn_radio_off_mtrl = 0x7f08008a;

    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f08008b;

    public static final int btn_radio_on_mtrl = 0x7f08008c;

    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f08008d;

    public static final int cv_bg_material = 0x7f08008e;

    public static final int design_bottom_navigation_item_background = 0x7f08008f;

    public static final int design_fab_background = 0x7f080090;

    public static final int design_ic_visibility = 0x7f080091;

    public static final int design_ic_visibility_off = 0x7f080092;

    public static final int design_password_eye = 0x7f080093;

    public static final int design_snackbar_background = 0x7f080094;

    /**
     * Another jump, from 0x7f080094 on the line above to 0x7f0800af, a step of 27; the four values
     * from here to 0x7f0800b2 are consecutive again.
     */
    public static final int ic_mtrl_checked_circle = 0x7f0800af;

    public static final int ic_mtrl_chip_checked_black = 0x7f0800b0;

    public static final int ic_mtrl_chip_checked_circle = 0x7f0800b1;

    public static final int ic_mtrl_chip_close_circle = 0x7f0800b2;

    /**
     * Blank final with no initializer; the static block sets it to 0x7f0800cd. It is therefore not
     * a constant variable: it cannot be a switch case label, and readers fetch it at run time,
     * which also triggers this class's initialization.
     */
    public static final int m_base_bg_custom_toast;

    /**
     * Also blank, set to 0x7f0800ce in the static block. With the field above, it fills the range
     * between ic_mtrl_chip_close_circle (0x7f0800b2) and m_base_bg_progress_dialog (0x7f0800cf),
     * so values still rise with declaration order.
     */
    public static final int m_base_bg_native_bottom_bar;

    /**
     * Initialized constants resume here; 0x7f0800cf follows directly on the two values set in the
     * static block.
     */
    public static final int m_base_bg_progress_dialog = 0x7f0800cf;

    public static final int m_base_ic_back = 0x7f0800d0;

    public static final int mapbox_compass_icon = 0x7f0800d1;

    /**
     * Jumps from 0x7f0800d1 to 0x7f0800d5, a step of 4. From here to the end, 53 values run
     * unbroken.
     */
    public static final int mapbox_info_bg_selector = 0x7f0800d5;

    public static final int mapbox_info_icon_default = 0x7f0800d6;

    public static final int mapbox_info_icon_selected = 0x7f0800d7;

    public static final int mapbox_logo_helmet = 0x7f0800d8;

    public static final int mapbox_logo_icon = 0x7f0800d9;

    public static final int mapbox_marker_icon_default = 0x7f0800da;

    public static final int mapbox_markerview_icon_default = 0x7f0800db;

    public static final int mapbox_mylocation_bg_shape = 0x7f0800dc;

    public static final int mapbox_mylocation_icon_bearing = 0x7f0800dd;

    public static final int mapbox_mylocation_icon_default = 0x7f0800de;

    public static final int mapbox_popup_window_transparent = 0x7f0800df;

    public static final int mapbox_roundabout_generic_driving_side_left = 0x7f0800e0;

    public static final int mapbox_roundabout_generic_driving_side_right = 0x7f0800e1;

    public static final int mapbox_rounded_corner = 0x7f0800e2;

    public static final int mapbox_user_bearing_icon = 0x7f0800e3;

    public static final int mapbox_user_icon = 0x7f0800e4;

    public static final int mapbox_user_icon_shadow = 0x7f0800e5;

    public static final int mapbox_user_icon_stale = 0x7f0800e6;

    public static final int mapbox_user_puck_icon = 0x7f0800e7;

    public static final int mapbox_user_stroke_icon = 0x7f0800e8;

    public static final int material_ic_calendar_black_24dp = 0x7f0800e9;

    public static final int material_ic_clear_black_24dp = 0x7f0800ea;

    public static final int material_ic_edit_black_24dp = 0x7f0800eb;

    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0800ec;

    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0800ed;

    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0800ee;

    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0800ef;

    public static final int mtrl_dialog_background = 0x7f0800f0;

    public static final int mtrl_dropdown_arrow = 0x7f0800f1;

    public static final int mtrl_ic_arrow_drop_down = 0x7f0800f2;

    public static final int mtrl_ic_arrow_drop_up = 0x7f0800f3;

    public static final int mtrl_ic_cancel = 0x7f0800f4;

    public static final int mtrl_ic_error = 0x7f0800f5;

    public static final int mtrl_popupmenu_background = 0x7f0800f6;

    public static final int mtrl_popupmenu_background_dark = 0x7f0800f7;

    public static final int mtrl_tabs_default_indicator = 0x7f0800f8;

    public static final int navigation_empty_icon = 0x7f0800f9;

    public static final int notification_action_background = 0x7f0800fa;

    public static final int notification_bg = 0x7f0800fb;

    public static final int notification_bg_low = 0x7f0800fc;

    public static final int notification_bg_low_normal = 0x7f0800fd;

    public static final int notification_bg_low_pressed = 0x7f0800fe;

    public static final int notification_bg_normal = 0x7f0800ff;

    public static final int notification_bg_normal_pressed = 0x7f080100;

    public static final int notification_icon_background = 0x7f080101;

    public static final int notification_template_icon_bg = 0x7f080102;

    public static final int notification_template_icon_low_bg = 0x7f080103;

    public static final int notification_tile_bg = 0x7f080104;

    public static final int notify_panel_notification_icon_bg = 0x7f080105;

    public static final int selector_pickerview_btn = 0x7f080106;

    public static final int test_custom_background = 0x7f080107;

    public static final int tooltip_frame_dark = 0x7f080108;

    /**
     * Highest id, 0x7f080109 = 2,131,230,985. That is below Integer.MAX_VALUE (0x7fffffff), so
     * every value here is a positive int and plain int comparison orders them as declared.
     */
    public static final int tooltip_frame_light = 0x7f080109;

    static {
        // Runs once, when the class is first initialized, before a read of either blank field
        // returns. Each blank final must be assigned exactly once in this block, or the class does
        // not compile.
        m_base_bg_custom_toast = 0x7f0800cd;
        // One above the value set on the line before. The two assignments do not depend on each
        // other, so their order within the block does not matter.
        m_base_bg_native_bottom_bar = 0x7f0800ce;
    }

}
