/*
 * Shows a fixed set of chart and mood entries and opens the detail screen for whichever one is
 * tapped. ButterKnife binds the inflated view in initView, which wires onViewClicked to the nine
 * listed views, and onDestroyView releases that binding. Each click passes ChartDetailActivity a
 * YTManager value chosen by the view id, together with the tapped view's visible text.
 */
package app.download.manager;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.download.okhttp3.yt.YTManager;
import com.download.music.mp3.downloader.free.lagu.song.app.R;

import java.util.ArrayList;
import java.util.List;

public class ChartFragment extends BaseFragment {

    /**
     * Assigned in initView and released in onDestroyView, so onDestroyView relies on initView
     * having run first; an unassigned unbinder would throw on unbind.
     */
    Unbinder unbinder;

    private FragmentPagerAdapter mAdapter;
    private List<Fragment> mFragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_first;
    }

    @Override
    protected void initDatas() {
        super.initDatas();
    }

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        // Binding here is what attaches the @OnClick handler below to the views in contentView;
        // before this call no click reaches onViewClicked.
        unbinder = ButterKnife.bind(this, contentView);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Every id listed here has to be a TextView in the layout, because the handler casts the
     * clicked view to TextView to read its label.
     */
    @OnClick({R.id.newweek, R.id.new50, R.id.new20, R.id.moodevening, R.id.moodeasy, R.id.moodmelody, R.id.toprock50, R.id.top100us, R.id.top100golobal})
    public void onViewClicked(View view) {
        // Each case pairs one view id with one YTManager constant, and the label text goes along
        // unchanged; an id not matched by a case does nothing.
        switch (view.getId()) {
            case R.id.newweek:
                ChartDetailActivity.launch(getActivity(), YTManager.newWeek, ((TextView) view).getText().toString());
                break;
            case R.id.new50:
                ChartDetailActivity.launch(getActivity(), YTManager.new50, ((TextView) view).getText().toString());
                break;
            case R.id.new20:
                ChartDetailActivity.launch(getActivity(), YTManager.new20 , ((TextView) view).getText().toString());
                break;
            case R.id.moodevening:
                ChartDetailActivity.launch(getActivity(), YTManager.moodEvening, ((TextView) view).getText().toString());
                break;
            case R.id.moodeasy:
                ChartDetailActivity.launch(getActivity(), YTManager.moodEasy, ((TextView) view).getText().toString());
                break;
            case R.id.moodmelody:
                ChartDetailActivity.launch(getActivity(), YTManager.moodMelody,  ((TextView) view).getText().toString());
                break;
            case R.id.toprock50:
                ChartDetailActivity.launch(getActivity(), YTManager.topRock50, ((TextView) view).getText().toString());
                break;
            case R.id.top100us:
                ChartDetailActivity.launch(getActivity(), YTManager.top100Us, ((TextView) view).getText().toString());
                break;
            case R.id.top100golobal:
                ChartDetailActivity.launch(getActivity(), YTManager.top100Global, ((TextView) view).getText().toString());
                break;
        }
    }

    @Override
    protected boolean isStartEventBus() {
        return true;
    }
}
