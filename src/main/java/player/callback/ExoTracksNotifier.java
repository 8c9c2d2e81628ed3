/*
 * Captures a player and a track list at construction, and on each notify passes that same pair to
 * the given event callback's onTracksChanged, so one event can be delivered to any callback handed
 * in.
 */
package player.callback;

import androidx.media2.player.ExoPlayerMediaPlayer2Impl;
import androidx.media2.player.MediaPlayer2;

import java.util.List;

public final class ExoTracksNotifier implements ExoPlayerMediaPlayer2Impl.Mp2EventNotifier {
    public final List tracks;
    public final ExoPlayerMediaPlayer2Impl player;

    @Override
    public final void notify(MediaPlayer2.EventCallback callback) {
        callback.onTracksChanged(this.player, this.tracks);
    }

    public ExoTracksNotifier(ExoPlayerMediaPlayer2Impl player, List tracks) {
        this.player = player;
        this.tracks = tracks;
    }
}
