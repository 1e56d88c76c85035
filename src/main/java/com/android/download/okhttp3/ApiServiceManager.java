/*
 * Supplies one fixed mobile Chrome user-agent string held in a constant.
 */
package com.android.download.okhttp3;

public class ApiServiceManager {
    private static final String USER_AGENT =
            "Mozilla/5.0 (Linux; Android 14) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0 Mobile Safari/537.36";

    public static String getUserAgent() {
        return USER_AGENT;
    }
}
