package bright.led.torch.flashlight;

/**
 * Holds no boolean IDs, so any such reference fails to compile.
 */
public final class R$bool {}
