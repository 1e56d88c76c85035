/*
 * Song list with a cursor and a play mode. playingIndex starts at -1, meaning nothing is chosen.
 * prepare moves it to 0 when it points outside the list, next and last step it with wrap-around,
 * and hasNext decides whether a finished song leads on. The list passed in is kept rather than
 * copied, so later changes by its owner show here.
 */
package app.player;

import java.util.ArrayList;
import java.util.List;

import bean.SongBean;

public class Playlist {
    private final List<SongBean> songs;
    private int playingIndex = -1;
    private PlayMode playMode = PlayMode.SEQUENCE;

    public Playlist() {
        this(new ArrayList<>());
    }

    public Playlist(List<SongBean> songs) {
        this.songs = songs;
    }

    public List<SongBean> getSongs() {
        return songs;
    }

    public int getNumOfSongs() {
        return songs.size();
    }

    public int getPlayingIndex() {
        return playingIndex;
    }

    public void setPlayingIndex(int playingIndex) {
        this.playingIndex = playingIndex;
    }

    public PlayMode getPlayMode() {
        return playMode;
    }

    public void setPlayMode(PlayMode playMode) {
        this.playMode = playMode;
    }

    public SongBean getCurrentSong() {
        if (playingIndex >= 0 && playingIndex < songs.size()) {
            return songs.get(playingIndex);
        }
        return null;
    }

    /** Points at a song to play; false when there is none. */
    public boolean prepare() {
        if (songs.isEmpty()) {
            return false;
        }
        if (getCurrentSong() == null) {
            playingIndex = 0;
        }
        return true;
    }

    /** fromComplete: asked because a song ended, when a SEQUENCE list stops after its last song. */
    public boolean hasNext(boolean fromComplete) {
        if (songs.isEmpty()) {
            return false;
        }
        // Only a song ending on the last index of a SEQUENCE list stops. With 3 songs at index 2,
        // fromComplete true gives false, while a skip (false) or REPEAT_ONE gives true.
        return !(fromComplete && playMode == PlayMode.SEQUENCE && playingIndex >= songs.size() - 1);
    }

    public SongBean next() {
        // Wraps around: with 3 songs, index 2 becomes 0, and from -1 the cursor lands on 0. An
        // empty list makes the modulo throw ArithmeticException.
        playingIndex = (playingIndex + 1) % songs.size();
        return getCurrentSong();
    }

    public boolean hasLast() {
        return !songs.isEmpty();
    }

    public SongBean last() {
        // Adding size before the remainder lets 0 wrap to the end: with 3 songs, 0 gives 2.
        playingIndex = (playingIndex - 1 + songs.size()) % songs.size();
        return getCurrentSong();
    }
}
