package bright.led.torch.flashlight;

/**
 * Holds no raw IDs, so any such reference fails to compile.
 */
public final class R$raw {}
