// Stand-in for media2's MediaPlayer: tells its session player callbacks of
// playlist and track changes through the app's notifiers. No anonymous classes here: the names
// MediaPlayer$8 and MediaPlayer$9 belong to the top-level classes of those files.
package androidx.media2.player;

import android.content.Context;
import android.util.Pair;

import androidx.media2.common.MediaMetadata;
import androidx.media2.common.SessionPlayer;

import java.util.List;
import java.util.concurrent.Executor;

import player.callback.PlaylistChangedNotifier;
import player.callback.PlaylistNotifier;
import player.callback.TracksNotifier;

public class MediaPlayer extends SessionPlayer {
    /** The player impl; its events reach this player through an Mp2Callback. */
    public final ExoPlayerMediaPlayer2Impl mPlayer = new ExoPlayerMediaPlayer2Impl();

    public MediaPlayer(Context context) {
        mPlayer.registerEventCallback(Runnable::run, new Mp2Callback(this));
    }

    public void setPlaylist(List<?> playlist, MediaMetadata metadata) {
        notifySessionPlayerCallback(new PlaylistChangedNotifier(new MediaPlayer$9(this), playlist, metadata));
    }

    /** Tells each callback that the playlist changed, with a null playlist and null metadata. */
    public void setMediaItem(Object item) {
        notifySessionPlayerCallback(new PlaylistNotifier(new MediaPlayer$8(this)));
    }

    /** Runs the notifier for each registered callback, on that callback's executor. */
    void notifySessionPlayerCallback(SessionPlayerCallbackNotifier notifier) {
        for (Pair<PlayerCallback, Executor> target : getCallbacks()) {
            target.second.execute(() -> notifier.callCallback(target.first));
        }
    }

    public interface SessionPlayerCallbackNotifier {
        void callCallback(SessionPlayer.PlayerCallback callback);
    }

    public static class Mp2Callback extends MediaPlayer2.EventCallback {
        public final MediaPlayer this$0;

        public Mp2Callback(MediaPlayer player) {
            this.this$0 = player;
        }

        @Override
        public void onTracksChanged(MediaPlayer2 mp, List tracks) {
            this$0.notifySessionPlayerCallback(new TracksNotifier(this, tracks));
        }
    }
}
