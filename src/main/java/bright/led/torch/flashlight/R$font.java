package bright.led.torch.flashlight;

public final class R$font {}
