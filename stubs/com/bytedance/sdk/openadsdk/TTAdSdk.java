// Stand-in for the Pangle (TikTok/ByteDance) ad SDK (no network): only what this app calls.
package com.bytedance.sdk.openadsdk;

/** Entry point. Holds the one switch that makes every Pangle load fail. */
public class TTAdSdk {
    /** When true, every Pangle load answers with the listener's onError. */
    public static boolean failLoads = false;

    private static final TTAdManager manager = new TTAdManager();

    public static TTAdManager getAdManager() {
        return manager;
    }
}
