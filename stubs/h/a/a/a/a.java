// Stand-in for an obfuscated time helper (h.a.a.a.a): only what this app calls.
package h.a.a.a;

public class a {
    /** The current time in ms. */
    public static long A0() {
        return System.currentTimeMillis();
    }
}
