// Stand-in for media2 MediaPlayer's setMediaItem future (MediaPlayer$8): holds its player.
package androidx.media2.player;

public class MediaPlayer$8 {
    public final MediaPlayer this$0;

    public MediaPlayer$8(MediaPlayer player) {
        this.this$0 = player;
    }
}
