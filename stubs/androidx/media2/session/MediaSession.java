// Stand-in for media2's MediaSession: only the types this app names.
package androidx.media2.session;

public class MediaSession {
    public abstract static class SessionCallback {
    }
}
