// Stand-in for the Pangle (TikTok/ByteDance) ad SDK (no network): only what this app calls.
package com.bytedance.sdk.openadsdk;

/** An ad image. The stand-in has no image server, so the URL is null and the image is not valid. */
public class TTImage {
    private String imageUrl;

    TTImage() {
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isValid() {
        return imageUrl != null;
    }
}
