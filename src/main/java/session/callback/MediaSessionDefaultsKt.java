/*
 * Static helpers that return a media library session implementation's getInstance and getCallback
 * results, each delegating directly to the implementation passed in.
 */
package session.callback;

import androidx.media2.session.MediaLibraryService;
import androidx.media2.session.MediaSession;

public final class MediaSessionDefaultsKt {

    public static MediaSession $default$getInstance(MediaLibraryService.MediaLibrarySession.MediaLibrarySessionImpl impl) {
        return impl.getInstance();
    }

    public static MediaSession.SessionCallback $default$getCallback(MediaLibraryService.MediaLibrarySession.MediaLibrarySessionImpl impl) {
        return impl.getCallback();
    }
}
