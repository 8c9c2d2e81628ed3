package bright.led.torch.flashlight;

/**
 * Holds no XML resource IDs, so any such reference fails to compile.
 */
public final class R$xml {}
