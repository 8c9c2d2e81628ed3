// Stand-in for Remote Config's config container (obfuscated as h.d.d.e0.p.k_2).
package h.d.d.e0.p;

import org.json.JSONObject;

public class k_2 {
    /** The parameters, name -> value. */
    public final JSONObject b;

    public k_2(JSONObject parameters) {
        this.b = parameters;
    }
}
