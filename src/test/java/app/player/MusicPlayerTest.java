/*
 * Robolectric tests of MusicPlayer, run through a tiny HLS stream written to a temporary folder.
 * Every SongBean points at the same stream of about one second, so songs end quickly and a seek to
 * the end triggers completion. A Recorder added in setUp logs each callback as text, such as "next
 * b" or "complete null", and mirrors the play and loading state. idleUntil drives the main looper
 * until a condition holds. The shared player is released after each test.
 */
package app.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static testutil.Loopers.idleUntil;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import bean.SongBean;

/** Playback through the real ExoPlayer; every URL is taken as HLS here (a hidden string decides). */
@RunWith(RobolectricTestRunner.class)
public class MusicPlayerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * One recorder per test object, added to the shared player in setUp.
     */
    private final Recorder callback = new Recorder();
    private String playlistUrl;

    @Before
    public void setUp() throws Exception {
        playlistUrl = writeHlsStream();
        MusicPlayer.getInstance().addCallback(callback);
    }

    @After
    public void tearDown() {
        // The player is a singleton used by every test, so it is released after each one.
        MusicPlayer.getInstance().release();
    }

    @Test
    public void playSongStartsPlaybackThroughTheAppAndPauses() {
        SongBean song = song("1");
        MusicPlayer.playSong(song);

        // Waits for onPlayStatusChanged(true) from the player.
        idleUntil(() -> callback.playing);
        MusicPlayer player = MusicPlayer.getInstance();
        assertSame(song, player.getCurrentSong());
        assertFalse(callback.loading);
        // realduration is set once the stream's length is known, which is about one second here.
        assertTrue(song.realduration > 0);
        assertTrue(player.isPlaying());
        // The text is compared literally, ellipsis character included.
        assertEquals("Playing…", ShadowToast.getTextOfLatestToast());

        // pause reports through the callback before it returns, since the next check runs without
        // idling.
        assertTrue(player.pause());
        assertFalse(callback.playing);
        assertFalse(player.isPlaying());
        assertTrue(player.play());
        // Resumed playback is awaited rather than checked right after play().
        idleUntil(player::isPlaying);
    }

    @Test
    public void playListStartsAtItsIndexAndAnEmptyListDoesNothing() {
        // An empty list shows no toast and leaves no current song.
        MusicPlayer.playList(Collections.emptyList(), 0);
        assertEquals(0, ShadowToast.shownToastCount());
        assertNull(MusicPlayer.getInstance().getCurrentSong());

        List<SongBean> songs = Arrays.asList(song("a"), song("b"), song("c"));
        // Index 1 selects b.
        MusicPlayer.playList(songs, 1);

        idleUntil(() -> callback.playing);
        assertSame(songs.get(1), MusicPlayer.getInstance().getCurrentSong());
    }

    @Test
    public void endOfSongFollowsThePlayMode() {
        MusicPlayer player = MusicPlayer.getInstance();
        List<SongBean> songs = Arrays.asList(song("a"), song("b"));
        // With nothing loaded, seekTo refuses.
        assertFalse(player.seekTo(100));

        // SEQUENCE stops after the last song, at its real end
        player.playAt(new Playlist(songs), 1);
        // At the end of the last song in a SEQUENCE list, onComplete gets no next song, and no
        // wrap to a is announced.
        idleUntil(() -> callback.calls.contains("complete null"));
        assertFalse(callback.calls.contains("next a"));

        // REPEAT_ONE plays it again; seeking past the end ends the song
        player.setPlayMode(PlayMode.REPEAT_ONE);
        // Waits until the duration is known, so the seek target can be computed.
        idleUntil(() -> songs.get(1).realduration > 0);
        callback.calls.clear();
        // One millisecond past the end ends the song during the seek itself, because onComplete is
        // checked right after seekTo returns.
        assertTrue(player.seekTo((int) songs.get(1).realduration + 1));
        // In REPEAT_ONE the next song is b again, and no switch is reported.
        assertEquals(Collections.singletonList("complete b"), filter(callback.calls));
        idleUntil(() -> callback.playing);

        // otherwise the next song plays
        player.playAt(new Playlist(songs), 0);
        idleUntil(() -> callback.playing && songs.get(0).realduration > 0);
        assertTrue(player.seekTo(200));
        idleUntil(() -> player.getCurrentPosition() >= 200);
        callback.calls.clear();
        // Seeking exactly to the duration counts as the end. In SEQUENCE, with b still ahead, the
        // switch to b is reported first and then completion naming b.
        assertTrue(player.seekTo((int) songs.get(0).realduration));
        assertEquals(Arrays.asList("next b", "complete b"), filter(callback.calls));
        // The cursor has moved on to b.
        assertSame(songs.get(1), player.getCurrentSong());
    }

    @Test
    public void nextAndPreviousWrapAroundUntilTheCallbackIsRemoved() {
        MusicPlayer player = MusicPlayer.getInstance();
        List<SongBean> songs = Arrays.asList(song("a"), song("b"), song("c"));
        // Starts on the last of three songs, at index 2.
        player.playAt(new Playlist(songs), 2);

        // Next from index 2 wraps to 0 (a), and previous from 0 wraps back to 2 (c).
        assertTrue(player.playNext());
        assertSame(songs.get(0), player.getCurrentSong());
        assertTrue(player.playPrevious());
        assertSame(songs.get(2), player.getCurrentSong());
        // Each switch is reported once, naming the song switched to.
        assertEquals(Arrays.asList("next a", "last c"), filter(callback.calls));

        // After removal the player must not call this recorder, even while it switches songs and
        // starts playing.
        player.removeCallback(callback);
        callback.calls.clear();
        player.playNext();
        idleUntil(player::isPlaying);
        // Checked only after playback resumes, so a late callback would already show.
        assertTrue(callback.calls.isEmpty());
    }

    @Test
    public void aSeekWhilePausedStaysPausedAndAfterResumingTheEndLoadsTheNextSong() {
        MusicPlayer player = MusicPlayer.getInstance();
        List<SongBean> songs = Arrays.asList(song("a"), song("b"));
        player.playAt(new Playlist(songs), 0);
        idleUntil(() -> callback.playing && songs.get(0).realduration > 0);

        assertTrue(player.pause());
        callback.calls.clear();
        // A seek while paused loads, but the play state stays off.
        assertTrue(player.seekTo(200));
        // Loading false marks the seek as settled.
        idleUntil(() -> callback.calls.contains("loading false"));
        assertFalse(callback.playing);
        assertFalse(player.isPlaying());

        // Resuming from 200 ms runs to the end of a, which loads b.
        assertTrue(player.play());
        callback.calls.clear();
        idleUntil(() -> callback.calls.contains("complete b"));
        // The order at the end of a in SEQUENCE is: switch to b, b starts loading, then completion
        // naming b as next.
        assertEquals(Arrays.asList("next b", "loading true", "complete b"), callback.calls.subList(0, 3));
        idleUntil(player::isPlaying);
        assertSame(songs.get(1), player.getCurrentSong());
    }

    private SongBean song(String id) {
        // Every song shares the one stream. The tests measure realduration, not the duration
        // string.
        return new SongBean(id, "Song " + id, null, "Artist", "0:01", playlistUrl, null, false);
    }

    /** The calls that tell where playback went (not the loading and play-status ones). */
    private static List<String> filter(List<String> calls) {
        List<String> out = new ArrayList<>();
        for (String call : calls) {
            if (call.startsWith("next") || call.startsWith("last") || call.startsWith("complete")) {
                out.add(call);
            }
        }
        return out;
    }

    /** An HLS playlist of one segment: about a second of silent MPEG-1 Layer III frames (44.1 kHz, 128 kbit/s, mono). */
    private String writeHlsStream() throws Exception {
        File dir = folder.newFolder("hls");
        // At 128 kbit/s and 44.1 kHz, one MPEG-1 Layer III frame without padding is 144 * 128000 /
        // 44100 = 417 bytes, rounded down. Only the four-byte header is filled in, and the rest
        // stays zero.
        byte[] frame = new byte[417];
        frame[0] = (byte) 0xFF;
        frame[1] = (byte) 0xFB;
        frame[2] = (byte) 0x90;
        frame[3] = (byte) 0xC4;
        // 40 frames of 1152 samples make 46 080 samples, which at 44 100 Hz is about 1.045 s and
        // matches the EXTINF duration.
        byte[] segment = new byte[frame.length * 40];
        for (int i = 0; i < 40; i++) {
            System.arraycopy(frame, 0, segment, i * frame.length, frame.length);
        }
        Files.write(new File(dir, "segment.mp3").toPath(), segment);
        // A minimal finite playlist: one 1.045 s segment, a target duration of 2 that is not below
        // it, and ENDLIST so the player reaches an end.
        String playlist = "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:2\n#EXT-X-MEDIA-SEQUENCE:0\n"
                + "#EXTINF:1.045,\nsegment.mp3\n#EXT-X-ENDLIST\n";
        File file = new File(dir, "song.m3u8");
        Files.write(file.toPath(), playlist.getBytes(StandardCharsets.UTF_8));
        // Returned as a file: URI, so the player reads the stream from local storage.
        return file.toURI().toString();
    }

    private static class Recorder implements PlaybackController.Callback {
        final List<String> calls = new CopyOnWriteArrayList<>();
        volatile boolean playing;
        volatile boolean loading;

        @Override
        public void onSwitchLast(SongBean last) {
            calls.add("last " + last.id);
        }

        @Override
        public void onSwitchNext(SongBean next) {
            calls.add("next " + next.id);
        }

        @Override
        public void onComplete(SongBean next) {
            // A null next is recorded as "complete null", which marks the end of a list.
            calls.add("complete " + (next == null ? null : next.id));
        }

        @Override
        public void onPlayStatusChanged(boolean isPlaying) {
            playing = isPlaying;
            calls.add("playing " + isPlaying);
        }

        @Override
        public void onLoading(boolean loading) {
            this.loading = loading;
            calls.add("loading " + loading);
        }
    }
}
