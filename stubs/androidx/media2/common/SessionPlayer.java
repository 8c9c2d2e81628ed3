// Stand-in for media2's SessionPlayer: keeps the registered player callbacks.
package androidx.media2.common;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public abstract class SessionPlayer {
    private final List<Pair<PlayerCallback, Executor>> callbacks = new ArrayList<>();

    /**
     * This stub adds a repeated callback again and accepts nulls; media2 ignores the repeat and
     * throws on a null executor or callback.
     */
    public final void registerPlayerCallback(Executor executor, PlayerCallback callback) {
        synchronized (callbacks) {
            callbacks.add(new Pair<>(callback, executor));
        }
    }

    /** The registered callbacks with their executors. */
    protected final List<Pair<PlayerCallback, Executor>> getCallbacks() {
        synchronized (callbacks) {
            return new ArrayList<>(callbacks);
        }
    }

    public abstract static class PlayerCallback {
        public void onPlaylistChanged(SessionPlayer player, List list, MediaMetadata metadata) {
        }

        public void onTracksChanged(SessionPlayer player, List tracks) {
        }
    }
}
