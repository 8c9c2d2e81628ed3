package bright.led.torch.flashlight;

/**
 * Holds no attribute IDs, so any such reference fails to compile.
 */
public final class R$attr {}
