package com.android.download.log;

import android.util.Log;

/** Download analytics; no analytics service here, so the events go to the log. */
public class FlurryUtils {
    private static final String TAG = "FlurryUtils";

    /**
     * Writes only to the log under TAG. The tests look for "failed" under this tag.
     */
    public static void logDownloadSuccess(int channel) {
        Log.i(TAG, "download success, channel " + channel);
    }

    public static void logDownloadFailed(int channel) {
        Log.i(TAG, "download failed, channel " + channel);
    }
}
