/*
 * Two timing checks over the "user_pref" preferences reached through PrefsManager. The first
 * reports whether more than 30 seconds have passed since the stored interstitial time; a missing
 * time reads as 0, so the check is true. The second clears the temporary ad-free flag and its
 * start time once 24 hours have passed since that start.
 */
package app.ads;

import android.content.Context;

public class AdFrequencyHelper {
    public static boolean isInterstitialCooldownOver(Context context) {
        long lastShowTime = PrefsManager.getInstance(context).prefs.getLong("show_interstitial_last_time", 0L);
        boolean interShouldShow = (System.currentTimeMillis() - lastShowTime) > (30 * 1000L);
        return interShouldShow;
    }

    public static void expireTemporaryAdFree(Context context) {
        boolean isRemoveAdsTemporary = PrefsManager.getInstance(context).prefs.getBoolean("isRemoveAdsTemporary", false);
        if (isRemoveAdsTemporary) {
            long time = Long.valueOf(PrefsManager.getInstance(context).prefs.getLong("adFreeStartTime", 0));
            // The limit is 86,400,000 ms. Example: a start 25 hours ago gives 90,000,000, which is
            // not below the limit, so both values are reset.
            boolean isLessThan24Hour = System.currentTimeMillis() - time < 24 * 60 * 60 * 1000L;
            if (isLessThan24Hour) {
                PrefsManager.getInstance(context).setRemoveAdsTemporary(true);
            } else {
                PrefsManager.getInstance(context).setRemoveAdsTemporary(false);
                PrefsManager.getInstance(context).setAdFreeStartTime(0L);
            }
        }
    }
}
