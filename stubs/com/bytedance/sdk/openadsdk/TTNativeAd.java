// Stand-in for the Pangle (TikTok/ByteDance) ad SDK (no network): only what this app calls.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.Collections;
import java.util.List;

/** A native ad with placeholder content, in video image mode (5). */
public class TTNativeAd {
    private final Context context;
    private final TTImage icon = new TTImage();
    private final List<TTImage> imageList = Collections.singletonList(new TTImage());

    TTNativeAd(Context context) {
        this.context = context;
    }

    public String getTitle() {
        return "Test ad";
    }

    public String getDescription() {
        return "Test ad description";
    }

    public String getButtonText() {
        return "Install";
    }

    public TTImage getIcon() {
        return icon;
    }

    public List<TTImage> getImageList() {
        return imageList;
    }

    public int getImageMode() {
        return 5;
    }

    /** A new ImageView on every call. */
    public View getAdLogoView() {
        return new ImageView(context);
    }

    /** Reports the ad as shown. */
    public void registerViewForInteraction(ViewGroup container, List<View> creativeViews,
            List<View> clickViews, AdInteractionListener listener) {
        if (listener != null) {
            listener.onAdShow(this);
        }
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);

        void onAdCreativeClick(View view, TTNativeAd ad);

        void onAdShow(TTNativeAd ad);
    }
}
