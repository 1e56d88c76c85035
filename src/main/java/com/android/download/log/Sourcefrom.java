/*
 * Keeps an off-hours flag in memory. setOffHours changes only the static value, and save writes it
 * to private preferences asynchronously through apply.
 */
package com.android.download.log;

import android.content.Context;

public class Sourcefrom {
    public static final String PREFS = "sourcefrom";
    public static final String KEY_OFF_HOURS = "off_hours";

    private static boolean offHours;

    public static void setOffHours(boolean value) {
        offHours = value;
    }

    public static void save(Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putBoolean(KEY_OFF_HOURS, offHours).apply();
    }
}
