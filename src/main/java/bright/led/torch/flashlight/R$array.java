package bright.led.torch.flashlight;

/**
 * Holds no array IDs, so any such reference fails to compile.
 */
public final class R$array {}
