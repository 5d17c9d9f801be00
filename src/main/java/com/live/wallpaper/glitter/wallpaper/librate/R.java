package com.live.wallpaper.glitter.wallpaper.librate;

public final class R {
    /**
     * Each field maps a drawable name to an int resource ID. The values must equal the IDs in the
     * app's packaged resource table, or a lookup through Resources gets a different drawable or throws
     * Resources.NotFoundException. Every field is a static final int set to a constant, so javac
     * copies the number into each class that reads it. A caller compiled against an older value keeps
     * that old number until it is compiled again.
     */
    public static final class drawable {
        /**
         * Names are sorted and their values rise with them. Still, no caller should reach one ID by
         * adding to another: gaps already occur, for example from 0x7f070055 straight to 0x7f07005c.
         */
        public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070006;
        public static final int abc_action_bar_item_background_material = 0x7f070007;
        public static final int abc_btn_borderless_material = 0x7f070008;
        public static final int abc_btn_check_material = 0x7f070009;
        public static final int abc_btn_check_material_anim = 0x7f07000a;
        public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000b;
        public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000c;
        public static final int abc_btn_colored_material = 0x7f07000d;
        public static final int abc_btn_default_mtrl_shape = 0x7f07000e;
        public static final int abc_btn_radio_material = 0x7f07000f;
        public static final int abc_btn_radio_material_anim = 0x7f070010;
        public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070011;
        public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070012;
        public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070013;
        public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070014;
        public static final int abc_cab_background_internal_bg = 0x7f070015;
        public static final int abc_cab_background_top_material = 0x7f070016;
        public static final int abc_cab_background_top_mtrl_alpha = 0x7f070017;
        public static final int abc_control_background_material = 0x7f070018;
        public static final int abc_dialog_material_background = 0x7f070019;
        public static final int abc_edit_text_material = 0x7f07001a;
        public static final int abc_ic_ab_back_material = 0x7f07001b;
        public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07001c;
        public static final int abc_ic_clear_material = 0x7f07001d;
        public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f07001e;
        public static final int abc_ic_go_search_api_material = 0x7f07001f;
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070020;
        public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070021;
        public static final int abc_ic_menu_overflow_material = 0x7f070022;
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070023;
        public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070024;
        public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070025;
        public static final int abc_ic_search_api_material = 0x7f070026;
        public static final int abc_ic_voice_search_api_material = 0x7f070027;
        public static final int abc_item_background_holo_dark = 0x7f070028;
        public static final int abc_item_background_holo_light = 0x7f070029;
        public static final int abc_list_divider_material = 0x7f07002a;
        public static final int abc_list_divider_mtrl_alpha = 0x7f07002b;
        public static final int abc_list_focused_holo = 0x7f07002c;
        public static final int abc_list_longpressed_holo = 0x7f07002d;
        public static final int abc_list_pressed_holo_dark = 0x7f07002e;
        public static final int abc_list_pressed_holo_light = 0x7f07002f;
        public static final int abc_list_selector_background_transition_holo_dark = 0x7f070030;
        public static final int abc_list_selector_background_transition_holo_light = 0x7f070031;
        public static final int abc_list_selector_disabled_holo_dark = 0x7f070032;
        public static final int abc_list_selector_disabled_holo_light = 0x7f070033;
        public static final int abc_list_selector_holo_dark = 0x7f070034;
        public static final int abc_list_selector_holo_light = 0x7f070035;
        public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f070036;
        public static final int abc_popup_background_mtrl_mult = 0x7f070037;
        public static final int abc_ratingbar_indicator_material = 0x7f070038;
        public static final int abc_ratingbar_material = 0x7f070039;
        public static final int abc_ratingbar_small_material = 0x7f07003a;
        public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f07003b;
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f07003c;
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f07003d;
        public static final int abc_scrubber_primary_mtrl_alpha = 0x7f07003e;
        public static final int abc_scrubber_track_mtrl_alpha = 0x7f07003f;
        public static final int abc_seekbar_thumb_material = 0x7f070040;
        public static final int abc_seekbar_tick_mark_material = 0x7f070041;
        public static final int abc_seekbar_track_material = 0x7f070042;
        public static final int abc_spinner_mtrl_am_alpha = 0x7f070043;
        public static final int abc_spinner_textfield_background_material = 0x7f070044;
        public static final int abc_star_black_48dp = 0x7f070045;
        public static final int abc_star_half_black_48dp = 0x7f070046;
        public static final int abc_switch_thumb_material = 0x7f070047;
        public static final int abc_switch_track_mtrl_alpha = 0x7f070048;
        public static final int abc_tab_indicator_material = 0x7f070049;
        public static final int abc_tab_indicator_mtrl_alpha = 0x7f07004a;
        public static final int abc_text_cursor_material = 0x7f07004b;
        public static final int abc_text_select_handle_left_mtrl = 0x7f07004c;
        public static final int abc_text_select_handle_middle_mtrl = 0x7f07004d;
        public static final int abc_text_select_handle_right_mtrl = 0x7f07004e;
        public static final int abc_textfield_activated_mtrl_alpha = 0x7f07004f;
        public static final int abc_textfield_default_mtrl_alpha = 0x7f070050;
        public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070051;
        public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070052;
        public static final int abc_textfield_search_material = 0x7f070053;
        public static final int abc_vector_test = 0x7f070054;
        public static final int ad_download_light = 0x7f070055;
        public static final int avd_hide_password = 0x7f07005c;
        public static final int avd_show_password = 0x7f07005d;
        public static final int btn_checkbox_checked_mtrl = 0x7f070062;
        public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f070063;
        public static final int btn_checkbox_unchecked_mtrl = 0x7f070064;
        public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f070065;
        public static final int btn_radio_off_mtrl = 0x7f070066;
        public static final int btn_radio_off_to_on_mtrl_animation = 0x7f070067;
        public static final int btn_radio_on_mtrl = 0x7f070068;
        public static final int btn_radio_on_to_off_mtrl_animation = 0x7f070069;
        public static final int checkbox_style = 0x7f07006e;
        public static final int design_fab_background = 0x7f070083;
        public static final int design_ic_visibility = 0x7f070084;
        public static final int design_ic_visibility_off = 0x7f070085;
        public static final int design_password_eye = 0x7f070086;
        public static final int design_snackbar_background = 0x7f070087;
        public static final int dialog_loading = 0x7f070088;
        public static final int drawable_dialog_rate_line_mask = 0x7f070090;
        public static final int drawable_gradient_btn_bg = 0x7f070091;
        public static final int drawable_rate_dialog_bg = 0x7f070096;
        public static final int ic_clock_black_24dp = 0x7f0700b2;
        public static final int ic_keyboard_black_24dp = 0x7f0700b3;
        public static final int ic_mtrl_checked_circle = 0x7f0700b5;
        public static final int ic_mtrl_chip_checked_black = 0x7f0700b6;
        public static final int ic_mtrl_chip_checked_circle = 0x7f0700b7;
        public static final int ic_mtrl_chip_close_circle = 0x7f0700b8;
        public static final int icon_checkbox_checked = 0x7f0700bc;
        public static final int icon_checkbox_unchecked = 0x7f0700c2;
        public static final int icon_rate_title_bg = 0x7f0700f1;
        public static final int img_ad_close = 0x7f070100;
        public static final int img_rate_close = 0x7f070102;
        public static final int loading_bg = 0x7f07010b;
        /**
         * Each false/true pair holds adjacent values, for example 0x7f07010d and 0x7f07010e. After
         * m5_true the run skips 0x7f070117 before m_bg, so choosing an entry by a base value plus an
         * offset would land on an ID this class does not name.
         */
        public static final int m1_false = 0x7f07010d;
        public static final int m1_true = 0x7f07010e;
        public static final int m2_false = 0x7f07010f;
        public static final int m2_true = 0x7f070110;
        public static final int m3_false = 0x7f070111;
        public static final int m3_true = 0x7f070112;
        public static final int m4_false = 0x7f070113;
        public static final int m4_true = 0x7f070114;
        public static final int m5_false = 0x7f070115;
        public static final int m5_true = 0x7f070116;
        public static final int m_bg = 0x7f070118;
        public static final int material_cursor_drawable = 0x7f07011d;
        public static final int material_ic_calendar_black_24dp = 0x7f07011e;
        public static final int material_ic_clear_black_24dp = 0x7f07011f;
        public static final int material_ic_edit_black_24dp = 0x7f070120;
        public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f070121;
        public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f070122;
        public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f070123;
        public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f070124;
        public static final int material_ic_menu_arrow_down_black_24dp = 0x7f070125;
        public static final int material_ic_menu_arrow_up_black_24dp = 0x7f070126;
        public static final int mtrl_dialog_background = 0x7f07012c;
        public static final int mtrl_dropdown_arrow = 0x7f07012d;
        public static final int mtrl_ic_arrow_drop_down = 0x7f07012e;
        public static final int mtrl_ic_arrow_drop_up = 0x7f07012f;
        public static final int mtrl_ic_cancel = 0x7f070130;
        public static final int mtrl_ic_error = 0x7f070131;
        public static final int mtrl_navigation_bar_item_background = 0x7f070132;
        public static final int mtrl_popupmenu_background = 0x7f070133;
        public static final int mtrl_popupmenu_background_dark = 0x7f070134;
        public static final int mtrl_tabs_default_indicator = 0x7f070135;
        public static final int navigation_empty_icon = 0x7f07013f;
        public static final int notification_action_background = 0x7f070143;
        public static final int notification_bg = 0x7f070144;
        public static final int notification_bg_low = 0x7f070145;
        public static final int notification_bg_low_normal = 0x7f070146;
        public static final int notification_bg_low_pressed = 0x7f070147;
        public static final int notification_bg_normal = 0x7f070148;
        public static final int notification_bg_normal_pressed = 0x7f070149;
        public static final int notification_icon_background = 0x7f07014a;
        public static final int notification_template_icon_bg = 0x7f07014b;
        public static final int notification_template_icon_low_bg = 0x7f07014c;
        public static final int notification_tile_bg = 0x7f07014d;
        public static final int notify_panel_notification_icon_bg = 0x7f07014e;
        public static final int problem_edit_bg = 0x7f07015b;
        public static final int rate_arrow = 0x7f07015e;
        public static final int rate_hand = 0x7f07015f;
        /**
         * The five numbered entries fill 0x7f070160 through 0x7f070164 with no gap. Nothing declared
         * here guarantees that run, so a star count should be turned into an entry by name rather than
         * by adding to 0x7f070160.
         */
        public static final int rate_star_1 = 0x7f070160;
        public static final int rate_star_2 = 0x7f070161;
        public static final int rate_star_3 = 0x7f070162;
        public static final int rate_star_4 = 0x7f070163;
        public static final int rate_star_5 = 0x7f070164;
        public static final int rate_star_a = 0x7f070165;
        public static final int rate_star_b = 0x7f070166;
        public static final int test_custom_background = 0x7f07018f;
        public static final int test_level_drawable = 0x7f070190;
        public static final int tooltip_frame_dark = 0x7f070192;
        public static final int tooltip_frame_light = 0x7f070193;

        /**
         * With a private constructor and a final class, this type is never instantiated or subclassed;
         * callers use only its static fields.
         */
        private drawable() {
        }
    }
}
