// Stand-in for media2's MediaPlayer2: only the types this app names.
package androidx.media2.player;

import java.util.List;

public abstract class MediaPlayer2 {
    public abstract static class EventCallback {
        public void onTracksChanged(MediaPlayer2 mp, List tracks) {
        }
    }
}
