/*
 * Holds the "user_pref" SharedPreferences in a single shared instance, with getters and setters
 * for ad flags and the install source. getInstance creates the instance on first call and
 * refreshes the static appContext on every call. isFirebaseRemoveAds needs that context to ask
 * RemoteAdConfig whether the source is a restricted store. Setters write at once with commit.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsManager {

    public static Context appContext;
    public SharedPreferences prefs;
    public static PrefsManager instance;

    /**
     * The instance is built once from the application context. appContext, which
     * isFirebaseRemoveAds reads, is the caller's application context, so no activity is kept.
     */
    public static PrefsManager getInstance(Context context) {
        if (instance == null) {
            instance = new PrefsManager(context.getApplicationContext());
        }
        appContext = context.getApplicationContext();
        return instance;
    }

    public PrefsManager(Context context) {
        prefs = context.getSharedPreferences("user_pref", Context.MODE_PRIVATE);
    }

    /**
     * Only the default differs: for a restricted source, ads count as removed until a stored value
     * says otherwise.
     */
    public boolean isFirebaseRemoveAds() {
        boolean isRestricted = RemoteAdConfig.isRestrictedStore(appContext);
        if (isRestricted) {
            return prefs.getBoolean("isFirebaseRemoveAds", true);
        } else {
            return prefs.getBoolean("isFirebaseRemoveAds", false);
        }
    }

    public boolean isFirstUserApp() {
        return prefs.getBoolean("isFirstUserAPP", true);
    }
    /**
     * Falls back to "gp" when no source is stored.
     */
    public String getUserFrom() {
        String str;
            str = "gp";
        return prefs.getString("userFrom", str);
    }

    public void setFirebaseRemoveAds(boolean value) {
        prefs.edit().putBoolean("isFirebaseRemoveAds", value).commit();
    }

    public void setRemoveAdsTemporary(boolean box) {
        prefs.edit().putBoolean("isRemoveAdsTemporary", box).commit();
    }

    public void setAdFreeStartTime(Long time) {
        prefs.edit().putLong("adFreeStartTime", time).commit();
    }
}
