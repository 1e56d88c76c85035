/*
 * Application subclass that sets up process-wide services at start: it publishes itself as a
 * static singleton, prepares the NewPipe extractor with a downloader and the app's localization
 * and content country, keeps the AppLovin SDK handle in EYY, starts the time check, and then
 * listens on the default EventBus so that any PlayEvent starts playback.
 */
package app.core;

import android.app.Application;

import com.android.download.okhttp3.yt.Constants;
import com.android.download.okhttp3.yt.DownloaderImpl;
import com.android.download.untils.Timeutils;
import com.applovin.sdk.AppLovinSdk;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.schabi.newpipe.extractor.NewPipe;

import app.player.MusicPlayer;
import app.player.Playlist;
import eyy.EYY;
import model.PlayEvent;

public class AdManager extends Application {
    private static AdManager instance;

    public static AdManager getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so getInstance returns this app to every later caller. Before onCreate runs,
        // it returns null.
        instance = this;
        NewPipe.init(DownloaderImpl.create(null), Constants.getLocalization(this), Constants.getContentCountry(this));
        EYY.appLovinSdk = AppLovinSdk.getInstance(this);
        Timeutils.initTimeCheck();
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayEvent(PlayEvent event) {
        // The Playlist wraps the event's own list without copying it, and playback starts at
        // event.index.
        MusicPlayer.getInstance().playAt(new Playlist(event.list), event.index);
    }
}
