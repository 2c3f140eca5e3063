/*
 * Holds one public static final int per string resource name; each value is an identifier that
 * code passes to Android lookups such as Context.getString or Resources.getString to get the text,
 * and is not the text itself. There are no methods and no mutable state, and each field is a
 * compile-time constant, so javac copies the number into every class that reads it, and a changed
 * value reaches only callers that are recompiled. Every value lies between 2131820545 and
 * 2131821442, inside 0x7F110000 to 0x7F11FFFF. In Android's resource ID layout the top byte is the
 * package, the next byte the resource type and the low 16 bits the entry index. Fields come in two
 * runs, each sorted by name with values rising inside the run, so a field's position in the class
 * does not show how its value compares to the others.
 */
package com.raltebex.gramophone;

/**
 * Final and holding only static fields, so it is never subclassed; Java still supplies an implicit
 * public no-argument constructor, but nothing here reads instance state, so there is no reason to
 * create one.
 */
public final class R$string {
	/**
	 * Worked example of the ID layout: 2131820545 is 0x7F110001, which gives package byte 0x7F,
	 * type byte 0x11 and entry index 1; in general an entry index here is the value minus
	 * 2131820544 (0x7F110000). With 0x7F as the top byte, every value stays below
	 * Integer.MAX_VALUE (2147483647), so the IDs are positive as signed Java ints.
	 */
	public static final int aachen_germany = 2131820545;

	public static final int abc_action_bar_home_description = 2131820546;

	public static final int abc_action_bar_up_description = 2131820547;

	public static final int abc_action_menu_overflow_description = 2131820548;

	public static final int abc_action_mode_done = 2131820549;

	public static final int abc_activity_chooser_view_see_all = 2131820550;

	public static final int abc_activitychooserview_choose_application = 2131820551;

	public static final int abc_capital_off = 2131820552;

	public static final int abc_capital_on = 2131820553;

	public static final int abc_menu_alt_shortcut_label = 2131820554;

	public static final int abc_menu_ctrl_shortcut_label = 2131820555;

	public static final int abc_menu_delete_shortcut_label = 2131820556;

	public static final int abc_menu_enter_shortcut_label = 2131820557;

	public static final int abc_menu_function_shortcut_label = 2131820558;

	public static final int abc_menu_meta_shortcut_label = 2131820559;

	public static final int abc_menu_shift_shortcut_label = 2131820560;

	public static final int abc_menu_space_shortcut_label = 2131820561;

	public static final int abc_menu_sym_shortcut_label = 2131820562;

	public static final int abc_prepend_shortcut_label = 2131820563;

	public static final int abc_search_hint = 2131820564;

	public static final int abc_searchview_description_clear = 2131820565;

	public static final int abc_searchview_description_query = 2131820566;

	public static final int abc_searchview_description_search = 2131820567;

	public static final int abc_searchview_description_submit = 2131820568;

	public static final int abc_searchview_description_voice = 2131820569;

	public static final int abc_shareactionprovider_share_with = 2131820570;

	public static final int abc_shareactionprovider_share_with_application = 2131820571;

	public static final int abc_toolbar_collapse_description = 2131820572;

	/**
	 * The values jump here: the previous field is 2131820572 (index 28) and this one is 2131820575
	 * (index 31), so indices 29 and 30 match no field in this class, and an ID cannot be worked
	 * out from its neighbour by adding one.
	 */
	public static final int accent_color = 2131820575;

	public static final int accent_color_desc = 2131820576;

	public static final int action_about = 2131820577;

	public static final int action_add_to_playing_queue = 2131820579;

	public static final int action_add_to_playlist = 2131820580;

	public static final int action_clear_playing_queue = 2131820582;

	public static final int action_clear_playlist = 2131820583;

	public static final int action_delete = 2131820584;

	public static final int action_delete_from_device = 2131820585;

	public static final int action_details = 2131820586;

	public static final int action_go_to_album = 2131820587;

	public static final int action_go_to_artist = 2131820588;

	public static final int action_go_to_start_directory = 2131820589;

	public static final int action_grid_size = 2131820591;

	public static final int action_play = 2131820595;

	public static final int action_play_next = 2131820596;

	public static final int action_remove_from_playing_queue = 2131820600;

	public static final int action_remove_from_playlist = 2131820601;

	public static final int action_rename = 2131820602;

	public static final int action_save_playing_queue = 2131820603;

	public static final int action_search = 2131820606;

	public static final int action_set_as_ringtone = 2131820608;

	public static final int action_set_as_start_directory = 2131820609;

	public static final int action_share = 2131820611;

	public static final int action_shuffle_album = 2131820613;

	public static final int action_shuffle_artist = 2131820615;

	public static final int action_shuffle_playlist = 2131820616;

	public static final int action_sort_order = 2131820618;

	public static final int admob_app_id = 2131820625;

	public static final int adrian = 2131820626;

	public static final int adrian_summary = 2131820627;

	public static final int aidan_follestad = 2131820628;

	public static final int aidan_follestad_summary = 2131820629;

	public static final int album_artist = 2131820631;

	public static final int aleksandar_tesic = 2131820634;

	public static final int aleksandar_tesic_summary = 2131820635;

	public static final int allow_disposed_exceptions_key = 2131820636;

	public static final int allow_heap_dumping_key = 2131820637;

	public static final int always = 2131820638;

	public static final int always_ask_open_action_key = 2131820639;

	public static final int app_widget_big_name = 2131820646;

	public static final int app_widget_card_name = 2131820647;

	public static final int app_widget_classic_name = 2131820648;

	public static final int app_widget_small_name = 2131820649;

	public static final int appbar_scrolling_view_behavior = 2131820650;

	public static final int artist = 2131820651;

	public static final int audio_m4a_key = 2131820655;

	public static final int audio_webm_key = 2131820656;

	public static final int author = 2131820657;

	public static final int auto_queue_key = 2131820659;

	public static final int autoplay_through_intent_key = 2131820660;

	public static final int background_player_key = 2131820661;

	public static final int best_resolution_key = 2131820665;

	public static final int biography = 2131820666;

	public static final int black_theme_is_a_pro_feature = 2131820668;

	public static final int black_theme_key = 2131820669;

	public static final int black_theme_name = 2131820670;

	public static final int bottom_sheet_behavior = 2131820679;

	public static final int brightness_gesture_control_key = 2131820680;

	public static final int bug_report_failed_invalid_token = 2131820682;

	public static final int bug_report_issue = 2131820686;

	public static final int bug_report_manual = 2131820687;

	public static final int bug_report_no_description = 2131820688;

	public static final int bug_report_no_password = 2131820689;

	public static final int bug_report_no_title = 2131820690;

	public static final int bug_report_no_username = 2131820691;

	public static final int bug_report_uploading = 2131820692;

	public static final int bug_report_use_account = 2131820693;

	public static final int buy_pro = 2131820694;

	public static final int caption_settings_key = 2131820700;

	public static final int card = 2131820701;

	public static final int changelog = 2131820702;

	public static final int character_counter_content_description = 2131820703;

	public static final int character_counter_overflowed_content_description = 2131820704;

	public static final int character_counter_pattern = 2131820705;

	/**
	 * This is 2131820708 and the next field is 2131820710, a step of two; within this first run,
	 * name order and value order always agree even where indices are skipped.
	 */
	public static final int charset_letters_and_digits_value = 2131820708;

	public static final int charset_most_special_value = 2131820710;

	public static final int chip_text = 2131820712;

	public static final int clear_search_history_key = 2131820720;

	public static final int clear_text_end_icon_content_description = 2131820721;

	public static final int clear_views_history_key = 2131820722;

	public static final int colored_footers = 2131820724;

	public static final int com_facebook_device_auth_instructions = 2131820726;

	public static final int com_facebook_image_download_unknown_error = 2131820727;

	public static final int com_facebook_internet_permission_error_message = 2131820728;

	public static final int com_facebook_internet_permission_error_title = 2131820729;

	public static final int com_facebook_like_button_liked = 2131820730;

	public static final int com_facebook_like_button_not_liked = 2131820731;

	public static final int com_facebook_loading = 2131820732;

	public static final int com_facebook_loginview_cancel_action = 2131820733;

	public static final int com_facebook_loginview_log_in_button = 2131820734;

	public static final int com_facebook_loginview_log_in_button_continue = 2131820735;

	public static final int com_facebook_loginview_log_in_button_long = 2131820736;

	public static final int com_facebook_loginview_log_out_action = 2131820737;

	public static final int com_facebook_loginview_log_out_button = 2131820738;

	public static final int com_facebook_loginview_logged_in_as = 2131820739;

	public static final int com_facebook_loginview_logged_in_using_facebook = 2131820740;

	public static final int com_facebook_send_button_text = 2131820741;

	public static final int com_facebook_share_button_text = 2131820742;

	public static final int com_facebook_smart_device_instructions = 2131820743;

	public static final int com_facebook_smart_device_instructions_or = 2131820744;

	public static final int com_facebook_smart_login_confirmation_cancel = 2131820745;

	public static final int com_facebook_smart_login_confirmation_continue_as = 2131820746;

	public static final int com_facebook_smart_login_confirmation_title = 2131820747;

	public static final int com_facebook_tooltip_default = 2131820748;

	public static final int common_google_play_services_unknown_issue = 2131820757;

	public static final int content_country_key = 2131820768;

	public static final int content_language_key = 2131820769;

	public static final int copy = 2131820771;

	public static final int could_not_restore_purchase = 2131820775;

	public static final int created_playlist_x = 2131820782;

	public static final int current_service_key = 2131820783;

	public static final int dark_theme_key = 2131820785;

	public static final int dark_theme_name = 2131820786;

	public static final int debug_pref_screen_key = 2131820787;

	public static final int default_audio_format_key = 2131820788;

	public static final int default_audio_format_value = 2131820789;

	public static final int default_country_value = 2131820790;

	/**
	 * Whatever the name suggests, this field is an ID into the string table like the others, not a
	 * count. Any number behind it reaches code only as the text returned by a string lookup with
	 * this ID.
	 */
	public static final int default_download_threads = 2131820791;

	public static final int default_file_charset_value = 2131820792;

	public static final int default_language_value = 2131820793;

	public static final int default_popup_resolution_key = 2131820794;

	public static final int default_popup_resolution_value = 2131820795;

	public static final int default_resolution_key = 2131820796;

	public static final int default_resolution_value = 2131820797;

	public static final int default_service_value = 2131820798;

	public static final int default_theme_value = 2131820799;

	public static final int default_video_format_key = 2131820800;

	public static final int default_video_format_value = 2131820801;

	public static final int description = 2131820819;

	public static final int donate = 2131820832;

	public static final int donate_summary = 2131820833;

	public static final int download_key = 2131820842;

	public static final int download_path_audio_key = 2131820844;

	public static final int download_path_caption_key = 2131820847;

	public static final int download_path_video_key = 2131820853;

	public static final int download_thumbnail_key = 2131820855;

	public static final int downloads_cross_network = 2131820859;

	public static final int downloads_maximum_retry = 2131820860;

	public static final int downloads_maximum_retry_default = 2131820861;

	public static final int downloads_queue_limit = 2131820863;

	public static final int downloads_storage_ask = 2131820864;

	public static final int enable_playback_resume_key = 2131820871;

	public static final int enable_playback_state_lists_key = 2131820872;

	public static final int enable_search_history_key = 2131820875;

	public static final int enable_watch_history_key = 2131820876;

	public static final int equalizer = 2131820880;

	public static final int error_icon_content_description = 2131820888;

	public static final int eugene_cheung = 2131820899;

	public static final int eugene_cheung_summary = 2131820900;

	public static final int expand_button_title = 2131820901;

	public static final int export_data = 2131820902;

	public static final int exposed_dropdown_menu_content_description = 2131820903;

	public static final int fab_transformation_scrim_behavior = 2131820904;

	public static final int fab_transformation_sheet_behavior = 2131820905;

	/**
	 * Holds the resource ID, not the text stored under it; code that needs the text has to resolve
	 * this value through a string lookup first.
	 */
	public static final int facebook_app_id = 2131820906;

	public static final int fb_login_protocol_scheme = 2131820913;

	public static final int finish_current_music_sleep_timer = 2131820917;

	public static final int folders = 2131820921;

	public static final int follow_on_twitter = 2131820922;

	public static final int fork_on_github = 2131820923;

	public static final int genre = 2131820927;

	public static final int git_hub = 2131820929;

	/**
	 * The eight grid_size fields take consecutive values 2131820936 to 2131820943, which are
	 * indices 392 to 399. They are adjacent only because no other name in the table sorts between
	 * them, so any arithmetic that steps from one of these IDs to the next depends on how the
	 * table happens to be laid out.
	 */
	public static final int grid_size_1 = 2131820936;

	public static final int grid_size_2 = 2131820937;

	public static final int grid_size_3 = 2131820938;

	public static final int grid_size_4 = 2131820939;

	public static final int grid_size_5 = 2131820940;

	public static final int grid_size_6 = 2131820941;

	public static final int grid_size_7 = 2131820942;

	public static final int grid_size_8 = 2131820943;

	public static final int hide_bottom_view_on_scroll_behavior = 2131820944;

	public static final int icon_content_description = 2131820946;

	public static final int import_data = 2131820947;

	public static final int intro_label = 2131820951;

	public static final int item_view_role_description = 2131820953;

	public static final int karim_abou_zeid = 2131820954;

	public static final int last_orientation_landscape_key = 2131820969;

	public static final int last_resize_mode = 2131820970;

	public static final int library = 2131820993;

	public static final int license_dialog_style = 2131821004;

	public static final int licenses = 2131821005;

	public static final int light_theme_key = 2131821006;

	public static final int light_theme_name = 2131821007;

	public static final int limit_data_usage_none_key = 2131821008;

	public static final int limit_mobile_data_usage_key = 2131821009;

	public static final int list_view_mode_key = 2131821011;

	public static final int list_view_mode_value = 2131821012;

	public static final int loading_products = 2131821016;

	public static final int login = 2131821022;

	public static final int lyrics = 2131821026;

	public static final int maarten_corpel = 2131821027;

	public static final int maarten_corpel_summary = 2131821028;

	public static final int main_page_content_key = 2131821029;

	public static final int material_slider_range_end = 2131821031;

	public static final int material_slider_range_start = 2131821032;

	public static final int md_back_label = 2131821036;

	public static final int md_cancel_label = 2131821037;

	public static final int md_choose_label = 2131821038;

	public static final int md_custom_label = 2131821039;

	public static final int md_done_label = 2131821040;

	public static final int md_presets_label = 2131821042;

	public static final int messenger_send_button_text = 2131821044;

	public static final int metadata_cache_wipe_key = 2131821045;

	public static final int mi_content_description_back = 2131821046;

	public static final int mi_content_description_next = 2131821047;

	public static final int mi_content_description_next_finish = 2131821048;

	public static final int mi_content_description_skip = 2131821049;

	public static final int mi_label_button_cta = 2131821050;

	public static final int michael_cook_cookicons = 2131821051;

	public static final int michael_cook_summary = 2131821052;

	public static final int minimize_on_exit_background_key = 2131821053;

	public static final int minimize_on_exit_key = 2131821054;

	public static final int minimize_on_exit_none_key = 2131821056;

	public static final int minimize_on_exit_popup_key = 2131821057;

	public static final int minimize_on_exit_value = 2131821058;

	/**
	 * Another gap: the previous field, minimize_on_exit_value, is 2131821058 (index 514) and this
	 * one is 2131821074 (index 530), so fifteen indices in between match no field in this class.
	 */
	public static final int mtrl_badge_numberless_content_description = 2131821074;

	public static final int mtrl_chip_close_icon_content_description = 2131821075;

	public static final int mtrl_exceed_max_badge_number_content_description = 2131821076;

	public static final int mtrl_exceed_max_badge_number_suffix = 2131821077;

	public static final int mtrl_picker_a11y_next_month = 2131821078;

	public static final int mtrl_picker_a11y_prev_month = 2131821079;

	public static final int mtrl_picker_announce_current_selection = 2131821080;

	public static final int mtrl_picker_cancel = 2131821081;

	public static final int mtrl_picker_confirm = 2131821082;

	public static final int mtrl_picker_date_header_selected = 2131821083;

	public static final int mtrl_picker_date_header_title = 2131821084;

	public static final int mtrl_picker_date_header_unselected = 2131821085;

	public static final int mtrl_picker_day_of_week_column_header = 2131821086;

	public static final int mtrl_picker_invalid_format = 2131821087;

	public static final int mtrl_picker_invalid_format_example = 2131821088;

	public static final int mtrl_picker_invalid_format_use = 2131821089;

	public static final int mtrl_picker_invalid_range = 2131821090;

	public static final int mtrl_picker_navigate_to_year_description = 2131821091;

	public static final int mtrl_picker_out_of_range = 2131821092;

	public static final int mtrl_picker_range_header_only_end_selected = 2131821093;

	public static final int mtrl_picker_range_header_only_start_selected = 2131821094;

	public static final int mtrl_picker_range_header_selected = 2131821095;

	public static final int mtrl_picker_range_header_title = 2131821096;

	public static final int mtrl_picker_range_header_unselected = 2131821097;

	public static final int mtrl_picker_save = 2131821098;

	public static final int mtrl_picker_text_input_date_hint = 2131821099;

	public static final int mtrl_picker_text_input_date_range_end_hint = 2131821100;

	public static final int mtrl_picker_text_input_date_range_start_hint = 2131821101;

	public static final int mtrl_picker_text_input_day_abbr = 2131821102;

	public static final int mtrl_picker_text_input_month_abbr = 2131821103;

	public static final int mtrl_picker_text_input_year_abbr = 2131821104;

	public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131821105;

	public static final int mtrl_picker_toggle_to_day_selection = 2131821106;

	public static final int mtrl_picker_toggle_to_text_input_mode = 2131821107;

	public static final int mtrl_picker_toggle_to_year_selection = 2131821108;

	public static final int never = 2131821123;

	public static final int new_folder = 2131821124;

	public static final int no_purchase_found = 2131821147;

	public static final int no_results = 2131821148;

	public static final int not_set = 2131821152;

	public static final int notices_close = 2131821156;

	public static final int notices_default_style = 2131821157;

	public static final int notices_title = 2131821158;

	public static final int only_on_wifi = 2131821162;

	public static final int only_the_first_5_colors_available = 2131821163;

	public static final int password = 2131821169;

	public static final int password_toggle_content_description = 2131821170;

	public static final int past_seven_days = 2131821171;

	public static final int past_three_months = 2131821172;

	public static final int path_password_eye = 2131821173;

	public static final int path_password_eye_mask_strike_through = 2131821174;

	public static final int path_password_eye_mask_visible = 2131821175;

	public static final int path_password_strike_through = 2131821176;

	public static final int playlist_empty_text = 2131821196;

	public static final int popup_player_key = 2131821203;

	public static final int popup_remember_size_pos_key = 2131821204;

	public static final int pref_header_audio = 2131821208;

	public static final int pref_header_colors = 2131821209;

	public static final int pref_header_images = 2131821210;

	public static final int pref_header_library = 2131821211;

	public static final int pref_header_lockscreen = 2131821212;

	public static final int pref_header_notification = 2131821213;

	public static final int pref_header_now_playing_screen = 2131821214;

	public static final int pref_header_playlists = 2131821215;

	public static final int pref_summary_album_art_on_lockscreen = 2131821216;

	public static final int pref_summary_audio_ducking = 2131821217;

	public static final int pref_summary_blacklist = 2131821218;

	public static final int pref_summary_blurred_album_art = 2131821219;

	public static final int pref_summary_classic_notification = 2131821220;

	public static final int pref_summary_colored_app_shortcuts = 2131821221;

	public static final int pref_summary_colored_navigation_bar = 2131821222;

	public static final int pref_summary_colored_notification = 2131821223;

	public static final int pref_summary_gapless_playback = 2131821224;

	public static final int pref_summary_ignore_media_store_artwork = 2131821225;

	public static final int pref_summary_library_categories = 2131821226;

	public static final int pref_summary_remember_last_tab = 2131821227;

	public static final int pref_summary_remember_shuffle = 2131821228;

	public static final int pref_summary_synchronized_lyrics_show = 2131821229;

	public static final int pref_title_album_art_on_lockscreen = 2131821230;

	public static final int pref_title_app_shortcuts = 2131821231;

	public static final int pref_title_audio_ducking = 2131821232;

	public static final int pref_title_auto_download_metadata = 2131821233;

	public static final int pref_title_blurred_album_art = 2131821234;

	public static final int pref_title_classic_notification = 2131821235;

	public static final int pref_title_colored_notification = 2131821236;

	public static final int pref_title_gapless_playback = 2131821237;

	public static final int pref_title_general_theme = 2131821238;

	public static final int pref_title_ignore_media_store_artwork = 2131821239;

	public static final int pref_title_last_added_interval = 2131821240;

	public static final int pref_title_navigation_bar = 2131821241;

	public static final int pref_title_now_playing_screen_appearance = 2131821242;

	public static final int pref_title_remember_last_tab = 2131821243;

	public static final int pref_title_remember_shuffle = 2131821244;

	public static final int pref_title_synchronized_lyrics_show = 2131821245;

	public static final int preference_copied = 2131821246;

	public static final int preferred_open_action_default = 2131821247;

	public static final int preferred_open_action_key = 2131821248;

	public static final int preferred_open_action_last_selected_key = 2131821249;

	public static final int primary_color = 2131821250;

	public static final int primary_color_desc = 2131821251;

	public static final int purchase = 2131821256;

	public static final int rate_on_google_play = 2131821258;

	public static final int rate_on_google_play_summary = 2131821259;

	public static final int report_bugs = 2131821275;

	public static final int report_bugs_summary = 2131821276;

	public static final int reset_artist_image = 2131821278;

	public static final int restore = 2131821279;

	public static final int restored_previous_purchase_please_restart = 2131821280;

	public static final int restoring_purchase = 2131821281;

	public static final int resume_on_audio_focus_gain_key = 2131821282;

	public static final int s1 = 2131821285;

	public static final int s2 = 2131821286;

	public static final int s3 = 2131821287;

	public static final int s4 = 2131821288;

	public static final int s5 = 2131821289;

	public static final int s6 = 2131821290;

	public static final int s7 = 2131821291;

	public static final int save_playlist_title = 2131821292;

	public static final int save_playlists_title = 2131821293;

	public static final int saved_tabs_key = 2131821295;

	public static final int scan_media = 2131821299;

	public static final int screen_brightness_key = 2131821301;

	public static final int screen_brightness_timestamp_key = 2131821302;

	public static final int search_hint = 2131821304;

	public static final int search_menu_title = 2131821306;

	public static final int select_all_title = 2131821310;

	public static final int set_artist_image = 2131821314;

	public static final int settings_file_charset_key = 2131821317;

	public static final int settings_file_replacement_character_default_value = 2131821318;

	public static final int settings_file_replacement_character_key = 2131821319;

	public static final int show_age_restricted_content = 2131821324;

	public static final int show_comments_key = 2131821325;

	public static final int show_higher_resolutions_key = 2131821327;

	public static final int show_hold_to_append_key = 2131821328;

	public static final int show_info_key = 2131821330;

	public static final int show_next_video_key = 2131821332;

	public static final int show_play_with_kodi_key = 2131821333;

	public static final int show_search_suggestions_key = 2131821334;

	public static final int special_thanks_to = 2131821354;

	public static final int status_bar_notification_info_overflow = 2131821357;

	public static final int storage_use_saf = 2131821359;

	public static final int stream_info_selected_tab_key = 2131821360;

	public static final int summary_collapsed_preference_list = 2131821361;

	public static final int support_development = 2131821362;

	public static final int thank_you = 2131821377;

	public static final int theme_key = 2131821379;

	public static final int this_month = 2131821380;

	public static final int this_week = 2131821381;

	public static final int this_year = 2131821382;

	public static final int title = 2131821383;

	public static final int today = 2131821385;

	public static final int track_hint = 2131821390;

	public static final int transition_fab = 2131821393;

	public static final int transition_mini_player = 2131821394;

	public static final int translate = 2131821395;

	public static final int translate_summary = 2131821396;

	public static final int twitter = 2131821397;

	public static final int update_app_key = 2131821404;

	public static final int update_pref_screen_key = 2131821406;

	public static final int use_external_audio_player_key = 2131821409;

	public static final int use_external_video_player_key = 2131821410;

	public static final int use_inexact_seek_key = 2131821411;

	public static final int use_old_player_key = 2131821412;

	public static final int use_tor_key = 2131821413;

	public static final int username = 2131821414;

	public static final int v7_preference_off = 2131821415;

	public static final int v7_preference_on = 2131821416;

	public static final int version = 2131821417;

	public static final int video_3gp_key = 2131821419;

	public static final int video_mp4_key = 2131821420;

	public static final int video_player_key = 2131821421;

	public static final int video_webm_key = 2131821422;

	public static final int visit_website = 2131821425;

	public static final int volume_gesture_control_key = 2131821426;

	public static final int website = 2131821428;

	public static final int wiki = 2131821432;

	public static final int wiki_unavailable = 2131821433;

	public static final int write_an_email = 2131821435;

	public static final int year = 2131821439;

	public static final int you_will_be_forwarded_to_the_issue_tracker_website = 2131821441;

	/**
	 * At 2131821442 (index 898), this is the largest value in the class; the first run ends here,
	 * and the next field starts a new run at a much lower value.
	 */
	public static final int your_account_data_is_only_used_for_authentication = 2131821442;

	/**
	 * A second name-sorted run begins here with values that fit between those of the first run.
	 * For example, 2131820578 (index 34) lies between action_about (33) and
	 * action_add_to_playing_queue (35). Java code refers to these constants by field name and the
	 * compiler inlines the numbers, so the order of declaration has no effect at run time.
	 */
	public static final int action_add_to_favorites = 2131820578;

	public static final int action_grant = 2131820590;

	public static final int action_grid_size_land = 2131820592;

	public static final int action_new_playlist = 2131820593;

	public static final int action_next = 2131820594;

	public static final int action_play_pause = 2131820597;

	public static final int action_previous = 2131820598;

	public static final int action_remove_from_favorites = 2131820599;

	public static final int action_scan = 2131820604;

	public static final int action_scan_directory = 2131820605;

	public static final int action_set = 2131820607;

	public static final int action_settings = 2131820610;

	public static final int action_show_lyrics = 2131820612;

	public static final int action_shuffle_all = 2131820614;

	public static final int action_sleep_timer = 2131820617;

	public static final int action_tag_editor = 2131820619;

	public static final int add_action = 2131820621;

	public static final int add_playlist_title = 2131820622;

	public static final int added_title_to_playing_queue = 2131820623;

	public static final int added_x_titles_to_playing_queue = 2131820624;

	public static final int album = 2131820630;

	public static final int album_or_artist_empty = 2131820632;

	public static final int albums = 2131820633;

	public static final int app_name = 2131820640;

	public static final int app_shortcut_last_added_short = 2131820641;

	public static final int app_shortcut_shuffle_all_short = 2131820642;

	public static final int app_shortcut_top_tracks_short = 2131820643;

	public static final int artists = 2131820652;

	public static final int audio_focus_denied = 2131820654;

	public static final int biography_unavailable = 2131820667;

	public static final int blacklist = 2131820671;

	public static final int bug_report_failed = 2131820681;

	public static final int bug_report_failed_issues_not_available = 2131820683;

	public static final int bug_report_failed_unknown = 2131820684;

	public static final int bug_report_failed_wrong_credentials = 2131820685;

	public static final int cancel_current_timer = 2131820696;

	public static final int clear_action = 2131820715;

	public static final int clear_blacklist = 2131820716;

	public static final int clear_playlist_title = 2131820718;

	public static final int clear_playlist_x = 2131820719;

	public static final int copied_device_info_to_clipboard = 2131820770;

	public static final int could_not_create_playlist = 2131820773;

	public static final int could_not_download_album_cover = 2131820774;

	public static final int could_not_scan_files = 2131820776;

	public static final int create_action = 2131820779;

	public static final int currently_listening_to_x_by_x = 2131820784;

	public static final int delete_action = 2131820805;

	public static final int delete_playlist_title = 2131820809;

	public static final int delete_playlist_x = 2131820810;

	public static final int delete_playlists_title = 2131820811;

	public static final int delete_song_title = 2131820812;

	public static final int delete_song_x = 2131820813;

	public static final int delete_songs_title = 2131820814;

	public static final int delete_x_playlists = 2131820815;

	public static final int delete_x_songs = 2131820816;

	public static final int deleted_x_songs = 2131820818;

	public static final int device_info = 2131820820;

	public static final int dialog_ringtone_message = 2131820826;

	public static final int dialog_ringtone_title = 2131820827;

	public static final int do_you_want_to_clear_the_blacklist = 2131820830;

	public static final int do_you_want_to_remove_from_the_blacklist = 2131820831;

	public static final int download_from_last_fm = 2131820840;

	public static final int empty = 2131820870;

	public static final int failed_to_save_playlist = 2131820907;

	public static final int favorites = 2131820912;

	public static final int flat = 2131820918;

	public static final int folder = 2131820919;

	public static final int folder_view_is_a_pro_feature = 2131820920;

	public static final int genres = 2131820928;

	public static final int history = 2131820945;

	public static final int inserted_x_songs_into_playlist_x = 2131820950;

	public static final int label_bit_rate = 2131820955;

	public static final int label_details = 2131820957;

	public static final int label_file_format = 2131820958;

	public static final int label_file_name = 2131820959;

	public static final int label_file_path = 2131820960;

	public static final int label_file_size = 2131820961;

	public static final int label_playing_queue = 2131820962;

	public static final int label_sampling_rate = 2131820963;

	public static final int label_track_length = 2131820964;

	public static final int last_added = 2131820965;

	public static final int library_categories = 2131820994;

	public static final int listing_files = 2131821013;

	public static final int md_error_label = 2131821041;

	public static final int md_storage_perm_error = 2131821043;

	public static final int my_top_tracks = 2131821117;

	public static final int new_playlist_title = 2131821125;

	public static final int new_start_directory = 2131821126;

	public static final int no_albums = 2131821138;

	public static final int no_artists = 2131821139;

	public static final int no_audio_ID = 2131821140;

	public static final int no_equalizer = 2131821142;

	public static final int no_genres = 2131821143;

	public static final int no_music_folder = 2131821145;

	public static final int no_playlists = 2131821146;

	public static final int no_songs = 2131821149;

	public static final int not_listed_in_media_store = 2131821151;

	public static final int nothing_to_scan = 2131821153;

	public static final int open_playing_queue_instruction = 2131821164;

	public static final int permission_external_storage_denied = 2131821184;

	public static final int permissions_denied = 2131821185;

	public static final int pick_from_local_storage = 2131821186;

	public static final int playing_notification_description = 2131821193;

	public static final int playing_notification_name = 2131821194;

	public static final int playlist_exists = 2131821197;

	public static final int playlist_is_empty = 2131821198;

	public static final int playlist_name_empty = 2131821199;

	public static final int playlists = 2131821201;

	public static final int rearrange_playing_queue_instruction = 2131821261;

	public static final int remove_action = 2131821264;

	public static final int remove_cover = 2131821265;

	public static final int remove_from_blacklist = 2131821266;

	public static final int remove_song_from_playlist_title = 2131821267;

	public static final int remove_song_x_from_playlist = 2131821268;

	public static final int remove_songs_from_playlist_title = 2131821269;

	public static final int remove_x_songs_from_playlist = 2131821270;

	public static final int rename_action = 2131821272;

	public static final int rename_playlist_title = 2131821273;

	public static final int report_an_issue = 2131821274;

	public static final int reset_action = 2131821277;

	public static final int saved_playlist_to = 2131821294;

	public static final int saved_x_playlists_to_x = 2131821296;

	public static final int saved_x_playlists_to_x_failed_to_save_x = 2131821297;

	public static final int saving_changes = 2131821298;

	public static final int scanned_files = 2131821300;

	public static final int sleep_timer_canceled = 2131821341;

	public static final int sleep_timer_is_a_pro_feature = 2131821342;

	public static final int sleep_timer_set = 2131821343;

	public static final int some_files_are_not_listed_in_the_media_store = 2131821346;

	public static final int song = 2131821347;

	public static final int songs = 2131821348;

	/**
	 * The five sort_order fields take consecutive values 2131821349 to 2131821353, which are
	 * indices 805 to 809, in the same order as their names.
	 */
	public static final int sort_order_a_z = 2131821349;

	public static final int sort_order_album = 2131821350;

	public static final int sort_order_artist = 2131821351;

	public static final int sort_order_year = 2131821352;

	public static final int sort_order_z_a = 2131821353;

	public static final int the_audio_file = 2131821378;

	public static final int transition_album_art = 2131821391;

	public static final int transition_artist_image = 2131821392;

	public static final int unplayable_file = 2131821401;

	public static final int up_next = 2131821402;

	public static final int update_image = 2131821405;

	public static final int updating = 2131821408;

	public static final int web_search = 2131821427;

	public static final int welcome_to_phonograph = 2131821430;

	public static final int what_do_you_want_to_share = 2131821431;

	public static final int x_has_been_set_as_ringtone = 2131821437;

	public static final int x_selected = 2131821438;

	/**
	 * The last field declared is 2131821440 (index 896), which is not the largest value; because
	 * the two runs interleave, the largest value belongs to the final field of the first run.
	 */
	public static final int you_have_to_select_at_least_one_category = 2131821440;
}
