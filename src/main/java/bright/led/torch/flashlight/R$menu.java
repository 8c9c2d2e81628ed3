package bright.led.torch.flashlight;

/**
 * Holds no menu IDs, so any such reference fails to compile.
 */
public final class R$menu {}
