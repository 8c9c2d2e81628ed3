// Stand-in for media2's MediaController: keeps its callbacks and connects through the app's
// ControllerTokenListener once the session token exists.
package androidx.media2.session;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import session.callback.ControllerTokenListener;

public class MediaController {
    public final Object mLock = new Object();
    public boolean mClosed;
    public MediaControllerImpl mImpl;

    private final Executor callbackExecutor;
    private final List<ControllerCallback> callbacks = new ArrayList<>();

    public MediaController(Context context, MediaSessionCompat.Token token, Bundle extras,
            Executor executor, ControllerCallback callback) {
        this.callbackExecutor = executor;
        // The callback is kept even when null; media2 skips a null callback or executor when
        // notifying.
        callbacks.add(callback);
        SessionToken.createSessionToken(context, token, executor,
                new ControllerTokenListener(this, context, extras));
    }

    public MediaControllerImpl createImpl(Context context, SessionToken token, Bundle connectionHints) {
        return new MediaControllerImpl(token);
    }

    /** Runs the runnable for each callback, on the controller's executor. */
    public void notifyAllControllerCallbacks(ControllerCallbackRunnable runnable) {
        for (ControllerCallback callback : new ArrayList<>(callbacks)) {
            callbackExecutor.execute(() -> runnable.run(callback));
        }
    }

    /**
     * Only sets mClosed here; media2's close also closes the impl.
     */
    public void close() {
        synchronized (mLock) {
            mClosed = true;
        }
    }

    public static final class MediaControllerImpl {
        public final SessionToken token;

        MediaControllerImpl(SessionToken token) {
            this.token = token;
        }
    }

    public interface ControllerCallbackRunnable {
        void run(ControllerCallback callback);
    }

    public abstract static class ControllerCallback {
        public void onDisconnected(MediaController controller) {
        }
    }
}
