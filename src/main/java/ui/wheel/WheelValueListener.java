/*
 * Callback that hands a wheel and its new value to a listener.
 */
package ui.wheel;

import bright.led.torch.flashlight.horizontalwheelview.HorizontalWheelView;

/**
 * Wheel value listener interface.
 */
public interface WheelValueListener {

    void onValueChanged(HorizontalWheelView wheel, int newValue);
}
