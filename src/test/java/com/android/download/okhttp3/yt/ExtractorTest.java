/*
 * Checks how the app's YouTube look-ups behave when every fetch fails. A chart screen still lists
 * songs served from the info cache, audio look-ups reach their error callback, service -1 is
 * refused at once, and cached entries are used until they expire or a forced load passes them by.
 * Background work ends on other threads, so idleUntil runs the main looper while polling.
 * Reflection reaches into InfoCache's private LruCache to read and rewrite an entry's expiry time.
 */
package com.android.download.okhttp3.yt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static testutil.Loopers.idleUntil;

import android.content.Intent;
import android.widget.ListView;

import androidx.collection.LruCache;

import com.download.music.mp3.downloader.free.lagu.song.app.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.schabi.newpipe.extractor.Info;
import org.schabi.newpipe.extractor.InfoItem;
import org.schabi.newpipe.extractor.playlist.PlaylistInfo;
import org.schabi.newpipe.extractor.stream.StreamInfo;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import app.download.manager.ChartDetailActivity;

/**
 * The extractor side as the app joins it: the stand-in extractor fetches through the registered
 * DownloaderImpl, whose header with a hidden (empty) name OkHttp refuses, so every fetch fails here.
 */
@RunWith(RobolectricTestRunner.class)
public class ExtractorTest {
    @Test
    public void chartScreenListsTheSongsOrToastsTheError() throws Exception {
        // The extra query part makes a URL that only the cached entry can answer, so any songs
        // listed must come from the cache.
        String url = YTManager.top100Us + "&cached";
        // The cache key is service id, URL and info type, as cache.get below shows; the screen
        // must ask with the same three values to hit this entry.
        InfoCache.getInstance().put(0, url, new PlaylistInfo(0, new JSONObject(
                "{\"items\": [{\"name\": \"First song\", \"url\": \"u1\"}, {\"name\": \"Second song\", \"url\": \"u2\"}]}")),
                InfoItem.InfoType.PLAYLIST);
        ChartDetailActivity chart = launchChart(url, "Top 100 US");
        ListView songs = findList(chart);
        // Loading is asynchronous, so the looper runs until both items arrive; the adapter's items
        // are the song names.
        idleUntil(() -> songs.getAdapter().getCount() == 2);
        assertEquals("First song", songs.getAdapter().getItem(0));
        assertEquals("Second song", songs.getAdapter().getItem(1));
        assertEquals("Top 100 US", chart.getTitle().toString());

        // Nothing is cached for this URL, so the fetch fails and the screen shows the load_failed
        // toast with an empty list.
        ChartDetailActivity failing = launchChart(YTManager.top100Global, "Top 100 Global");
        String error = RuntimeEnvironment.getApplication().getString(R.string.load_failed);
        idleUntil(() -> error.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, findList(failing).getAdapter().getCount());
    }

    @Test
    public void getAudiosEndsOnItsErrorPath() {
        YTGetAudios audios = new YTGetAudios();
        AtomicBoolean error = new AtomicBoolean();
        audios.getAudios(0, "https://www.youtube.com/watch?v=song", new YTManager.onAudiosListener() {
            @Override
            public void onError() {
                error.set(true);
            }

            @Override
            public void onAudios(List<YTAudioBean> list) {
                fail("no audio can be fetched here");
            }
        });
        idleUntil(error::get);
        // The loading flag is expected to be false again once the error callback has run.
        assertFalse(audios.loading.get());
    }

    @Test
    public void lookUpsFetchThroughTheRegisteredDownloaderAndRefuseServiceMinusOne() throws Exception {
        // For service 0 the IllegalArgumentException arrives as the Single's error, during the
        // fetch rather than at the call; await blocks until the Single ends.
        ExtractorHelper.getSearchInfo(0, "some song", Collections.emptyList(), "").test().await()
                .assertError(IllegalArgumentException.class);
        ExtractorHelper.getPlaylistInfo(0, YTManager.new20, true).test().await()
                .assertError(IllegalArgumentException.class);
        // With service -1 the call itself throws, before any Single is returned or subscribed.
        for (Runnable call : new Runnable[]{
                () -> ExtractorHelper.getStreamInfo(-1, "u", false),
                () -> ExtractorHelper.getPlaylistInfo(-1, "u", false),
                () -> ExtractorHelper.getSearchInfo(-1, "q", Collections.emptyList(), "")}) {
            try {
                call.run();
                fail("service -1 must be refused");
            } catch (IllegalArgumentException expected) {
                // refused before anything is fetched
            }
        }
    }

    @Test
    public void cachedInfoIsServedWhileFreshAndFetchedAgainAfterExpiryOrForceLoad() throws Exception {
        InfoCache cache = InfoCache.getInstance();
        String url = "https://www.youtube.com/watch?v=cached";
        StreamInfo info = new StreamInfo(0, new JSONObject("{}"));
        cache.put(0, url, info, InfoItem.InfoType.STREAM);
        // Service 0 entries expire within five minutes, while service 1 entries last more than 59.
        // The same URL under service 1 makes a second entry, since the service 0 entry is still
        // found later.
        long expiresIn = expiryTime(info) - System.currentTimeMillis();
        assertTrue(expiresIn > TimeUnit.MINUTES.toMillis(4) && expiresIn <= TimeUnit.MINUTES.toMillis(5));
        StreamInfo otherService = new StreamInfo(1, new JSONObject("{}"));
        cache.put(1, url, otherService, InfoItem.InfoType.STREAM);
        assertTrue(expiryTime(otherService) - System.currentTimeMillis() > TimeUnit.MINUTES.toMillis(59));

        // While the entry is fresh, the same cached object is returned without a fetch.
        assertSame(info, ExtractorHelper.getStreamInfo(0, url, false).blockingGet());

        // Moving the expiry 1 ms into the past makes the entry stale: the helper fetches, the
        // fetch fails, and the stale entry is gone afterwards.
        setExpiryTime(info, System.currentTimeMillis() - 1);
        ExtractorHelper.getStreamInfo(0, url, false).test().await().assertError(IllegalArgumentException.class);
        assertNull(cache.get(0, url, InfoItem.InfoType.STREAM));

        cache.put(0, url, info, InfoItem.InfoType.STREAM);
        // forceLoad true passes a fresh entry by, and the failed fetch leaves no entry for the
        // key.
        ExtractorHelper.getStreamInfo(0, url, true).test().await().assertError(IllegalArgumentException.class);
        assertNull(cache.get(0, url, InfoItem.InfoType.STREAM));
    }

    private static ChartDetailActivity launchChart(String url, String title) {
        // The chart screen reads its URL and title from these two extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChartDetailActivity.class)
                .putExtra(ChartDetailActivity.EXTRA_URL, url)
                .putExtra(ChartDetailActivity.EXTRA_TITLE, title);
        return Robolectric.buildActivity(ChartDetailActivity.class, intent).setup().get();
    }

    private static ListView findList(ChartDetailActivity activity) {
        // The list is taken as the first child of the content view.
        return (ListView) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static Object cacheEntry(Info info) throws Exception {
        // The private static LruCache is read through reflection. Its snapshot values are scanned
        // for the entry whose info field is the given object, compared by identity.
        Field field = InfoCache.class.getDeclaredField("cache");
        field.setAccessible(true);
        for (Object data : ((LruCache<?, ?>) field.get(null)).snapshot().values()) {
            Field infoField = data.getClass().getDeclaredField("info");
            infoField.setAccessible(true);
            if (infoField.get(data) == info) {
                return data;
            }
        }
        // Throwing here makes a missing entry fail the test instead of handing null to the caller.
        throw new AssertionError("not cached");
    }

    private static Field expiryField(Object entry) throws Exception {
        // expiryTime is read and written as a long of epoch milliseconds, the unit it is compared
        // against via System.currentTimeMillis.
        Field field = entry.getClass().getDeclaredField("expiryTime");
        field.setAccessible(true);
        return field;
    }

    private static long expiryTime(Info info) throws Exception {
        Object entry = cacheEntry(info);
        return expiryField(entry).getLong(entry);
    }

    private static void setExpiryTime(Info info, long time) throws Exception {
        Object entry = cacheEntry(info);
        expiryField(entry).setLong(entry, time);
    }
}
