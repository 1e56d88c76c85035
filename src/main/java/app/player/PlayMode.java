package app.player;

/**
 * Playlist.hasNext tests this only when asked after a song ended.
 */
public enum PlayMode {
    // play the list once, in order
    SEQUENCE,
    // play the current song again and again
    REPEAT_ONE
}
