/*
 * Robolectric tests of DownloadManager against a local MockWebServer. Each song's downloadUrl
 * points at that server, and the test object subscribes to the default EventBus to record every
 * DownloadEvent and BeanListEvent. idleUntil drives the main looper until a condition on the
 * recorded events holds. The manager's static instance is cleared by reflection before each test,
 * so getInstance builds a new manager. The cases follow a song through start and progress,
 * refusals, failure, restart, removal and the saved list, and check that completion is settled on
 * the main thread.
 */
package app.download.manager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testutil.Loopers.idleUntil;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.android.download.StringFog;
import com.android.download.untils.Constants;
import com.download.music.mp3.downloader.free.lagu.song.app.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import bean.BeanListEvent;
import bean.DownloadEvent;
import bean.SongBean;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

@RunWith(RobolectricTestRunner.class)
public class DownloadManagerTest {
    // the storage permission's name is a hidden string: grant whatever name the code asks for
    private static final String STORAGE = StringFog.decrypt(new byte[]{}, new byte[]{});

    /**
     * Bound in setUp to a free local port; song() builds each download URL from it.
     */
    private final MockWebServer server = new MockWebServer();
    private final List<DownloadEvent> events = new CopyOnWriteArrayList<>();
    /**
     * Events delivered on a thread other than the main looper. The last test expects none.
     */
    private final List<DownloadEvent> offMainThread = new CopyOnWriteArrayList<>();
    private final List<BeanListEvent> listEvents = new CopyOnWriteArrayList<>();
    private Application app;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        // Port 0 asks the system for any free port.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        // Clears the singleton, so this test gets a new DownloadManager.
        resetDownloadManager();
        EventBus.getDefault().register(this);
        app = RuntimeEnvironment.getApplication();
        // Granted by default; the refusal test denies it itself.
        shadowOf(app).grantPermissions(STORAGE);
        // A resumed activity to hand to startDownload, which asks it for the permission when it is
        // missing.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        // The default EventBus outlives the test. Without this it would keep delivering to this
        // finished test object.
        EventBus.getDefault().unregister(this);
        server.shutdown();
    }

    /**
     * Uses the default POSTING mode, so this runs on whichever thread posted the event.
     */
    @Subscribe
    public void onDownloadEvent(DownloadEvent event) {
        events.add(event);
        if (Looper.myLooper() != Looper.getMainLooper()) {
            offMainThread.add(event);
        }
    }

    @Subscribe
    public void onBeanListEvent(BeanListEvent event) {
        listEvents.add(event);
    }

    @Test
    public void downloadWritesTheSongAndReportsProgress() throws Exception {
        // Random bytes seeded by the size, so any truncated or corrupted write fails the byte
        // comparison.
        byte[] body = randomBytes(300_000);
        server.enqueue(new MockResponse().setBody(new Buffer().write(body)));
        SongBean bean = song("1", "Song: One");
        DownloadManager manager = DownloadManager.getInstance();

        // The started event, downloadStats 1 and the toast are all expected before the main looper
        // is idled at all.
        manager.startDownload(bean, activity);

        // song() builds the path from the id, so the server got this song's own URL.
        assertEquals("/1.mp3", server.takeRequest().getPath());
        assertEquals(0, events.get(0).status);
        assertEquals(1, bean.downloadStats);
        assertEquals(app.getString(R.string.downloading), ShadowToast.getTextOfLatestToast());
        idleUntil(() -> lastEvent().progress == 100);
        int lastProgress = 0;
        // Every event after the first is progress (status 1), with strictly rising percentages and
        // no repeats.
        for (DownloadEvent event : events.subList(1, events.size())) {
            assertEquals(1, event.status);
            assertTrue(event.progress > lastProgress);
            lastProgress = event.progress;
        }
        // The file is named from the title, so "Song: One" is saved as "Song_ One.mp3".
        File file = new File(manager.getDefaultDownloadPath(), bean.getValidFileName());
        assertArrayEquals(body, Files.readAllBytes(file.toPath()));
        // soFarBytes ends at the full 300 000.
        assertEquals(body.length, bean.soFarBytes);
        // Compared through SongBean.equals, so this checks that id "1" is the only entry.
        assertEquals(Collections.singletonList(bean), manager.getBeanList());
    }

    @Test
    public void startIsRefusedWithoutUrlOrPermissionAndForADownloadedSong() {
        DownloadManager manager = DownloadManager.getInstance();
        SongBean noUrl = song("2", "No url");
        // song() always sets a URL, so it is cleared here.
        noUrl.downloadUrl = null;
        manager.startDownload(noUrl, activity);
        assertEquals(app.getString(R.string.no_url), ShadowToast.getTextOfLatestToast());

        // With the permission denied, startDownload must request it from the activity and toast
        // instead of starting.
        shadowOf(app).denyPermissions(STORAGE);
        manager.startDownload(song("3", "Three"), activity);
        assertEquals(app.getString(R.string.no_permission), ShadowToast.getTextOfLatestToast());
        // Exactly one permission is requested, the same name granted in setUp.
        assertEquals(Collections.singletonList(STORAGE),
                Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions));

        shadowOf(app).grantPermissions(STORAGE);
        SongBean done = song("4", "Four");
        // Status 2 marks the song as downloaded.
        done.downloadStats = 2;
        manager.updateBeans(Collections.singletonList(done));
        // A fresh bean with the same id matches the stored one through equals, so the refusal is
        // keyed on the id.
        manager.startDownload(song("4", "Four"), activity);
        assertEquals(app.getString(R.string.have_downloaded), ShadowToast.getTextOfLatestToast());

        // None of the three refusals posted an event or reached the server.
        assertTrue(events.isEmpty());
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void failedTransferMarksTheSongFailedAndSavesIt() {
        // A 404 makes the transfer fail.
        server.enqueue(new MockResponse().setResponseCode(404));
        SongBean bean = song("5", "Missing");

        DownloadManager.getInstance().startDownload(bean, activity);

        idleUntil(() -> lastEvent().status == 3);
        assertEquals(3, bean.downloadStats);
        // The failure was written to the saved list, not only to the bean.
        assertEquals(3, Constants.getDownloadList().get(0).downloadStats);
        // FlurryUtils logs under its own tag, and its first line must be the failure.
        assertTrue(ShadowLog.getLogsForTag("FlurryUtils").get(0).msg.contains("failed"));
    }

    @Test
    public void startingTheSameSongAgainCancelsTheRunningTransfer() throws Exception {
        // At 20 000 bytes per 100 ms, the 400 000-byte body takes about 2 seconds, so it is still
        // streaming when the restart comes.
        server.enqueue(new MockResponse().setBody(new Buffer().write(randomBytes(400_000)))
                .throttleBody(20_000, 100, TimeUnit.MILLISECONDS));
        // The second response serves the restarted request.
        byte[] second = randomBytes(50_000);
        server.enqueue(new MockResponse().setBody(new Buffer().write(second)));
        DownloadManager manager = DownloadManager.getInstance();
        SongBean first = song("6", "Again");
        manager.startDownload(first, activity);
        // Waits for the first progress event, so the transfer is really under way.
        idleUntil(() -> lastEvent().status == 1);

        // A separate object with the same id: equals matches, but identity tells the two downloads
        // apart.
        SongBean again = song("6", "Again");
        manager.startDownload(again, activity);
        // Every event from here on must belong to the restarted download.
        int restartedAt = events.size();
        idleUntil(() -> lastEvent().bean == again && lastEvent().progress == 100);

        for (DownloadEvent event : events.subList(restartedAt, events.size())) {
            // No late progress from the cancelled transfer may appear after the restart.
            assertNotSame(first, event.bean);
        }
        File file = new File(manager.getDefaultDownloadPath(), again.getValidFileName());
        // The file holds the second body, so the cancelled transfer did not write over it
        // afterwards.
        assertArrayEquals(second, Files.readAllBytes(file.toPath()));
        // One entry for id 6, not two.
        assertEquals(Collections.singletonList(again), manager.getBeanList());
    }

    @Test
    public void updatedListIsSavedForTheNextStartAndRemoveCancels() throws Exception {
        SongBean a = song("a", "A");
        SongBean b = song("b", "B");
        // Posts a BeanListEvent of type 2.
        DownloadManager.getInstance().updateBeans(Arrays.asList(a, b));
        assertEquals(2, listEvents.get(0).type);
        // The reversed view puts the last-added song first: b before a.
        assertEquals(Arrays.asList(b, a), DownloadManager.getInstance().getReversedBeans());

        // Dropping the singleton forces the next getInstance to read the list that updateBeans
        // saved.
        resetDownloadManager();
        DownloadManager manager = DownloadManager.getInstance();
        // The saved list reads back in its stored order.
        assertEquals(Arrays.asList(a, b), manager.getBeanList());

        server.enqueue(new MockResponse().setBody(new Buffer().write(randomBytes(400_000)))
                .throttleBody(20_000, 100, TimeUnit.MILLISECONDS));
        SongBean c = song("c", "C");
        manager.startDownload(c, activity);
        idleUntil(() -> lastEvent().status == 1);
        // Removed while the throttled body is still streaming.
        manager.removeDownload(c);
        int removedAt = events.size();
        // Idles for half a second and then expects no new events, so the cancelled transfer posts
        // nothing more.
        long until = System.currentTimeMillis() + 500;
        idleUntil(() -> System.currentTimeMillis() > until);
        assertEquals(removedAt, events.size());
        assertFalse(manager.getBeanList().contains(c));
    }

    @Test
    public void aCompletedDownloadIsSettledOnTheMainThread() throws Exception {
        server.enqueue(new MockResponse().setBody(new Buffer().write(randomBytes(1_000))));
        DownloadManager manager = DownloadManager.getInstance();
        SongBean bean = song("7", "Seven");
        // on Android 10+ completion looks for location + a hidden separator + fileName, then copies it to MediaStore
        String separator = StringFog.decrypt(new byte[]{}, new byte[]{});
        // Pre-creates a one-byte file at that path, so completion finds a file to copy.
        Files.write(new File(manager.getDefaultDownloadPath() + separator + bean.getValidFileName()).toPath(), new byte[1]);

        manager.startDownload(bean, activity);

        // the store refuses the hidden open mode, so the copy fails; the list is changed on the main thread only
        idleUntil(() -> lastEvent().status == 3);
        // No DownloadEvent came from another thread, so the completion and the failure were both
        // posted from the main thread.
        assertTrue(offMainThread.isEmpty());
        // The failure reached the saved list as well.
        assertEquals(3, Constants.getDownloadList().get(0).downloadStats);
    }

    private SongBean song(String id, String title) {
        // No listen URL or file name. Only the id, the title and downloadUrl matter to these
        // tests.
        SongBean bean = new SongBean(id, title, null, "Artist", "3:00", null, null, false);
        bean.downloadUrl = server.url("/" + id + ".mp3").toString();
        return bean;
    }

    private DownloadEvent lastEvent() {
        // Returns a blank event, with status and progress 0 and a null bean, until one arrives.
        // This lets idleUntil conditions run without an index error.
        return events.isEmpty() ? new DownloadEvent() : events.get(events.size() - 1);
    }

    private static byte[] randomBytes(int size) {
        byte[] bytes = new byte[size];
        // Seeded by the size, so each size always yields the same bytes and runs repeat.
        new Random(size).nextBytes(bytes);
        return bytes;
    }

    private static void resetDownloadManager() throws Exception {
        // Reaches the private static field instance; nulling it makes getInstance build a new
        // manager.
        Field instance = DownloadManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }
}
