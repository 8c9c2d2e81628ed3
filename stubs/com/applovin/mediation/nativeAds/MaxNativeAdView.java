// Stand-in for the AppLovin MAX SDK (no network): only what this app calls.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

/** A FrameLayout holding the binder's layout, inflated into itself. */
public class MaxNativeAdView extends FrameLayout {
    final MaxNativeAdViewBinder binder;

    public MaxNativeAdView(MaxNativeAdViewBinder binder, Context context) {
        super(context);
        this.binder = binder;
        LayoutInflater.from(context).inflate(binder.layoutResourceId, this, true);
    }

    /** Sets the text of the bound TextView (or Button) with this id, if there is one. */
    void setBoundText(int id, String text) {
        if (id != 0 && findViewById(id) instanceof TextView) {
            ((TextView) findViewById(id)).setText(text);
        }
    }
}
