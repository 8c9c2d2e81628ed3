package bright.led.torch.flashlight;

/**
 * Holds no styleable arrays or attribute indexes, so none are referenceable.
 */
public final class R$styleable {}
