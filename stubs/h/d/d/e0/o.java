// Stand-in for the Remote Config component (obfuscated as h.d.d.e0.o): only what this app calls.
package h.d.d.e0;

import android.content.Context;

public class o {
    private final Context context;
    private i_2 defaultConfig;

    public o(Context context) {
        this.context = context;
    }

    /** The default Remote Config, made on first use. */
    public synchronized i_2 c() {
        if (defaultConfig == null) {
            defaultConfig = new i_2(context);
        }
        return defaultConfig;
    }
}
