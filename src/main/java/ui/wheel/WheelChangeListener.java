package ui.wheel;

import bright.led.torch.flashlight.horizontalwheelview.HorizontalWheelView;

/**
 * Wheel changed listener interface.
 */
public interface WheelChangeListener {
    /**
     * Callback method to be invoked when wheel has started scrolling
     *
     * @param wheel the wheel view that starts scrolling
     */
    void onScrollStart(HorizontalWheelView wheel);

    /**
     * Callback method to be invoked when wheel has ended scrolling
     *
     * @param wheel the wheel view that ends scrolling
     */
    void onScrollEnd(HorizontalWheelView wheel);

}
