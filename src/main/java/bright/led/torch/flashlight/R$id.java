package bright.led.torch.flashlight;

/**
 * View IDs, type byte 0x0a, entries 0x190 to 0x211 in name order. They are used with findViewById
 * and similar lookups. Such a lookup yields null when the inflated hierarchy has no view with that
 * ID, so a layout and the code reading it have to agree on the name. Each value is unique within
 * this type. The same name under another type is a different number: see mbridge_bt_container here
 * and in the layout IDs. Like every field here, these are constant ints that javac copies into
 * callers. A renumbering from an added or removed name therefore reaches other classes only when
 * they are recompiled, and stale copies can silently match the wrong view or none. Because the
 * values are constants, they can serve as switch labels when dispatching on a view's ID. Values a
 * caller stores, for example in saved view state, stay tied to the numbering of the build that
 * produced them.
 */
public final class R$id {
	public static final int mbridge_bottom_finger_bg = 0x7f0a0190;
	public static final int mbridge_bottom_icon_iv = 0x7f0a0191;
	public static final int mbridge_bottom_item_rl = 0x7f0a0192;
	public static final int mbridge_bottom_iv = 0x7f0a0193;
	public static final int mbridge_bottom_play_bg = 0x7f0a0194;
	public static final int mbridge_bottom_ration = 0x7f0a0195;
	public static final int mbridge_bottom_title_tv = 0x7f0a0196;
	/**
	 * 0x7f0a0197 is a view ID. The layout with the same name is 0x7f0d0072, type 0x0d, so the two
	 * are not interchangeable.
	 */
	public static final int mbridge_bt_container = 0x7f0a0197;
	public static final int mbridge_bt_container_root = 0x7f0a0198;
	public static final int mbridge_center_view = 0x7f0a0199;
	public static final int mbridge_choice_frl = 0x7f0a019a;
	public static final int mbridge_choice_one_countdown_tv = 0x7f0a019b;
	public static final int mbridge_cloud_view = 0x7f0a019c;
	public static final int mbridge_cta_layout = 0x7f0a019d;
	public static final int mbridge_ec_layout_center = 0x7f0a019e;
	public static final int mbridge_ec_layout_top = 0x7f0a019f;
	public static final int mbridge_full_animation_content = 0x7f0a01a0;
	public static final int mbridge_full_animation_player = 0x7f0a01a1;
	public static final int mbridge_full_iv_close = 0x7f0a01a2;
	public static final int mbridge_full_pb_loading = 0x7f0a01a3;
	public static final int mbridge_full_player_parent = 0x7f0a01a4;
	public static final int mbridge_full_rl_close = 0x7f0a01a5;
	public static final int mbridge_full_rl_playcontainer = 0x7f0a01a6;
	public static final int mbridge_full_tv_display_content = 0x7f0a01a7;
	public static final int mbridge_full_tv_display_description = 0x7f0a01a8;
	public static final int mbridge_full_tv_display_icon = 0x7f0a01a9;
	public static final int mbridge_full_tv_display_title = 0x7f0a01aa;
	public static final int mbridge_full_tv_feeds_star = 0x7f0a01ab;
	public static final int mbridge_full_tv_install = 0x7f0a01ac;
	public static final int mbridge_interstitial_iv_close = 0x7f0a01ad;
	public static final int mbridge_interstitial_pb = 0x7f0a01ae;
	public static final int mbridge_interstitial_wv = 0x7f0a01af;
	public static final int mbridge_iv_adbanner = 0x7f0a01b0;
	public static final int mbridge_iv_adbanner_bg = 0x7f0a01b1;
	public static final int mbridge_iv_appicon = 0x7f0a01b2;
	public static final int mbridge_iv_close = 0x7f0a01b3;
	public static final int mbridge_iv_flag = 0x7f0a01b4;
	public static final int mbridge_iv_icon = 0x7f0a01b5;
	public static final int mbridge_iv_iconbg = 0x7f0a01b6;
	public static final int mbridge_iv_link = 0x7f0a01b7;
	public static final int mbridge_iv_logo = 0x7f0a01b8;
	public static final int mbridge_iv_pause = 0x7f0a01b9;
	public static final int mbridge_iv_play = 0x7f0a01ba;
	public static final int mbridge_iv_playend_pic = 0x7f0a01bb;
	public static final int mbridge_iv_sound = 0x7f0a01bc;
	public static final int mbridge_iv_sound_animation = 0x7f0a01bd;
	public static final int mbridge_iv_vastclose = 0x7f0a01be;
	public static final int mbridge_iv_vastok = 0x7f0a01bf;
	public static final int mbridge_layout_bottomLayout = 0x7f0a01c0;
	public static final int mbridge_ll_loading = 0x7f0a01c1;
	public static final int mbridge_ll_playerview_container = 0x7f0a01c2;
	public static final int mbridge_more_offer_fl = 0x7f0a01c3;
	public static final int mbridge_more_offer_ll_item = 0x7f0a01c4;
	public static final int mbridge_my_big_img = 0x7f0a01c5;
	public static final int mbridge_native_ec_controller = 0x7f0a01c6;
	public static final int mbridge_native_ec_layout = 0x7f0a01c7;
	public static final int mbridge_native_endcard_feed_btn = 0x7f0a01c8;
	public static final int mbridge_native_pb = 0x7f0a01c9;
	public static final int mbridge_native_rl_root = 0x7f0a01ca;
	public static final int mbridge_nativex_webview_layout = 0x7f0a01cb;
	public static final int mbridge_nativex_webview_layout_webview = 0x7f0a01cc;
	public static final int mbridge_playercommon_ll_loading = 0x7f0a01cd;
	public static final int mbridge_playercommon_ll_sur_container = 0x7f0a01ce;
	public static final int mbridge_playercommon_rl_root = 0x7f0a01cf;
	public static final int mbridge_progress = 0x7f0a01d0;
	public static final int mbridge_reward_choice_one_like_iv = 0x7f0a01d1;
	public static final int mbridge_reward_click_tv = 0x7f0a01d2;
	public static final int mbridge_reward_desc_tv = 0x7f0a01d3;
	public static final int mbridge_reward_end_card_item_iv = 0x7f0a01d4;
	public static final int mbridge_reward_end_card_item_title_tv = 0x7f0a01d5;
	public static final int mbridge_reward_end_card_like_tv = 0x7f0a01d6;
	public static final int mbridge_reward_end_card_list_rlv = 0x7f0a01d7;
	public static final int mbridge_reward_end_card_more_offer_rl = 0x7f0a01d8;
	public static final int mbridge_reward_end_card_offer_title_rl = 0x7f0a01d9;
	public static final int mbridge_reward_icon_riv = 0x7f0a01da;
	public static final int mbridge_reward_logo_iv = 0x7f0a01db;
	public static final int mbridge_reward_stars_mllv = 0x7f0a01dc;
	public static final int mbridge_reward_title_tv = 0x7f0a01dd;
	public static final int mbridge_rl_content = 0x7f0a01de;
	public static final int mbridge_rl_mediaview_root = 0x7f0a01df;
	public static final int mbridge_rl_playing_close = 0x7f0a01e0;
	public static final int mbridge_sound_switch = 0x7f0a01e1;
	public static final int mbridge_sv_starlevel = 0x7f0a01e2;
	public static final int mbridge_tag_icon = 0x7f0a01e3;
	public static final int mbridge_tag_title = 0x7f0a01e4;
	public static final int mbridge_temp_container = 0x7f0a01e5;
	public static final int mbridge_textureview = 0x7f0a01e6;
	public static final int mbridge_title_layout = 0x7f0a01e7;
	public static final int mbridge_top_control = 0x7f0a01e8;
	public static final int mbridge_top_finger_bg = 0x7f0a01e9;
	public static final int mbridge_top_icon_iv = 0x7f0a01ea;
	public static final int mbridge_top_item_rl = 0x7f0a01eb;
	public static final int mbridge_top_iv = 0x7f0a01ec;
	public static final int mbridge_top_play_bg = 0x7f0a01ed;
	public static final int mbridge_top_ration = 0x7f0a01ee;
	public static final int mbridge_top_title_tv = 0x7f0a01ef;
	public static final int mbridge_tv_appdesc = 0x7f0a01f0;
	public static final int mbridge_tv_apptitle = 0x7f0a01f1;
	public static final int mbridge_tv_count = 0x7f0a01f2;
	public static final int mbridge_tv_cta = 0x7f0a01f3;
	public static final int mbridge_tv_desc = 0x7f0a01f4;
	public static final int mbridge_tv_install = 0x7f0a01f5;
	public static final int mbridge_tv_number = 0x7f0a01f6;
	public static final int mbridge_tv_number_layout = 0x7f0a01f7;
	public static final int mbridge_tv_title = 0x7f0a01f8;
	public static final int mbridge_tv_vasttag = 0x7f0a01f9;
	public static final int mbridge_tv_vasttitle = 0x7f0a01fa;
	public static final int mbridge_vec_btn = 0x7f0a01fb;
	public static final int mbridge_vec_iv_close = 0x7f0a01fc;
	public static final int mbridge_vec_iv_icon = 0x7f0a01fd;
	public static final int mbridge_vec_tv_desc = 0x7f0a01fe;
	/**
	 * The entry carries from 0x1ff to 0x200 at the next field, since the index is 16 bits wide.
	 */
	public static final int mbridge_vec_tv_title = 0x7f0a01ff;
	public static final int mbridge_vfpv = 0x7f0a0200;
	public static final int mbridge_vfpv_fl = 0x7f0a0201;
	public static final int mbridge_video_common_alertview_cancel_button = 0x7f0a0202;
	public static final int mbridge_video_common_alertview_confirm_button = 0x7f0a0203;
	public static final int mbridge_video_common_alertview_contentview = 0x7f0a0204;
	public static final int mbridge_video_common_alertview_contentview_scrollview = 0x7f0a0205;
	public static final int mbridge_video_common_alertview_line = 0x7f0a0206;
	public static final int mbridge_video_common_alertview_titleview = 0x7f0a0207;
	public static final int mbridge_video_progress_bar = 0x7f0a0208;
	public static final int mbridge_video_templete_container = 0x7f0a0209;
	public static final int mbridge_video_templete_progressbar = 0x7f0a020a;
	public static final int mbridge_video_templete_videoview = 0x7f0a020b;
	public static final int mbridge_video_templete_webview_parent = 0x7f0a020c;
	public static final int mbridge_videoview_bg = 0x7f0a020d;
	public static final int mbridge_view_cover = 0x7f0a020e;
	public static final int mbridge_viewgroup_ctaroot = 0x7f0a020f;
	public static final int mbridge_windwv_close = 0x7f0a0210;
	public static final int mbridge_windwv_content_rl = 0x7f0a0211;
}
