// Stand-in for FirebaseApp's component registry: holds the Remote Config component.
package h.d.d;

import android.content.Context;

import h.d.d.e0.o;

import java.util.HashMap;
import java.util.Map;

public class ComponentRegistry {
    private final Map<Class<?>, Object> components = new HashMap<>();

    ComponentRegistry(Context context) {
        components.put(o.class, new o(context));
    }

    /** The component of the given type, or null. */
    public <T> T a(Class<T> type) {
        return type.cast(components.get(type));
    }
}
