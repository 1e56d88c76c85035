/*
 * Drives the ad controllers through loading, showing, hiding and load retries on the Robolectric
 * main looper. Each test resets the static config and show counter, then runs the looper by hand
 * so the SDK callbacks and posted delays run at points the test chooses. Constants.adShowCount is
 * the shared tally that every assertion reads to tell whether a show happened. The retry test
 * measures back-off delays from the looper's next scheduled task time.
 */
package com.android.download.googleads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;

import com.android.download.untils.Constants;
import com.applovin.sdk.AppLovinSdk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import bean.SongBean;
import eyy.EYY;

/** The five ad controllers on the AppLovin stand-in; SDK callbacks are called as the SDK would. */
@RunWith(RobolectricTestRunner.class)
public class AdControllersTest {
    /**
     * Built fresh for each test; every controller is handed this activity as the context to load
     * or show against.
     */
    private Activity activity;

    @Before
    public void setUp() {
        // EYY.config and Constants.adShowCount are static, so they are reset here; otherwise a
        // flag turned off or a show counted in one test would leak into the next.
        EYY.config = new EYY.Config();
        Constants.adShowCount = 0;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Drains work posted during activity setup, so later idle() calls only run what the test
        // itself triggered.
        idle();
    }

    @Test
    public void openInterstitialShowsAfterItsLoadingDialogAndIsDisposedWhenHidden() {
        MaxOpenInterstitial ad = new MaxOpenInterstitial();
        AtomicBoolean loaded = new AtomicBoolean();
        ad.setAdLoadedListener(() -> loaded.set(true));
        ad.loadAd(activity);
        // The load completes through a posted callback, so the ad is not ready until the looper
        // runs.
        assertFalse(ad.isAdReady());
        idle();
        assertTrue(loaded.get());
        assertTrue(ad.isAdReady());

        ad.showWithLoading(activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AdLoadingDialog && dialog.isShowing());
        // The loading dialog comes first: after 1400 ms nothing has been counted, and 100 ms more
        // crosses the delay, so the show is due between 1400 and 1500 ms after showWithLoading.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
        assertEquals(0, Constants.adShowCount);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertFalse(dialog.isShowing());
        assertEquals(1, Constants.adShowCount);
        assertFalse(ad.isAdReady());
    }

    @Test
    public void downloadInterstitialShowsOnTheDownloadsDlPopSelectsAndReloads() {
        MaxDownloadInterstitial ad = new MaxDownloadInterstitial();
        ad.loadAd(activity);
        idle();
        // With dl_pop 2 the test expects no show for a saved list of 2 songs and one show for a
        // list of 3.
        EYY.config.dl_pop = 2;

        Constants.saveDownloadList(songs(2));
        ad.showAd();
        assertEquals(0, Constants.adShowCount);

        Constants.saveDownloadList(songs(3));
        ad.showAd();
        assertEquals(1, Constants.adShowCount);
        // Showing uses up the loaded ad; the idle after it lets the reload finish, so the ad is
        // ready again.
        assertFalse(ad.isAdReady());
        idle();
        assertTrue(ad.isAdReady());

        // a frequency of 1 shows it on each download
        EYY.config.dl_pop = 1;
        ad.resetShown();
        ad.showAd();
        assertEquals(2, Constants.adShowCount);
    }

    @Test
    public void backInterstitialShowsOnlyWhenReadyAndIsDestroyedWhenHidden() {
        MaxBackInterstitial ad = new MaxBackInterstitial();
        // Neither a show before any load nor one right after loadAd, before the looper runs, may
        // count.
        ad.showAd();
        ad.loadAd(activity);
        ad.showAd();
        assertEquals(0, Constants.adShowCount);
        idle();
        ad.showAd();
        assertEquals(1, Constants.adShowCount);
        idle();
        // The idle after the show leaves the ad unready, so this call keeps the count at 1.
        ad.showAd();
        assertEquals(1, Constants.adShowCount);
    }

    @Test
    public void bannerAndMrecShowWhenLoadedAndTheMrecHidesWhenClicked() {
        // Heights are compared in pixels: 50 dp for the banner and 250 dp for the MREC, scaled by
        // density. At density 2.0, for example, the banner would be 100 px.
        float density = activity.getResources().getDisplayMetrics().density;
        FrameLayout bannerBox = container();
        MaxDownloadBanner banner = new MaxDownloadBanner();
        banner.loadBanner(activity, bannerBox);
        // The container stays GONE until the load callback runs.
        assertEquals(View.GONE, bannerBox.getVisibility());
        idle();
        View bannerView = bannerBox.getChildAt(0);
        assertEquals(View.VISIBLE, bannerBox.getVisibility());
        assertEquals(Math.round(50 * density), bannerView.getLayoutParams().height);
        banner.hideBanner();
        assertEquals(View.GONE, bannerView.getVisibility());
        banner.loadBanner(activity, bannerBox);
        idle();
        // Loading again into the same container after hideBanner must leave one child and not add
        // a second banner view.
        assertEquals(1, bannerBox.getChildCount());

        FrameLayout mrecBox = container();
        MaxMrec mrec = MaxMrec.getInstance();
        mrec.loadMrec(activity, mrecBox);
        idle();
        assertEquals(View.VISIBLE, mrecBox.getVisibility());
        assertEquals(Math.round(250 * density), mrecBox.getChildAt(0).getLayoutParams().height);
        // The click callback is called directly with null, as the SDK would report it, and the
        // container must then be hidden.
        mrec.onAdClicked(null);
        assertEquals(View.GONE, mrecBox.getVisibility());
    }

    @Test
    public void nothingLoadsOrShowsWithAdsOffNoSdkNoActivityOrNoContainer() {
        MaxOpenInterstitial ad = new MaxOpenInterstitial();
        MaxDownloadBanner banner = new MaxDownloadBanner();
        FrameLayout box = container();

        // Each call below is one refusal case: ads off, no SDK, null activity, null container.
        // None may load an ad or add a view, even after the looper runs.
        EYY.config.ad = false;
        ad.loadAd(activity);
        banner.loadBanner(activity, box);
        EYY.config.ad = true;
        AppLovinSdk sdk = EYY.appLovinSdk;
        EYY.appLovinSdk = null;
        ad.loadAd(activity);
        banner.loadBanner(activity, box);
        // The SDK is restored before the null-argument calls, so only the null argument can block
        // them.
        EYY.appLovinSdk = sdk;
        ad.loadAd(null);
        banner.loadBanner(null, box);
        banner.loadBanner(activity, null);
        MaxMrec.getInstance().loadMrec(activity, null);
        idle();
        assertFalse(ad.isAdReady());
        assertEquals(0, box.getChildCount());

        ad.loadAd(activity);
        idle();
        // The ad is loaded, but with ads switched off neither show path may count or open the
        // loading dialog.
        EYY.config.ad = false;
        ad.showAd();
        ad.showWithLoading(activity);
        assertEquals(0, Constants.adShowCount);
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void failedLoadsAreRetriedAfterDoublingDelays() {
        MaxDownloadInterstitial download = new MaxDownloadInterstitial();
        MaxOpenInterstitial open = new MaxOpenInterstitial();
        for (int attempt = 1; attempt <= 7; attempt++) {
            // The delay is 2^min(6, attempt) seconds: 2, 4, 8, 16, 32 and 64 s, and the seventh
            // attempt stays at 64 s. The two controllers interleave, yet each expects the full
            // sequence, so they don't share an attempt count.
            long expected = TimeUnit.SECONDS.toMillis(1L << Math.min(6, attempt));
            download.onAdLoadFailed("", null);
            assertEquals(expected, runNextRetry());
            open.onAdLoadFailed("", null);
            assertEquals(expected, runNextRetry());
        }

        MaxBackInterstitial back = new MaxBackInterstitial();
        // The back interstitial doubles the same way (2 to 32 s over five failures), but the sixth
        // failure schedules nothing, which makes the looper's next task time zero.
        for (int attempt = 1; attempt <= 5; attempt++) {
            back.onAdLoadFailed("", null);
            assertEquals(TimeUnit.SECONDS.toMillis(1L << attempt), runNextRetry());
        }
        back.onAdLoadFailed("", null);
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    /** Runs the one scheduled retry and returns how long after now it was due. */
    private static long runNextRetry() {
        // The next task time is an uptime instant, so subtracting the current uptime gives the
        // delay. Idling exactly that long runs the retry and nothing scheduled later.
        long delay = shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() - SystemClock.uptimeMillis();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(delay));
        return delay;
    }

    private FrameLayout container() {
        FrameLayout box = new FrameLayout(activity);
        // Containers start GONE, so a VISIBLE result shows that the controller made them visible.
        box.setVisibility(View.GONE);
        return box;
    }

    private static List<SongBean> songs(int count) {
        List<SongBean> songs = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Ids s0, s1 and so on keep each entry a distinct song; the other fields are fixed.
            songs.add(new SongBean("s" + i, "Song " + i, null, "Artist", "", null, null, false));
        }
        return songs;
    }

    private static void idle() {
        // Runs the tasks already due without moving the clock forward, so delayed work such as the
        // show after the loading dialog stays pending.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
