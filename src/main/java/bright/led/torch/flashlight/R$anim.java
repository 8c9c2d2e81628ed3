package bright.led.torch.flashlight;

/**
 * Animation IDs: 0x7f01001c splits as package 0x7f, type 0x01, entry 0x1c (28).
 */
public final class R$anim {
	public static final int mbridge_reward_activity_open = 0x7f01001c;
	public static final int mbridge_reward_activity_stay = 0x7f01001d;
}
