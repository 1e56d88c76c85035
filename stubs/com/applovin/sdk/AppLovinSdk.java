/*
 * Stand-in for the AppLovin MAX ad SDK (not served by any registry; ad services are not rebuilt):
 * ads load at once as blank ads, show and hide, and earn nothing.
 */
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {
    private static AppLovinSdk instance;

    private AppLovinSdk() {
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }
}
