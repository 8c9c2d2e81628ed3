package bright.led.torch.flashlight;

/**
 * Style IDs, type byte 0x13, used when applying a theme or style.
 */
public final class R$style {
	public static final int mbridge_common_activity_style = 0x7f13032e;
	public static final int mbridge_reward_theme = 0x7f13032f;
	public static final int mbridge_transparent_common_activity_style = 0x7f130330;
	public static final int mbridge_transparent_theme = 0x7f130331;
}
