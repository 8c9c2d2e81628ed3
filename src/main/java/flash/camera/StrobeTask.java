/*
 * Runnable that blinks the flash until stopped. Each pass turns the flash on through turnOnDirect,
 * sleeps, turns it off through turnOffDirect and sleeps again. frequency is read fresh on every
 * pass, so a change takes effect on the next cycle. The volatile fields let another thread change
 * the frequency or listener, or set stopped to end the loop.
 */
package flash.camera;

import bright.led.torch.flashlight.FlashLightApplication;

public class StrobeTask implements Runnable {
    public volatile boolean stopped = false;
    public volatile int frequency = 0;

    public volatile boolean wasOn = false;
    public CameraManager cameraManager = null;

    public volatile FlashListener listener;
    public static StrobeTask instance = null;

    /**
     * A null argument falls back to the shared CameraManager, which also opens the camera if
     * needed.
     */
    public StrobeTask(CameraManager cameraManager2) {
        if (cameraManager2 != null) {
            cameraManager = cameraManager2;
        } else {
            cameraManager = CameraManager.getInstance();
        }
    }

    public void run() {
        stopped = false;
        wasOn = false;
        while (!stopped) {
            try {
                // Integer division: frequency 4 gives 250 ms on and 250 ms off, so two blinks per
                // second. Frequency 0, or anything above 1000, gives no sleep, so the loop toggles
                // as fast as the camera calls return.
                int sleepTime = frequency != 0 ? Math.round(1000 / frequency) : 0;

                cameraManager.turnOnDirect(listener);
                Thread.sleep(sleepTime);
                cameraManager.turnOffDirect(listener);
                Thread.sleep(sleepTime);

            } catch (InterruptedException e) {
                // An interrupt does not end the loop; only stopped does.
                e.printStackTrace();
            } catch (RuntimeException e1) {
                // Any runtime failure stops the strobe, including a negative sleep, which
                // Thread.sleep rejects when frequency is negative.
                stopped = true;
                e1.printStackTrace();
            }
        }

        if (wasOn && FlashLightApplication.isFlashOn) {
            cameraManager.turnOffAsync(listener);
            wasOn = false;
        }
        // Reset so the same instance can be run again.
        stopped = false;
        wasOn = false;
    }

    /**
     * The argument matters only on the first call; later calls return the existing task and ignore
     * it.
     */
    public static StrobeTask getInstance(CameraManager cameraManager) {
        if (instance == null) {
            instance = new StrobeTask(cameraManager);
        }
        return instance;
    }
}
