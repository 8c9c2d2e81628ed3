package bright.led.torch.flashlight;

/**
 * Layout IDs, type byte 0x0d, entries 0x72 to 0x92 in name order. They are passed to
 * setContentView or a LayoutInflater, never to findViewById, which expects view IDs of type 0x0a.
 * Adding a name shifts every later entry by one. Classes holding inlined copies need recompiling
 * to see the new numbers. Landscape, portrait and _v7 variants here each have their own ID, so the
 * caller chooses which one to inflate.
 */
public final class R$layout {
	/**
	 * Same name as the view ID 0x7f0a0197, but a separate resource of another type.
	 */
	public static final int mbridge_bt_container = 0x7f0d0072;
	public static final int mbridge_cm_alertview = 0x7f0d0073;
	public static final int mbridge_cm_feedbackview = 0x7f0d0074;
	public static final int mbridge_interstitial_activity = 0x7f0d0075;
	public static final int mbridge_more_offer_activity = 0x7f0d0076;
	public static final int mbridge_nativex_fullbasescreen = 0x7f0d0077;
	public static final int mbridge_nativex_fullscreen_top = 0x7f0d0078;
	public static final int mbridge_nativex_mbmediaview = 0x7f0d0079;
	public static final int mbridge_nativex_playerview = 0x7f0d007a;
	public static final int mbridge_playercommon_player_view = 0x7f0d007b;
	public static final int mbridge_reward_activity_video_templete = 0x7f0d007c;
	public static final int mbridge_reward_activity_video_templete_transparent = 0x7f0d007d;
	public static final int mbridge_reward_clickable_cta = 0x7f0d007e;
	public static final int mbridge_reward_end_card_layout_landscape = 0x7f0d007f;
	public static final int mbridge_reward_end_card_layout_landscape_v7 = 0x7f0d0080;
	public static final int mbridge_reward_end_card_layout_portrait = 0x7f0d0081;
	public static final int mbridge_reward_end_card_layout_portrait_v7 = 0x7f0d0082;
	public static final int mbridge_reward_end_card_more_offer_item = 0x7f0d0083;
	public static final int mbridge_reward_endcard_h5 = 0x7f0d0084;
	public static final int mbridge_reward_endcard_native_half_landscape = 0x7f0d0085;
	public static final int mbridge_reward_endcard_native_half_portrait = 0x7f0d0086;
	public static final int mbridge_reward_endcard_native_hor = 0x7f0d0087;
	public static final int mbridge_reward_endcard_native_land = 0x7f0d0088;
	public static final int mbridge_reward_endcard_vast = 0x7f0d0089;
	public static final int mbridge_reward_layer_floor = 0x7f0d008a;
	public static final int mbridge_reward_layer_floor_302 = 0x7f0d008b;
	public static final int mbridge_reward_layer_floor_802 = 0x7f0d008c;
	public static final int mbridge_reward_layer_floor_bottom = 0x7f0d008d;
	public static final int mbridge_reward_videoend_cover = 0x7f0d008e;
	public static final int mbridge_reward_videoview_item = 0x7f0d008f;
	public static final int mbridge_reward_view_tag_item = 0x7f0d0090;
	public static final int mbridge_same_choice_one_layout_landscape = 0x7f0d0091;
	public static final int mbridge_same_choice_one_layout_portrait = 0x7f0d0092;
}
