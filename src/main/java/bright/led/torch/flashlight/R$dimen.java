package bright.led.torch.flashlight;

/**
 * Dimension IDs, type byte 0x07. Each resolves to a size only through Resources. The entry index
 * is 16 bits, so it can pass 0xff.
 */
public final class R$dimen {
	public static final int mbridge_video_common_alertview_bg_padding = 0x7f0700f7;
	public static final int mbridge_video_common_alertview_button_height = 0x7f0700f8;
	public static final int mbridge_video_common_alertview_button_margintop = 0x7f0700f9;
	public static final int mbridge_video_common_alertview_button_radius = 0x7f0700fa;
	public static final int mbridge_video_common_alertview_button_textsize = 0x7f0700fb;
	public static final int mbridge_video_common_alertview_button_width = 0x7f0700fc;
	public static final int mbridge_video_common_alertview_content_margintop = 0x7f0700fd;
	public static final int mbridge_video_common_alertview_content_size = 0x7f0700fe;
	public static final int mbridge_video_common_alertview_contentview_maxwidth = 0x7f0700ff;
	/**
	 * Shows the carry: entry 0xff is followed by 0x100, not by a wrap to 0x00.
	 */
	public static final int mbridge_video_common_alertview_contentview_minwidth = 0x7f070100;
	public static final int mbridge_video_common_alertview_title_size = 0x7f070101;
}
