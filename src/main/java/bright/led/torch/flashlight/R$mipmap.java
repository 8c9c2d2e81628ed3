package bright.led.torch.flashlight;

/**
 * Holds no mipmap IDs, so any such reference fails to compile.
 */
public final class R$mipmap {}
