/*
 * Robolectric check of the first screen. It builds MainActivity through setup() and idles the main
 * looper so the chart fragment is attached. It then gathers the text of every visible TextView
 * under the content view, prints it, and expects the nine chart titles in layout order. A click on
 * the rock chart must start ChartDetailActivity, carrying that chart's title and its YTManager URL
 * as extras.
 */
package app.download.manager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.download.okhttp3.yt.YTManager;
import com.download.music.mp3.downloader.free.lagu.song.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The start: the Application from the manifest, then the launcher; prints what the first screen shows. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherShowsTheNineChartsAndAClickOpensThatChart() {
        // Try-with-resources closes the controller, which tears the activity down after the test.
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            // Runs the fragment transaction committed in onCreate, and anything posted, before any
            // views are read.
            shadowOf(Looper.getMainLooper()).idle();

            List<String> shown = new ArrayList<>();
            collectTexts(activity.findViewById(android.R.id.content), shown);
            System.out.println("First screen:\n  " + String.join("\n  ", shown));
            assertEquals(Arrays.asList("New This Week", "New Top 50", "New Top 20", "Evening Mood",
                    "Easy Listening", "Melody Mood", "Top 50 Rock", "Top 100 US", "Top 100 Global"), shown);

            // Clicks the rock chart's entry.
            activity.findViewById(R.id.toprock50).performClick();
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(ChartDetailActivity.class.getName(), started.getComponent().getClassName());
            assertEquals("Top 50 Rock", started.getStringExtra(ChartDetailActivity.EXTRA_TITLE));
            assertEquals(YTManager.topRock50, started.getStringExtra(ChartDetailActivity.EXTRA_URL));
        }
    }

    /**
     * Walks depth-first, so texts come out in layout order. A hidden TextView is skipped, but the
     * children of a hidden ViewGroup are still visited.
     */
    private static void collectTexts(View view, List<String> out) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
