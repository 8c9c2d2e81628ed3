// Stand-in for the Unity Ads SDK (no network): only what this app calls.
package com.unity3d.services.banners;

/** Banner size in dp. */
public class UnityBannerSize {
    final int width;
    final int height;

    public UnityBannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
