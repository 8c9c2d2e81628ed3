/*
 * Reports a playlist change to the given callback, naming as the player the object reached through
 * source.this$0. The playlist and the metadata are both passed as null, so the callback gets no
 * list contents from this notifier.
 */
package player.callback;

import androidx.media2.common.MediaMetadata;
import androidx.media2.common.SessionPlayer;
import androidx.media2.player.MediaPlayer;
import androidx.media2.player.MediaPlayer$8;

import java.util.List;

public final class PlaylistNotifier implements MediaPlayer.SessionPlayerCallbackNotifier {
    public final MediaPlayer$8 source;

    @Override
    public final void callCallback(SessionPlayer.PlayerCallback callback) {
        List playlist = null;
        MediaMetadata metadata = null;
        callback.onPlaylistChanged(this.source.this$0, playlist, metadata);
    }

    public PlaylistNotifier(MediaPlayer$8 source) {
        this.source = source;
    }
}
