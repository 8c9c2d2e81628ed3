/*
 * Shows the splash screen, records install and installer data, and then opens MainActivity after a
 * delay, showing an interstitial at that moment when ads are allowed. The delay is reset from its
 * 2000 ms start value to 7000 ms for a returning user with ads allowed, who also gets an
 * interstitial load after 400 ms, and to 3000 ms otherwise. It becomes 8000 ms when
 * isFirebaseRemoveAds is true, which overrides both. A first launch fetches the remote ad config
 * and moves the last-interstitial time 25 s into the future.
 */
package bright.led.torch.flashlight.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import bright.led.torch.flashlight.FlashLightApplication;
import bright.led.torch.flashlight.MainActivity;
import bright.led.torch.flashlight.R;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.ads.AdFrequencyHelper;
import app.ads.PrefsManager;
import app.ads.RemoteAdConfig;
import app.ads.TaskScheduler;
import ads.interstitial.InterstitialManager;

public class SplashActivity extends Activity {

    public FirebaseAnalytics m_firebaseAnalytics;
    public String installerPackage;
    public InterstitialManager interstitialAd;
    public int splashDelay;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        this.splashDelay = 2000;

        SharedPreferences globalSp = FlashLightApplication.app.getSharedPreferences("global_sp",
                Context.MODE_PRIVATE);

        //save the first install time
        long firstInstallTime = globalSp.getLong("first_install_millis", -1);
        // The default of -1 marks a missing value, so the first-install time is written only once
        // and never overwritten.
        if (firstInstallTime < 0) {
            globalSp.edit().putLong("first_install_millis", System.currentTimeMillis()).apply();
        }
        AdFrequencyHelper.expireTemporaryAdFree(this);

        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        String userFrom = "google play";
        // commit writes synchronously, so the value is stored before getUserFrom reads it back.
        PrefsManager.getInstance(this).prefs.edit()
                .putString("userFrom", userFrom).commit();

        m_firebaseAnalytics = FirebaseAnalytics.getInstance(SplashActivity.this);

        m_firebaseAnalytics.a.zzj(null, "pkg_from", PrefsManager.getInstance(this).getUserFrom(), false);

        try {

            installerPackage = getPackageManager().getInstallerPackageName(getApplicationContext().getPackageName());

            // Only the Play Store installer is recorded, as "gp"; any other installer writes
            // nothing, and exceptions from the lookup are ignored.
            if (installerPackage != null && installerPackage.equals("com.android.vending")) {

                PrefsManager.getInstance(this).prefs.edit().putString("installer", "gp").commit();

                if (m_firebaseAnalytics != null) {

                    m_firebaseAnalytics.a.zzj(null, "installer", PrefsManager.getInstance(this).prefs.getString("installer", "not set"), false);

                }
            }
        } catch (Exception e) {

        }

        String interstitialConfig = PrefsManager.getInstance(this).prefs.getString("splashInterstitialAd", "0,0,6,2,2,0,0,5");
        String[] confArr = interstitialConfig.split(",");

        interstitialAd = new InterstitialManager(this, "YOUR_MAX_INTERSTITIAL_AD_UNIT_ID", false);

        if (PrefsManager.getInstance(this).isFirstUserApp()) {
            // First launch: fetch the remote config
            RemoteAdConfig.fetchRemoteConfig(this);

            // Store the last interstitial time 25s ahead of now
            long lastLoadTime = System.currentTimeMillis() + 25 * 1000;
            PrefsManager.getInstance(this).prefs.edit().putLong("show_interstitial_last_time", lastLoadTime).commit();
        }

        if (!PrefsManager.getInstance(this).isFirstUserApp() && RemoteAdConfig.shouldShowAds(this)) {

            this.splashDelay = 7000;

            TaskScheduler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    //load ads
                    interstitialAd.loadAd();
                }
            }, 400);

        } else {
            this.splashDelay = 3000;
        }

        if (PrefsManager.getInstance(this).isFirebaseRemoveAds()) {
            this.splashDelay = 8000;
        }

        //start MainActivity after the splash delay
        TaskScheduler.postDelayed(new Runnable() {
           @Override
           public void run() {

               // MainActivity is started first, then the interstitial is shown if ads are allowed,
               // and only then does the splash finish.
               startActivity(new Intent(SplashActivity.this, MainActivity.class));

               //Show InterstitialAd ad on SplashActivity close
               if (interstitialAd != null && RemoteAdConfig.shouldShowAds(SplashActivity.this)) {
                   interstitialAd.showAd();
               }

               finish();
           }

      }, this.splashDelay);

    }
}
