// Stand-in for the support library's MediaSessionCompat: only the Token type this app uses.
package android.support.v4.media.session;

public class MediaSessionCompat {
    public static final class Token {
    }
}
