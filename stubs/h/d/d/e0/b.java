// Stand-in for Remote Config's fetch-result step (obfuscated as h.d.d.e0.b): drops the fetched container.
package h.d.d.e0;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import h.d.d.e0.p.k_2;

public class b implements SuccessContinuation<k_2, Void> {
    public static final b a = new b();

    private b() {
    }

    @Override
    public Task<Void> then(k_2 fetched) {
        return Tasks.forResult(null);
    }
}
