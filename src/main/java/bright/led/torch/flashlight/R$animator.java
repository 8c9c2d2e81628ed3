package bright.led.torch.flashlight;

/**
 * Holds no animator IDs, so any such reference fails to compile.
 */
public final class R$animator {}
