package bright.led.torch.flashlight.ads.config.listeners;

import android.app.Dialog;

import app.ads.NativeAdDialog;

/**
 * Listens to an ad dialog. OK closes the dialog and reports the dismissal.
 */
public interface AdConfigListener extends NativeAdDialog.OkClickListener {

    void onAdDismiss(boolean isShowFullNativeAd);

    void onShowAd();

    @Override
    default void onOkClicked(Dialog dialog) {
        dialog.dismiss();
        onAdDismiss(false);
    }
}
