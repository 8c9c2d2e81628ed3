/*
 * Drives the device flash through the legacy android.hardware.Camera API. getInstance lazily
 * creates one shared manager and opens the camera into a static field. configureCamera must run
 * next: it loads parameters, decides torch support and picks the Motorola path, and the turn-on
 * calls do nothing without parameters. The Direct variants do the camera work on the calling
 * thread. The Async variants update FlashLightApplication.isFlashOn and the listener at once, then
 * do the camera work on a new thread under the manager's lock. On Motorola devices, on and off go
 * through TorchReflection instead.
 */
package flash.camera;

import android.hardware.Camera;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import androidx.annotation.RequiresApi;

import bright.led.torch.flashlight.FlashLightApplication;

import java.util.List;

public class CameraManager {
    /**
     * Created on the first getInstance call.
     */
    public static CameraManager instance = null;
     /**
      * Static, so one opened camera is shared by the whole process; releaseCamera sets it back to
      * null and the next getInstance reopens it.
      */
     public static  Camera camera;
    /**
     * Filled by configureCamera and replaced by the turn-off paths, which re-read it from the
     * camera; the turn-on paths reuse it and return false while it is null.
     */
    public Camera.Parameters parameters;
    /**
     * Tracks whether startPreview has been called, so turn-on starts the preview only once and
     * turn-off stops it only when it is running.
     */
    public boolean previewRunning;

    /**
     * Lower-cased device maker, checked by configureCamera to choose the Motorola path.
     */
    public String manufacturer = android.os.Build.MANUFACTURER.toLowerCase();
    public boolean isMotorola;

    /**
     * Set by configureCamera from the supported flash modes, but only when the current mode is not
     * already torch; when false, turn-on uses FLASH_MODE_ON instead.
     */
    public boolean torchSupported;

    /**
     * Created without a Looper argument, so it binds to the Looper of the thread that constructs
     * the manager; that thread must have a Looper or this initialiser throws.
     */
    public Handler handler = new Handler();

    /**
     * The camera is opened whenever the static field is null, including after releaseCamera. If
     * Camera.open throws, the error is printed and camera stays null, so the turn-on paths return
     * false; Camera.open also returns null when there is no back-facing camera.
     */
    public static CameraManager getInstance() {
        if (instance == null) {
            instance = new CameraManager();
        }
        if (camera == null) {
            try {
                camera = Camera.open();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return instance;
    }

    public void releaseCamera() {
        // The release runs on the thread that created this manager, because the Handler binds to
        // that thread's Looper. The flash and preview flags are cleared so the next turn-on starts
        // from scratch. It holds the manager's lock, as the turn-on and turn-off workers do, so
        // none of them meets a camera that is half released.
        handler.post(new Runnable() {
            public void run() {
                synchronized (CameraManager.this) {
                    // Checked under the lock, so a second queued release finds null and does
                    // nothing.
                    if (camera != null) {
                        // Preview and callback are stopped before release, because a released
                        // Camera object cannot be used again.
                        camera.stopPreview();
                        camera.setPreviewCallback(null);
                        camera.release();
                        camera = null;
                        FlashLightApplication.isFlashOn = false;
                        previewRunning = false;
                    }
                }
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void  configureCamera()
    {
        // Motorola devices switch the torch through TorchReflection
        if (manufacturer.contains("motorola")) {
            isMotorola = true;
        }
        try {
            // Any RuntimeException in this block is swallowed by the empty catch below, including
            // a null camera or an empty size list. In that case parameters keeps whatever it held
            // before the failure, and torchSupported is unchanged.
            parameters = camera.getParameters();

            // Picks the widest supported size, keeping the first on a tie. For example, sizes
            // 640x480, 1920x1080 and 1280x720 leave l at 1920x1080. The size is only written into
            // the local Parameters object; it reaches the camera when a turn-on path sends this
            // object with setParameters.
            List<Camera.Size> picSizes = parameters.getSupportedPictureSizes();
            Camera.Size l = picSizes.get(0);
            for (int i = 0; i < picSizes.size(); ++i) {
                if (picSizes.get(i).width > l.width) {
                    l = picSizes.get(i);
                }
            }
            parameters.setPictureSize(l.width, l.height);

            List<String> flashModes = parameters.getSupportedFlashModes();
            // No flash modes means torchSupported stays false.
            if (flashModes == null) {
                return;
            }

            String flashMode = parameters.getFlashMode();

            if (!"torch".equals(flashMode)) {
                this.torchSupported = flashModes.contains("torch");
            }

        } catch (RuntimeException e) {
        }
    }

    /**
     * Clears isFlashOn and returns true only when the torch switch was found and turned off.
     */
    public final boolean setTorchOffLegacy() {
        boolean isLegacySuccess = false;
        try {
            // Building TorchReflection or invoking its method can throw. Either failure lands in
            // the outer catch, so isFlashOn is cleared only after a successful invoke.
            TorchReflection torchReflection = new TorchReflection();
            try {
               torchReflection.method.invoke(torchReflection.receiver, false);
            } catch (Exception e1) {
                throw e1;
            }
            isLegacySuccess = true;
            FlashLightApplication.isFlashOn = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isLegacySuccess;
    }

    /**
     * Returns true as soon as the worker is started, without waiting for the camera to switch off;
     * returns false when the flash is already off. On the Motorola path the indicator is turned
     * off even when the reflection call fails.
     */
    public synchronized boolean turnOffAsync(final FlashListener listener) {
        if (isMotorola) {
            if (FlashLightApplication.isFlashOn) {
                final boolean off = setTorchOffLegacy();
                listener.setIndicatorOff();
                return off;
            }
            return false;
        }
        if (FlashLightApplication.isFlashOn) {
              {
                try {
                    // Must be cleared before the thread starts, because the worker skips its work
                    // when it finds isFlashOn true.
                    FlashLightApplication.isFlashOn = false;
                    listener.setIndicatorOff();
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Skipped when the flash was turned on again meanwhile.
                            synchronized (CameraManager.this) {
                                if (camera != null && !FlashLightApplication.isFlashOn) {
                                    // Re-reads parameters from the camera, so the off mode is
                                    // applied on top of the camera's current settings and the
                                    // shared field is replaced.
                                    parameters = camera.getParameters();
                                    parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                                    camera.setParameters(parameters);

                                    if (previewRunning) {
                                        camera.stopPreview();
                                        previewRunning = false;
                                    }
                                }
                            }
                        }
                    }).start();

                    Log.d("tag","isON"+FlashLightApplication.isFlashOn);
                } catch (Exception e) {
                    Log.d("tag","false");
                    return false;
                }
            }
            return true;
        }

        return false;
    }

    /**
     * Same effect as turnOffAsync, but the camera work runs on the caller's thread; StrobeTask
     * calls it between sleeps. When camera or parameters is null it returns false and leaves
     * isFlashOn set.
     */
    public boolean turnOffDirect(final FlashListener listener) {
        if (isMotorola) {
            if (FlashLightApplication.isFlashOn) {
                final boolean off = setTorchOffLegacy();
                listener.setIndicatorOff();
                return off;
            }
            return false;
        }
        if (FlashLightApplication.isFlashOn) {
            if (camera != null && parameters != null) {
                try {
                    // The flag and indicator are cleared before the camera is touched, so if a
                    // camera call throws they stay off while false is returned.
                    FlashLightApplication.isFlashOn = false;
                    listener.setIndicatorOff();
                    parameters = camera.getParameters();
                    parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                    camera.setParameters(parameters);

                    if (previewRunning) {
                        camera.stopPreview();
                        previewRunning = false;
                    }

                } catch (Exception e) {
                    return false;
                }
                return true;
            }

        }
        return false;
    }

    /**
     * Motorola path. The indicator turns on and true is returned once the torch switch was found
     * and turned on; otherwise the listener gets turnOnFlashFailed.
     */
    public final boolean turnOnLegacy(final FlashListener listener) {
        boolean isLegacySuccess = false;
        try {
            TorchReflection torchReflection = new TorchReflection();
            try {
                torchReflection.method.invoke(torchReflection.receiver, true);
            } catch (Exception e1) {
                throw e1;
            }
            // The flag and indicator are set only after invoke returns, so a failed reflection
            // call leaves the flash marked off.
            FlashLightApplication.isFlashOn = true;
            listener.setIndicatorOn();
            isLegacySuccess = true;
        } catch (Exception e) {
            e.printStackTrace();
            listener.turnOnFlashFailed();
        }
        return isLegacySuccess;
    }

    /**
     * Synchronized like the worker threads, so this check-and-set cannot interleave with a worker
     * that holds the lock. Returns true once the worker is started, before the mode is applied.
     * Returns false when the flash is already on, or when camera or parameters is null.
     */
    public synchronized boolean turnOnAsync(final FlashListener listener) {
        if (isMotorola) {
            return turnOnLegacy(listener);
        }
        if (!FlashLightApplication.isFlashOn) {
            {
                if (camera != null && parameters != null) {
                    try {
                        Log.d("tag","TurnON");
                        // Set before the thread starts; the worker returns early if a turn-off has
                        // cleared it by the time the worker gets the lock.
                        FlashLightApplication.isFlashOn = true;
                        listener.setIndicatorOn();
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // Skipped when the camera was released or the flash turned off
                                // meanwhile, so quick toggles end in the last state asked for.
                                synchronized (CameraManager.this) {
                                    if (camera == null || !FlashLightApplication.isFlashOn) {
                                        return;
                                    }
                                    if (torchSupported) {
                                        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                                        camera.setParameters(parameters);
                                    } else {
                                        // The fallback when torch is not supported; the platform
                                        // defines FLASH_MODE_ON as firing during picture capture.
                                        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_ON);
                                        camera.setParameters(parameters);
                                    }
                                    if (!previewRunning) {
                                        camera.startPreview();
                                        previewRunning = true;
                                    }
                                }
                            }
                        }).start();

                    } catch (RuntimeException e) {
                         // If this catch runs, isFlashOn has already been set to true and the
                         // indicator turned on, and both are left that way.
                         e.printStackTrace();
                         return false;
                    }
                    catch (Exception e) {
                            listener.turnOnFlashFailed();
                            return false;
                      }
                       return true;
                    }

            }
        }

        return false;
    }
    /**
     * If setting parameters or starting the preview throws, the listener gets turnOnFlashFailed,
     * isFlashOn is cleared again and false is returned.
     */
    public boolean turnOnDirect(final FlashListener listener) {
        if (isMotorola) {
            return turnOnLegacy(listener);
        }
        if (!FlashLightApplication.isFlashOn) {
            if (camera != null && parameters != null) {
                try {
                    FlashLightApplication.isFlashOn = true;
                    listener.setIndicatorOn();


                    // The same mode choice as the async worker, made on the caller's thread; the
                    // mode is applied before the preview starts.
                    if (torchSupported) {
                        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                        camera.setParameters(parameters);
                    } else {
                        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_ON);
                        camera.setParameters(parameters);
                    }

                    if (!previewRunning) {
                        camera.startPreview();
                        previewRunning = true;
                    }
                } catch (Exception e) {
                    FlashLightApplication.isFlashOn = false;
                    listener.turnOnFlashFailed();
                    return false;
                }
                return true;
            }

        }
        return false;
    }
}
