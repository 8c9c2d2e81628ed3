package bright.led.torch.flashlight;

/**
 * Holds no interpolator IDs, so any such reference fails to compile.
 */
public final class R$interpolator {}
