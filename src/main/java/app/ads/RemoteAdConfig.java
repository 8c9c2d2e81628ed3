/*
 * Decides whether ads may be shown and derives a remote ad switch. shouldShowAds combines four
 * flags, one of them the remote flag read through PrefsManager. The store helpers classify the
 * stored install source by exact string match. fetchRemoteConfig runs a remote fetch only for
 * restricted stores whose remote flag is still on, reads the "ad_version_switch" string, and
 * stores whether ads stay removed for this build.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.annotation.NonNull;

import bright.led.torch.flashlight.FlashLightApplication;

import com.google.android.gms.common.util.BiConsumer;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import h.d.d.e0.i_2;
import h.d.d.e0.n;
import h.d.d.e0.o;
import h.d.d.e0.p.k_2;
import h.d.d.e0.p.l;
import h.d.d.e0.p.m;
import h.d.d.h_2;

import org.json.JSONException;

public class RemoteAdConfig {

    /**
     * For sources that are not restricted, the remote flag is cleared and nothing is fetched.
     * Restricted sources fetch only while the flag is on, whether stored or by its default of
     * true. Once a fetch stores false, every later call returns early.
     */
    public static void fetchRemoteConfig(final Activity context) {
        boolean restrictedStore = isRestrictedStore(context);
        if (!restrictedStore) {
            PrefsManager.getInstance(context).setFirebaseRemoveAds(false);
            return;
        } else if (!PrefsManager.getInstance(context).isFirebaseRemoveAds()) {
            return;
        }
        final h_2 firebaseApp = h_2.c();
        firebaseApp.a();
        final i_2 remoteConfig = firebaseApp.d.a(o.class).c();
        n.b settingsBuilder = new n.b();
        settingsBuilder.a = 3600L;
        n settings = new n(settingsBuilder, null);
        Tasks.call(remoteConfig.c, new h.d.d.e0.a(remoteConfig, settings));
        Log.d("firebaseRemote", "t1" + System.currentTimeMillis());
        final l fetchHandler = remoteConfig.g;
        long minimumFetchIntervalInSeconds = fetchHandler.h_3.a.getLong("minimum_fetch_interval_in_seconds", l.j);
        // The completion listener is tied to the activity, so it is removed if the activity stops
        // before the fetch ends.
        fetchHandler.f.b().continueWithTask(fetchHandler.c, new h.d.d.e0.p.d_2(fetchHandler, minimumFetchIntervalInSeconds)).onSuccessTask(h.d.d.e0.b.a).onSuccessTask(remoteConfig.c, new h.d.d.e0.c(remoteConfig)).addOnCompleteListener(context, new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(@NonNull Task<Boolean> task) {
                if (task.isSuccessful()) {
                    Log.d("firebaseRemote", "t2" + System.currentTimeMillis());
                    boolean updated = task.getResult().booleanValue();
                    Log.d("firebaseRemote", "Config params updated: " + updated);
                    // 100 is kept if the package lookup throws NameNotFoundException.
                    int versionCode = 100;
                    Context mContext = context;
                    try {
                        versionCode = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionCode;
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }


                    // The key is looked up in the first value set. The second set is consulted
                    // only when the first gives no value, and the string becomes empty when
                    // neither does; the rule below then turns the flag off.
                    m store = remoteConfig.h;
                    k_2 value = m.a(store.c);
                    String string = null;
                    String getVersion = null;
                    if (value != null) {
                        try {
                            getVersion = value.b.getString("ad_version_switch");
                        } catch (JSONException e) {
                        }
                    }

                    if (getVersion != null) {
                        k_2 value1 = m.a(remoteConfig.h.c);
                        if (value1 != null) {
                            // notify the registered listeners of the activated value
                            synchronized (store.a) {
                                for (BiConsumer listener : store.a) {
                                    store.b.execute(() -> listener.accept("ad_version_switch", value1));
                                }
                            }
                        }
                        string = getVersion;
                    } else {
                        k_2 value1 = m.a(store.d);
                        if (value1 != null) {
                            try {
                                string = value1.b.getString("ad_version_switch");
                            } catch (JSONException e) {
                            }
                        }
                        if (string == null) {
                            Log.w("FirebaseRemoteConfig",
                                    String.format("No value of type '%s' exists for parameter key '%s'.", "String",
                                    "ad_version_switch"));
                            string = "";
                        }
                    }
                    // Example: "120,0" with versionCode 125 splits into ["120","0"]; 125 >= 120
                    // and the second field is "0", so the flag is set true. With versionCode 110
                    // it is set false. A first field that is not a number makes Integer.valueOf
                    // throw NumberFormatException inside this callback.
                    String[] arr = string.split(",");
                    Log.d("firebaseRemote", string + versionCode);
                    // Ads are removed only when this build is at or above the first field and the
                    // second field is exactly "0". Anything else, a missing value too, turns the
                    // flag off.
                    if (arr.length > 1 && (versionCode >= Integer.valueOf(arr[0])) && (arr[1]).equals("0")) {
                        Log.d("firebaseRemote", "firebase = 0");
                        PrefsManager.getInstance(context).setFirebaseRemoveAds(true);
                    } else {
                        Log.d("firebaseRemote", "firebase = 1");
                        PrefsManager.getInstance(context).setFirebaseRemoveAds(false);
                    }
                    long threshold = 1 * 24 * 60 * 60 * 1000L;
                    SharedPreferences sharedPref = FlashLightApplication.appContext.getSharedPreferences("global_sp", Context.MODE_PRIVATE);
                    long currentMillis = System.currentTimeMillis();
                    long installMillis = sharedPref.getLong("first_install_millis", currentMillis);
                    boolean moreThanADaySinceInstall = currentMillis - installMillis > threshold;
                    if (moreThanADaySinceInstall) {
                        TaskScheduler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                            }
                        }, 2000L);
                    }
                } else {
                    // Fetch failed
                    Log.d("firebaseRemote", "fetch Failed");
                }
            }
        });

    }

    /**
     * Ads show only when all four flags are false; any one of premium, forever, temporary or the
     * remote flag suppresses them. On a restricted source with no stored remote flag, the default
     * of true makes this return false.
     */
    public static boolean shouldShowAds(Context context) {
        boolean isPremiumUser = PrefsManager.getInstance(context).prefs.getBoolean("isPremiumUser", false);
        boolean isRemoveAdsForever = PrefsManager.getInstance(context).prefs.getBoolean("isRemoveAdsForever", false);
        boolean isRemoveAdsTemporary = PrefsManager.getInstance(context).prefs.getBoolean("isRemoveAdsTemporary", false);
        boolean isFirebaseRemoveAds = PrefsManager.getInstance(context).isFirebaseRemoveAds();
        if(isPremiumUser || isRemoveAdsForever || isRemoveAdsTemporary || isFirebaseRemoveAds) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * The match is exact and case-sensitive. The getUserFrom default "gp" is not in the list, so
     * an unset source is not allowed.
     */
    public static boolean isStoreAllowed(Context context) {
        String by = PrefsManager.getInstance(context).getUserFrom();
        boolean isAllow = by.equals("google play") || by.equals("samsung") || by.equals("xiaomi") || by.equals("oppo") ||
                by.equals("vivo") || by.equals("amazon") || by.equals("admobsupport");
        return isAllow;
    }

    /**
     * "huawei" counts as restricted but is absent from the allowed list, while "xiaomi", "oppo"
     * and "vivo" appear in both.
     */
    public static boolean isRestrictedStore(Context context) {
        String by = PrefsManager.getInstance(context).getUserFrom();
        return (by.equals("xiaomi") || by.equals("oppo") || by.equals("vivo") || by.equals("huawei"));
    }

    /**
     * Overwrites the caller's array in place. Index 0 becomes "0" for a source outside the allowed
     * list, and index 1 becomes "0" for any source other than "google play". Writing to an index
     * the array lacks throws ArrayIndexOutOfBoundsException.
     */
    public static void applyStoreFlags(String[] abc, Context context) {
        if (!isStoreAllowed(context)) {
            abc[0] = "0";
        }
        if (!PrefsManager.getInstance(context).getUserFrom().equals("google play")) {
            abc[1] = "0";
        }
    }
}
