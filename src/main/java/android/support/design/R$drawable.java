/*
 * Holds a flat table of public static final int identifiers for the design package, one per
 * drawable name; code that refers to a field by name gets its int value. There is no behavior and
 * no mutable state: every field is final and set exactly once. 64 fields get their value on the
 * declaration, and one, abc_edit_text_material, gets it in the static block at the end of the
 * class. Across the abc_ names the values rise by one from 0x7f020002 to 0x7f02003f, then jump to
 * 0x7f02008a, 0x7f02008b and 0x7f020169 for the last three fields.
 */
package android.support.design;

/**
 * The class is final and has no instance fields, so an instance would carry nothing; all data sits
 * in the static fields. Every name it shares with the appcompat R$drawable holds the same value
 * there, for example abc_btn_check_material is 0x7f020005 in both. design_fab_background and
 * design_snackbar_background exist only in this class.
 */
public final class R$drawable {

	// 
	//     0x7f020002
	// 
	public static final int abc_ab_share_pack_mtrl_alpha = 0x7f020002;

	// 
	//     0x7f020003
	// 
	public static final int abc_action_bar_item_background_material = 0x7f020003;

	// 
	//     0x7f020004
	// 
	public static final int abc_btn_borderless_material = 0x7f020004;

	// 
	//     0x7f020005
	// 
	public static final int abc_btn_check_material = 0x7f020005;

	// 
	//     0x7f020006
	// 
	public static final int abc_btn_check_to_on_mtrl_000 = 0x7f020006;

	// 
	//     0x7f020007
	// 
	public static final int abc_btn_check_to_on_mtrl_015 = 0x7f020007;

	// 
	//     0x7f020008
	// 
	public static final int abc_btn_colored_material = 0x7f020008;

	// 
	//     0x7f020009
	// 
	public static final int abc_btn_default_mtrl_shape = 0x7f020009;

	// 
	//     0x7f02000a
	// 
	public static final int abc_btn_radio_material = 0x7f02000a;

	// 
	//     0x7f02000b
	// 
	public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f02000b;

	// 
	//     0x7f02000c
	// 
	public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f02000c;

	// 
	//     0x7f02000d
	// 
	public static final int abc_btn_rating_star_off_mtrl_alpha = 0x7f02000d;

	// 
	//     0x7f02000e
	// 
	public static final int abc_btn_rating_star_on_mtrl_alpha = 0x7f02000e;

	// 
	//     0x7f02000f
	// 
	public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f02000f;

	// 
	//     0x7f020010
	// 
	public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f020010;

	// 
	//     0x7f020011
	// 
	public static final int abc_cab_background_internal_bg = 0x7f020011;

	// 
	//     0x7f020012
	// 
	public static final int abc_cab_background_top_material = 0x7f020012;

	// 
	//     0x7f020013
	// 
	public static final int abc_cab_background_top_mtrl_alpha = 0x7f020013;

	// 
	//     0x7f020014
	// 
	public static final int abc_control_background_material = 0x7f020014;

	// 
	//     0x7f020015
	// 
	public static final int abc_dialog_material_background_dark = 0x7f020015;

	// 
	//     0x7f020016
	// 
	public static final int abc_dialog_material_background_light = 0x7f020016;

	// 
	//     0x7f020017
	// 
	public static final int abc_edit_text_material;

	// 
	//     0x7f020018
	// 
	public static final int abc_ic_ab_back_mtrl_am_alpha = 0x7f020018;

	// 
	//     0x7f020019
	// 
	public static final int abc_ic_clear_mtrl_alpha = 0x7f020019;

	// 
	//     0x7f02001a
	// 
	public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f02001a;

	// 
	//     0x7f02001b
	// 
	public static final int abc_ic_go_search_api_mtrl_alpha = 0x7f02001b;

	// 
	//     0x7f02001c
	// 
	public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f02001c;

	// 
	//     0x7f02001d
	// 
	public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f02001d;

	// 
	//     0x7f02001e
	// 
	public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 0x7f02001e;

	// 
	//     0x7f02001f
	// 
	public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f02001f;

	// 
	//     0x7f020020
	// 
	public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f020020;

	// 
	//     0x7f020021
	// 
	public static final int abc_ic_menu_share_mtrl_alpha = 0x7f020021;

	// 
	//     0x7f020022
	// 
	public static final int abc_ic_search_api_mtrl_alpha = 0x7f020022;

	// 
	//     0x7f020023
	// 
	public static final int abc_ic_voice_search_api_mtrl_alpha = 0x7f020023;

	// 
	//     0x7f020024
	// 
	public static final int abc_item_background_holo_dark = 0x7f020024;

	// 
	//     0x7f020025
	// 
	public static final int abc_item_background_holo_light = 0x7f020025;

	// 
	//     0x7f020026
	// 
	public static final int abc_list_divider_mtrl_alpha = 0x7f020026;

	// 
	//     0x7f020027
	// 
	public static final int abc_list_focused_holo = 0x7f020027;

	// 
	//     0x7f020028
	// 
	public static final int abc_list_longpressed_holo = 0x7f020028;

	// 
	//     0x7f020029
	// 
	public static final int abc_list_pressed_holo_dark = 0x7f020029;

	// 
	//     0x7f02002a
	// 
	public static final int abc_list_pressed_holo_light = 0x7f02002a;

	// 
	//     0x7f02002b
	// 
	public static final int abc_list_selector_background_transition_holo_dark = 0x7f02002b;

	// 
	//     0x7f02002c
	// 
	public static final int abc_list_selector_background_transition_holo_light = 0x7f02002c;

	// 
	//     0x7f02002d
	// 
	public static final int abc_list_selector_disabled_holo_dark = 0x7f02002d;

	// 
	//     0x7f02002e
	// 
	public static final int abc_list_selector_disabled_holo_light = 0x7f02002e;

	// 
	//     0x7f02002f
	// 
	public static final int abc_list_selector_holo_dark = 0x7f02002f;

	// 
	//     0x7f020030
	// 
	public static final int abc_list_selector_holo_light = 0x7f020030;

	// 
	//     0x7f020031
	// 
	public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f020031;

	// 
	//     0x7f020032
	// 
	public static final int abc_popup_background_mtrl_mult = 0x7f020032;

	// 
	//     0x7f020033
	// 
	public static final int abc_ratingbar_full_material = 0x7f020033;

	// 
	//     0x7f020034
	// 
	public static final int abc_spinner_mtrl_am_alpha = 0x7f020034;

	// 
	//     0x7f020035
	// 
	public static final int abc_spinner_textfield_background_material = 0x7f020035;

	// 
	//     0x7f020036
	// 
	public static final int abc_switch_thumb_material = 0x7f020036;

	// 
	//     0x7f020037
	// 
	public static final int abc_switch_track_mtrl_alpha = 0x7f020037;

	// 
	//     0x7f020038
	// 
	public static final int abc_tab_indicator_material = 0x7f020038;

	// 
	//     0x7f020039
	// 
	public static final int abc_tab_indicator_mtrl_alpha = 0x7f020039;

	// 
	//     0x7f02003a
	// 
	public static final int abc_text_cursor_material = 0x7f02003a;

	// 
	//     0x7f02003b
	// 
	public static final int abc_textfield_activated_mtrl_alpha = 0x7f02003b;

	// 
	//     0x7f02003c
	// 
	public static final int abc_textfield_default_mtrl_alpha = 0x7f02003c;

	// 
	//     0x7f02003d
	// 
	public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f02003d;

	// 
	//     0x7f02003e
	// 
	public static final int abc_textfield_search_default_mtrl_alpha = 0x7f02003e;

	// 
	//     0x7f02003f
	// 
	public static final int abc_textfield_search_material = 0x7f02003f;

	// 
	//     0x7f02008a
	// 
	public static final int design_fab_background = 0x7f02008a;

	// 
	//     0x7f02008b
	// 
	public static final int design_snackbar_background = 0x7f02008b;

	// 
	//     0x7f020169
	// 
	public static final int notification_template_icon_bg = 0x7f020169;

    static {
        // Because abc_edit_text_material is assigned here rather than on its declaration, it is
        // not a compile-time constant, so javac does not inline 0x7f020017 into code that reads
        // it. Such reads load the field at run time, which first triggers initialization of this
        // class, and the field cannot serve as a switch case label. The other fields here are
        // constants and are copied into each reading class when it is compiled, so changing one
        // means recompiling its readers. Removing this line is a compile error, since the blank
        // final would stay unassigned.
        abc_edit_text_material = 0x7f020017; // drawable:abc_edit_text_material
    }
}
