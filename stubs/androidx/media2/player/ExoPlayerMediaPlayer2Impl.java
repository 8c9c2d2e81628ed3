// Stand-in for media2's ExoPlayer-backed MediaPlayer2: keeps its event callbacks and tells them of
// track changes through the app's ExoTracksNotifier.
package androidx.media2.player;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import player.callback.ExoTracksNotifier;

public class ExoPlayerMediaPlayer2Impl extends MediaPlayer2 {
    private final List<Pair<EventCallback, Executor>> callbacks = new ArrayList<>();

    public void registerEventCallback(Executor executor, EventCallback callback) {
        synchronized (callbacks) {
            callbacks.add(new Pair<>(callback, executor));
        }
    }

    /** The tracks-changed event of the player. */
    public void onTracksChanged(List tracks) {
        notifyMediaPlayer2Event(new ExoTracksNotifier(this, tracks));
    }

    private void notifyMediaPlayer2Event(Mp2EventNotifier notifier) {
        List<Pair<EventCallback, Executor>> targets;
        synchronized (callbacks) {
            targets = new ArrayList<>(callbacks);
        }
        for (Pair<EventCallback, Executor> target : targets) {
            target.second.execute(() -> notifier.notify(target.first));
        }
    }

    public interface Mp2EventNotifier {
        void notify(MediaPlayer2.EventCallback callback);
    }
}
