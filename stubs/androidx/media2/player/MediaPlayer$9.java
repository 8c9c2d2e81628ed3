// Stand-in for media2 MediaPlayer's setPlaylist future (MediaPlayer$9): holds its player.
package androidx.media2.player;

public class MediaPlayer$9 {
    public final MediaPlayer this$0;

    public MediaPlayer$9(MediaPlayer player) {
        this.this$0 = player;
    }
}
