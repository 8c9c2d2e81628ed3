package bright.led.torch.flashlight;

/**
 * String IDs, type byte 0x12, entries 0xa5 to 0xb4 in name order. The text comes from Resources
 * getString, which picks the locale at runtime. The ID itself stays the same for every language.
 */
public final class R$string {
	public static final int mbridge_cm_feedback_btn_text = 0x7f1200a5;
	public static final int mbridge_cm_feedback_dialog_close_close = 0x7f1200a6;
	public static final int mbridge_cm_feedback_dialog_close_submit = 0x7f1200a7;
	public static final int mbridge_cm_feedback_dialog_content_balck_screen = 0x7f1200a8;
	public static final int mbridge_cm_feedback_dialog_content_cnr = 0x7f1200a9;
	public static final int mbridge_cm_feedback_dialog_content_other = 0x7f1200aa;
	public static final int mbridge_cm_feedback_dialog_content_stuck = 0x7f1200ab;
	public static final int mbridge_cm_feedback_dialog_title = 0x7f1200ac;
	public static final int mbridge_reward_appdesc = 0x7f1200ad;
	public static final int mbridge_reward_apptitle = 0x7f1200ae;
	public static final int mbridge_reward_clickable_cta_btntext = 0x7f1200af;
	public static final int mbridge_reward_endcard_ad = 0x7f1200b0;
	public static final int mbridge_reward_endcard_vast_notice = 0x7f1200b1;
	public static final int mbridge_reward_install = 0x7f1200b2;
	public static final int mbridge_reward_video_view_reward_time_complete = 0x7f1200b3;
	public static final int mbridge_reward_video_view_reward_time_left = 0x7f1200b4;
}
