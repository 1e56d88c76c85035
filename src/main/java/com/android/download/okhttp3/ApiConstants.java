/*
 * Process-wide mutable download counter and flag held in static fields.
 */
package com.android.download.okhttp3;

public class ApiConstants {
    public static int downloadCount;
    public static boolean downloadFlag;
}
