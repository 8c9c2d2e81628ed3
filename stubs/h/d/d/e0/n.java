// Stand-in for FirebaseRemoteConfigSettings (obfuscated as h.d.d.e0.n) and its builder.
package h.d.d.e0;

import h.d.d.e0.p.l;

public class n {
    public final long minimumFetchIntervalSeconds;

    /** The second argument is not used (the app passes null). */
    public n(b builder, Object unused) {
        this.minimumFetchIntervalSeconds = builder.a;
    }

    public static class b {
        /** Minimum fetch interval in seconds. */
        public long a = l.j;
    }
}
