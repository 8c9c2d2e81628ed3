/*
 * Completes MediaController setup once a session token is ready. Under the controller's lock it
 * creates the implementation from the saved context and extras, unless the controller is already
 * closed. If it was closed, every controller callback receives onDisconnected through
 * DisconnectRunnable instead.
 */
package session.callback;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.media2.session.MediaController;
import androidx.media2.session.SessionToken;

public final class ControllerTokenListener implements SessionToken.OnSessionTokenCreatedListener {
    public final MediaController controller;
    public final Context context;

    public final Bundle extras;

    @Override
    public final void onSessionTokenCreated(MediaSessionCompat.Token compatToken, SessionToken token) {
        MediaController controller = this.controller;
        Context context = this.context;
        Bundle extras = this.extras;
        boolean closed;
        synchronized(controller.mLock) {
            closed = controller.mClosed;
            if (!closed) {
                controller.mImpl = controller.createImpl(context, token, extras);
            }
        }

        // The callbacks run outside the lock; closed was copied inside it, so the decision matches
        // the state seen while the lock was held.
        if (closed) {
            controller.notifyAllControllerCallbacks(new DisconnectRunnable(controller));
        }

    }

    public ControllerTokenListener(MediaController controller, Context context, Bundle extras) {
        this.controller = controller;
        this.context = context;
        this.extras = extras;
    }
}
