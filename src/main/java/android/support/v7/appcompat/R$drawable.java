/*
 * Holds the appcompat package's table of public static final int drawable identifiers, with the
 * same 63 names and values that the design class lists apart from its two design_ entries. Nothing
 * is computed, and nothing changes after class initialization. 26 fields get their value on the
 * declaration and are compile-time constants. The other 37 are blank finals that the static block
 * assigns in declaration order, so reads of those fields go through the field at run time instead
 * of being folded into the reader's code.
 */
package android.support.v7.appcompat;

/**
 * Final, with no instance state; every value lives in the static fields, so initializing the class
 * and running its static block is all the setup it needs.
 */
public final class R$drawable {

	// 
	//     0x7f020002
	// 
	public static final int abc_ab_share_pack_mtrl_alpha;

	// 
	//     0x7f020003
	// 
	public static final int abc_action_bar_item_background_material = 0x7f020003;

	// 
	//     0x7f020004
	// 
	public static final int abc_btn_borderless_material;

	// 
	//     0x7f020005
	// 
	public static final int abc_btn_check_material;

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
	public static final int abc_btn_colored_material;

	// 
	//     0x7f020009
	// 
	public static final int abc_btn_default_mtrl_shape;

	// 
	//     0x7f02000a
	// 
	public static final int abc_btn_radio_material;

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
	public static final int abc_cab_background_internal_bg;

	// 
	//     0x7f020012
	// 
	public static final int abc_cab_background_top_material;

	// 
	//     0x7f020013
	// 
	public static final int abc_cab_background_top_mtrl_alpha;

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
	public static final int abc_ic_ab_back_mtrl_am_alpha;

	// 
	//     0x7f020019
	// 
	public static final int abc_ic_clear_mtrl_alpha;

	// 
	//     0x7f02001a
	// 
	public static final int abc_ic_commit_search_api_mtrl_alpha;

	// 
	//     0x7f02001b
	// 
	public static final int abc_ic_go_search_api_mtrl_alpha;

	// 
	//     0x7f02001c
	// 
	public static final int abc_ic_menu_copy_mtrl_am_alpha;

	// 
	//     0x7f02001d
	// 
	public static final int abc_ic_menu_cut_mtrl_alpha;

	// 
	//     0x7f02001e
	// 
	public static final int abc_ic_menu_moreoverflow_mtrl_alpha;

	// 
	//     0x7f02001f
	// 
	public static final int abc_ic_menu_paste_mtrl_am_alpha;

	// 
	//     0x7f020020
	// 
	public static final int abc_ic_menu_selectall_mtrl_alpha;

	// 
	//     0x7f020021
	// 
	public static final int abc_ic_menu_share_mtrl_alpha;

	// 
	//     0x7f020022
	// 
	public static final int abc_ic_search_api_mtrl_alpha;

	// 
	//     0x7f020023
	// 
	public static final int abc_ic_voice_search_api_mtrl_alpha;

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
	public static final int abc_list_divider_mtrl_alpha;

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
	public static final int abc_menu_hardkey_panel_mtrl_mult;

	// 
	//     0x7f020032
	// 
	public static final int abc_popup_background_mtrl_mult;

	// 
	//     0x7f020033
	// 
	public static final int abc_ratingbar_full_material;

	// 
	//     0x7f020034
	// 
	public static final int abc_spinner_mtrl_am_alpha;

	// 
	//     0x7f020035
	// 
	public static final int abc_spinner_textfield_background_material;

	// 
	//     0x7f020036
	// 
	public static final int abc_switch_thumb_material;

	// 
	//     0x7f020037
	// 
	public static final int abc_switch_track_mtrl_alpha;

	// 
	//     0x7f020038
	// 
	public static final int abc_tab_indicator_material;

	// 
	//     0x7f020039
	// 
	public static final int abc_tab_indicator_mtrl_alpha = 0x7f020039;

	// 
	//     0x7f02003a
	// 
	public static final int abc_text_cursor_material;

	// 
	//     0x7f02003b
	// 
	public static final int abc_textfield_activated_mtrl_alpha;

	// 
	//     0x7f02003c
	// 
	public static final int abc_textfield_default_mtrl_alpha;

	// 
	//     0x7f02003d
	// 
	public static final int abc_textfield_search_activated_mtrl_alpha;

	// 
	//     0x7f02003e
	// 
	public static final int abc_textfield_search_default_mtrl_alpha;

	// 
	//     0x7f02003f
	// 
	public static final int abc_textfield_search_material;

	// 
	//     0x7f020169
	// 
	public static final int notification_template_icon_bg = 0x7f020169;

    static {
        // The block runs once, when the class is initialized, and finishes before any read of
        // these fields returns. Each blank final must be assigned exactly once, so dropping a line
        // or repeating one is a compile error.
        abc_ab_share_pack_mtrl_alpha = 0x7f020002; // drawable:abc_ab_share_pack_mtrl_alpha
        abc_btn_borderless_material = 0x7f020004; // drawable:abc_btn_borderless_material
        abc_btn_check_material = 0x7f020005; // drawable:abc_btn_check_material
        abc_btn_colored_material = 0x7f020008; // drawable:abc_btn_colored_material
        abc_btn_default_mtrl_shape = 0x7f020009; // drawable:abc_btn_default_mtrl_shape
        abc_btn_radio_material = 0x7f02000a; // drawable:abc_btn_radio_material
        // Assignments skip the constant fields: after abc_btn_radio_material (0x7f02000a) the next
        // value is 0x7f020011, because 0x7f02000b through 0x7f020010 are set on their own
        // declarations.
        abc_cab_background_internal_bg = 0x7f020011; // drawable:abc_cab_background_internal_bg
        abc_cab_background_top_material = 0x7f020012; // drawable:abc_cab_background_top_material
        abc_cab_background_top_mtrl_alpha = 0x7f020013; // drawable:abc_cab_background_top_mtrl_alpha
        // Gets the same value, 0x7f020017, as its counterpart in the design R$drawable, which also
        // assigns it in a static block, so both are run-time reads. Its neighbours 0x7f020014 to
        // 0x7f020016 are constants in this class.
        abc_edit_text_material = 0x7f020017; // drawable:abc_edit_text_material
        // From here to abc_ic_voice_search_api_mtrl_alpha the values run unbroken from 0x7f020018
        // to 0x7f020023 over twelve assignments. In the design class the same twelve fields are
        // constants, so code reading them there has the number inlined.
        abc_ic_ab_back_mtrl_am_alpha = 0x7f020018; // drawable:abc_ic_ab_back_mtrl_am_alpha
        abc_ic_clear_mtrl_alpha = 0x7f020019; // drawable:abc_ic_clear_mtrl_alpha
        abc_ic_commit_search_api_mtrl_alpha = 0x7f02001a; // drawable:abc_ic_commit_search_api_mtrl_alpha
        abc_ic_go_search_api_mtrl_alpha = 0x7f02001b; // drawable:abc_ic_go_search_api_mtrl_alpha
        abc_ic_menu_copy_mtrl_am_alpha = 0x7f02001c; // drawable:abc_ic_menu_copy_mtrl_am_alpha
        abc_ic_menu_cut_mtrl_alpha = 0x7f02001d; // drawable:abc_ic_menu_cut_mtrl_alpha
        abc_ic_menu_moreoverflow_mtrl_alpha = 0x7f02001e; // drawable:abc_ic_menu_moreoverflow_mtrl_alpha
        abc_ic_menu_paste_mtrl_am_alpha = 0x7f02001f; // drawable:abc_ic_menu_paste_mtrl_am_alpha
        abc_ic_menu_selectall_mtrl_alpha = 0x7f020020; // drawable:abc_ic_menu_selectall_mtrl_alpha
        abc_ic_menu_share_mtrl_alpha = 0x7f020021; // drawable:abc_ic_menu_share_mtrl_alpha
        abc_ic_search_api_mtrl_alpha = 0x7f020022; // drawable:abc_ic_search_api_mtrl_alpha
        abc_ic_voice_search_api_mtrl_alpha = 0x7f020023; // drawable:abc_ic_voice_search_api_mtrl_alpha
        // abc_list_divider_mtrl_alpha (0x7f020026) is the only blank final from 0x7f020024 to
        // 0x7f020030. The two item_background entries before it and the ten list_ entries after it
        // are constants.
        abc_list_divider_mtrl_alpha = 0x7f020026; // drawable:abc_list_divider_mtrl_alpha
        abc_menu_hardkey_panel_mtrl_mult = 0x7f020031; // drawable:abc_menu_hardkey_panel_mtrl_mult
        abc_popup_background_mtrl_mult = 0x7f020032; // drawable:abc_popup_background_mtrl_mult
        // Fields assigned in this block, such as abc_ratingbar_full_material, cannot appear as
        // switch case labels or in other constant expressions. Only the 26 fields initialized on
        // their declarations can.
        abc_ratingbar_full_material = 0x7f020033; // drawable:abc_ratingbar_full_material
        abc_spinner_mtrl_am_alpha = 0x7f020034; // drawable:abc_spinner_mtrl_am_alpha
        abc_spinner_textfield_background_material = 0x7f020035; // drawable:abc_spinner_textfield_background_material
        abc_switch_thumb_material = 0x7f020036; // drawable:abc_switch_thumb_material
        abc_switch_track_mtrl_alpha = 0x7f020037; // drawable:abc_switch_track_mtrl_alpha
        // Ends a run of eight consecutive assignments that starts at 0x7f020031. The next line
        // jumps to 0x7f02003a because abc_tab_indicator_mtrl_alpha, 0x7f020039, is set on its
        // declaration.
        abc_tab_indicator_material = 0x7f020038; // drawable:abc_tab_indicator_material
        abc_text_cursor_material = 0x7f02003a; // drawable:abc_text_cursor_material
        abc_textfield_activated_mtrl_alpha = 0x7f02003b; // drawable:abc_textfield_activated_mtrl_alpha
        abc_textfield_default_mtrl_alpha = 0x7f02003c; // drawable:abc_textfield_default_mtrl_alpha
        abc_textfield_search_activated_mtrl_alpha = 0x7f02003d; // drawable:abc_textfield_search_activated_mtrl_alpha
        abc_textfield_search_default_mtrl_alpha = 0x7f02003e; // drawable:abc_textfield_search_default_mtrl_alpha
        // After this assignment every blank final above has its value.
        // notification_template_icon_bg does not appear here because its declaration already sets
        // 0x7f020169.
        abc_textfield_search_material = 0x7f02003f; // drawable:abc_textfield_search_material
    }
}
