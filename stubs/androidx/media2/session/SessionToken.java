// Stand-in for media2's SessionToken: only what this app calls.
package androidx.media2.session;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;

import java.util.concurrent.Executor;

public final class SessionToken {
    private final MediaSessionCompat.Token compatToken;

    private SessionToken(MediaSessionCompat.Token compatToken) {
        this.compatToken = compatToken;
    }

    /** Makes a token for the compat token and gives it to the listener on the executor. */
    public static void createSessionToken(Context context, MediaSessionCompat.Token compatToken,
            Executor executor, OnSessionTokenCreatedListener listener) {
        SessionToken token = new SessionToken(compatToken);
        executor.execute(() -> listener.onSessionTokenCreated(compatToken, token));
    }

    public interface OnSessionTokenCreatedListener {
        void onSessionTokenCreated(MediaSessionCompat.Token compatToken, SessionToken token);
    }
}
