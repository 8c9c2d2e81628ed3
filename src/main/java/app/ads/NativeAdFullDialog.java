/*
 * A fullscreen dialog that displays a native ad view already held by an AppNativeManager. show()
 * places the manager's adView in the container, or mNativeAdView when adView is null, and marks
 * the manager as showing. Back or the close icon dismisses the dialog, starts a new load through
 * loadTTAdNative, and clears both views and the showing flag.
 */
package app.ads;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import bright.led.torch.flashlight.R;
import bright.led.torch.flashlight.base.AppNativeManager;

import ui.dialog.FullscreenDialog;

public class NativeAdFullDialog extends FullscreenDialog {

    public Context context;
    public FrameLayout container;
    public AppNativeManager appNativeManager;

    public NativeAdFullDialog(@NonNull Context context, AppNativeManager appNativeManager) {
        super(context);
        setContentView(R.layout.dialog_ad_full_native);
        this.appNativeManager = appNativeManager;
        this.context = context;
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        container = findViewById(2131362730);

        View closeBtn = findViewById(R.id.ad_close_iv);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NativeAdFullDialog.this.onBackPressed();
            }
        });


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        dismiss();
        appNativeManager.loadTTAdNative(context);
        appNativeManager.adView = null;
        appNativeManager.mNativeAdView = null;
        appNativeManager.isAdShowing = false;
    }

    @Override
    public void show() {
        super.show();
        // adView takes precedence. If both views are null the container is left as it was, yet
        // isAdShowing is still set to true.
        if (appNativeManager.adView != null) {
            container.removeAllViews();
            container.addView(appNativeManager.adView);
        } else if (appNativeManager.mNativeAdView != null) {
            container.removeAllViews();
            container.addView(appNativeManager.mNativeAdView);
        }
        appNativeManager.isAdShowing = true;
    }


}
