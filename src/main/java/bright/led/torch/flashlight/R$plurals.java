package bright.led.torch.flashlight;

/**
 * Holds no plurals IDs, so any such reference fails to compile.
 */
public final class R$plurals {}
