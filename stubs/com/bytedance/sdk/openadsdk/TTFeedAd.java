// Stand-in for the Pangle (TikTok/ByteDance) ad SDK (no network): only what this app calls.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/** A feed ad; its video view is one FrameLayout, the same on every call. */
public class TTFeedAd extends TTNativeAd {
    private final FrameLayout adView;

    TTFeedAd(Context context) {
        super(context);
        this.adView = new FrameLayout(context);
    }

    public View getAdView() {
        return adView;
    }
}
