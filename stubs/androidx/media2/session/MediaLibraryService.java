// Stand-in for media2's MediaLibraryService: only the types this app names.
package androidx.media2.session;

public class MediaLibraryService {
    public static class MediaLibrarySession {
        public interface MediaLibrarySessionImpl {
            MediaSession getInstance();

            MediaSession.SessionCallback getCallback();
        }
    }
}
