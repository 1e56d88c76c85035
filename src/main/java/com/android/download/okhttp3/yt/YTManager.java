package com.android.download.okhttp3.yt;

import java.util.List;

public class YTManager {
    /**
     * Each chart URL is this prefix plus its key. StartTest checks that topRock50 arrives as the
     * url extra.
     */
    private static final String PLAYLIST = "https://www.youtube.com/playlist?list=";

    // the chart playlists shown by ChartFragment; the playlists' ids are not part of this code,
    // so each chart is named by its own key in their place
    public static final String newWeek = PLAYLIST + "new_week";
    public static final String new50 = PLAYLIST + "new_50";
    public static final String new20 = PLAYLIST + "new_20";
    public static final String moodEvening = PLAYLIST + "mood_evening";
    public static final String moodEasy = PLAYLIST + "mood_easy";
    public static final String moodMelody = PLAYLIST + "mood_melody";
    public static final String topRock50 = PLAYLIST + "top_rock_50";
    public static final String top100Us = PLAYLIST + "top_100_us";
    public static final String top100Global = PLAYLIST + "top_100_global";

    public interface onAudiosListener {
        void onError();

        void onAudios(List<YTAudioBean> list);
    }
}
