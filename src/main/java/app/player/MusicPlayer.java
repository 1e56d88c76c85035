/*
 * Plays songs from a Playlist through one shared ExoPlayer and reports progress to registered
 * Callback listeners. Callers get the object through getInstance, install a playlist with
 * setPlaylist or playAt, and then drive it with play, pause, seekTo, playNext and playPrevious.
 * play chooses between a downloaded copy and the stream URL for the current song, then prepares
 * the player. The player listener feeds state changes back: readiness records the real duration
 * that seekTo depends on, and the end of a track moves through the playlist according to its
 * PlayMode. The paused flag decides whether play resumes the loaded track or loads the current
 * song again. The static playSong and playList helpers leave the player alone and only post a
 * PlayEvent on the EventBus.
 */
package app.player;

import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.android.download.StringFog;
import com.android.download.okhttp3.ApiServiceManager;
import com.android.download.untils.ToastUtils;
import com.download.music.mp3.downloader.free.lagu.song.app.R;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.device.DeviceInfo;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.EventLogger;
import com.google.android.exoplayer2.video.VideoSize;

import app.core.AdManager;

import model.PlayEvent;
import bean.SongBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MusicPlayer implements PlaybackController {

    private static final String TAG = StringFog.decrypt(new byte[] {}, new byte[] {});
    /**
     * Volatile so that the double-checked locking in getInstance never hands out a half-built
     * object; release sets it back to null.
     */
    private static volatile MusicPlayer instance;
    private SimpleExoPlayer player;
    private DataSource.Factory dataSourceFactory;
    private Playlist playlist;
    /**
     * Listeners are notified in the order they were added; addCallback does not check for
     * duplicates, so a callback added twice is notified twice.
     */
    private List<Callback> callbacks = new ArrayList<>(2);
    /**
     * Set only by pause and cleared by play, playAt, playNext and playPrevious; while true, play
     * resumes the loaded track instead of loading the current song again.
     */
    private boolean paused;
    /**
     * Last state seen by the listener, stored after each state change has been handled.
     */
    private int playbackState = Player.STATE_IDLE;

    private MusicPlayer() {
        // The AdManager instance serves as the Android Context here and for the player and content
        // resolver below; network requests carry the user agent from ApiServiceManager.
        dataSourceFactory = new DefaultDataSourceFactory(AdManager.getInstance(), ApiServiceManager.getUserAgent());

        player = new SimpleExoPlayer.Builder(AdManager.getInstance()).build();
        // Logs detailed player events to Logcat under the tag passed in.
        player.addAnalyticsListener(new EventLogger(null, StringFog.decrypt(new byte[] {}, new byte[] {})));
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                if (state == Player.STATE_READY && playbackState != Player.STATE_READY) {

                }
                // Maps player states to Callback events: ready ends loading and records the
                // duration, buffering starts loading, and ended moves on through the playlist.
                // Idle produces no notification.
                if (state == Player.STATE_READY) {
                    onPlaybackReady();
                } else if (state == Player.STATE_BUFFERING) {
                    notifyLoading(true);
                } else if (state == Player.STATE_ENDED) {
                    onPlaybackEnded();
                }
                playbackState = state;
            }

            // This and the following overrides only forward to the interface's default
            // implementations.
            @Override
            public void onAudioAttributesChanged(AudioAttributes audioAttributes) {
                Player.Listener.super.onAudioAttributesChanged(audioAttributes);
            }

            @Override
            public void onAudioSessionIdChanged(int audioSessionId) {
                Player.Listener.super.onAudioSessionIdChanged(audioSessionId);
            }

            @Override
            public void onAvailableCommandsChanged(Player.Commands commands) {
                Player.Listener.super.onAvailableCommandsChanged(commands);
            }

            @Override
            public void onCues(List cues) {
                Player.Listener.super.onCues(cues);
            }

            @Override
            public void onDeviceInfoChanged(DeviceInfo deviceInfo) {
                Player.Listener.super.onDeviceInfoChanged(deviceInfo);
            }

            @Override
            public void onDeviceVolumeChanged(int volume, boolean muted) {
                Player.Listener.super.onDeviceVolumeChanged(volume, muted);
            }

            @Override
            public void onEvents(Player player, Player.Events events) {
                Player.Listener.super.onEvents(player, events);
            }

            @Override
            public void onIsLoadingChanged(boolean isLoading) {
                Player.Listener.super.onIsLoadingChanged(isLoading);
            }

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {

            }

            @Override
            public void onLoadingChanged(boolean isLoading) {
                Player.Listener.super.onLoadingChanged(isLoading);
            }

            @Override
            public void onMediaItemTransition(MediaItem mediaItem, int reason) {
                Player.Listener.super.onMediaItemTransition(mediaItem, reason);
            }

            @Override
            public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
                Player.Listener.super.onMediaMetadataChanged(mediaMetadata);
            }

            @Override
            public void onMetadata(Metadata metadata) {
                Player.Listener.super.onMetadata(metadata);
            }

            @Override
            public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {

            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
                Player.Listener.super.onPlaybackParametersChanged(playbackParameters);
            }

            @Override
            public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
                Player.Listener.super.onPlaybackSuppressionReasonChanged(playbackSuppressionReason);
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {

            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                Player.Listener.super.onPlayerStateChanged(playWhenReady, playbackState);
            }

            @Override
            public void onPositionDiscontinuity(int reason) {
                Player.Listener.super.onPositionDiscontinuity(reason);
            }

            @Override
            public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
                Player.Listener.super.onPositionDiscontinuity(oldPosition, newPosition, reason);
            }

            @Override
            public void onRenderedFirstFrame() {
                Player.Listener.super.onRenderedFirstFrame();
            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {
                Player.Listener.super.onRepeatModeChanged(repeatMode);
            }

            @Override
            public void onSeekProcessed() {
                Player.Listener.super.onSeekProcessed();
            }

            @Override
            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
                Player.Listener.super.onShuffleModeEnabledChanged(shuffleModeEnabled);
            }

            @Override
            public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
                Player.Listener.super.onSkipSilenceEnabledChanged(skipSilenceEnabled);
            }

            @Override
            public void onStaticMetadataChanged(List metadataList) {
                Player.Listener.super.onStaticMetadataChanged(metadataList);
            }

            @Override
            public void onSurfaceSizeChanged(int width, int height) {
                Player.Listener.super.onSurfaceSizeChanged(width, height);
            }

            @Override
            public void onTimelineChanged(Timeline timeline, int reason) {
                Player.Listener.super.onTimelineChanged(timeline, reason);
            }

            @Override
            public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
                Player.Listener.super.onTracksChanged(trackGroups, trackSelections);
            }

            @Override
            public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
                Player.Listener.super.onVideoSizeChanged(width, height, unappliedRotationDegrees, pixelWidthHeightRatio);
            }

            @Override
            public void onVideoSizeChanged(VideoSize videoSize) {
                Player.Listener.super.onVideoSizeChanged(videoSize);
            }

            @Override
            public void onVolumeChanged(float volume) {
                Player.Listener.super.onVolumeChanged(volume);
            }
        });

        // Marks output as music media; the true flag lets ExoPlayer request and give up audio
        // focus by itself.
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(C.USAGE_MEDIA)
                .setContentType(C.CONTENT_TYPE_MUSIC)
                .build();
        player.setAudioAttributes(audioAttributes, true);

        playlist = new Playlist();
    }

    /**
     * Chooses what follows a finished track. In SEQUENCE mode on the last song, nothing more is
     * played and listeners get onComplete(null). REPEAT_ONE reloads the same song. Other modes
     * advance with hasNext(true) and, if there is a next song, announce it before loading it.
     * onComplete is called in every case, with null when nothing follows.
     */
    private void onPlaybackEnded() {
        SongBean nextSong = null;
        if (playlist.getPlayMode() == PlayMode.SEQUENCE
                && playlist.getPlayingIndex() == playlist.getNumOfSongs() - 1) {
            //stop
        } else {
            if (playlist.getPlayMode() == PlayMode.REPEAT_ONE) {
                nextSong = playlist.getCurrentSong();
                // paused is normally false when a track ends, so play goes down the full load path
                // and starts the song from the beginning.
                play();
            } else {
                if (playlist.hasNext(true)) {
                    nextSong = playlist.next();
                    notifySwitchNext(nextSong);
                    play();
                }
            }
        }
        notifyComplete(nextSong);
    }

    /**
     * Runs on each transition into READY, including after seeks and rebuffering, so the duration
     * is refreshed each time.
     */
    private void onPlaybackReady() {
        notifyLoading(false);
        notifyPlayStatus(player.getPlayWhenReady());
        // getDuration can be C.TIME_UNSET, which is negative, when the length is not known; seekTo
        // refuses to seek while realduration is not positive.
        playlist.getCurrentSong().realduration = player.getDuration();
    }

    public static MusicPlayer getInstance() {
        if (instance == null) {
            synchronized (MusicPlayer.class) {
                if (instance == null) {
                    instance = new MusicPlayer();
                }
            }
        }
        return instance;
    }

    @Override
    public long getDuration() {
        return player.getDuration();
    }

    /**
     * Also checks for null so that it can be called after release without an exception.
     */
    @Override
    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    /**
     * Acts only while the player is actually playing. During buffering or when stopped it returns
     * false and leaves paused unset, so a later play loads the song again.
     */
    @Override
    public boolean pause() {
        if (player.isPlaying()) {
            player.setPlayWhenReady(false);
            paused = true;
            notifyPlayStatus(false);
            return true;
        }
        return false;
    }

    @Override
    public boolean play() {
        // Resume path: the already prepared media continues from its position without touching the
        // playlist.
        if (paused) {
            paused = false;
            player.setPlayWhenReady(true);
            notifyPlayStatus(true);
            return true;
        }

        // Load path: playlist.prepare must succeed before the current song is read; otherwise
        // nothing is played and false is returned.
        if (playlist.prepare()) {
            SongBean song = playlist.getCurrentSong();
            try {
                // Stops and resets the player so the previous media is dropped before the new
                // source is prepared.
                player.stop(true);
                MediaSource mediaSource;
                // The song is streamed unless it is marked downloaded (downloadStats 2) or local
                // and also has a non-empty location. For example, a song with downloadStats 1,
                // isLocal false and a location still streams.
                if (!(song.downloadStats == 2 || song.isLocal) || TextUtils.isEmpty(song.location)) {
                    mediaSource = buildMediaSource(song.getListenUrl());
                } else {
                    // From Android Q onward, a location with the prefix returned by
                    // StringFog.decrypt is treated as a content Uri. Any other location is treated
                    // as a directory that holds fileName.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        if (song.location.startsWith(StringFog.decrypt(new byte[] {}, new byte[] {}))) {
                            // the stored location is used only if it can still be opened
                            boolean canRead = false;
                            try {
                                Uri uri = Uri.parse(song.location);
                                ParcelFileDescriptor fileDescriptor = AdManager.getInstance().getContentResolver().openFileDescriptor(uri, StringFog.decrypt(new byte[] {}, new byte[] {}));
                                // The descriptor is opened only to test access and is closed at
                                // once; any failure, including a null descriptor, leaves canRead
                                // false.
                                fileDescriptor.close();
                                canRead = true;
                            } catch (Exception e) {
                            }
                            if (canRead) {
                                mediaSource = buildMediaSource(song.location);
                            } else {
                                mediaSource = buildMediaSource(song.getListenUrl());
                            }
                        } else {
                            // The file is played from disk only if it still exists; otherwise the
                            // stream URL is used.
                            File file = new File(song.location, song.fileName);
                            if (file.exists()) {
                                mediaSource = buildMediaSource(file.getAbsolutePath());
                            } else {
                                mediaSource = buildMediaSource(song.getListenUrl());
                            }
                        }
                    } else {
                        File file = new File(song.location, song.fileName);
                        if (file.exists()) {
                            mediaSource = buildMediaSource(file.getAbsolutePath());
                        } else {
                            mediaSource = buildMediaSource(song.getListenUrl());
                        }
                    }
                }
                // Loading is reported now; onPlaybackReady reports its end once the player reaches
                // READY.
                notifyLoading(true);
                player.prepare(mediaSource);
                player.setPlayWhenReady(true);
                return true;
            } catch (Throwable e) {
                Log.e(TAG, StringFog.decrypt(new byte[] {}, new byte[] {}), e);
                notifyPlayStatus(false);
                return false;
            }
        }
        return false;
    }

    private void notifyComplete(SongBean nextSong) {
        for (Callback callback : callbacks) {
            callback.onComplete(nextSong);
        }
    }

    private void notifyLoading(boolean loading) {
        for (Callback callback : callbacks) {
            callback.onLoading(loading);
        }
    }

    @Override
    public boolean seekTo(int msec) {
        if (playlist.getSongs().isEmpty()) {
            return false;
        }
        SongBean songBean = playlist.getCurrentSong();
        if (songBean != null && songBean.realduration > 0) {
            if (songBean.realduration <= msec) {
                onPlaybackEnded();
            } else {
                player.seekTo(msec);
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void removeCallback(Callback callback) {
        callbacks.remove(callback);
    }

    @Override
    @Nullable
    public SongBean getCurrentSong() {
        return playlist.getCurrentSong();
    }

    @Override
    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    /**
     * Clearing paused makes play load the previous song instead of resuming the old one. Listeners
     * hear onSwitchLast only after play has been called.
     */
    @Override
    public boolean playPrevious() {
        paused = false;
        boolean result = playlist.hasLast();
        if (result) {
            SongBean songBean = playlist.last();
            play();
            notifySwitchLast(songBean);
        }
        return result;
    }

    /**
     * hasNext(false) is used here, while onPlaybackEnded uses hasNext(true). onSwitchNext is sent
     * after play, the reverse of the order in onPlaybackEnded.
     */
    @Override
    public boolean playNext() {
        paused = false;
        boolean result = playlist.hasNext(false);
        if (result) {
            SongBean songBean = playlist.next();
            play();
            notifySwitchNext(songBean);
        }
        return result;
    }

    /**
     * The URL is lower-cased for the check only; a match selects an HLS source, and any other URL
     * or file path gets a progressive source. Both read through the shared data source factory.
     */
    private MediaSource buildMediaSource(String url) {
        if (url.toLowerCase().contains(StringFog.decrypt(new byte[] {}, new byte[] {}))) {
            return new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(url));
        } else {
            return new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(url));
        }
    }

    @Override
    public void addCallback(Callback callback) {
        callbacks.add(callback);
    }

    /**
     * A null argument installs an empty Playlist, so later calls never meet a null playlist before
     * release.
     */
    public void setPlaylist(Playlist playlist) {
        this.playlist = playlist == null ? new Playlist() : playlist;
    }

    @Override
    public void setPlayMode(PlayMode mode) {
        playlist.setPlayMode(mode);
    }

    /**
     * The index is set on the given playlist before it becomes current, so play starts at that
     * position. An out-of-range position or null playlist returns false and leaves the current
     * state alone.
     */
    @Override
    public boolean playAt(Playlist playlist, int position) {
        if (playlist != null && position >= 0 && position < playlist.getNumOfSongs()) {
            paused = false;
            playlist.setPlayingIndex(position);
            setPlaylist(playlist);
            return play();
        }
        return false;
    }

    /**
     * Posts a one-song PlayEvent for a subscriber to act on, then shows the playing toast.
     */
    public static void playSong(SongBean song) {
        PlayEvent items = new PlayEvent();
        items.list.add(song);
        EventBus.getDefault().post(items);
        ToastUtils.showShortToastRes(R.string.playing);
    }

    /**
     * Null or empty lists are ignored with no toast. The index is passed on unchecked, and the
     * subscriber handling the PlayEvent must check it.
     */
    public static void playList(List<SongBean> list, int index){
        if (list ==null||list.isEmpty()){
            return;
        }

        PlayEvent items = new PlayEvent();
        items.list.addAll(list);
        items.index = index;
        EventBus.getDefault().post(items);
        ToastUtils.showShortToastRes(R.string.playing);
    }

    /**
     * Frees the player and clears the singleton, so the next getInstance builds a fresh player.
     * This object must not be used after this call.
     */
    public void release() {
        playlist = null;
        player.stop();
        player.stop(true);
        player.release();
        player = null;
        instance = null;
    }

    /**
     * Also used by play's error path to report that playback did not start.
     */
    private void notifyPlayStatus(boolean status) {
        for (Callback callback : callbacks) {
            callback.onPlayStatusChanged(status);
        }
    }

    private void notifySwitchNext(SongBean songBean) {
        for (Callback callback : callbacks) {
            callback.onSwitchNext(songBean);
        }
    }

    private void notifySwitchLast(SongBean songBean) {
        for (Callback callback : callbacks) {
            callback.onSwitchLast(songBean);
        }
    }

}
