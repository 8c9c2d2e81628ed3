/*
 * Calls media2 controller, player and session callback code directly, with no activity. Executors
 * are plain lambdas, so the test decides when queued work runs. Recorder and PlayerRecorder log
 * each callback with its arguments, and the assertions compare those logs with expected sequences.
 */
package bright.led.torch.flashlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.media2.common.MediaMetadata;
import androidx.media2.common.SessionPlayer;
import androidx.media2.player.MediaPlayer;
import androidx.media2.session.MediaController;
import androidx.media2.session.MediaLibraryService.MediaLibrarySession.MediaLibrarySessionImpl;
import androidx.media2.session.MediaSession;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import session.callback.MediaSessionDefaultsKt;

/** Job 16: the session and player callbacks, as the media2 stand-in calls them. */
public class MediaCallbacksTest extends AppTestBase {

    /**
     * Collects each controller passed to onDisconnected, in call order, so the test can check both
     * who was told and how often.
     */
    private static final class Recorder extends MediaController.ControllerCallback {
        final List<MediaController> disconnected = new ArrayList<>();

        @Override
        public void onDisconnected(MediaController controller) {
            disconnected.add(controller);
        }
    }

    @Test
    public void tokenFinishesSetupOrTellsAClosedControllersCallbacks() {
        // A direct executor runs work on the calling thread, so setup finishes inside the
        // constructor.
        Executor direct = Runnable::run;
        Recorder open = new Recorder();
        MediaController connected = new MediaController(app(), new MediaSessionCompat.Token(),
                new Bundle(), direct, open);
        assertNotNull("a created token finishes setup", connected.mImpl);
        assertEquals(Collections.emptyList(), open.disconnected);

        // The token arrives after close: held back until then.
        List<Runnable> later = new ArrayList<>();
        Recorder closedCallback = new Recorder();
        MediaController closed = new MediaController(app(), new MediaSessionCompat.Token(),
                new Bundle(), later::add, closedCallback);
        closed.close();
        // Work is queued rather than run, so close() comes before setup. The loop then drains the
        // queue in order, and because it rechecks isEmpty each time, work queued while draining
        // also runs.
        while (!later.isEmpty()) {
            later.remove(0).run();
        }
        assertNull(closed.mImpl);
        // After draining, the closed controller has no mImpl, and its callback got exactly one
        // onDisconnected carrying that controller.
        assertEquals(Collections.singletonList(closed), closedCallback.disconnected);
    }

    /**
     * Each event is logged as an array that starts with its name, so one list keeps the order
     * across both kinds of event.
     */
    private static final class PlayerRecorder extends SessionPlayer.PlayerCallback {
        final List<Object[]> calls = new ArrayList<>();

        @Override
        public void onPlaylistChanged(SessionPlayer player, List list, MediaMetadata metadata) {
            calls.add(new Object[] {"playlist", player, list, metadata});
        }

        @Override
        public void onTracksChanged(SessionPlayer player, List tracks) {
            calls.add(new Object[] {"tracks", player, tracks});
        }
    }

    @Test
    public void playlistAndTracksChangesReachEachPlayerCallback() {
        MediaPlayer player = new MediaPlayer(app());
        PlayerRecorder first = new PlayerRecorder();
        PlayerRecorder second = new PlayerRecorder();
        // Two callbacks on one player check that every change reaches each registered callback,
        // not only the first.
        player.registerPlayerCallback(Runnable::run, first);
        player.registerPlayerCallback(Runnable::run, second);

        List<String> items = Arrays.asList("a", "b");
        MediaMetadata metadata = new MediaMetadata();
        player.setPlaylist(items, metadata);
        // A single media item is reported as a playlist change with a null list and null metadata,
        // as the second expected entry shows.
        player.setMediaItem("c");
        List<String> tracks = Collections.singletonList("track");
        // Track changes are raised on the inner mPlayer, and the outer player must forward them to
        // its callbacks with itself as the player.
        player.mPlayer.onTracksChanged(tracks);

        for (PlayerRecorder callback : Arrays.asList(first, second)) {
            assertEquals(3, callback.calls.size());
            assertEquals(Arrays.asList("playlist", player, items, metadata), Arrays.asList(callback.calls.get(0)));
            assertEquals(Arrays.asList("playlist", player, null, null), Arrays.asList(callback.calls.get(1)));
            assertEquals(Arrays.asList("tracks", player, tracks), Arrays.asList(callback.calls.get(2)));
        }
    }

    @Test
    public void sessionDefaultsReturnTheImplsOwn() {
        MediaSession session = new MediaSession();
        MediaSession.SessionCallback callback = new MediaSession.SessionCallback() { };
        MediaLibrarySessionImpl impl = new MediaLibrarySessionImpl() {
            @Override
            public MediaSession getInstance() {
                return session;
            }

            @Override
            public MediaSession.SessionCallback getCallback() {
                return callback;
            }
        };
        // The default getInstance and getCallback, reached through MediaSessionDefaultsKt, must
        // return exactly what the impl's own methods return.
        assertSame(session, MediaSessionDefaultsKt.$default$getInstance(impl));
        assertSame(callback, MediaSessionDefaultsKt.$default$getCallback(impl));
    }
}
