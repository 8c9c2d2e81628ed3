package bright.led.torch.flashlight.networkManager.interstitialAd;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import bright.led.torch.flashlight.networkManager.test.PangleAdTestActivity;

/**
 * Shows the feed ad that PangleAdTestActivity filled as a full-screen interstitial; back leaves.
 */
public class PangleFakeIntertitialAd extends AppCompatActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        View adView = PangleAdTestActivity.nativeFakeAdView;
        // A view has one parent: take it from an earlier interstitial that still holds it.
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        setContentView(adView);
    }
}
