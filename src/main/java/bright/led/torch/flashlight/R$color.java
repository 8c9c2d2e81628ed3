package bright.led.torch.flashlight;

/**
 * Colour resource IDs, laid out as 0xPPTTEEEE: package byte 0x7f, type byte 0x06, then a 16-bit
 * entry index. For example, 0x7f0600ac is entry 0xac (172) of type 0x06. Entries run one apart in
 * name order, so adding or removing a name shifts every later value. Each field is a static final
 * int constant, so javac copies the number into any class that reads it, and a changed value only
 * takes effect once those classes are rebuilt. Being constants, they also work as switch case
 * labels.
 */
public final class R$color {
	public static final int mbridge_black_alpha_50 = 0x7f0600ac;
	public static final int mbridge_cm_feedback_dialog_chice_bg_pressed = 0x7f0600ad;
	public static final int mbridge_cm_feedback_rb_text_color_color_list = 0x7f0600ae;
	/**
	 * This holds a resource ID, not an ARGB value. Resolve it through Resources to get the colour
	 * itself.
	 */
	public static final int mbridge_color_999999 = 0x7f0600af;
	public static final int mbridge_color_cc000000 = 0x7f0600b0;
	public static final int mbridge_common_white = 0x7f0600b1;
	public static final int mbridge_cpb_blue = 0x7f0600b2;
	public static final int mbridge_cpb_blue_dark = 0x7f0600b3;
	public static final int mbridge_cpb_green = 0x7f0600b4;
	public static final int mbridge_cpb_green_dark = 0x7f0600b5;
	public static final int mbridge_cpb_grey = 0x7f0600b6;
	public static final int mbridge_cpb_red = 0x7f0600b7;
	public static final int mbridge_cpb_red_dark = 0x7f0600b8;
	public static final int mbridge_cpb_white = 0x7f0600b9;
	public static final int mbridge_interstitial_black = 0x7f0600ba;
	public static final int mbridge_interstitial_white = 0x7f0600bb;
	public static final int mbridge_more_offer_list_bg = 0x7f0600bc;
	public static final int mbridge_nativex_cta_txt_nor = 0x7f0600bd;
	public static final int mbridge_nativex_cta_txt_pre = 0x7f0600be;
	public static final int mbridge_nativex_land_cta_bg_nor = 0x7f0600bf;
	public static final int mbridge_nativex_por_cta_bg_nor = 0x7f0600c0;
	public static final int mbridge_nativex_por_cta_bg_pre = 0x7f0600c1;
	public static final int mbridge_nativex_sound_bg = 0x7f0600c2;
	public static final int mbridge_reward_black = 0x7f0600c3;
	public static final int mbridge_reward_cta_bg = 0x7f0600c4;
	public static final int mbridge_reward_desc_textcolor = 0x7f0600c5;
	public static final int mbridge_reward_endcard_hor_bg = 0x7f0600c6;
	public static final int mbridge_reward_endcard_land_bg = 0x7f0600c7;
	public static final int mbridge_reward_endcard_line_bg = 0x7f0600c8;
	public static final int mbridge_reward_endcard_vast_bg = 0x7f0600c9;
	public static final int mbridge_reward_kiloo_background = 0x7f0600ca;
	public static final int mbridge_reward_layer_text_bg = 0x7f0600cb;
	public static final int mbridge_reward_minicard_bg = 0x7f0600cc;
	public static final int mbridge_reward_six_black_transparent = 0x7f0600cd;
	public static final int mbridge_reward_six_black_transparent1 = 0x7f0600ce;
	public static final int mbridge_reward_six_black_transparent2 = 0x7f0600cf;
	public static final int mbridge_reward_title_textcolor = 0x7f0600d0;
	public static final int mbridge_reward_white = 0x7f0600d1;
	public static final int mbridge_video_common_alertview_bg = 0x7f0600d2;
	public static final int mbridge_video_common_alertview_cancel_button_bg_default = 0x7f0600d3;
	public static final int mbridge_video_common_alertview_cancel_button_bg_pressed = 0x7f0600d4;
	public static final int mbridge_video_common_alertview_cancel_button_textcolor = 0x7f0600d5;
	public static final int mbridge_video_common_alertview_confirm_button_bg_default = 0x7f0600d6;
	public static final int mbridge_video_common_alertview_confirm_button_bg_pressed = 0x7f0600d7;
	public static final int mbridge_video_common_alertview_confirm_button_textcolor = 0x7f0600d8;
	public static final int mbridge_video_common_alertview_content_textcolor = 0x7f0600d9;
	public static final int mbridge_video_common_alertview_feedback_rb_bg = 0x7f0600da;
	public static final int mbridge_video_common_alertview_title_textcolor = 0x7f0600db;
}
