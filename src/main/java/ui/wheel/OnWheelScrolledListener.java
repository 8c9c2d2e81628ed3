/*
 * Callback fired after a wheel scroll settles; WheelScroller passes 0 as oldValue.
 */
package ui.wheel;

import bright.led.torch.flashlight.horizontalwheelview.HorizontalWheelView;

/**
 * Wheel scrolled listener interface.
 */
public interface OnWheelScrolledListener {
	void onScrolled(HorizontalWheelView wheel, int oldValue, int newValue);
}
