// Stand-in for Remote Config's fetch metadata: settings and the last fetch time, in preferences.
package h.d.d.e0.p;

import android.content.SharedPreferences;

public class FetchMetadata {
    public final SharedPreferences a;

    public FetchMetadata(SharedPreferences preferences) {
        this.a = preferences;
    }

    /** Wall time of the last successful fetch, or -1 when there was none. */
    public long lastFetchMillis() {
        return a.getLong("last_fetch_time_in_millis", -1L);
    }

    public void setLastFetchMillis(long millis) {
        a.edit().putLong("last_fetch_time_in_millis", millis).commit();
    }
}
