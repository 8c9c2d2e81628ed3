// Stand-in for Remote Config's parameter store (obfuscated as h.d.d.e0.p.m).
package h.d.d.e0.p;

import com.google.android.gms.common.util.BiConsumer;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.Executor;

public class m {
    /** Listeners told of activated values (name, container). */
    public final Set<BiConsumer<String, k_2>> a = Collections.synchronizedSet(new LinkedHashSet<>());
    /** Where the listeners run. */
    public final Executor b;
    /** Activated values. */
    public final ConfigCache c;
    /** Default values (empty). */
    public final ConfigCache d;

    public m(ConfigCache activated, ConfigCache defaults, Executor listenerExecutor) {
        this.c = activated;
        this.d = defaults;
        this.b = listenerExecutor;
    }

    /** The cache's container, or null. */
    public static k_2 a(ConfigCache cache) {
        return cache.get();
    }
}
