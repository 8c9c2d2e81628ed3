/*
 * Shows a compass screen whose needle image turns with the device's orientation sensor, with a
 * native ad and an interstitial around it. onCreate inflates the layout, wires the views and
 * prepares the interstitial. onResume requests a native ad and registers CompassSensorListener,
 * which onPause unregisters, so readings arrive only while the screen is in the foreground. Each
 * reading becomes a short rotation animation from the last angle, kept in the activity's degree
 * and predegree fields. Ads load only when RemoteAdConfig.shouldShowAds allows it, and leaving by
 * back or the close button may show the interstitial once the cooldown check passes.
 */
package bright.led.torch.flashlight.compass;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;

import app.ads.AdFrequencyHelper;
import app.ads.RemoteAdConfig;
import app.ads.RewardedAdDialog;
import app.ads.TaskScheduler;
import ads.interstitial.InterstitialManager;
import ui.dialog.DismissDialog;
import bright.led.torch.flashlight.R;

public class CompassActivity extends AppCompatActivity implements View.OnClickListener, MaxAdRevenueListener {
    /**
     * Target rotation for the current reading: the negated azimuth, possibly shifted by -360 so
     * the turn stays short.
     */
    private float degree;
    private ImageView mClose, mCompressDir;
    private RelativeLayout mRoot;
    private boolean isFirst = true;
    private TextView mTitle, mOK;
    private RelativeLayout mDialog;
    private ImageView mWarning;
    private SensorManager mManager;
    private CompassSensorListener mSensorListener;
    private RelativeLayout mADChoiceLayouts;
    /**
     * Angle the needle was last rotated to; -100 marks that no reading has arrived yet, so the
     * first reading only seeds it without animating.
     */
    private float predegree = -100f;
    public MaxNativeAdView mNativeAdView;
    private @Nullable
    MaxNativeAdLoader nativeAdLoader;
    /**
     * The ad currently on screen, kept so it can be destroyed when a newer one loads and again in
     * onDestroy.
     */
    private MaxAd loadedNativeAd;

    private FrameLayout adContainerView;

    private InterstitialManager maxInterstitialAdManager;

    /**
     * Builds the loader and its callbacks; if the constructor throws IllegalArgumentException the
     * exception is only logged and the field keeps its null value.
     */
    private void createNativeAdLoader() {
        try {
            nativeAdLoader = new MaxNativeAdLoader("YOUR_NATIVE_AD_UNIT_ID", this);

            nativeAdLoader.setRevenueListener(this);
            nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
                @Override
                public void onNativeAdClicked(MaxAd ad) {
                    super.onNativeAdClicked(ad);
                }

                @Override
                public void onNativeAdLoadFailed(String nativeAdUnitId, MaxError error) {
                    super.onNativeAdLoadFailed(nativeAdUnitId, error);
                    Log.d("AppMaxNativeManager", "onMaxNativeAdLoadFailed: " + error);
                }

                @Override
                public void onNativeAdLoaded(@Nullable MaxNativeAdView nativeAdView, MaxAd ad) {
                    super.onNativeAdLoaded(nativeAdView, ad);
                    Log.d("AppMaxNativeManager", "onMaxNativeAdLoaded: ");

                    // Destroy the previously shown ad before replacing it, so each load releases
                    // the one before.
                    if (loadedNativeAd != null) {
                        nativeAdLoader.destroy(loadedNativeAd);
                    }
                    loadedNativeAd = ad;
                    mNativeAdView = nativeAdView;
                    // The container is cleared now, but the new view is added later, through
                    // TaskScheduler.postDelayed with a 400 ms delay argument.
                    adContainerView.removeAllViews();
                    TaskScheduler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            adContainerView.addView(mNativeAdView);
                        }
                    }, 400L);

                    // The ad layout carries an extra button that opens the rewarded-ad dialog.
                    mNativeAdView.findViewById(R.id.ui_see_all_reward_ads)
                            .setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    new RewardedAdDialog(CompassActivity.this).show();
                                }
                            });

                }
            });


        } catch (IllegalArgumentException e) {

            Log.d("AppMaxNativeManager", "illegalArgumentException: " + e);

        }
    }

    /**
     * Maps the ids of the medium native layout to the ad's title, body, icon, options and
     * call-to-action slots; a fresh view is built for every load.
     */
    private MaxNativeAdView createNativeAdView() {
        MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(R.layout.native_ad_medium_layout_with_media)
                .setTitleTextViewId(R.id.title_text_view)
                .setBodyTextViewId(R.id.body_text_view)
                .setIconImageViewId(R.id.icon_image_view)
                .setOptionsContentViewGroupId(R.id.options_view)
                .setCallToActionButtonId(R.id.cta_button)
                .build();

        return new MaxNativeAdView(binder, this);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compass);

        // The container id comes from the AppLovin SDK's resources, so activity_compass has to use
        // that id.
        adContainerView = findViewById(com.applovin.sdk.R.id.ad_view_container);


        initView();
        maxInterstitialAdManager = new InterstitialManager(this, "YOUR_INTERSTITIAL_AD_UNIT_ID", false);

        // The listener is created here but registered only in onResume.
        mManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        mSensorListener = new CompassSensorListener();

        if (RemoteAdConfig.shouldShowAds(this)) {
            maxInterstitialAdManager.loadAd();
        }
    }


    private void initView() {
        mRoot = (RelativeLayout) findViewById(R.id.root);
        mRoot.setOnClickListener(this);
        mClose = (ImageView) findViewById(R.id.close);
        mClose.setOnClickListener(this);
        mCompressDir = (ImageView) findViewById(R.id.compress_dir);
        mTitle = (TextView) findViewById(R.id.title);
        mTitle.setText(getResources().getString(R.string.app_name));
        mWarning = (ImageView) findViewById(R.id.warning);
        mWarning.setOnClickListener(this);
    }

    /**
     * Release the shown ad first, then the loader itself.
     */
    @Override
    public void onDestroy() {
        if (nativeAdLoader != null) {
            if (loadedNativeAd != null) {
                nativeAdLoader.destroy(loadedNativeAd);
            }
            nativeAdLoader.destroy();
        }
        super.onDestroy();
    }

    /**
     * The default back handling runs first and finishes the activity; the interstitial is then
     * shown only when ads are enabled and AdFrequencyHelper reports the cooldown as over.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        if (maxInterstitialAdManager != null) {
            if (RemoteAdConfig.shouldShowAds(this)) {
                if (AdFrequencyHelper.isInterstitialCooldownOver(this)) {
                    maxInterstitialAdManager.showAd();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        loadBanner();
        // 3 is the value of SensorManager.SENSOR_DELAY_NORMAL; registration happens on every
        // resume and is paired with unregisterListener in onPause.
        Sensor sensor = mManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        mManager.registerListener(mSensorListener, sensor, 3);
    }

    @Override
    public void onPause() {
        super.onPause();
        mManager.unregisterListener(mSensorListener);
    }

    /**
     * Runs on every resume: with ads disabled it empties the container, otherwise it requests a
     * new native ad.
     */
    private void loadBanner() {

        if (!RemoteAdConfig.shouldShowAds(this)) {
            Log.d("mainActivity", "removeBanner: ");
            adContainerView.removeAllViews();
        } else {
            // The loader is created on the first resume; later resumes load through it again.
            if (nativeAdLoader == null) {
                createNativeAdLoader();
            }
            loadNativeAd();
        }

    }
    private void loadNativeAd() {
        // Without a loader, because its constructor was rejected, nothing loads.
        if (nativeAdLoader != null) {
            nativeAdLoader.loadAd(createNativeAdView());
        }
    }

    private void showTipDialog() {
        DismissDialog dismissDialog = new DismissDialog(this);
        dismissDialog.show();
    }

    @Override
    public void onClick(View view) {
        // The close button goes through onBackPressed so that leaving this way also reaches the
        // interstitial check.
        switch (view.getId()) {
            case R.id.close: {
                onBackPressed();
                break;
            }
             case R.id.warning: {
                showTipDialog();
                break;
            }

        }
    }

    @Override
    public void onAdRevenuePaid(MaxAd ad) {

    }

    /**
     * Turns each orientation reading into a 200 ms rotation of the needle image around its own
     * centre.
     */
    public class CompassSensorListener implements SensorEventListener {


        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }


        @Override
        public void onSensorChanged(SensorEvent event) {
            try {

                // values[0] is the azimuth; negating it makes the dial turn against the device's
                // heading.
                degree = -event.values[0];
                if (predegree == -100) {
                    predegree = degree;
                    return;
                }
                // Keeps each turn under 180 degrees across the 0/360 seam. Example: predegree -10
                // and degree -350 differ by 340, so predegree becomes -370 and the needle turns 20
                // degrees; predegree -350 and degree -10 differ by -340, so degree becomes -370.
                if ((predegree - degree) > 180) {
                    predegree -= 360;
                } else if ((predegree - degree) < -180) {
                    degree -= 360;
                }
                RotateAnimation rotateAnimation = new RotateAnimation(predegree, degree
                        , Animation.RELATIVE_TO_SELF, 0.5f
                        , Animation.RELATIVE_TO_SELF, 0.5f);
                rotateAnimation.setDuration(200);
                // Keeps the needle at the end angle after the animation instead of letting it snap
                // back.
                rotateAnimation.setFillAfter(true);
                mCompressDir.startAnimation(rotateAnimation);
                predegree = degree;


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
