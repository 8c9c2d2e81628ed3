// Stand-in for FirebaseApp (obfuscated as h.d.d.h_2): only what this app calls.
package h.d.d;

import android.app.ActivityThread;
import android.content.Context;

public class h_2 {
    private static h_2 instance;

    private final Context context;
    /** The app's components. */
    public final ComponentRegistry d;

    private h_2(Context context) {
        this.context = context;
        this.d = new ComponentRegistry(context);
    }

    /**
     * The default app, on the current application (found without any call from the app). A new
     * application (each Robolectric test has one) gets a fresh default app.
     */
    public static synchronized h_2 c() {
        Context app = ActivityThread.currentApplication();
        if (instance == null || instance.context != app) {
            instance = new h_2(app);
        }
        return instance;
    }

    /** Checks the app is usable: it needs an application context. */
    public void a() {
        if (context == null) {
            throw new IllegalStateException("FirebaseApp has no application context");
        }
    }
}
