// Stand-in for Remote Config's fetch step (obfuscated as h.d.d.e0.p.d_2).
package h.d.d.e0.p;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class d_2 implements Continuation<k_2, Task<k_2>> {
    private final l handler;
    private final long minimumIntervalSeconds;

    public d_2(l handler, long minimumIntervalSeconds) {
        this.handler = handler;
        this.minimumIntervalSeconds = minimumIntervalSeconds;
    }

    /**
     * Gives the cached fetched container (the task's result) when the last successful fetch is
     * younger than the interval; otherwise fetches, caches and gives the new container, or fails.
     */
    @Override
    public Task<k_2> then(Task<k_2> cached) {
        long now = System.currentTimeMillis();
        long last = handler.h_3.lastFetchMillis();
        if (last >= 0 && now - last < minimumIntervalSeconds * 1000L) {
            return Tasks.forResult(cached.getResult());
        }
        k_2 fetched;
        try {
            fetched = handler.fetch();
        } catch (Exception e) {
            return Tasks.forException(e);
        }
        handler.f.put(fetched);
        handler.h_3.setLastFetchMillis(now);
        return Tasks.forResult(fetched);
    }
}
