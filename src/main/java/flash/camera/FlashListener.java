package flash.camera;

/**
 * UI callbacks from CameraManager. On the async paths the indicator calls arrive before the
 * hardware change.
 */
public interface FlashListener {

    void setIndicatorOn();

    void setIndicatorOff();

    void turnOnFlashFailed();
}
