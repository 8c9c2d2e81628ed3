// Stand-in for Remote Config's activate step (obfuscated as h.d.d.e0.c).
package h.d.d.e0;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import h.d.d.e0.p.k_2;

public class c implements SuccessContinuation<Void, Boolean> {
    private final i_2 remoteConfig;

    public c(i_2 remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    /** Makes the fetched values the active ones; true when that changed the active values. */
    @Override
    public Task<Boolean> then(Void unused) {
        k_2 fetched = remoteConfig.g.f.get();
        if (fetched == null) {
            return Tasks.forResult(false);
        }
        k_2 active = remoteConfig.h.c.get();
        boolean changed = active == null || !active.b.toString().equals(fetched.b.toString());
        remoteConfig.h.c.put(fetched);
        return Tasks.forResult(changed);
    }
}
