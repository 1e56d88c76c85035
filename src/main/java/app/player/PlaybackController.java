/*
 * Contract for a music player. Transport calls return whether they took effect, playAt starts a
 * Playlist at a position, and registered Callbacks hear of song switches, completion, play state
 * and loading.
 */
package app.player;

import bean.SongBean;

public interface PlaybackController {

    boolean play();

    boolean playAt(Playlist playlist, int position);

    boolean pause();

    boolean playPrevious();

    boolean playNext();

    boolean seekTo(int msec);

    boolean isPlaying();

    long getDuration();

    long getCurrentPosition();

    SongBean getCurrentSong();

    void setPlayMode(PlayMode mode);

    void addCallback(Callback callback);

    void removeCallback(Callback callback);

    interface Callback {

        void onSwitchLast(SongBean last);

        void onSwitchNext(SongBean next);

        void onComplete(SongBean next);

        void onPlayStatusChanged(boolean isPlaying);

        void onLoading(boolean loading);
    }
}
