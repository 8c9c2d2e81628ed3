package bright.led.torch.flashlight;

/**
 * Holds no integer IDs, so any such reference fails to compile.
 */
public final class R$integer {}
