// Stand-in for Remote Config's set-settings task (obfuscated as h.d.d.e0.a).
package h.d.d.e0;

import java.util.concurrent.Callable;

public class a implements Callable<Void> {
    private final i_2 remoteConfig;
    private final n settings;

    public a(i_2 remoteConfig, n settings) {
        this.remoteConfig = remoteConfig;
        this.settings = settings;
    }

    /** Stores the settings' minimum fetch interval in the metadata preferences. */
    @Override
    public Void call() {
        remoteConfig.g.h_3.a.edit()
                .putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchIntervalSeconds).commit();
        return null;
    }
}
