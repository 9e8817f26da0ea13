/*
 * Gives other code a fixed set of named int identifiers, all in the 0x7f07xxxx range, so callers
 * can refer to an entry by field name instead of by raw number. Most fields have an initializer,
 * which makes them constant variables: the Java compiler copies their values into every class that
 * reads them, so a changed value reaches callers only after they are recompiled. The other fields
 * are blank finals that get their values in the static block below when the class is initialized.
 * They are not compile-time constants, so callers read them at run time and cannot use them as
 * switch case labels or annotation element values.
 */
package app.res;

/**
 * Marking the class final only stops subclassing. With no constructor declared, Java still
 * supplies a public no-argument one, but an instance holds no state because every field is static.
 */
public final class Dimens {

	/**
	 * Within a run, values rise by one in declaration order, starting from 0x7f0702f8 here. The
	 * run carries on through the blank finals further down, whose numbers are supplied by the
	 * static block rather than on their own lines.
	 */
	public static final int abc_action_bar_content_inset_material = 0x7f0702f8;
	public static final int abc_action_bar_content_inset_with_nav = 0x7f0702f9;
	public static final int abc_action_bar_default_height_material = 0x7f0702fa;
	public static final int abc_action_bar_default_padding_end_material = 0x7f0702fb;
	public static final int abc_action_bar_default_padding_start_material = 0x7f0702fc;
	public static final int abc_action_bar_elevation_material = 0x7f0702fd;
	public static final int abc_action_bar_icon_vertical_padding_material = 0x7f0702fe;
	public static final int abc_action_bar_overflow_padding_end_material = 0x7f0702ff;
	public static final int abc_action_bar_overflow_padding_start_material = 0x7f070300;
	/**
	 * Declared without an initializer, so this field and the next are not constant expressions.
	 * The static block gives them 0x7f070301 and 0x7f070302, the two values missing between the
	 * 0x7f070300 above and the 0x7f070303 below.
	 */
	public static final int abc_action_bar_stacked_max_height;
	public static final int abc_action_bar_stacked_tab_max_width;
	public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f070303;
	public static final int abc_action_bar_subtitle_top_margin_material = 0x7f070304;
	public static final int abc_action_button_min_height_material = 0x7f070305;
	public static final int abc_action_button_min_width_material = 0x7f070306;
	public static final int abc_action_button_min_width_overflow_material = 0x7f070307;
	public static final int abc_alert_dialog_button_bar_height = 0x7f070308;
	public static final int abc_alert_dialog_button_dimen = 0x7f070309;
	public static final int abc_button_inset_horizontal_material = 0x7f07030a;
	public static final int abc_button_inset_vertical_material = 0x7f07030b;
	public static final int abc_button_padding_horizontal_material = 0x7f07030c;
	public static final int abc_button_padding_vertical_material = 0x7f07030d;
	/**
	 * Another blank-final pair: the static block assigns 0x7f07030e here and 0x7f07030f to the
	 * next field, closing the gap between 0x7f07030d and 0x7f070310. Java rejects the class at
	 * compile time if either assignment is removed or made twice.
	 */
	public static final int abc_cascading_menus_min_smallest_width;
	public static final int abc_config_prefDialogWidth;
	public static final int abc_control_corner_material = 0x7f070310;
	public static final int abc_control_inset_material = 0x7f070311;
	public static final int abc_control_padding_material = 0x7f070312;
	public static final int abc_dialog_corner_radius_material = 0x7f070313;
	public static final int abc_dialog_fixed_height_major = 0x7f070314;
	public static final int abc_dialog_fixed_height_minor = 0x7f070315;
	public static final int abc_dialog_fixed_width_major = 0x7f070316;
	public static final int abc_dialog_fixed_width_minor = 0x7f070317;
	public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f070318;
	public static final int abc_dialog_list_padding_top_no_title = 0x7f070319;
	public static final int abc_dialog_min_width_major = 0x7f07031a;
	public static final int abc_dialog_min_width_minor = 0x7f07031b;
	public static final int abc_dialog_padding_material = 0x7f07031c;
	public static final int abc_dialog_padding_top_material = 0x7f07031d;
	public static final int abc_dialog_title_divider_material = 0x7f07031e;
	public static final int abc_disabled_alpha_material_dark = 0x7f07031f;
	public static final int abc_disabled_alpha_material_light = 0x7f070320;
	/**
	 * Only the first two dropdown-item fields are blank finals. The right-padding field after them
	 * keeps an inline 0x7f070323, so the three are bound in different ways even though their
	 * values 0x7f070321, 0x7f070322 and 0x7f070323 stay consecutive.
	 */
	public static final int abc_dropdownitem_icon_width;
	public static final int abc_dropdownitem_text_padding_left;
	public static final int abc_dropdownitem_text_padding_right = 0x7f070323;
	public static final int abc_edit_text_inset_bottom_material = 0x7f070324;
	public static final int abc_edit_text_inset_horizontal_material = 0x7f070325;
	public static final int abc_edit_text_inset_top_material = 0x7f070326;
	public static final int abc_floating_window_z = 0x7f070327;
	public static final int abc_list_item_height_large_material = 0x7f070328;
	public static final int abc_list_item_height_material = 0x7f070329;
	public static final int abc_list_item_height_small_material = 0x7f07032a;
	public static final int abc_list_item_padding_horizontal_material = 0x7f07032b;
	public static final int abc_panel_menu_list_width = 0x7f07032c;
	public static final int abc_progress_bar_height_material = 0x7f07032d;
	/**
	 * Set to 0x7f07032e and 0x7f07032f in the static block. That places this pair between the
	 * 0x7f07032d above and the 0x7f070330 that resumes the inline values below.
	 */
	public static final int abc_search_view_preferred_height;
	public static final int abc_search_view_preferred_width;
	public static final int abc_seekbar_track_background_height_material = 0x7f070330;
	public static final int abc_seekbar_track_progress_height_material = 0x7f070331;
	public static final int abc_select_dialog_padding_start_material = 0x7f070332;
	public static final int abc_switch_padding = 0x7f070333;
	public static final int abc_text_size_body_1_material = 0x7f070334;
	public static final int abc_text_size_body_2_material = 0x7f070335;
	public static final int abc_text_size_button_material = 0x7f070336;
	public static final int abc_text_size_caption_material = 0x7f070337;
	public static final int abc_text_size_display_1_material = 0x7f070338;
	public static final int abc_text_size_display_2_material = 0x7f070339;
	public static final int abc_text_size_display_3_material = 0x7f07033a;
	public static final int abc_text_size_display_4_material = 0x7f07033b;
	public static final int abc_text_size_headline_material = 0x7f07033c;
	public static final int abc_text_size_large_material = 0x7f07033d;
	public static final int abc_text_size_medium_material = 0x7f07033e;
	public static final int abc_text_size_menu_header_material = 0x7f07033f;
	public static final int abc_text_size_menu_material = 0x7f070340;
	public static final int abc_text_size_small_material = 0x7f070341;
	public static final int abc_text_size_subhead_material = 0x7f070342;
	public static final int abc_text_size_subtitle_material_toolbar = 0x7f070343;
	public static final int abc_text_size_title_material = 0x7f070344;
	public static final int abc_text_size_title_material_toolbar = 0x7f070345;
	/**
	 * The sequence jumps here from 0x7f070345 to 0x7f070372. Later it jumps again to 0x7f0703a9,
	 * 0x7f0703b4, 0x7f07049f and 0x7f0704b7. None of the skipped values is given to any field in
	 * this class.
	 */
	public static final int compat_button_inset_horizontal_material = 0x7f070372;
	public static final int compat_button_inset_vertical_material = 0x7f070373;
	public static final int compat_button_padding_horizontal_material = 0x7f070374;
	public static final int compat_button_padding_vertical_material = 0x7f070375;
	public static final int compat_control_corner_material = 0x7f070376;
	public static final int compat_notification_large_icon_max_height = 0x7f070377;
	public static final int compat_notification_large_icon_max_width = 0x7f070378;
	public static final int disabled_alpha_material_dark = 0x7f0703a9;
	public static final int disabled_alpha_material_light = 0x7f0703aa;
	public static final int highlight_alpha_material_colored = 0x7f0703b4;
	public static final int highlight_alpha_material_dark = 0x7f0703b5;
	public static final int highlight_alpha_material_light = 0x7f0703b6;
	public static final int hint_alpha_material_dark = 0x7f0703b7;
	public static final int hint_alpha_material_light = 0x7f0703b8;
	public static final int hint_pressed_alpha_material_dark = 0x7f0703b9;
	public static final int hint_pressed_alpha_material_light = 0x7f0703ba;
	public static final int notification_action_icon_size = 0x7f07049f;
	public static final int notification_action_text_size = 0x7f0704a0;
	public static final int notification_big_circle_margin = 0x7f0704a1;
	public static final int notification_content_margin_start = 0x7f0704a2;
	public static final int notification_large_icon_height = 0x7f0704a3;
	public static final int notification_large_icon_width = 0x7f0704a4;
	public static final int notification_main_column_padding_top = 0x7f0704a5;
	public static final int notification_media_narrow_margin = 0x7f0704a6;
	public static final int notification_right_icon_size = 0x7f0704a7;
	public static final int notification_right_side_padding_top = 0x7f0704a8;
	public static final int notification_small_icon_background_padding = 0x7f0704a9;
	public static final int notification_small_icon_size_as_large = 0x7f0704aa;
	public static final int notification_subtext_size = 0x7f0704ab;
	public static final int notification_top_pad = 0x7f0704ac;
	public static final int notification_top_pad_large_text = 0x7f0704ad;
	public static final int tooltip_corner_radius = 0x7f0704b7;
	public static final int tooltip_horizontal_padding = 0x7f0704b8;
	public static final int tooltip_margin = 0x7f0704b9;
	/**
	 * Two of the four blank finals in the tooltip run. The static block gives them 0x7f0704ba and
	 * 0x7f0704bb, between the 0x7f0704b9 above and the 0x7f0704bc below.
	 */
	public static final int tooltip_precise_anchor_extra_offset;
	public static final int tooltip_precise_anchor_threshold;
	public static final int tooltip_vertical_padding = 0x7f0704bc;
	/**
	 * The last two fields of the class are set to 0x7f0704bd and 0x7f0704be in the static block.
	 * That makes them the highest values here, even though the last inline initializer above stops
	 * at 0x7f0704bc.
	 */
	public static final int tooltip_y_offset_non_touch;
	public static final int tooltip_y_offset_touch;

	static {
		// Runs once, when the class is initialized and before outside code can read these fields.
		// Each line is the single assignment Java requires for one blank final declared above. The
		// order of the lines has no effect, since none of them reads another field.
		abc_action_bar_stacked_max_height = 0x7f070301;
		abc_action_bar_stacked_tab_max_width = 0x7f070302;
		abc_cascading_menus_min_smallest_width = 0x7f07030e;
		abc_config_prefDialogWidth = 0x7f07030f;
		abc_dropdownitem_icon_width = 0x7f070321;
		abc_dropdownitem_text_padding_left = 0x7f070322;
		abc_search_view_preferred_height = 0x7f07032e;
		abc_search_view_preferred_width = 0x7f07032f;
		tooltip_precise_anchor_extra_offset = 0x7f0704ba;
		tooltip_precise_anchor_threshold = 0x7f0704bb;
		tooltip_y_offset_non_touch = 0x7f0704bd;
		tooltip_y_offset_touch = 0x7f0704be;
	}
}
