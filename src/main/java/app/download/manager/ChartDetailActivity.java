/*
 * Screen for one chart playlist. launch packs the playlist URL and title into the Intent, and
 * onCreate titles the window and builds a bare ListView in code. It then asks ExtractorHelper for
 * that playlist on YouTube; the lookup runs on an io thread and its result arrives on the main
 * thread. A failure shows a short load-failed toast. The subscription is kept so that onDestroy
 * can dispose it, which stops a late result from reaching a destroyed activity.
 */
package app.download.manager;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.android.download.okhttp3.yt.ExtractorHelper;
import com.android.download.untils.ToastUtils;
import com.download.music.mp3.downloader.free.lagu.song.app.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.schabi.newpipe.extractor.InfoItem;
import org.schabi.newpipe.extractor.ServiceList;

/** One chart: its title and the names of its songs. */
public class ChartDetailActivity extends FragmentActivity {
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_TITLE = "title";

    private ArrayAdapter<String> adapter;
    /**
     * Held only so onDestroy can dispose it.
     */
    private Disposable disposable;

    public static void launch(Activity activity, String url, String title) {
        Intent intent = new Intent(activity, ChartDetailActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra(EXTRA_TITLE));
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ListView listView = new ListView(this);
        listView.setAdapter(adapter);
        setContentView(listView);

        disposable = ExtractorHelper.getPlaylistInfo(ServiceList.YouTube.getServiceId(),
                        getIntent().getStringExtra(EXTRA_URL), false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(info -> {
                    // Only each item's name is kept. ArrayAdapter.add refreshes the list itself,
                    // on the main thread where this callback runs.
                    for (InfoItem item : info.getRelatedItems()) {
                        adapter.add(item.getName());
                    }
                }, error -> ToastUtils.showShortToastRes(R.string.load_failed));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
