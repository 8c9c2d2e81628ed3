// Stand-in for Remote Config's config cache: holds one container (or none), in memory.
package h.d.d.e0.p;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ConfigCache {
    private volatile k_2 container;

    /** A completed task of the container (null when empty). */
    public Task<k_2> b() {
        return Tasks.forResult(container);
    }

    public k_2 get() {
        return container;
    }

    public void put(k_2 container) {
        this.container = container;
    }
}
