/*
 * Holds a playlist and its metadata from a change event. When called with a player callback, it
 * reports them through onPlaylistChanged, naming as the player the outer object reached through
 * notifierSource.this$0.
 */
package player.callback;

import androidx.media2.common.MediaMetadata;
import androidx.media2.common.SessionPlayer;
import androidx.media2.player.MediaPlayer;
import androidx.media2.player.MediaPlayer$9;

import java.util.List;

public final class PlaylistChangedNotifier implements MediaPlayer.SessionPlayerCallbackNotifier {
    public final MediaMetadata metadata;
    public final MediaPlayer$9 notifierSource;
    public final List playlist;

    @Override
    public final void callCallback(SessionPlayer.PlayerCallback callback) {
        callback.onPlaylistChanged(this.notifierSource.this$0, this.playlist, this.metadata);
    }

    public PlaylistChangedNotifier(MediaPlayer$9 notifierSource, List playlist, MediaMetadata metadata) {
        this.notifierSource = notifierSource;
        this.playlist = playlist;
        this.metadata = metadata;
    }
}
