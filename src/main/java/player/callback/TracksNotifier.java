/*
 * Forwards a captured track list to a session player callback's onTracksChanged, naming as the
 * player the object reached through the stored Mp2Callback's this$0 field.
 */
package player.callback;

import androidx.media2.common.SessionPlayer;
import androidx.media2.player.MediaPlayer;

import java.util.List;

public final class TracksNotifier implements MediaPlayer.SessionPlayerCallbackNotifier {
    public final List tracks;
    public final MediaPlayer.Mp2Callback callback;

    @Override
    public final void callCallback(SessionPlayer.PlayerCallback playerCallback) {
        playerCallback.onTracksChanged(this.callback.this$0, this.tracks);
    }

    public TracksNotifier(MediaPlayer.Mp2Callback mp2Callback, List tracks) {
        this.callback = mp2Callback;
        this.tracks = tracks;
    }
}
