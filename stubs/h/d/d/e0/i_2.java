// Stand-in for FirebaseRemoteConfig (obfuscated as h.d.d.e0.i_2): only what this app calls.
package h.d.d.e0;

import android.content.Context;

import h.d.d.e0.p.ConfigCache;
import h.d.d.e0.p.FetchMetadata;
import h.d.d.e0.p.l;
import h.d.d.e0.p.m;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class i_2 {
    /** One background thread runs the settings write, the fetch, activation and the listeners, in order. */
    public final Executor c;
    /** Fetch handler. */
    public final l g;
    /** Parameter store. */
    public final m h;

    public i_2(Context context) {
        c = Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, "remote-config");
            thread.setDaemon(true);
            return thread;
        });
        FetchMetadata metadata = new FetchMetadata(
                context.getSharedPreferences("remote_config_metadata", Context.MODE_PRIVATE));
        g = new l(c, new ConfigCache(), metadata);
        h = new m(new ConfigCache(), new ConfigCache(), c);
    }
}
