/*
 * Drives the torch screen. The flash button turns the camera flash on or off through
 * cameraManager, and settling the frequency wheel hands a frequency to a StrobeTask that runs on
 * its own thread and reports back through the FlashListener methods at the end. The camera is
 * configured only once the CAMERA permission is held, either at once in onCreate or after the
 * request result; until then cameraManager stays null and a flash tap shows the failure toast.
 * Back opens the native-ad exit dialog when ads are allowed, and otherwise a ConfirmDialog that is
 * handed finish.
 */
package bright.led.torch.flashlight;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ads.NativeAdDialog;
import app.ads.PrefsManager;
import app.ads.RemoteAdConfig;
import bright.led.torch.flashlight.compass.CompassActivity;
import bright.led.torch.flashlight.horizontalwheelview.HorizontalWheelView;
import flash.camera.CameraManager;
import flash.camera.FlashListener;
import flash.camera.StrobeTask;
import ui.dialog.ConfirmDialog;
import ui.wheel.WheelTextAdapter;

/**
 * The torch screen: a flash button, the strobe frequency wheel and the way to the compass.
 */
public class MainActivity extends AppCompatActivity implements FlashListener, View.OnClickListener,
        HorizontalWheelView.HorizontalViewListener {

    /**
     * Null until setUpCamera runs, which needs the camera permission, so onClick and onDestroy
     * check it first.
     */
    public CameraManager cameraManager;
    /**
     * Given this activity as listener and the new frequency on every settle, before any thread is
     * started for it.
     */
    public StrobeTask strobeTask;
    /**
     * Kept so that a new thread starts only when the previous one is no longer alive.
     */
    public Thread strobeThread;
    /**
     * Wheel labels from the strobe_frequencies array; each must parse as an int, because
     * onScrolled reads the selected label as the strobe frequency.
     */
    public List<String> frequencies;
    public TextView indicator;
    public HorizontalWheelView wheel;
    /**
     * Built only when ads were allowed at creation; onBackPressed also requires shouldShowAds to
     * hold at the moment back is pressed.
     */
    public NativeAdDialog exitDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The splash has done its first-launch work once the app gets here.
        PrefsManager.getInstance(this).prefs.edit().putBoolean("isFirstUserAPP", false).commit();

        indicator = findViewById(R.id.flash_indicator);
        findViewById(R.id.flash_btn).setOnClickListener(this);
        findViewById(R.id.compass_btn).setOnClickListener(this);

        frequencies = Arrays.asList(getResources().getStringArray(R.array.strobe_frequencies));
        wheel = findViewById(R.id.strobe_wheel);
        wheel.setViewAdapter(new WheelTextAdapter(this, frequencies, new ArrayList<String>(), 0, 24, 16));
        wheel.setHorizontalViewListener(this);
        // A tap on an item scrolls the wheel to it; the snap then reports it through onScrolled.
        wheel.clickListeners.add((wheelView, value) -> wheelView.scrollToItem(value, true));

        if (RemoteAdConfig.shouldShowAds(this)) {
            exitDialog = new NativeAdDialog(this);
            exitDialog.listener = dialog -> {
                dialog.dismiss();
                finish();
            };
        }

        if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            setUpCamera();
        } else {
            // Only one permission is requested, so onRequestPermissionsResult looks at the first
            // result alone and ignores the request code.
            requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
        }
    }

    public void setUpCamera() {
        cameraManager = CameraManager.getInstance();
        cameraManager.configureCamera();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, as an interrupted request gives, counts as a denial and shows the
        // failure toast.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            setUpCamera();
        } else {
            turnOnFlashFailed();
        }
    }

    @Override
    public void onClick(View v) {
        // The compass button is checked first so that it works without a camera; any other click
        // comes from the flash button.
        if (v.getId() == R.id.compass_btn) {
            startActivity(new Intent(this, CompassActivity.class));
        } else if (cameraManager == null) {
            turnOnFlashFailed();
        } else if (FlashLightApplication.isFlashOn) {
            cameraManager.turnOffAsync(this);
        } else if (!cameraManager.turnOnAsync(this) && !cameraManager.isMotorola) {
            // The Motorola path reports its own failure.
            turnOnFlashFailed();
        }
    }

    /**
     * The wheel settled on an item: its frequency runs the strobe, 0 stops it.
     */
    @Override
    public void onScrolled(HorizontalWheelView wheelView, int oldValue, int newValue) {
        // Example: a settled label "10" sets frequency 10 and clears stopped, and a new thread
        // starts only if none is alive; a label "0" sets stopped and starts nothing.
        int frequency = Integer.parseInt(frequencies.get(newValue));
        strobeTask = StrobeTask.getInstance(cameraManager);
        strobeTask.listener = this;
        strobeTask.frequency = frequency;
        // A strobe that is still finishing its last blink after a stop keeps running.
        strobeTask.stopped = frequency == 0;
        if (frequency > 0 && (strobeThread == null || !strobeThread.isAlive())) {
            strobeThread = new Thread(strobeTask);
            strobeThread.start();
        }
    }

    @Override
    public void onBackPressed() {
        if (exitDialog != null && RemoteAdConfig.shouldShowAds(this)) {
            exitDialog.show();
        } else {
            new ConfirmDialog(this, this::finish).show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (strobeTask != null) {
            // Tells the strobe loop to stop before the camera is released in the same call.
            strobeTask.stopped = true;
        }
        if (cameraManager != null) {
            cameraManager.releaseCamera();
        }
    }

    // The strobe calls these from its own thread.
    @Override
    public void setIndicatorOn() {
        runOnUiThread(() -> indicator.setText(R.string.flash_on));
    }

    @Override
    public void setIndicatorOff() {
        runOnUiThread(() -> indicator.setText(R.string.flash_off));
    }

    @Override
    public void turnOnFlashFailed() {
        // This is also called on the UI thread from onClick and the permission result, where
        // runOnUiThread runs the toast at once.
        runOnUiThread(() -> Toast.makeText(this, R.string.flash_failed, Toast.LENGTH_LONG).show());
    }
}
