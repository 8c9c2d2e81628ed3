// Stand-in for Firebase Analytics' internal recorder: keeps the user properties set on it.
package com.google.firebase.analytics;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class AnalyticsRecorder {
    /** User property name -> value, as last set. */
    public final Map<String, Object> userProperties = Collections.synchronizedMap(new LinkedHashMap<>());

    /** Sets the user property name to value; a null value clears it. */
    public void zzj(String origin, String name, Object value, boolean unused) {
        if (value == null) {
            userProperties.remove(name);
        } else {
            userProperties.put(name, value);
        }
    }
}
