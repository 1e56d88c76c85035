/*
 * Covers the small utilities: the off-hours time check, time and file-size formatting, share and
 * link intents, image placeholders, toasts, and the localization settings read from default
 * preferences. The time check is driven by moving the default time zone rather than the clock, and
 * the test restores the zone afterwards. Intent and preference lookups go through Robolectric
 * shadows, so no app or browser needs to be installed.
 */
package com.android.download.untils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testutil.Loopers.idleUntil;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.android.download.StringFog;
import com.android.download.log.Sourcefrom;
import com.download.music.mp3.downloader.free.lagu.song.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.temporal.TemporalAdjusters;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    // the intents' actions, extras and packages are hidden strings: the tests build them the same way
    private static final String HIDDEN = StringFog.decrypt(new byte[]{}, new byte[]{});

    @Test
    public void timeCheckStoresWhetherNowIsOffHours() {
        // offHoursAt replaces the default zone, so the zone is saved first and restored in finally
        // even when an assertion fails; otherwise later tests would run in the shifted zone.
        TimeZone zone = TimeZone.getDefault();
        try {
            // These are the edges of the weekday window: 08:59 and 19:00 count as off hours, 09:00
            // and 18:59 do not, and midday on Saturday and Sunday does.
            assertEquals(true, offHoursAt(DayOfWeek.WEDNESDAY, 8, 59));
            assertEquals(false, offHoursAt(DayOfWeek.WEDNESDAY, 9, 0));
            assertEquals(false, offHoursAt(DayOfWeek.WEDNESDAY, 18, 59));
            assertEquals(true, offHoursAt(DayOfWeek.WEDNESDAY, 19, 0));
            assertEquals(true, offHoursAt(DayOfWeek.SATURDAY, 12, 0));
            assertEquals(true, offHoursAt(DayOfWeek.SUNDAY, 12, 0));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void secondsAreSplitIntoPaddedParts() {
        assertEquals("12", Timeutils.padTwoDigits(12));
        // Only the trailing digit is checked for the single-digit case, so the padding character
        // is left open.
        assertTrue(Timeutils.padTwoDigits(5).endsWith("5"));
        // 3725 s is 1 h 2 min 5 s, so the text starts with the padded hour and ends with the
        // padded seconds. 754 s is 12 min 34 s and starts with 12, so a zero hour is not shown.
        String hms = Timeutils.formatSeconds(3725);
        assertTrue(hms.startsWith(Timeutils.padTwoDigits(1)) && hms.endsWith(Timeutils.padTwoDigits(5)));
        assertTrue(Timeutils.formatSeconds(754).startsWith("12"));
        // 360000 s (100 h) must format the same as 0 s.
        assertEquals(Timeutils.formatSeconds(0), Timeutils.formatSeconds(100 * 3600));
    }

    @Test
    public void fileSizesAreScaledToTheirUnit() {
        // 3L << 30 bytes is 3 GiB and 1536L << 10 is 1.5 MiB, 2048 bytes gives 2 and 512 stays in
        // bytes. Zero and negative sizes share one output.
        assertTrue(FileUtil.formatFileSize(3L << 30).startsWith("3"));
        assertTrue(FileUtil.formatFileSize(1536L << 10).startsWith("1.5"));
        assertTrue(FileUtil.formatFileSize(2048).startsWith("2"));
        assertTrue(FileUtil.formatFileSize(512).startsWith("512"));
        assertEquals(FileUtil.formatFileSize(0), FileUtil.formatFileSize(-1));
    }

    @Test
    public void shareUtilsStartTheirIntentsWhereAnAppCanTakeThem() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String link = "https://example.org/song";

        ShareUtils.openLink(activity, link);
        // No activity resolves the view intent yet, so openLink starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
        Intent view = new Intent(HIDDEN).setData(Uri.parse(link));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "org.example.browser";
        browser.activityInfo.name = "Browser";
        // Once a resolver is registered, openLink starts a chooser whose EXTRA_INTENT carries the
        // link as its data.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(view, browser);
        ShareUtils.openLink(activity, link);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Uri.parse(link), ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getData());

        ShareUtils.shareText(activity, "listen to this");
        Intent share = shadowOf(activity).getNextStartedActivity();
        // The shared text sits in the chooser's inner intent, under the extra built from HIDDEN.
        assertEquals("listen to this", ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(HIDDEN));

        // the target package is missing: the same link goes to a generic intent
        shadowOf(activity.getApplication()).checkActivities(true);
        // checkActivities makes starting an unresolvable intent fail. Only the generic intent,
        // whose data is the link prefixed by HIDDEN, is given a resolver, so that is the one
        // expected to start.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(HIDDEN, Uri.parse(HIDDEN + link)), browser);
        ShareUtils.openUrlInPackage(activity, link);
        Intent fallback = shadowOf(activity).getNextStartedActivity();
        assertNull(fallback.getPackage());
        assertEquals(Uri.parse(HIDDEN + link), fallback.getData());
    }

    @Test
    public void imagesShowTheMusicPlaceholderUntilLoadedOrWhenMissing() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ImageView sized = new ImageView(activity);
        ImageView unsized = new ImageView(activity);

        // A missing file and a null URL with zero size must both end on ic_music, first as the
        // placeholder and then after the failed load.
        ImageHelper.loadImage(sized, "file:///missing/cover.jpg", activity, 60, 60);
        ImageHelper.loadImage(unsized, null, activity, 0, 0);

        Drawable placeholder = sized.getDrawable();
        assertEquals(R.drawable.ic_music, shadowOf(placeholder).getCreatedFromResId());
        // The load finishes off the main thread, so the looper runs until the placeholder drawable
        // has been replaced.
        idleUntil(() -> sized.getDrawable() != placeholder);
        assertEquals(R.drawable.ic_music, shadowOf(sized.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.ic_music, shadowOf(unsized.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void toastsShowAndTheLookUpSettingsAreRead() {
        ToastUtils.showLongToast("long text");
        assertEquals("long text", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
        ToastUtils.showShortToastRes(R.string.playing);
        // The expected text is the app's string for R.string.playing.
        assertEquals("Playing…", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());

        // commit writes synchronously, so the reads below see it; one stored value supplies both
        // the localization code and the content country.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(HIDDEN, "de").commit();
        assertEquals("de", com.android.download.okhttp3.yt.Constants
                .getLocalization(RuntimeEnvironment.getApplication()).getLocalizationCode());
        assertEquals("de", com.android.download.okhttp3.yt.Constants
                .getContentCountry(RuntimeEnvironment.getApplication()).getCountryCode());
    }

    /** Runs the time check with the clock's zone set so that now is that day and time, and reads what it stored. */
    private static boolean offHoursAt(DayOfWeek day, int hour, int minute) {
        // Picks the next date, today included, that falls on the given day, at that hour and
        // minute plus 20 seconds. The 20 seconds keep the minute from rolling over before the
        // check reads the clock.
        LocalDate date = LocalDate.now(ZoneOffset.UTC).with(TemporalAdjusters.nextOrSame(day));
        long local = date.atTime(hour, minute, 20).toEpochSecond(ZoneOffset.UTC) * 1000;
        // The offset is the target instant minus now, so local time reads as the chosen day and
        // time. The target is under a week ahead (at most 604,800,000 ms), so it fits the int raw
        // offset.
        TimeZone.setDefault(new SimpleTimeZone((int) (local - System.currentTimeMillis()), "test"));
        Timeutils.initTimeCheck();
        // The time check stores its result under KEY_OFF_HOURS in Sourcefrom.PREFS; false is what
        // is read if nothing was written.
        return RuntimeEnvironment.getApplication().getSharedPreferences(Sourcefrom.PREFS, 0)
                .getBoolean(Sourcefrom.KEY_OFF_HOURS, false);
    }
}
