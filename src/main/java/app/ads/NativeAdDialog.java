/*
 * A dialog that fills its ad container with an AppLovin MAX native ad. The constructor inflates
 * the layout, loads an ad at once and wires two buttons: cancel only dismisses, while OK calls the
 * optional listener and then requests a fresh ad. Each load builds a new loader and view binder.
 * The inner listener swaps the loaded view into the container and destroys the ad held before. No
 * load happens while RemoteAdConfig.shouldShowAds is false, and show() empties the container in
 * that case.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import bright.led.torch.flashlight.R;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import ui.dialog.BaseDialog;

public class NativeAdDialog extends BaseDialog implements MaxAdRevenueListener {

    public Activity activity;
    public TTAdNative ttAdNative;
    public FrameLayout adContainer;
    /**
     * Assigned by the caller after construction; while it is null, OK only reloads the ad.
     */
    public OkClickListener listener;
    /**
     * The ad whose view is in the container, kept so the next successful load can destroy it.
     */
    public MaxAd ad;
    public MaxNativeAdLoader adLoader;
    public MaxNativeAdView adView;
    public NativeAdDialog(@NonNull Activity context) {
        super(context);

        this.activity = context;

        // The layout must be set before the findViewById calls below, which would otherwise return
        // null.
        setContentView(R.layout.dialog_quit_ad);
        adContainer = findViewById(R.id.ad_container);
        ttAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        loadNativeAd();

        View btnCancel = findViewById(R.id.btn_cancel);
        View btnOk = findViewById(R.id.btn_ok);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onOkClicked(NativeAdDialog.this);
                }
                // The new request runs after the listener, and its view replaces the current one
                // only when it loads.
                loadNativeAd();
            }
        });

    }

    /**
     * Returns without loading when ads are off. If creating or configuring the loader throws
     * IllegalArgumentException, it is logged and the load stops with no view added. Otherwise the
     * ad is requested into a fresh MaxNativeAdView built from the binder, and the result comes
     * back through NativeAdListener.
     */
    public final void loadNativeAd() {
        boolean shouldShowAds = RemoteAdConfig.shouldShowAds(activity);
        if (!shouldShowAds) {
            return;
        }
        try {
            adLoader = new MaxNativeAdLoader("YOUR_MAX_NATIVE_AD_UNIT_ID", activity);
            adLoader.setRevenueListener(this);
            adLoader.setNativeAdListener( new NativeAdListener());
        } catch (IllegalArgumentException ee) {
            Log.d("AppMaxNativeManager", "illegalArgumentException: " + ee);
            return;
        }
        // Maps the views of layout_ad_max_native to the ad's title, body, icon, media, options and
        // call-to-action parts.
        MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(R.layout.layout_ad_max_native)
                .setTitleTextViewId(R.id.ad_headline_tv)
                .setBodyTextViewId(R.id.ad_description_tv)
                .setIconImageViewId(R.id.ad_icon_iv)
                .setMediaContentViewGroupId(R.id.ad_media_view)
                .setOptionsContentViewGroupId(R.id.ad_label_tv)
                .setCallToActionButtonId(R.id.ad_call_to_action_btn)
                .build();
        adLoader.loadAd(new MaxNativeAdView(binder, activity));
    }

    @Override
    public void onAdRevenuePaid(MaxAd ad) {}

    public class NativeAdListener extends MaxNativeAdListener {
        /**
         * At most one ad is held: the earlier one is destroyed before the new one is stored, and
         * the container is cleared so only the new view remains.
         */
        @Override
        public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd ad) {
            Log.d("AppMaxNativeManager", "onMaxNativeAdLoaded: ");
            // Cleanup if we already have an ad loaded
            if (NativeAdDialog.this.ad != null) {
                adLoader.destroy(NativeAdDialog.this.ad);
            }

            NativeAdDialog.this.ad = ad;
            adView = nativeAdView;

            adContainer.removeAllViews();
            adContainer.addView(adView);
        }

        @Override
        public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
            Log.d("AppMaxNativeManager", "onMaxNativeAdLoadFailed: " + error);
        }

        @Override
        public void onNativeAdClicked(final MaxAd ad) {
        }
    }


    /**
     * The check runs after super.show(), so a view loaded before ads were turned off is removed
     * when the dialog opens.
     */
    @Override
    public void show() {
        super.show();
        if (!RemoteAdConfig.shouldShowAds(getContext())) {
            adContainer.removeAllViews();
        }


    }

    /**
     * Callback for the OK button; it receives this dialog instance.
     */
    public interface OkClickListener {
        void onOkClicked(Dialog dialog);
    }
}
